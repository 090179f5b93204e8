/*
 * Keeps the suspended state of LiveCasinoStatementUseCase.fetchLiveCasinoDetails between
 * suspension points. The fields hold locals saved across a suspend, label records which step to
 * resume, and result carries the value it resumes with.
 */
package app.lottery.statement;

import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LiveCasinoSummaryContinuation extends ContinuationImpl {

    public LiveCasinoStatementUseCase savedOwner;
    public String gameName;
    public ProductTransactionSummaryResponse.LiveCasinoTransaction.GameType gameType;
    public Object result;
    public int label;
    public final LiveCasinoStatementUseCase owner;

    public LiveCasinoSummaryContinuation(LiveCasinoStatementUseCase liveCasinoStatementUseCase, Continuation continuation) {
        super(continuation);
        this.owner = liveCasinoStatementUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so the owner's method can read the resumed value or exception.
        this.result = obj;
        // flags a resumed call for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        // The arguments are null because a resumed call takes its inputs from this object's saved
        // fields.
        return this.owner.fetchLiveCasinoDetails(null, null, null, this);
    }
}
