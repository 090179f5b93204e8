/*
 * Base binding holding an icon, an amount text and a title text as final fields set once by a
 * subclass, with no observable local fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class IconTitleAmountBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final V9TextView amountView;

    @NonNull
    public final V9TextView titleView;


    /**
     * The order is icon, amount, then title; both texts share a type, so a swap would still
     * compile.
     */
    public IconTitleAmountBaseBinding(Object _bindingComponent, View _root, ImageView iconView,
                                       V9TextView amountView, V9TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.amountView = amountView;
        this.titleView = titleView;
    }
}
