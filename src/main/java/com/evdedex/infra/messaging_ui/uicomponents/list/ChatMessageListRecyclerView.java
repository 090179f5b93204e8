package com.evdedex.infra.messaging_ui.uicomponents.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.bubble.ViewHolderListener;
import app.chat2.TypingIndicatorDecoration;
import app.messages.list.MessageList;
import app.messages.list.MessagesAsListAdapter;
import app.messages.list.MessagesListLoader;
import app.messages.list.SafeLayoutManager;
import app.messaging.events.AppContainer;
import app.ui.clicks.ConversationCallbacks;
import app.ui.listeners.MessagingView;
import controller.AppComponent;

/**
 * The conversation's message list (view {@code lpui_recycler_view}): once attached it is set up for one brand with
 * its adapter, rows and loader, and draws the agent's typing bubble under the last row.
 */
public class ChatMessageListRecyclerView extends RecyclerView {
    public MessagesAsListAdapter adapter;
    public MessagesListLoader loader;
    public final TypingIndicatorDecoration typingIndicator = new TypingIndicatorDecoration();

    public ChatMessageListRecyclerView(Context context) {
        this(context, null);
    }

    public ChatMessageListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addItemDecoration(typingIndicator);
    }

    /** Sets the list up for one brand: layout, adapter with its row listener, rows and their loader. */
    public void initialize(String brandId, MessagingView pagingController, ViewHolderListener listener, ConversationCallbacks callbacks) {
        setLayoutManager(new SafeLayoutManager(this));
        adapter = new MessagesAsListAdapter(this, pagingController, brandId, callbacks);
        adapter.viewHolderListener = listener;
        AppComponent component = (AppComponent) AppContainer.getInstance().component;
        loader = new MessagesListLoader(new MessageList(brandId, adapter, this, component.repository));
        component.repository.callbackListener = loader;
        setAdapter(adapter);
    }

    /** The connection came or went: the loader refreshes the rows that depend on it. */
    public void setConnected(boolean connected) {
        if (loader == null) {
            return;
        }
        if (connected) {
            loader.onConnected();
        } else {
            loader.onDisconnected();
        }
    }

    /**
     * The loader listens to the brand's messages again ("Adding message listener": the screen does this with no
     * network on resume and when the authentication has completed), as {@link #initialize} sets it.
     */
    public void addMessageListener() {
        if (loader == null) {
            return;
        }
        ((AppComponent) AppContainer.getInstance().component).repository.callbackListener = loader;
    }

    /**
     * Called after an overlay closes with TalkBack on, once the list has the focus (was minified {@code r()}).
     * Lost: not in the tree: what the list did then (its rows' accessibility focus) is not shown.
     */
    public void onAccessibilityFocusRestored() {
    }
}
