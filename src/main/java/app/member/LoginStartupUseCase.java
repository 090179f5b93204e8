package app.member;

import app.settings.NotificationPreference;
import app.repository.AuthRepository;
import glide.ExtraGlideModule;
import kotlin.jvm.internal.Intrinsics;

/**
 * The four dependencies are only checked for null; the checks report the names of the Kotlin
 * parameters, which differ from the Java types shown.
 */
public final class LoginStartupUseCase {
    public LoginStartupUseCase(AuthRepository authRepository, GetSsoTokenUseCase getSsoTokenUseCase, ExtraGlideModule extraGlideModule, NotificationPreference notificationPreference) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(getSsoTokenUseCase, "getSSOTokenUseCase");
        Intrinsics.checkNotNullParameter(extraGlideModule, "getFirebaseMessagingTokenUseCase");
        Intrinsics.checkNotNullParameter(notificationPreference, "isEnableNotificationUseCase");
    }
}
