package app.member;

import app.settings.NotificationPreference;
import app.repository.AuthRepository;
import glide.ExtraGlideModule;
import kotlin.jvm.internal.Intrinsics;

/**
 * Registers the device for push messages after a sign-in (RegisterMemberDevice.kt); the null checks
 * report the names of the Kotlin parameters, which differ from the Java types shown.
 */
public final class LoginStartupUseCase {
    public final AuthRepository authRepository;
    public final GetSsoTokenUseCase getSsoTokenUseCase;
    public final NotificationPreference isEnableNotificationUseCase;

    public LoginStartupUseCase(AuthRepository authRepository, GetSsoTokenUseCase getSsoTokenUseCase, ExtraGlideModule extraGlideModule, NotificationPreference notificationPreference) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(getSsoTokenUseCase, "getSSOTokenUseCase");
        Intrinsics.checkNotNullParameter(extraGlideModule, "getFirebaseMessagingTokenUseCase");
        Intrinsics.checkNotNullParameter(notificationPreference, "isEnableNotificationUseCase");
        this.authRepository = authRepository;
        this.getSsoTokenUseCase = getSsoTokenUseCase;
        this.isEnableNotificationUseCase = notificationPreference;
    }
}
