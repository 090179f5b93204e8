/*
 * Handles authentication results for a RetryStep. On success it stores the new consumer id in the
 * step's conversation store and retries the step. On failure it forwards the reason and exception
 * to the step's listener. When the consumer changes, it resets everything kept for the brand:
 * cached state, conversation and dialog timers, stored user settings, the pusher registration,
 * notifications and every registered database table. Only then does it record the new consumer id
 * and retry. Every path but the failure path ends in task.retry(), so the retried step sees the
 * updated consumer id.
 */
package app.connection;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.auth.AuthFailure;
import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.ConversationStore;
import app.chat.dialog.TimeoutTimer;
import infra.AppSingleton;
import app.database.DatabaseRegistry;
import logging.Logger;
import app.chat.listeners.AuthCallback;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.auth3.PreferenceStore;
import chat.storage.TableDescriptor;
import chat.storage.TableSchema;
import command.UnregisterPusherCommand;
import message.Consumer;
import notifications.NotificationController;

import java.util.Collection;
import java.util.Iterator;

public final class AuthResultHandler implements AuthCallback {
    public final RetryStep task;

    public AuthResultHandler(RetryStep task) {
        this.task = task;
    }

    @Override
    public final void onMessageRemoved(@NonNull Consumer consumer) {
        // The log tag and text call this the auth-success path, even though the callback is named
        // onMessageRemoved.
        Logger.debug("IdpTask", "onAuthSuccess: Consumer: " + Logger.describe(consumer));

        RetryStep task = this.task;
        ConversationStore conversationStore = task.conversationStore;
        String consumerId = consumer.consumerId;
        // The consumer id must be stored before retry(), because the retried step runs against the
        // updated store.
        conversationStore.setConsumerId(task.brandId, consumerId);
        task.retry();
    }

    @Override
    public final void onError(@NonNull AuthFailure failureReason) {
        Logger.debug("IdpTask", "onAuthFailed: error: " + failureReason.toString());
        // Only the reason and exception are passed on; the status code held in AuthFailure is
        // dropped here.
        task.listener.onAuthFailed(failureReason.failureReason, failureReason.exception);
    }

    @Override
    public final void onMessageAdded(@NonNull Consumer oldConsumer, @NonNull Consumer newConsumer) {
        RetryStep task = this.task;
        // Captured before anything is reset, because the pusher unregistration and
        // previousConsumerId both need the old id.
        String oldConsumerId = oldConsumer.consumerId;

        AppComponent controller = (AppComponent) AppContainer.getInstance().component;
        String brandId = task.brandId;

        // 1. Clear cached data. (Lost: which of the controller's stores did this reset is not in the tree; the
        // reset itself is the line below.)
        // Resets the last-update time to 0 for this brand, which forces the next fetch to start
        // fresh.
        PreferenceStore.getInstance().putLong2(0L, "KEY_PREF_LAST_UPDATE_TIME", brandId);

        // Empties the message store's queue so no queued messages are carried over to the new
        // consumer.
        controller.repository.messageStore.clearQueue();

        // For each timer, the callback it posted on the main handler is removed before its
        // preferences are cleared, so no pending callback fires after the reset. If no main
        // handler exists, only the preferences are cleared.
        for (ConversationSession activeDialog : (Collection<ConversationSession>) controller.dialogs.dialogsById.values()) {
            TimeoutTimer timer = activeDialog.history;
            Handler handler = AppSingleton.instance.mainHandler;
            if (handler != null) {
                handler.removeCallbacks(timer.conversation);
            }
            timer.clearPreferences();
        }
        // The dialog map is cleared only after every timer has been stopped; clearing it first
        // would lose the references the loop needs.
        controller.dialogs.clearAll();

        // Same timer teardown as above, applied to the conversations map before it is cleared.
        for (Conversation activeDialog : (Collection<Conversation>) controller.amsConversations.conversationsById.values()) {
            TimeoutTimer timer = activeDialog.timer;
            Handler handler = AppSingleton.instance.mainHandler;
            if (handler != null) {
                handler.removeCallbacks(timer.conversation);
            }
            timer.clearPreferences();
        }
        controller.amsConversations.clearConversations();

        ConversationStore conversationStore = controller.queue;
        // clear() empties the map for every brand, not only this one.
        conversationStore.consumerIdsByBrand.clear();

        // 2. Clear user settings.
        PreferenceStore.getInstance().remove2("quick_replies_shared_preferences_key", brandId);
        PreferenceStore.getInstance().remove2("KEY_TYPED_TEXT", brandId);

        // 3. Unregister pusher.
        new UnregisterPusherCommand(controller, brandId, oldConsumerId).execute();
        // Drops this brand's held notification messages and counts.
        NotificationController.instance.messages.remove(brandId);
        NotificationController.instance.counts.remove(brandId);

        // 4. Delete database tables.
        DatabaseRegistry databaseRegistry = DatabaseRegistry.getInstance();
        Logger.debug("DatabaseManager", "deleting db");

        // Deletes every row from each registered table. After the last table it also empties
        // sqlite_sequence, which resets SQLite AUTOINCREMENT counters, and android_metadata.
        Iterator it = databaseRegistry.tables.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            SQLiteOpenHelper helper = databaseRegistry.helper;
            if (!hasNext) {
                helper.getWritableDatabase().delete("sqlite_sequence", null, new String[0]);
                helper.getWritableDatabase().delete("android_metadata", null, new String[0]);
                break;
            }
            TableDescriptor tableDescriptor = (TableDescriptor) it.next();
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            String tableName;
            // Maps the schema type to a table name: 0 to 4 pick the named tables, and any other
            // value, such as 7, falls to "users".
            switch (((TableSchema) tableDescriptor).type) {
                case 0:
                    tableName = "brandProfile";
                    break;
                case 1:
                    tableName = "conversations";
                    break;
                case 2:
                    tableName = "dialogs";
                    break;
                case 3:
                    tableName = "files";
                    break;
                case 4:
                    tableName = "messages";
                    break;
                default:
                    tableName = "users";
                    break;
            }
            writableDatabase.delete(tableName, null, new String[0]);
        }

        // 5. Update account.
        String consumerId = newConsumer.consumerId;
        // The new id goes to the controller's queue store; task.conversationStore is updated
        // separately below.
        controller.queue.setConsumerId(brandId, consumerId);

        conversationStore = task.conversationStore;
        // An empty or null old id leaves the earlier previousConsumerId in place instead of
        // overwriting it.
        if (!TextUtils.isEmpty(oldConsumerId)) {
            conversationStore.previousConsumerId = oldConsumerId;
        }
        conversationStore.setConsumerId(task.brandId, consumerId);

        // 6. Retry the request.
        task.retry();
    }

}
