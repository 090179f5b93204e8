/*
 * Base binding holding an icon and three V9TextViews for title, subtitle and amount, set once from
 * a subclass constructor with no observable local fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class IconTitleSubtitleAmountBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final V9TextView titleView;

    @NonNull
    public final V9TextView subtitleView;

    @NonNull
    public final V9TextView amountView;

    /**
     * The three text views share a type, so callers must keep the title, subtitle, amount order.
     */
    public IconTitleSubtitleAmountBinding(Object _bindingComponent, View _root, ImageView iconView, V9TextView titleView, V9TextView subtitleView, V9TextView amountView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
    }

}
