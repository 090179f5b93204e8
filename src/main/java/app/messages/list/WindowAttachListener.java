/*
 * Delays setting up the chat message list until its window is attached. On attach it initializes
 * the list with the stored conversation ID, view, holder listener and callbacks. It then
 * unregisters itself, so setup runs at most once per registration. Last, it sets the list's
 * connected state from the app's connection tracker for that conversation ID. Detaching only logs.
 */
package app.messages.list;

import android.view.ViewTreeObserver;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;

import controller.AppComponent;
import app.ui.clicks.ConversationCallbacks;
import app.ui.listeners.MessagingView;
import app.chat.bubble.ViewHolderListener;
import logging.Logger;

public final class WindowAttachListener implements ViewTreeObserver.OnWindowAttachListener {
    public final AppComponent appComponent;
    public final ChatMessageListRecyclerView messageList;
    public final String conversationId;
    public final MessagingView loader;
    public final ViewHolderListener bindings;
    public final ConversationCallbacks messageStore;

    public WindowAttachListener(
            ChatMessageListRecyclerView messageList,
            String conversationId,
            MessagingView loader,
            ViewHolderListener bindings,
            ConversationCallbacks messageStore,
            AppComponent appComponent) {
        this.messageList = messageList;
        this.conversationId = conversationId;
        this.loader = loader;
        this.bindings = bindings;
        this.messageStore = messageStore;
        this.appComponent = appComponent;
    }

    @Override
    public final void onWindowAttached() {
        Logger.debug("ChatMessageListRecyclerView", "onWindowAttached ");
        messageList.initialize(conversationId, loader, bindings, messageStore);
        // Removing itself inside the callback means a later reattach will not initialize the list
        // a second time.
        messageList.getViewTreeObserver().removeOnWindowAttachListener(this);
        // The connection state is applied after initialize, so the list receives it once its setup
        // has run.
        messageList.setConnected(appComponent.connections.isConnected(conversationId));
    }

    @Override
    public final void onWindowDetached() {
        Logger.debug("ChatMessageListRecyclerView", "onWindowDetached ");
    }
}
