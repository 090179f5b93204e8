package app.messaging.events;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Proxy;

import app.chat.dialog.ConversationHeader;
import app.model2.CloseReason;
import chat.sharing.SharedItem;
import chat.sharing.SharingType;
import infra.AppSingleton;
import messaging.api.ConversationCallbacks;

/**
 * The host's conversation callbacks as the chat SDK calls them (AppComponent.executor): each call runs the host's
 * callback on the main thread and sends its LP_ON_* local broadcast (the tasks beside this class); the title, agent
 * name, scroll and refresh calls go straight to the host. Until a host sets its callbacks, delegate does nothing.
 */
public final class CallbackBroadcaster implements ConversationCallbacks {
    public ConversationCallbacks delegate = (ConversationCallbacks) Proxy.newProxyInstance(ConversationCallbacks.class.getClassLoader(), new Class[]{ConversationCallbacks.class}, (proxy, method, args) -> null);

    @Override
    public final void showTitle(String title) {
        AppSingleton.instance.postToMain(new LinkClickedTask(this, title));
    }

    @Override
    public final void scrollToBottom() {
        delegate.scrollToBottom();
    }

    @Override
    public final void showConversationHeader(ConversationHeader conversationHeader) {
        AppSingleton.instance.postToMain(new AgentEventTask(this, conversationHeader, 1));
    }

    @Override
    public final void hideKeyboard() {
        AppSingleton.instance.postToMain(new EventBroadcastTask(this, 7));
    }

    @Override
    public final void setTypingListener(CloseReason closeReason) {
        delegate.setTypingListener(closeReason);
    }

    @Override
    public final void setBannerVisible(boolean enabled) {
        AppSingleton.instance.postToMain(new ConnectionEventTask(this, enabled, 2));
    }

    @Override
    public final void setInputEnabled(boolean enabled) {
        AppSingleton.instance.postToMain(new ConnectionEventTask(this, enabled, 1));
    }

    @Override
    public final void hideConversationHeader(ConversationHeader conversationHeader) {
        AppSingleton.instance.postToMain(new AgentEventTask(this, conversationHeader, 0));
    }

    @Override
    public final void clearMessages() {
        AppSingleton.instance.postToMain(new EventBroadcastTask(this, 6));
    }

    @Override
    public final void setAgentName(String name) {
        delegate.setAgentName(name);
    }

    @Override
    public final void addMessage(SharingType sharingType, boolean isAgent) {
        AppSingleton.instance.postToMain(new app.dispatch2.DispatchRunnable(3, delegate, sharingType, isAgent));
    }

    @Override
    public final void refreshView() {
        delegate.refreshView();
    }

    @Override
    public final void removeMessage(SharingType sharingType) {
        AppSingleton.instance.postToMain(new PermissionPreventedTask(this, sharingType));
    }

    @Override
    public final void showAttachment(SharedItem sharedItem) {
        AppSingleton.instance.mainHandler.post(new ConversationEventTask(this, sharedItem, 0));
    }

    @Override
    public final void setLoading(boolean enabled) {
        AppSingleton.instance.postToMain(new ConnectionEventTask(this, enabled, 0));
    }

    /**
     * The tree's intents show no broadcast for this error form: only the host's callback runs.
     */
    @Override
    public final void showError(int errorType, String msg) {
        AppSingleton.instance.postToMain(() -> delegate.showError(errorType, msg));
    }

    @Override
    public final void updateAttachment(SharedItem sharedItem) {
        AppSingleton.instance.postToMain(new ConversationEventTask(this, sharedItem, 1));
    }

    @Override
    public final void showTypingIndicator() {
        AppSingleton.instance.postToMain(new EventBroadcastTask(this, 2));
    }

    /**
     * A failed task of the connection flow: the host's callback, then LP_ON_ERROR_INTENT_ACTION with the message and
     * the task's ordinal.
     */
    @Override
    public final void showAgentMessage(AgentMessage agentMessage, String msg) {
        AppSingleton.instance.mainHandler.post(() -> {
            delegate.showAgentMessage(agentMessage, msg);
            Context context = AppSingleton.instance.context;
            Intent intent = new Intent("LP_ON_ERROR_INTENT_ACTION");
            intent.putExtra("LP_ON_ERROR_MESSAGE_INTENT_STRING_EXTRA", msg);
            intent.putExtra("LP_ON_ERROR_TASK_TYPE_INTENT_INT_EXTRA", agentMessage.ordinal());
            LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
        });
    }

    @Override
    public final void dismiss() {
        AppSingleton.instance.postToMain(new EventBroadcastTask(this, 1));
    }

    /**
     * The tree's intents show no broadcast for this error form: only the host's callback runs.
     */
    @Override
    public final void showSystemMessage(AuthErrorType type, String msg) {
        AppSingleton.instance.mainHandler.post(() -> delegate.showSystemMessage(type, msg));
    }

    @Override
    public final void enableSend() {
        AppSingleton.instance.postToMain(new EventBroadcastTask(this, 4));
    }

    @Override
    public final void disableSend() {
        AppSingleton.instance.postToMain(new EventBroadcastTask(this, 3));
    }

    @Override
    public final void showProgress() {
        AppSingleton.instance.postToMain(new EventBroadcastTask(this, 0));
    }

    @Override
    public final void hideProgress() {
        AppSingleton.instance.postToMain(new EventBroadcastTask(this, 5));
    }
}
