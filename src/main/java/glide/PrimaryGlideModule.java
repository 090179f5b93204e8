package glide;

import app.common.base.UseCase;

/**
 * The settings screen's delete-messaging-token use case, the counterpart of ExtraGlideModule (the
 * get-token one). SettingsViewModel only holds it; the token itself is deleted by PushTokenUpdater
 * through FirebaseMessaging.
 */
public final class PrimaryGlideModule extends UseCase {
}
