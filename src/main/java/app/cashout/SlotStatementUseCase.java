/*
 * Fetches settled or unsettled statements for slot, card game and turbo game products, and turns a
 * detail statement into a SlotTransaction. fetchStatements picks one of six requests from the
 * cashOutStatus flag and the product. It hands a suspension marker straight back to the caller and
 * returns null for any other product. buildTransaction never waits: it fills defaults for missing
 * fields and returns the transaction directly, though it keeps the continuation parameter the
 * overridden signature requires.
 */
package app.cashout;

import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.data.services.model.request.statement.SettleAndUnsettleStatementRequest;
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;
import com.v9.app.data.services.model.response.statement.SettleAndUnsettleStatementResponse;
import com.v9.app.domain.type.CashoutFilterType;
import com.v9.app.domain.type.Product;
import com.v9.app.domain.type.ProductType;
import com.v9.app.domain.type.WagerStatementStatusType;

import app.banking2.ServiceRequestFunction;
import app.banking2.StatementViewModel;
import app.common.base.RequestExecutor;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import contracts.StatementRepository;

public final class SlotStatementUseCase extends SettlementSummaryService {
    /**
     * This is the same repository given to the superclass. Each branch below casts it to
     * StatementViewModel.
     */
    public final StatementRepository statementRepository2;

    public SlotStatementUseCase(@NotNull StatementRepository statementRepository) {
        super(statementRepository);
        this.statementRepository2 = statementRepository;
    }

    @Override
    @Nullable
    public final Object fetchStatements(@NotNull SettleAndUnsettleStatementRequest request, @NotNull ProductType product, boolean cashOutStatus, @NotNull Continuation completion) {
        Object result;
        // true selects the settle calls and false the unsettle calls. In both, CARD_GAMES goes
        // through the generic executeForSuccess, while SLOT and TURBO_GAMES use dedicated helpers.
        if (cashOutStatus) {
            switch (product) {
                case SLOT: {
                    StatementViewModel repository = (StatementViewModel) this.statementRepository2;
                    result = SettleStatementCallsKt.getSlotSettleStatement(repository, request, completion);
                    // COROUTINE_SUSPENDED is compared by identity and returned untouched so the
                    // caller suspends too. The real result then reaches completion rather than
                    // this method.
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                    break;
                }
                case CARD_GAMES: {
                    StatementViewModel repository = (StatementViewModel) this.statementRepository2;
                    // The selector 21 here and 22 in the unsettled branch are the only difference
                    // between the two card game requests.
                    result = RequestExecutor.Companion.executeForSuccess(repository, request, new ServiceRequestFunction(21, repository.statementService), completion);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                    break;
                }
                case TURBO_GAMES: {
                    StatementViewModel repository = (StatementViewModel) this.statementRepository2;
                    result = SettleStatementCallsKt.getTurboGameSettleStatement(repository, request, completion);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                    break;
                }
                // Any other product, such as SPORTS or LIVE_CASINO, gets null and no request is
                // sent.
                default:
                    return null;
            }
        } else {
            switch (product) {
                case SLOT: {
                    StatementViewModel repository = (StatementViewModel) this.statementRepository2;
                    result = SettleStatementCallsKt.getSlotUnsettleStatement(repository, request, completion);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                    break;
                }
                case CARD_GAMES: {
                    StatementViewModel repository = (StatementViewModel) this.statementRepository2;
                    result = RequestExecutor.Companion.executeForSuccess(repository, request, new ServiceRequestFunction(22, repository.statementService), completion);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                    break;
                }
                case TURBO_GAMES: {
                    StatementViewModel repository = (StatementViewModel) this.statementRepository2;
                    result = SettleStatementCallsKt.getTurboGameUnsettleStatement(repository, request, completion);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                    break;
                }
                default:
                    return null;
            }
        }

        // This is reached only when the call finished without suspending. The cast fails for any
        // returned value that is neither null nor an ApiResult.
        return (ApiResult)result;
    }

    @Override
    @Nullable
    public final Object buildTransaction(@NotNull Product product, @NotNull SettleAndUnsettleStatementResponse.DetailStatement statement, boolean containCashOutFilter, @Nullable CashoutFilterType cashoutFilterType, @NotNull Continuation completion) {
        // containCashOutFilter, cashoutFilterType and completion play no part here, and no
        // suspension marker is ever returned.
        String transactionDate = statement.getTransactionDate();
        double stake = statement.getStake();
        double winloss = statement.getWinloss();
        Double expectedWinValue = statement.getExpectedWin();
        // A missing expected win becomes 0.0 and a missing wager count becomes 0. A statement with
        // neither value therefore yields 0.0 and 0 instead of failing on unboxing.
        double expectedWin = expectedWinValue != null ? expectedWinValue : 0.0;
        Integer wagerCountValue = statement.getWagerCount();
        int wagerCount = wagerCountValue != null ? wagerCountValue : 0;
        WagerStatementStatusType status = WagerStatementStatusType.Companion.parse(statement.getStatus());
        String gameName = statement.getGameName();
        // A null game name becomes an empty string, so the single Game built below always has a
        // non-null name.
        if (gameName == null) {
            gameName = "";
        }

        List games = kotlin.collections.CollectionsKt.listOf(new ProductTransactionSummaryResponse.SlotTransaction.Game(gameName));
        // The constructor takes status before wagerCount, which is not the order the values are
        // read in above.
        return new ProductTransactionSummaryResponse.SlotTransaction(product, transactionDate, stake, winloss, expectedWin, status, wagerCount, games);
    }
}
