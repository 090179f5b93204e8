package auth;

import app.common.base.JobCancellingViewModel;

import support.Checks;

import data.prefs.AppLockPreferences;

/**
 * Holds the given AppLockPreferences; a null argument is rejected before it is stored.
 */
public final class AuthViewModel extends JobCancellingViewModel {

	public final AppLockPreferences authenticationUseCase;

	public AuthViewModel(AppLockPreferences authenticationUseCase) {
		Checks.checkNotNullParameter(authenticationUseCase, "authenticationUseCase");
		this.authenticationUseCase = authenticationUseCase;
	}
}
