/*
 * Plays a Lottie animation as a SmartRefreshLayout header. onMoving shows the view and moves the
 * animation with the pull, onStartAnimator plays it, and the None state cancels it. Other
 * callbacks do nothing or return fixed values.
 */
package app.ui.input;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;

import app.databinding2.LottieBinding;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Same behaviour as RefreshHeaderView, as SmartRefreshLayout's RefreshHeader (RefreshHeaderView is its RefreshFooter form,
 * with setNoMoreData).
 */
public final class RefreshHeaderViewAlt extends ConstraintLayout implements RefreshHeader {
    /**
     * Filled once in the constructor; inflate attaches the layout's root under this view.
     */
    public final LottieBinding binding;

    public RefreshHeaderViewAlt(Context context) {
        super(context, null);
        this.binding = (LottieBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.v9_smart_refresh_header, this, true);
    }

    @Override
    public final void onReleased(RefreshLayout refreshLayout, int headHeight, int extendHeight) {
        // Release needs no action here; playback is started by onStartAnimator.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
    }

    @Override
    public final void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldState, "oldState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newState, "newState");
        // Only None is handled: it stops the animation and shows the root; other states are
        // ignored.
        switch (newState) {
            case None:
                LottieBinding lottieBinding = this.binding;
                if (lottieBinding != null) {
                    // Cancelling ends the run started by onStartAnimator, which lets onMoving
                    // drive the progress again, since it skips setProgress while anything plays.
                    lottieBinding.lottieView.cancelAnimation();
                    View view = lottieBinding.getRoot();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "root");
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStartAnimator(RefreshLayout refreshLayout, int headHeight, int maxDragHeight) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        LottieBinding lottieBinding = this.binding;
        if (lottieBinding != null) {
            LottieAnimationView lottieAnimationView = lottieBinding.lottieView;
            if (lottieAnimationView != null) {
                lottieAnimationView.playAnimation();
            }
        }
    }

    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int headHeight, int extendHeight) {
        LottieBinding lottieBinding = this.binding;
        if (lottieBinding != null) {
            View view = lottieBinding.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "root");
            // A positive pull shows the root; zero or negative hides it.
            view.setVisibility(percent > 0.0f ? View.VISIBLE : View.GONE);
            // Progress is the pull times 0.9: a 0.5 pull gives 0.45, and a full pull gives 0.9.
            LottieAnimationView lottieAnimationView = lottieBinding.lottieView;
            // Manual progress is applied only while the animation is not running.
            if (!lottieAnimationView.isAnimating()) {
                lottieAnimationView.setProgress(percent * 0.9f);
            }
        }
    }

    @Override
    public final int onFinish(RefreshLayout refreshLayout, boolean success) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // The layout holds the finished state for the returned 500 milliseconds before closing;
        // the success flag is not read.
        return 500;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Colors passed in by the layout are ignored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colors, "colors");
    }

    @Override
    public final void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kernel, "kernel");
    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        // Returns false: horizontal drag is unsupported, and onHorizontalDrag is empty.
        return false;
    }

    @Override
    public final void onHorizontalDrag(float fraction, int offset, int extent) {
    }

    @Override
    public View getView() {
        // The layout places this view itself.
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedBehind: the view stays in place behind the content as the content is pulled.
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public final boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // Returns false, so auto-open is not handled.
        return false;
    }
}
