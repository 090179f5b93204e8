/*
 * Continuation state for SpecialLeagueTabViewModel.loadSpecialLeagueTabs, with fields for a saved
 * view model and an ObjectRef listener. On resume it stores the value, sets the sign bit of label
 * and calls loadSpecialLeagueTabs again with zero and itself.
 */
package app.euro.viewmodel;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MatchDetailsContinuation extends ContinuationImpl {
    public SpecialLeagueTabViewModel savedViewModel;
    public Object value;
    public ObjectRef listener;
    public int label;
    public final SpecialLeagueTabViewModel viewModel;

    public MatchDetailsContinuation(SpecialLeagueTabViewModel specialLeagueTabViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = specialLeagueTabViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadSpecialLeagueTabs(0, this);
    }
}
