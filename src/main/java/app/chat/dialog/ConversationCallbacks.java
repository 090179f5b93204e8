package app.chat.dialog;

import java.util.ArrayList;

/**
 * Receives conversation, message, sync and connection events for a brand. Callers invoke one
 * method per event.
 */
public interface ConversationCallbacks {

    void onAccountError(String brandId);

    void onAllMessagesCleared(String targetId);

    void onClosedMessagesCleared(String targetId);

    void onBrandChanged(String brandId);

    void onConversationsLoaded(ArrayList conversations);

    void onConversationUpdated(FullMessageRow row);

    void onConversationClosed(FullMessageRow row);

    void onMessageReceived(long id, FileAttachment attachment, String value);

    void onMessagesLoaded(ArrayList messages);

    void onRangeRemoved(long from, long to);

    void onReset();

    void onStatusChanged(int status);

    void onSyncFinished();

    void onSyncStarted();

    void onTimeRangeUpdated(long from, long to);

    void onUpdatedChanged(boolean updated);

    void onUserUpdated(MessageEdit user);
}
