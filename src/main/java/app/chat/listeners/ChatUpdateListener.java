/*
 * Listener told when the conversation changes, receiving both the old and new auth state and the
 * old and new consumer chat.
 */
package app.chat.listeners;

import app.auth3.AuthState;
import message.Consumer;

public interface ChatUpdateListener {
    void onConversationChanged(AuthState oldState,
                               AuthState newState,
                               Consumer oldChat,
                               Consumer newChat);
}
