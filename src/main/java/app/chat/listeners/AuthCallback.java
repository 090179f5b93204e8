/*
 * Callback interface for messages being added to or removed from a consumer's chats and for
 * authentication failures.
 */
package app.chat.listeners;

import app.auth.AuthFailure;
import message.Consumer;

public interface AuthCallback {
    void onMessageAdded(Consumer activeChat,
                        Consumer newChat);

    void onMessageRemoved(Consumer updatedChat);

    void onError(AuthFailure errorCode);
}
