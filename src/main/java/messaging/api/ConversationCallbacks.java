/*
 * Declares the UI operations a conversation screen exposes: title, header and banner, keyboard and
 * input, the message list (add, remove, clear, scroll, refresh), attachments, typing indicator,
 * agent and system messages, errors, loading and progress, enabling or disabling send, and
 * dismissal. No implementation or call order is given here, so callers can rely only on these
 * signatures.
 */
package messaging.api;

import app.model2.CloseReason;
import app.messaging.events.AgentMessage;
import app.messaging.events.AuthErrorType;
import chat.sharing.SharedItem;
import chat.sharing.SharingType;
import app.chat.dialog.ConversationHeader;

public interface ConversationCallbacks {

    void showTitle(String title);

    void scrollToBottom();

    void showConversationHeader(ConversationHeader conversationHeader);

    void hideKeyboard();

    void setTypingListener(CloseReason closeReason);

    void setBannerVisible(boolean isVisiable);

    void setInputEnabled(boolean enabled);

    void hideConversationHeader(ConversationHeader conversationHeader);

    void clearMessages();

    void setAgentName(String name);

    void addMessage(SharingType sharingType, boolean isAgent);

    void refreshView();

    void removeMessage(SharingType sharingType);

    void showAttachment(SharedItem sharedItem);

    void setLoading(boolean enabled);

    void showError(int errorType, String msg);

    void updateAttachment(SharedItem sharedItem);


    void showTypingIndicator();

    void showAgentMessage(AgentMessage agentMessage, String typingStatus);

    void dismiss();

    void showSystemMessage(AuthErrorType type, String msg);

    void enableSend();


    void disableSend();

    void showProgress();

    void hideProgress();
}
