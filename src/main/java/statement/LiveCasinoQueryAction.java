/*
 * Click handler for a live casino game-type row. Given a query key, it marks the row's game type
 * as expanded in the fragment's state map, then asks the fragment to load bet details for that key
 * with the transaction's provider, the game type and the transaction date.
 */
package statement;

import kotlin.Unit;

import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class LiveCasinoQueryAction extends Lambda implements Function1 {
    public final ProductTransactionSummaryResponse.LiveCasinoTransaction.GameType gameType;
    public final BaseStatementDetailFragment viewModel;
    public final ProductTransactionSummaryResponse.Transaction transaction;

    public LiveCasinoQueryAction(BaseStatementDetailFragment viewModel, ProductTransactionSummaryResponse.LiveCasinoTransaction.GameType gameType,
                              ProductTransactionSummaryResponse.Transaction transaction) {
        super(1);
        this.viewModel = viewModel;
        this.gameType = gameType;
        this.transaction = transaction;
    }

    @Override
    public final Object invoke(Object input) {
        // A non-String input fails at this cast before the null check runs.
        String queryKey = (String) input;
        Intrinsics.checkNotNullParameter(queryKey, "queryKey");
        // The expanded flag is stored under the game type's own query key, not under the received
        // key.
        viewModel.expandedGameTypes.put(this.gameType.getQueryKey(), true);
        viewModel.onBetDetailRequested(queryKey, this.transaction.getProvider(), gameType.getGameType(), this.transaction.getDate());
        return Unit.INSTANCE;
    }

}
