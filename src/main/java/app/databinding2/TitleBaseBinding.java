/*
 * Abstract binding holding one V9TextView title and passing 0 local fields to ViewDataBinding, so
 * nothing is observed.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class TitleBaseBinding extends ViewDataBinding {
    public final V9TextView titleView;

    public TitleBaseBinding(Object bindingComponent, View root, V9TextView titleView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
    }
}
