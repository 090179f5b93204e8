/*
 * A view model that holds one app-lock preferences dependency. The dependency is passed in at
 * construction and checked for null there, and the class adds no other state or behavior.
 */
package auth;

import app.common.base.JobCancellingViewModel;

import kotlin.jvm.internal.Intrinsics;

import data.prefs.AppLockPreferences;

public final class AuthViewModel extends JobCancellingViewModel {

	public final AppLockPreferences authenticationUseCase;

	public AuthViewModel(AppLockPreferences authenticationUseCase) {
		Intrinsics.checkNotNullParameter(authenticationUseCase, "authenticationUseCase");
		this.authenticationUseCase = authenticationUseCase;
	}
}
