package app.ui.content;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat.dialog.MessagingChatMessage;
import app.messages.list.MessagesAsListAdapter;

/**
 * Where a structured-content message is rendered (was the merged androidx.appcompat.widget.y3_2, built by the list for
 * each structured-content and quick-replies row): the list and the message the clicks report to, whether the row
 * shows the avatar (quick replies right after the welcome message), whether it is the brand's own content (server
 * sequence -5, the outbound campaign message), and the bubble's container the views go into.
 */
public final class ContentLayout {
    public final MessagesAsListAdapter adapter;
    public final MessagingChatMessage message;
    public final boolean showAvatar;
    public final boolean isBrandLogo;
    public ConstraintLayout container;

    public ContentLayout(MessagesAsListAdapter adapter, MessagingChatMessage message, boolean showAvatar, boolean isBrandLogo) {
        this.adapter = adapter;
        this.message = message;
        this.showAvatar = showAvatar;
        this.isBrandLogo = isBrandLogo;
    }
}
