/*
 * Keeps the suspended state of LotteryStatementInteractor.fetchLotteryDetails between suspension
 * points. The fields hold locals saved across a suspend, label records which step to resume, and
 * result carries the value it resumes with.
 */
package app.lottery.statement;

import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LotterySummaryContinuation extends ContinuationImpl {

    public LotteryStatementInteractor savedOwner;
    public String gameName;
    public ProductTransactionSummaryResponse.LotteryTransaction.GameType gameType;
    public Object result;
    public int label;
    public final LotteryStatementInteractor owner;

    public LotterySummaryContinuation(LotteryStatementInteractor lotteryStatementInteractor, Continuation continuation) {
        super(continuation);
        this.owner = lotteryStatementInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so the owner's method can read the resumed value or exception.
        this.result = obj;
        // flags a resumed call for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        // The arguments are null because a resumed call takes its inputs from this object's saved
        // fields.
        return this.owner.fetchLotteryDetails(null, null, null, this);
    }
}
