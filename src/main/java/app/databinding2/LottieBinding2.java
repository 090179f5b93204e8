/*
 * Base binding that keeps one LottieAnimationView, assigned once by a subclass; the 0 passed to
 * ViewDataBinding means no observable local fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding2 extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    public LottieBinding2(Object _bindingComponent, View _root,
                             LottieAnimationView animationView) {
        super(_bindingComponent, _root, 0);
        this.animationView = animationView;
    }

}
