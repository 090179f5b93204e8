/*
 * Callback for the two observers that BankingOrderFragment registers on its view model; an int
 * kind picks the behaviour. Kind 0 writes a formatted balance into the fragment's balance text.
 * Any other kind starts or stops a continuous rotation of the refresh icon. It does this through
 * the fragment's public refreshAnimator field, which it creates on first use and which the
 * fragment cancels when its view is destroyed.
 */
package app.flow;

import android.animation.ValueAnimator;
import android.animation.ObjectAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding2.BetOptionIds;

import formatting.AmountFormatKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * A single class serves both observers, so adding a new kind means adding a switch branch; any
 * unknown value falls into the refresh-animation branch.
 */
public final class BankingOrderObserver extends Lambda implements Function1 {
    public final BankingOrderFragment fragment;
    public final int kind;

    public BankingOrderObserver(BankingOrderFragment bankingOrderFragment, int kind) {
        // Arity 1: invoked with exactly one observed value.
        super(1);
        this.kind = kind;
        this.fragment = bankingOrderFragment;
    }

    // kind 0 shows the balance, any other kind drives the refresh icon animation
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        BankingOrderFragment bankingOrderFragment = this.fragment;
        switch (kind) {
            case 0:
                // A value that is not a Double fails with a ClassCastException here.
                Double amount = (Double) value;
                int defaultProgress = BankingOrderFragment.DEFAULT_PROGRESS;
                BetOptionIds bankingOrderBinding = (BetOptionIds) bankingOrderFragment.getBinding();
                // A null binding means the view is gone, so the update is dropped instead of
                // failing.
                TextView textView = bankingOrderBinding != null ? bankingOrderBinding.tvBalanceAmount : null;
                if (textView != null) {
                    // A null balance throws rather than being shown as zero.
                    Intrinsics.checkNotNullExpressionValue(amount, "it");
                    textView.setText(AmountFormatKt.formatAmount(amount.doubleValue()));
                }
                return unit;
            default:
                Boolean isRefreshing = (Boolean) value;
                // A null refreshing flag throws instead of being treated as false.
                Intrinsics.checkNotNullExpressionValue(isRefreshing, "isRefreshing");
                if (isRefreshing.booleanValue()) {
                    // The animator is built only once and then reused, so repeated true values do
                    // not stack several animators on the icon.
                    if (bankingOrderFragment.refreshAnimator == null) {
                        BetOptionIds refreshBinding = (BetOptionIds) bankingOrderFragment.getBinding();
                        // Without a binding or icon, the method returns before any animator
                        // exists, so nothing starts; a later true value will try again.
                        if (refreshBinding == null) {
                            return unit;
                        }
                        ImageView imageView = refreshBinding.ivRefresh;
                        if (imageView == null) {
                            return unit;
                        }
                        // One full turn from 0 to 360 degrees, repeated forever, 250 ms per turn,
                        // until refreshing turns false.
                        bankingOrderFragment.refreshAnimator = ObjectAnimator.ofFloat(imageView, "rotation", new float[]{0.0f, 360.0f});
                        ObjectAnimator createdAnimator = bankingOrderFragment.refreshAnimator;
                        if (createdAnimator != null) {
                            createdAnimator.setDuration(250);
                        }
                        ObjectAnimator repeatingAnimator = bankingOrderFragment.refreshAnimator;
                        if (repeatingAnimator != null) {
                            repeatingAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        }
                    }
                    // Runs both for a newly built animator and for one reused from an earlier
                    // refresh.
                    ObjectAnimator startAnimator = bankingOrderFragment.refreshAnimator;
                    if (startAnimator != null) {
                        startAnimator.start();
                    }
                } else {
                    // end() jumps the rotation to its end value of 360 degrees, which looks the
                    // same as 0, so the icon stops upright. The animator is kept rather than
                    // nulled, so the next true value restarts the same instance.
                    ObjectAnimator endAnimator = bankingOrderFragment.refreshAnimator;
                    if (endAnimator != null) {
                        endAnimator.end();
                    }
                    ObjectAnimator cancelAnimator = bankingOrderFragment.refreshAnimator;
                    if (cancelAnimator != null) {
                        cancelAnimator.cancel();
                    }
                }
                return unit;
        }
    }
}
