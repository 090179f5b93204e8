/*
 * Callbacks a conversation view implements to hear about message list changes (initial load,
 * paging, receipt, edit, removal, clearing), query time ranges, connection and status changes, and
 * handled conversations.
 */
package app.chat.dialog;

import java.util.ArrayList;

public interface ConversationCallbacks {

    void onAllMessagesCleared(String targetId);

    void onClosedMessagesCleared(String targetId);

    void onInitMessages(ArrayList messages);

    void onConversationUpdated(FullMessageRow row);

    void onMessageRemoved(FullMessageRow row);

    void onMessageReceived(long id, FileAttachment attachment, String value);

    void onMessagesLoaded(ArrayList messages);

    void onQueryMessagesResult(long oldestMsgTime, long newestMsgTime);

    void onNoMessages();

    void onStatusChanged(int status);

    void onDisconnected();

    void onConnected();

    void onUpdateMessages(long oldestMsgTime, long newestMsgTime);

    void onConversationHandled(boolean emptyNotification);

    void onMessageEdit(MessageEdit messageEdit);
}
