package app.banking2;

import service.ChatApi;
import app.common.base.RequestExecutor;

/**
 * Holds the chat service; null is rejected at construction.
 */
public final class ChatViewModel extends RequestExecutor {
    public final ChatApi chatService;

    public ChatViewModel(ChatApi chatService) {
        nj.p_2.i(chatService, "chatService");
        this.chatService = chatService;
    }
}
