/*
 * Unregisters this device from a brand's pusher service. execute() stops early unless the stored
 * registered flag is set, a push type is stored and a pusher domain resolves. It then saves either
 * the consumer id or the app id in PreferenceStore, builds the unregister URL and resolves a
 * missing consumer id through BrandSession. Finally it hands itself, the push type and the pinning
 * keys to UnregisterPusherRequest. appId, consumerId, unregisterUrl and brandHelper are set during
 * execute() and stay on the instance passed to that request.
 */
package command;

import infra.PushPreferences;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import command.UnregisterPusherRequest;
import command.UnregisterPusherCallback;

import controller.AppComponent;
import app.misc.CommonUtils2;

import infra.DialogCallback;

import infra.Labeled;

import java.util.List;

import logging.Logger;

import app.auth3.PreferenceStore;

public final class UnregisterPusherCommand implements Labeled {
    public final AppComponent messagingController;
    public final String brandId;
    public String consumerId;
    public BrandSession brandHelper;
    public String appId;
    public String unregisterUrl;
    /** Set by ConnectingState when the IDP reports the user expired; this execute() always runs at once. */
    public boolean runImmediately;


    @Override
    public final void execute() {
        // Recreated on every execute() call.
        brandHelper = new BrandSession(this.messagingController, this.brandId);

        PreferenceStore pushUtils = PreferenceStore.getInstance();
        boolean registered = pushUtils.getBoolean("IS_PUSHER_REGISTERED_PREFERENCE_KEY", this.brandId,false);
        if (!registered) {
            return;
        } else {
            SharedPreferences preferences = PushPreferences.preferences;
            String pushType = "";
            // A missing preferences object and a null stored value both count as no push type.
            if (preferences != null) {
                pushType = preferences.getString("key_push_type", "");
                if (pushType == null) {
                    pushType = "";
                }
            }

            if (TextUtils.isEmpty(pushType)) {
                return;
            }
            Logger.info("UnregisterPusherCommand", "execute unregister for brandId ".concat(this.brandId));
            String pusherDomain = this.brandHelper.getPusherDomain();
            if (TextUtils.isEmpty(pusherDomain)) {
                Logger.warn("UnregisterPusherCommand", "pusherDomain does not exists. Quit unregister push");
                return;
            } else {
                // This branch runs only when no appId was given but a consumerId was: the app id
                // is read from preferences and the consumer id is stored for unregistering. In
                // every other case the current appId, possibly empty, is written under
                // APP_ID_PREFERENCE_KEY.
                if (TextUtils.isEmpty(this.appId) && !TextUtils.isEmpty(this.consumerId)) {
                    this.appId = app.auth3.PreferenceStore.getString("APP_ID_PREFERENCE_KEY", brandId, "");
                    pushUtils = PreferenceStore.getInstance();
                    String storedConsumerId = this.consumerId;
                    pushUtils.putString2("CONSUMER_UNREGISTER_PUSHER_PREFERENCE_KEY", this.brandId, storedConsumerId);
                } else {
                    pushUtils = PreferenceStore.getInstance();
                    String storedAppId = this.appId;
                    pushUtils.putString2("APP_ID_PREFERENCE_KEY", this.brandId, storedAppId);
                }

                this.messagingController.accounts.getAccount(this.brandId);

                String template = "https://%s/api/account/%s/device/unregister?v=2.0";
                this.unregisterUrl = String.format(template, pusherDomain, brandId);
                // A consumer id passed to the constructor wins; otherwise BrandSession tries the
                // queue and then the stored consumer.
                if (TextUtils.isEmpty(consumerId)) {
                    this.consumerId = brandHelper.getConsumerId();
                }

                // The expression is 0 only for a non-null, non-empty consumerId.
                if ((this.consumerId != null && consumerId.length() != 0 ? 0 : 1) == 0) {
                    List appIds = brandHelper.getStoredMessages();
                    SharedPreferences preferences2 = PushPreferences.preferences;
                    String currentPushType = "";
                    if (preferences2 != null) {
                        // The push type is read again here; a null result leaves currentPushType
                        // empty.
                        pushType = preferences2.getString("key_push_type", "");
                        if (pushType != null) {
                            currentPushType = pushType;
                        }
                    }

                    new UnregisterPusherRequest(this, currentPushType, appIds).execute();

                } else {
                    Logger.warn("UnregisterPusherCommand", "onResult: Cannot get consumerId. Quit unregister push");
                }

                return;
            }
        }
    }

    public final DialogCallback callback;

    public UnregisterPusherCommand(@NonNull AppComponent messagingController, @NonNull String brandId, String consumerId) {
        // The callback is created first and receives this command.
        this.callback = new UnregisterPusherCallback(this);
        this.messagingController = messagingController;
        this.brandId = brandId;
        // Starts empty, so unless appId is set before execute(), a supplied consumerId makes
        // execute() read the stored app id.
        this.appId = "";
        this.consumerId = consumerId;
    }


}
