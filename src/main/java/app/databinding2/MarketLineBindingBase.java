/*
 * Abstract binding base with zero observable fields that holds four views of a layout: a close
 * ImageView, a Lottie loading animation, a V9TextView title and a divider. Subclasses supply them
 * from their located view slots, and all four are final and non-null.
 */
package app.databinding2;

import android.view.View;

public abstract class MarketLineBindingBase extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView closeIcon;
    @androidx.annotation.NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    @androidx.annotation.NonNull
    public final com.v9.app.common.view.V9TextView titleText;
    @androidx.annotation.NonNull
    public final View divider;
    public MarketLineBindingBase(Object bindingComponent, View view
        , android.widget.ImageView closeIcon
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
        , com.v9.app.common.view.V9TextView titleText
        , android.view.View divider
        ) {
        super(bindingComponent, view, 0);
        this.closeIcon = closeIcon;
        this.loadingAnimation = loadingAnimation;
        this.titleText = titleText;
        this.divider = divider;
    }
}
