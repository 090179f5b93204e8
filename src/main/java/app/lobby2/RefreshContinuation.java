/*
 * Saves the progress of LobbyViewModel.refresh between suspensions. On resume, invokeSuspend
 * stores the result and calls refresh again with this same object.
 */
package app.lobby2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of LobbyViewModel.refresh.
public final class RefreshContinuation extends ContinuationImpl {
    public LobbyViewModel savedViewModel;
    public Object result;
    public int labelBits;
    public final LobbyViewModel viewModel;

    public RefreshContinuation(LobbyViewModel lobbyViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = lobbyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and keeps the low bits; for example, 2
        // becomes -2147483646.
        this.labelBits |= Integer.MIN_VALUE;
        return this.viewModel.refresh(this);
    }
}
