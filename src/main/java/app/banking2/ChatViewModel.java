/*
 * Holds a ChatApi on top of RequestExecutor and rejects a null service at construction with the
 * Kotlin null check.
 */
package app.banking2;

import kotlin.jvm.internal.Intrinsics;

import service.ChatApi;
import app.common.base.RequestExecutor;

public final class ChatViewModel extends RequestExecutor {
    public final ChatApi chatService;

    public ChatViewModel(ChatApi chatService) {
        Intrinsics.checkNotNullParameter(chatService, "chatService");
        this.chatService = chatService;
    }
}
