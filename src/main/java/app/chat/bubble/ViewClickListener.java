/*
 * Click handler for a UrlConsumerViewHolder. In selection mode any click toggles the row's
 * selection. Otherwise action 0, the preview card, opens originalUrl through the conversation
 * fragment, and any other action does nothing.
 */
package app.chat.bubble;

import android.view.View;

import app.ui.clicks.ConversationFragment;
import app.ui.clicks.ConversationCallbacks;

public final class ViewClickListener implements View.OnClickListener {

    public final UrlConsumerViewHolder holder;
    public final int actionType;

    public ViewClickListener(UrlConsumerViewHolder holder, int actionType)
    {
        this.actionType = actionType;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view)
    {
        switch (this.actionType)
        {
            case 0:
                ViewHolderListener listener = this.holder.listener;
                // In selection mode a click toggles selection instead of opening the link. As in
                // the default branch, a listener that was never set is skipped.
                if (listener != null && listener.isSelectionMode()) {
                    holder.setSelected(listener.toggleSelection((int) holder.timestamp, holder, null));
                    return;
                }

                String url = this.holder.originalUrl;
                // A null url, as before any preview has been parsed or fetched, makes the click do
                // nothing.
                if (url != null)
                {
                    ConversationCallbacks actionHandler = holder.message.conversationCallbacks;
                    int adapterPosition = holder.linkType;
                    ((ConversationFragment) actionHandler).openLink(url, adapterPosition);
                    return;
                }

                break;
            default:
                // Text clicks act only in selection mode; outside it they fall through with no
                // effect.
                listener = this.holder.listener;
                if (listener != null && listener.isSelectionMode()) {
                    holder.setSelected(listener.toggleSelection((int) holder.timestamp, holder, null));
                    return;
                }

                break;
        }
    }
}
