/*
 * Two-argument callback for a statement detail fragment, with behaviour chosen by caseIndex. Case
 * 0 records a bet row's expanded flag under its key, and every other value forwards a date range
 * to the fragment.
 */
package statement;

import kotlin.Unit;

import java.util.Date;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusUpdateAction extends Lambda implements Function2 {
    public final BaseStatementDetailFragment viewModel;

    public StatusUpdateAction(BaseStatementDetailFragment viewModel, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    /** Selects which of the two callbacks this instance performs. */
    public final int caseIndex;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0:
                String key = (String) p1;
                // p2 must be a non-null Boolean; unboxing null throws NullPointerException.
                boolean expanded = (Boolean) p2;
                Intrinsics.checkNotNullParameter(key, "key");
                viewModel.expandedBets.put(key, expanded);
                break;

            default:
                Date startDate = (Date) p1;
                Date endDate = (Date) p2;

                // A range with either end missing is dropped, so the fragment only receives
                // complete ranges.
                if (startDate != null && endDate != null) {
                    viewModel.onDateRangeChanged(startDate, endDate);
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
