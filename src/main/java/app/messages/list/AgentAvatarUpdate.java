package app.messages.list;

import android.text.TextUtils;

import app.chat.dialog.FullMessageRow;

/**
 * A participant's profile was updated (MessagesListLoader.onMessageEdit; was the merged androidx.emoji2.text.n_2
 * kind 17 with the list, a text and an id): the rows that participant sent take the profile's avatar and are bound
 * again. Chosen: which profile text the merged kind carried is not in the tree; the avatar is what every agent row shows.
 */
public final class AgentAvatarUpdate implements Runnable {
    public final MessageList messageList;
    public final String avatarUrl;
    public final String userId;

    public AgentAvatarUpdate(MessageList messageList, String avatarUrl, String userId) {
        this.messageList = messageList;
        this.avatarUrl = avatarUrl;
        this.userId = userId;
    }

    @Override
    public final void run() {
        for (int i = 0; i < messageList.items.size(); i++) {
            FullMessageRow row = messageList.items.get(i);
            if (row != null && TextUtils.equals(row.messagingChatMessage.originatorId, userId)) {
                row.agentAvatar = avatarUrl;
                messageList.adapter.onMessageUpdated(i, null);
            }
        }
    }
}
