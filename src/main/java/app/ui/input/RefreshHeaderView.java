/*
 * Shows a Lottie animation as a SmartRefreshLayout footer; the class implements RefreshFooter.
 * While the user drags, onMoving shows the view and scrubs the animation in step with the pull.
 * onStartAnimator plays it, and a move to the None state cancels it. The remaining callbacks do
 * nothing or return a fixed answer.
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
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public final class RefreshHeaderView extends ConstraintLayout implements RefreshFooter {
    /**
     * Created in the constructor with attachToParent true, so the layout's root becomes a child of
     * this view.
     */
    public final LottieBinding binding;

    public RefreshHeaderView(Context context) {
        super(context, null);
        this.binding = (LottieBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.v9_smart_refresh_header, this, true);
    }

    @Override
    public final void onReleased(RefreshLayout refreshLayout, int headHeight, int extendHeight) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
    }

    @Override
    public final void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldState, "oldState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newState, "newState");
        // Only the None state is handled: it stops the animation and keeps the header
        // visible; other states leave it as it is.
        switch (newState) {
            case None:
                LottieBinding lottieBinding = this.binding;
                if (lottieBinding != null) {
                    // Cancelling stops the run begun in onStartAnimator, which lets onMoving set
                    // progress again, since it does so only while nothing is playing.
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
            // A pull of zero or less hides the root view; any positive pull shows it.
            view.setVisibility(percent > 0.0f ? View.VISIBLE : View.GONE);
            // Progress is the pull fraction times 0.9, so a half pull (0.5) sets 0.45 and a full
            // pull (1.0) sets 0.9.
            LottieAnimationView lottieAnimationView = lottieBinding.lottieView;
            // Progress follows the drag only while the animation is not running, so dragging does
            // not override a running animation.
            if (!lottieAnimationView.isAnimating()) {
                lottieAnimationView.setProgress(percent * 0.9f);
            }
        }
    }

    @Override
    public final int onFinish(RefreshLayout refreshLayout, boolean success) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // The layout waits the returned 500 milliseconds before closing, whether or not the
        // refresh succeeded.
        return 500;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colors, "colors");
    }

    @Override
    public final void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kernel, "kernel");
    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        // Returning false declares horizontal drag unsupported, and onHorizontalDrag is empty.
        return false;
    }

    @Override
    public final void onHorizontalDrag(float fraction, int offset, int extent) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final boolean setNoMoreData(boolean noMoreData) {
        // The flag is ignored; returning false reports that the no-more-data state was not set.
        return false;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedBehind keeps this view still behind the content while the content is pulled over
        // it.
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public final boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // Returns false, so automatic opening is not handled here.
        return false;
    }
}
