/*
 * Checks the version in a CDN config and picks the startup path from it. A version above 2.1.011
 * is posted to the view model's cdnConfigLiveData and the step chain stops there. Any other
 * version, or no config, moves the chain on with runNextStep(false). The config arrives as the
 * lambda argument, is stored on a fresh instance by create, and is read back in invokeSuspend.
 */
package app.ui.startup;

import com.v9.app.domain.entity.CDNConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CdnVersionCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument of the current run and is set only by create. It may be null, which the
     * version check treats as version "0".
     */
    public Object cdnConfig;
    public final StartupViewModel viewModel;

    public CdnVersionCheckLambda(StartupViewModel startupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = startupViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance made by create, so separate calls never share this
        // argument field.
        CdnVersionCheckLambda cdnVersionCheckLambda = (CdnVersionCheckLambda) create((CDNConfig) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cdnVersionCheckLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        CdnVersionCheckLambda cdnVersionCheckLambda = new CdnVersionCheckLambda(this.viewModel, continuation);
        cdnVersionCheckLambda.cdnConfig = obj;
        return cdnVersionCheckLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        CDNConfig cDNConfig = (CDNConfig) this.cdnConfig;
        StartupViewModel startupViewModel = this.viewModel;
        // A missing config or version falls back to "0", which sorts below "2.1.011", so
        // startup just continues.
        String version = cDNConfig != null ? cDNConfig.getVersion() : null;
        if (version == null) {
            version = "0";
        }
        // Versions are compared part by part, each dot-separated part as a number
        if (compareVersions(version, "2.1.011") > 0) {
            // The chain is not advanced here, so whatever observes cdnConfigLiveData decides what
            // comes next. The config is never null on this branch, because a null config compares
            // as "0".
            startupViewModel.cdnConfigLiveData.postValue(cDNConfig);
            return Unit.INSTANCE;
        }
        startupViewModel.runNextStep(false);
        return Unit.INSTANCE;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].replaceFirst("^0+(?=.)", "") : "0";
            String q = i < y.length ? y[i].replaceFirst("^0+(?=.)", "") : "0";
            int c = p.length() != q.length() ? p.length() - q.length() : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
