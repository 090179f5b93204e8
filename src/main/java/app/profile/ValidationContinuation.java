/*
 * Holds a MutableLiveData field and the resumed result for
 * ProfileViewModel.loadUnreadMessageCount. invokeSuspend calls that method again with this object.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidationContinuation extends ContinuationImpl {
    public MutableLiveData L$0;
    public Object result;
    public int label;
    public final ProfileViewModel this$0;

    public ValidationContinuation(ProfileViewModel profileViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit while keeping its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadUnreadMessageCount(this);
    }
}
