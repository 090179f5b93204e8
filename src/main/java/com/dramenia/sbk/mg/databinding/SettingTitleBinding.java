package com.dramenia.sbk.mg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramenia.sbk.mg.R;

/**
 * Binding of layout/setting_title (a settings section title).
 */
public abstract class SettingTitleBinding extends ViewDataBinding {
    public final TextView tvName;

    protected SettingTitleBinding(Object bindingComponent, View root, TextView tvName) {
        super(bindingComponent, root, 0);
        this.tvName = tvName;
    }

    /** Inflates the layout into {@code parent} (added to it when {@code attachToParent}) and binds its views. */
    public static SettingTitleBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.setting_title, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return new SettingTitleBindingImpl(null, root);
    }
}
