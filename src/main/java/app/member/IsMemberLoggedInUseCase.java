/*
 * Treats the member as logged in whenever the store reports a non-empty SSO token; an empty token
 * gives false, and the token itself is not validated here.
 */
package app.member;

import app.popup.PreferencesStore;
import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class IsMemberLoggedInUseCase extends UseCase {
    public final PreferencesStore sessionUtils;

    public IsMemberLoggedInUseCase(PreferencesStore preferencesStore) {
        Intrinsics.checkNotNullParameter(preferencesStore, "sessionUtils");
        this.sessionUtils = preferencesStore;
    }

    public final boolean isLoggedIn() {
        return this.sessionUtils.getSsoToken().length() > 0;
    }
}
