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
 * Binding of layout/information_header (the title bar of an information layer: title and close button).
 */
public abstract class InformationHeaderBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final ImageView btnClose;

    protected InformationHeaderBinding(Object bindingComponent, View root, TextView tvTitle, ImageView btnClose) {
        super(bindingComponent, root, 0);
        this.tvTitle = tvTitle;
        this.btnClose = btnClose;
    }

    /** Inflates the layout into {@code parent} (added to it when {@code attachToParent}) and binds its views. */
    public static InformationHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.information_header, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return new InformationHeaderBindingImpl(null, root);
    }
}
