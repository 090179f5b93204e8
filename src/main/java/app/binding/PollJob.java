/*
 * Java calls a Kotlin suspend function by passing the continuation as an extra last argument, and
 * gets back either the result or the marker that it suspended. invoke returns that unchanged and
 * ignores the scope.
 */
package app.binding;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The refresh job MemberHomeViewModel.loadMemberData launches: one refresh of the member's balance
 * (MemberHomeJobs.refreshMemberBalance).
 */
public final class PollJob implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    private final MemberHomeViewModel viewModel;

    public PollJob(MemberHomeViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        // The return value must go back unchanged, so the coroutine can resume when the balance
        // refresh suspends.
        return MemberHomeJobs.refreshMemberBalance(viewModel, continuation);
    }
}
