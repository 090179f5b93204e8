/*
 * Handles the pusher's answer to an unregister call for the command's brand. On success the
 * registered flag for that brandId is set to false in the preference store. On failure it only
 * logs, so the flag stays as it was.
 */
package command;

import app.auth3.PreferenceStore;
import infra.DialogCallback;
import logging.Logger;

/** The pusher's answer to UnregisterPusherCommand: on success the brand is no longer marked as registered. */
public final class UnregisterPusherCallback implements DialogCallback {
    public final UnregisterPusherCommand command;

    public UnregisterPusherCallback(UnregisterPusherCommand command) {
        this.command = command;
    }

    @Override
    public void onSuccess(Object response) {
        Logger.info("UnregisterPusherCommand", "unregister succeeded for brandId " + command.brandId);
        PreferenceStore.putBoolean2("IS_PUSHER_REGISTERED_PREFERENCE_KEY", command.brandId, false);
    }

    @Override
    public void onError(Throwable error) {
        // Nothing else happens on failure, so the brand still reads as registered.
        Logger.warn("UnregisterPusherCommand", "unregister failed for brandId " + command.brandId + ": " + error);
    }
}
