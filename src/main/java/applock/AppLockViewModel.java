package applock;

import app.common.base.JobCancellingViewModel;
import data.prefs.AppLockPreferences;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app-lock view model the app's Koin module builds (ModuleDefinition kind 14) from the app-lock
 * preferences; no screen of the tree reads more of it.
 */
public final class AppLockViewModel extends JobCancellingViewModel {
    public final AppLockPreferences authenticationUseCase;

    public AppLockViewModel(AppLockPreferences authenticationUseCase) {
        Intrinsics.checkNotNullParameter(authenticationUseCase, "authenticationUseCase");
        this.authenticationUseCase = authenticationUseCase;
    }
}
