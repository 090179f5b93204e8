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
 * Binding of layout/setting_radio (a settings row chosen like a radio button: name and mark).
 */
public abstract class SettingRadioBinding extends ViewDataBinding {
    public final TextView tvName;
    public final ImageView segmentedItemRe;

    protected SettingRadioBinding(Object bindingComponent, View root, TextView tvName, ImageView segmentedItemRe) {
        super(bindingComponent, root, 0);
        this.tvName = tvName;
        this.segmentedItemRe = segmentedItemRe;
    }

    /** Inflates the layout into {@code parent} (added to it when {@code attachToParent}) and binds its views. */
    public static SettingRadioBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.setting_radio, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return new SettingRadioBindingImpl(null, root);
    }
}
