package app.ui.startup;

import com.v9.app.domain.entity.CDNConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Handles a fetched CDN config: a version newer than the threshold is published for the UI,
 * otherwise startup continues.
 */
public final class CdnVersionCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object cdnConfig;
    public final StartupViewModel viewModel;

    public CdnVersionCheckLambda(StartupViewModel startupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = startupViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CdnVersionCheckLambda cdnVersionCheckLambda = (CdnVersionCheckLambda) create((CDNConfig) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cdnVersionCheckLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        CdnVersionCheckLambda cdnVersionCheckLambda = new CdnVersionCheckLambda(this.viewModel, continuation);
        // The CDN config is the coroutine's first argument and is stored here so invokeSuspend can
        // read it.
        cdnVersionCheckLambda.cdnConfig = obj;
        return cdnVersionCheckLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        CDNConfig cDNConfig = (CDNConfig) this.cdnConfig;
        StartupViewModel startupViewModel = this.viewModel;
        // A missing config or version falls back to "v0", which sorts below "2011" as a string, so
        // startup just continues.
        String version = cDNConfig != null ? cDNConfig.getVersion() : null;
        if (version == null) {
            version = "v0";
        }
        // Versions are compared as strings with their dots removed
        if (kotlin.text.StringsKt.replace(version, ".", "", false).compareTo(kotlin.text.StringsKt.replace("2.1.011", ".", "", false)) > 0) {
            // Publishing the config ends this step without advancing; the observer of
            // cdnConfigLiveData decides what happens next.
            startupViewModel.cdnConfigLiveData.postValue(cDNConfig);
            return Unit.INSTANCE;
        }
        startupViewModel.runNextStep(false);
        return Unit.INSTANCE;
    }
}
