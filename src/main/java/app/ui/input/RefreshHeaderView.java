package app.ui.input;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;

import app.databinding2.LottieBinding;

/**
 * Pull-to-refresh header that drives a Lottie animation from the drag percentage.
 */
public final class RefreshHeaderView extends ConstraintLayout implements dj.b_2 {
    public final LottieBinding binding;

    public RefreshHeaderView(Context context) {
        super(context, null);
        this.binding = (LottieBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.v9_smart_refresh_header, this, true);
    }

    @Override
    public final void a(dj.d_2 refreshLayout, int headHeight, int extendHeight) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
    }

    @Override
    public final void d(dj.d_2 refreshLayout, ej.b_2 oldState, ej.b_2 newState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldState, "oldState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newState, "newState");
        // Only the None state is handled: it calls c() on the animation and keeps the header
        // visible; other states leave it as it is.
        switch (newState) {
            case None:
                LottieBinding lottieBinding = this.binding;
                if (lottieBinding != null) {
                    lottieBinding.animationView.c();
                    View view = lottieBinding.getRoot();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "root");
                    view.setVisibility(0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void m(dj.d_2 refreshLayout, int headHeight, int maxDragHeight) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        LottieBinding lottieBinding = this.binding;
        if (lottieBinding != null) {
            LottieAnimationView lottieAnimationView = lottieBinding.animationView;
            if (lottieAnimationView != null) {
                lottieAnimationView.e();
            }
        }
    }

    @Override
    public final void j(float percent, int offset, int headHeight, int extendHeight, boolean isDragging) {
        LottieBinding lottieBinding = this.binding;
        if (lottieBinding != null) {
            View view = lottieBinding.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "root");
            // Hidden at 0 percent and shown as soon as any drag begins.
            view.setVisibility(percent > 0.0f ? 0 : 8);
            LottieAnimationView lottieAnimationView = lottieBinding.animationView;
            l3.c_2 animator = lottieAnimationView.h.b;
            // Progress follows the drag only while the animator flag m is false or there is no
            // animator, so dragging does not override a running animation.
            if (animator != null ? !animator.m : true) {
                // Scaled by 0.9, so a full pull (1.0) reaches 90% of the animation and an overpull
                // of 1.2 reaches 108%.
                lottieAnimationView.setProgress(percent * 0.9f);
            }
        }
    }

    @Override
    public final int l(dj.d_2 refreshLayout, boolean success) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Returns 500 for both success and failure.
        return 500;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colors, "colors");
    }

    @Override
    public final void h(cj.j_2 kernel, int height, int maxDragHeight) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kernel, "kernel");
    }

    @Override
    public final boolean k() {
        return false;
    }

    @Override
    public final void f(int offset, float fraction, int extent) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final boolean i(boolean noMoreData) {
        return false;
    }

    @Override
    public ej.c_2 getSpinnerStyle() {
        return ej.c_2.c;
    }
}
