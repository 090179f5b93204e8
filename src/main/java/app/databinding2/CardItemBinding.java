/*
 * Holds nine views, four ConstraintLayout fields, two LottieAnimationView fields and three
 * V9TextView fields, as public final references assigned by the protected constructor. Callers
 * reach each view directly through its field.
 */
package app.databinding2;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding OddsScoreBindingImpl: the views it hands up, named by their ids. */
public abstract class CardItemBinding extends ViewDataBinding {
    public final ConstraintLayout clLock;
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout clOddsChange;
    public final ConstraintLayout clScoring;
    /**
     * lottieLike and lottieOddsChange are Lottie animation views, so animation playback for them
     * is controlled through these two references.
     */
    public final LottieAnimationView lottieLike;
    public final LottieAnimationView lottieOddsChange;
    public final V9TextView tvLikePercentage;
    public final V9TextView tvOddsAmt;
    public final V9TextView tvOddsDiff;

    protected CardItemBinding(Object bindingComponent, View root, ConstraintLayout clLock, ConstraintLayout constraintLayout, ConstraintLayout clOddsChange, ConstraintLayout clScoring, LottieAnimationView lottieLike, LottieAnimationView lottieOddsChange, V9TextView tvLikePercentage, V9TextView tvOddsAmt, V9TextView tvOddsDiff) {
        // Four ConstraintLayout arguments come first and are assigned by position. Passing
        // clOddsChange where constraintLayout is expected would compile and swap the two.
        super(bindingComponent, root, 0);
        this.clLock = clLock;
        this.constraintLayout = constraintLayout;
        this.clOddsChange = clOddsChange;
        this.clScoring = clScoring;
        this.lottieLike = lottieLike;
        this.lottieOddsChange = lottieOddsChange;
        this.tvLikePercentage = tvLikePercentage;
        this.tvOddsAmt = tvOddsAmt;
        this.tvOddsDiff = tvOddsDiff;
    }
}
