package com.dramenia.sbk.mg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramenia.sbk.mg.R;

/**
 * Binding of layout/jalve_dor_parlay_block (the bet slip notice that its selections cannot be combined).
 */
public abstract class JalveDorParlayBlockBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView ivErrorDot;
    public final TextView tvMessage;

    protected JalveDorParlayBlockBinding(Object bindingComponent, View root, View divider, ImageView ivErrorDot, TextView tvMessage) {
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.ivErrorDot = ivErrorDot;
        this.tvMessage = tvMessage;
    }

    /** Inflates the layout into {@code parent} (added to it when {@code attachToParent}) and binds its views. */
    public static JalveDorParlayBlockBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.jalve_dor_parlay_block, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return new JalveDorParlayBlockBindingImpl(null, root);
    }
}
