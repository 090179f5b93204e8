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
 * Binding of layout/setting_switch (a settings row switched on and off: name and switch mark).
 */
public abstract class SettingSwitchBinding extends ViewDataBinding {
    public final TextView tvName;
    public final ImageView segmentedItemSw;

    protected SettingSwitchBinding(Object bindingComponent, View root, TextView tvName, ImageView segmentedItemSw) {
        super(bindingComponent, root, 0);
        this.tvName = tvName;
        this.segmentedItemSw = segmentedItemSw;
    }

    /** Inflates the layout into {@code parent} (added to it when {@code attachToParent}) and binds its views. */
    public static SettingSwitchBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.setting_switch, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return new SettingSwitchBindingImpl(null, root);
    }
}
