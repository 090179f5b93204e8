package com.dramenia.sbk.mg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramenia.sbk.mg.R;

/**
 * Binding of layout/jalve_dor_empty_panel (the empty bet slip: hint and divider).
 */
public abstract class JalveDorEmptyPanelBinding extends ViewDataBinding {
    public final TextView tvHint;
    public final View divider;

    protected JalveDorEmptyPanelBinding(Object bindingComponent, View root, TextView tvHint, View divider) {
        super(bindingComponent, root, 0);
        this.tvHint = tvHint;
        this.divider = divider;
    }

    /** Inflates the layout into {@code parent} (added to it when {@code attachToParent}) and binds its views. */
    public static JalveDorEmptyPanelBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.jalve_dor_empty_panel, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return new JalveDorEmptyPanelBindingImpl(null, root);
    }
}
