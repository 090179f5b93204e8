/*
 * Declares the views of an order-detail layout as public final fields: four ConstraintLayouts,
 * four included card layouts, three icons and six text views. The constructor stores each argument
 * in the field of the same name and passes the root to ViewDataBinding, and subclasses supply the
 * actual views.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class OrderDetailBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout footerLayout;

    /**
     * Typed as CardItemBinding, so each include field holds the binding of a nested card layout
     * rather than a bare view.
     */
    public final CardItemBinding includeFirst;

    public final CardItemBinding includeSecond;

    public final CardItemBinding includeThird;

    public final CardItemBinding includeFourth;

    public final AppCompatImageView iconFirst;

    public final AppCompatImageView iconSecond;

    public final AppCompatImageView iconThird;

    /**
     * The six text fields are all V9TextView, so their argument order matters: a swap still
     * compiles but stores the wrong view.
     */
    public final V9TextView titleText;

    public final V9TextView subtitleText;

    public final V9TextView priceText;

    public final V9TextView statusText;

    public final V9TextView dateText;

    public final V9TextView countText;

    public OrderDetailBinding(Object _bindingComponent, View _root, ConstraintLayout container,
            ConstraintLayout contentLayout, ConstraintLayout headerLayout,
            ConstraintLayout footerLayout, CardItemBinding includeFirst,
            CardItemBinding includeSecond, CardItemBinding includeThird,
            CardItemBinding includeFourth, AppCompatImageView iconFirst,
            AppCompatImageView iconSecond, AppCompatImageView iconThird, V9TextView titleText,
            V9TextView subtitleText, V9TextView priceText, V9TextView statusText,
            V9TextView dateText, V9TextView countText) {
        // The third argument reserves four local observable-field slots, while the other abstract
        // bindings here pass 0.
        super(_bindingComponent, _root, 4);
        this.container = container;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        // The include bindings are stored in the order first to fourth, matching the parameter
        // list.
        this.includeFirst = includeFirst;
        this.includeSecond = includeSecond;
        this.includeThird = includeThird;
        this.includeFourth = includeFourth;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.countText = countText;
    }
}
