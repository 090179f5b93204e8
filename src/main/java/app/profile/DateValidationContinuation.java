/*
 * Holds fields typed ProfileViewModel and two Dates, plus the resumed result, for
 * ProfileViewModel.loadStatementSummaries. invokeSuspend calls that method again with this object.
 */
package app.profile;

import java.util.Date;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DateValidationContinuation extends ContinuationImpl {
    public ProfileViewModel L$0;
    public Date L$1;
    public Date L$2;
    public Object result;
    public int label;
    public final ProfileViewModel this$0;

    public DateValidationContinuation(ProfileViewModel profileViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit while leaving its low bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadStatementSummaries(this);
    }
}
