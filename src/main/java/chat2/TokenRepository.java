/*
 * A use case that holds one chat view model. The view model is checked for null at construction
 * and stored in a public final field; nothing else is defined.
 */
package chat2;

import app.common.base.UseCase;

import app.banking2.ChatViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TokenRepository extends UseCase {

    public final ChatViewModel chatRepository;

    public TokenRepository(ChatViewModel chatRepository) {
        Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
        this.chatRepository = chatRepository;
    }
}
