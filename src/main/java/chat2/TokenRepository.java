package chat2;

import com.bumptech.glide.e_2;

import app.banking2.ChatViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the given ChatViewModel; a null argument is rejected before it is stored.
 */
public final class TokenRepository extends e_2 {

    public final ChatViewModel chatRepository;

    public TokenRepository(ChatViewModel chatRepository) {
        Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
        this.chatRepository = chatRepository;
    }
}
