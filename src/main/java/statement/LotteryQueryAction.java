/*
 * Click handler for a lottery game-type row. It records the received query key as expanded, then
 * requests bet details for that key with the transaction's provider, the game type and the
 * transaction date.
 */
package statement;

import kotlin.Unit;

import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class LotteryQueryAction extends Lambda implements Function1 {
    public final ProductTransactionSummaryResponse.LotteryTransaction.GameType gameType;
    public final BaseStatementDetailFragment viewModel;
    public final ProductTransactionSummaryResponse.Transaction transaction;

    public LotteryQueryAction(BaseStatementDetailFragment viewModel, ProductTransactionSummaryResponse.Transaction transaction, ProductTransactionSummaryResponse.LotteryTransaction.GameType gameType) {
        super(1);
        this.viewModel = viewModel;
        this.transaction = transaction;
        this.gameType = gameType;
    }

    @Override
    public final Object invoke(Object input) {
        String queryKey = (String) input;
        Intrinsics.checkNotNullParameter(queryKey, "queryKey");

        // Stored under the received key, so the expanded entry matches the key passed to the
        // detail request.
        viewModel.expandedGameTypes.put(queryKey, true);
        viewModel.onBetDetailRequested(queryKey, this.transaction.getProvider(), this.gameType.getGameType(), this.transaction.getDate());
        return Unit.INSTANCE;
    }

}
