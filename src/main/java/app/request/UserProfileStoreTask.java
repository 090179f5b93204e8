package app.request;

import android.content.ContentValues;
import android.os.Bundle;

import app.chat.dialog.ConversationStore;
import app.chat.dialog.MessageEdit;
import app.chat.dialog.UserUpdateTask;
import app.dialog.EnumHelper;
import app.util2.EncryptionVersion;
import com.evdedex.infra.utils.LocalBroadcast;
import logging.Logger;
import threading.SdkExecutor;

/**
 * Stores a user profile the server sent (RequestHandler, the user-profile reply) in the users table, replacing the
 * stored row. A consumer (role 1) also gets a background update and BROADCAST_CONSUMER_CHANGED; any other role sends
 * BROADCAST_AGENT_CHANGED with the nickname too.
 */
public final class UserProfileStoreTask implements Runnable {
    public final ConversationStore users;
    public final MessageEdit profile;

    public UserProfileStoreTask(ConversationStore users, MessageEdit profile) {
        this.users = users;
        this.profile = profile;
    }

    @Override
    public final void run() {
        Logger.debug("AmsUsers", new StringBuilder("updateUserProfile type:").append(EnumHelper.getRoleName(profile.role)).append(", id = ").append(profile.userId).toString());
        // The version is set before conversion so that the stored row carries VERSION_1.
        profile.encryptVersion = EncryptionVersion.VERSION_1;
        ContentValues contentValues = ConversationStore.toContentValues(profile);
        users.database.insertOrReplace(contentValues);
        if (profile.role == 1) {
            SdkExecutor.execute(new UserUpdateTask(users, profile.label, 1));
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_KEY_ID", profile.userId);
            bundle.putString("EXTRA_KEY_FULL_NAME", profile.getName());
            LocalBroadcast.sendBroadcast(bundle, "BROADCAST_CONSUMER_CHANGED");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_KEY_AGENT_SERVER_ID", profile.userId);
        bundle.putString("EXTRA_KEY_AGENT_FULL_NAME", profile.getName());
        bundle.putString("EXTRA_KEY_AGENT_NICKNAME", profile.nickname);
        LocalBroadcast.sendBroadcast(bundle, "BROADCAST_AGENT_CHANGED");
    }
}
