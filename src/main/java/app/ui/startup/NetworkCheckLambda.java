/*
 * Runs startup step 0, which checks connectivity once. With a connection it advances the view
 * model's step chain. Without one it halts the chain and posts FALSE to resumeResultLiveData.
 */
package app.ui.startup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NetworkCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StartupViewModel viewModel;

    public NetworkCheckLambda(StartupViewModel startupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = startupViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        NetworkCheckLambda networkCheckLambda = (NetworkCheckLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        networkCheckLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine scope argument is not needed, so the new instance keeps only the view
        // model.
        return new NetworkCheckLambda(this.viewModel, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        StartupViewModel startupViewModel = this.viewModel;
        if (startupViewModel.isNetworkAvailableUseCase.isNetworkAvailable()) {
            // On success the chain moves on to step 1, which launches the CDN config fetch.
            startupViewModel.runNextStep(false);
            return Unit.INSTANCE;
        }
        // Without a connection the chain stops here and goes back before this step, so the
        // splash's next start (runNextStep(true)) checks the connection again; the no-network
        // sheet is asked for once.
        startupViewModel.currentStep = -1;
        // Any value already held, whether from an earlier failed check or set elsewhere, skips the
        // post, so observers do not get the same result again.
        if (startupViewModel.resumeResultLiveData.getValue() != null) {
            return Unit.INSTANCE;
        }
        startupViewModel.resumeResultLiveData.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
