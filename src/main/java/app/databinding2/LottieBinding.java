/*
 * Base for bindings that expose one LottieAnimationView; the superclass is told there are no
 * observable fields to track.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {
    public final LottieAnimationView lottieView;

    public LottieBinding(Object obj, View view, LottieAnimationView lottieAnimationView) {
        super(obj, view, 0);
        this.lottieView = lottieAnimationView;
    }
}
