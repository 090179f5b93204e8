/*
 * Switch-map function that turns a selected (start, end) date pair into a LiveData. Mode 0 maps
 * the account summary, and every other mode maps the bet summary. In both cases the summary goes
 * through a JalroToMapper built from a "start-end" string.
 */
package app.jalroto;

import java.util.Date;

import app.banking2.StatementViewModel;
import kotlin.Pair;
import androidx.lifecycle.Transformations;
import androidx.arch.core.util.Function;
import app.sbk.util.SbkUtils;
import app.statement.JalroToMapper;
import kotlin.jvm.internal.Intrinsics;

public final class DateRangeMapper implements Function {
    /**
     * Chooses the branch in apply: 0 for the account summary, anything else for the bet summary.
     */
    public final int mode;
    public final JalroToViewModel viewModel;

    public DateRangeMapper(JalroToViewModel jalroToViewModel, int i) {
        this.mode = i;
        this.viewModel = jalroToViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        int mode = this.mode;
        JalroToViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0: {
                Pair range = (Pair) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Both dates are formatted with SbkUtils.formatIsoDate and joined with a single
                // hyphen.
                String dateRange = SbkUtils.formatIsoDate((Date) range.getFirst()) + "-" + SbkUtils.formatIsoDate((Date) range.getSecond());
                // A new mapped LiveData is returned on each call. The last mapper argument differs
                // by branch: 3 here and 2 for bets.
                return Transformations.map(((StatementViewModel) viewModel.accountJalroToUseCase.statementRepository).accountSummary, new JalroToMapper(dateRange, 3));
            }
            default: {
                Pair range2 = (Pair) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                String dateRange2 = SbkUtils.formatIsoDate((Date) range2.getFirst()) + "-" + SbkUtils.formatIsoDate((Date) range2.getSecond());
                return Transformations.map(((StatementViewModel) viewModel.betJalroToUseCase.statementRepository).betSummary, new JalroToMapper(dateRange2, 2));
            }
        }
    }
}
