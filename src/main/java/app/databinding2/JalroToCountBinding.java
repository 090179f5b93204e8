/*
 * Gives typed, final access to two ConstraintLayout containers and three V9TextView views. The
 * constructor builds the ViewDataBinding part with zero observable local fields, then stores each
 * view once.
 */
package app.databinding2;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding SummaryUnsettledBinding: the views it hands up, named by their ids. */
public abstract class JalroToCountBinding extends ViewDataBinding {
    public final ConstraintLayout clCashOut;
    public final ConstraintLayout clSummaryUnsettled;
    public final V9TextView tvCashOutCount;
    public final V9TextView tvUnSettledCount;
    public final V9TextView tvUnsettleLabel;

    /**
     * The three V9TextView arguments share a type and are matched only by position, so a swap
     * compiles silently and puts, for example, tvCashOutCount on the view meant for
     * tvUnSettledCount.
     */
    protected JalroToCountBinding(Object bindingComponent, View root, ConstraintLayout clCashOut, ConstraintLayout clSummaryUnsettled, V9TextView tvCashOutCount, V9TextView tvUnSettledCount, V9TextView tvUnsettleLabel) {
        super(bindingComponent, root, 0);
        this.clCashOut = clCashOut;
        this.clSummaryUnsettled = clSummaryUnsettled;
        this.tvCashOutCount = tvCashOutCount;
        this.tvUnSettledCount = tvUnSettledCount;
        this.tvUnsettleLabel = tvUnsettleLabel;
    }
}
