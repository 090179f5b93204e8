/*
 * Holds the body of one startup step, chosen by step. Steps 0 to 2 each launch a coroutine in the
 * view model's scope and return its Job without advancing the chain themselves. Any other step
 * does its work at once and then calls runNextStep(false).
 */
package app.ui.startup;

import helper.BetOptionHelper;

import app.koin.AppGlobals;
import app.koin.SportBookNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.ProductCategory;

public final class StartupStepLambda extends Lambda implements Function0 {
    public final int step;
    public final StartupViewModel viewModel;

    public StartupStepLambda(StartupViewModel startupViewModel, int i) {
        super(0);
        this.step = i;
        this.viewModel = startupViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StartupViewModel startupViewModel = this.viewModel;
        switch (this.step) {
            case 0:
                // Jobs launched in viewModelScope are cancelled when the view model is cleared, so
                // no step work outlives it.
                return kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(startupViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NetworkCheckLambda(startupViewModel, null));
            case 1:
                return kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(startupViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchCdnConfigLambda(startupViewModel, null));
            case 2:
                // The Java lambda serves as the coroutine block: it takes the scope and
                // continuation and hands the continuation to loadHeroBanner.
                return kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(startupViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> HeroBannerLoaderKt.loadHeroBanner(startupViewModel, (kotlin.coroutines.Continuation) continuation));
            default:
                SportBookNavigator sportBookNavigator = AppGlobals.serviceLocator;
                // The key is removed only when it is present. Advancing from step 3 then sets
                // currentStep to 4, past the last step, so nothing more runs.
                if (sportBookNavigator.getViewModel().hasKey(BetOptionHelper.getKey(ProductCategory.IM))) {
                    sportBookNavigator.getViewModel().removeKey(BetOptionHelper.getKey(ProductCategory.IM));
                }
                startupViewModel.runNextStep(false);
                return Unit.INSTANCE;
        }
    }
}
