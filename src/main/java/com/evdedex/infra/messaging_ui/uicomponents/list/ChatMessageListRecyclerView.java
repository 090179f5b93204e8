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
import chat.appointment.EvreVoHandler;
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

    /** Sets the list up for one brand: layout, adapter with its row listener and appointment handler, rows and their loader. */
    public void initialize(String brandId, MessagingView pagingController, ViewHolderListener listener, ConversationCallbacks callbacks) {
        setLayoutManager(new SafeLayoutManager(this));
        adapter = new MessagesAsListAdapter(this, pagingController, brandId, callbacks);
        adapter.viewHolderListener = listener;
        adapter.mediaHelper = new EvreVoHandler(getContext(), brandId, callbacks);
        AppComponent component = (AppComponent) AppContainer.getInstance().component;
        loader = new MessagesListLoader(new MessageList(brandId, adapter, this, component.repository));
        setAdapter(adapter);
        addMessageListener();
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
     * The loader listens to the brand's messages and takes the stored ones as its first page ("Adding message
     * listener": the list's set-up, and the screen with no network on resume and when the authentication has
     * completed; the first page replaces what is shown while connected).
     */
    public void addMessageListener() {
        if (loader == null) {
            return;
        }
        ((AppComponent) AppContainer.getInstance().component).repository.callbackListener = loader;
        loader.loadInitialMessages();
    }

    /**
     * Called after an overlay closes with TalkBack on, once the list has the focus (was minified {@code r()}): the
     * accessibility focus goes back to the newest row, as the list does when a row comes in (chosen: the tree does
     * not show the body).
     */
    public void onAccessibilityFocusRestored() {
        if (adapter != null) {
            adapter.moveAccessibilityFocusToLast();
        }
    }
}
