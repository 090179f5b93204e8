/*
 * Click handler for a UrlAgentViewHolder. The action code given at construction chooses its
 * behaviour. In selection mode, every action toggles the holder's selection through its link
 * listener. Outside selection mode, action 0 opens the holder's original URL and link type through
 * the message's conversation callbacks, and any other action does nothing.
 */
package app.chat.bubble;

import android.view.View;

import app.ui.clicks.ConversationCallbacks;
import app.ui.clicks.ConversationFragment;

public final class BubbleClickListener implements View.OnClickListener
{
    public final UrlAgentViewHolder owner;
    public final int action;

	public BubbleClickListener(final UrlAgentViewHolder owner, final int action) {
		this.action = action;
		this.owner = owner;
	}
	
	@Override
	public void onClick(final View view) {
		final UrlAgentViewHolder holder = this.owner;
		switch (this.action) {
			case 0:
	            if (holder.linkListener != null && holder.linkListener.isSelectionMode()) {
	                // The long timestamp is cast to int as the selection key, so only its low 32
	                // bits are used.
	                holder.setSelected(holder.linkListener.toggleSelection((int) holder.timestamp, holder, null));
	            } else {
	                final String originalUrl = holder.originalUrl;
	                if (originalUrl != null) {
	                    // The callbacks object is cast to ConversationFragment, so any other
	                    // implementation throws ClassCastException.
	                    final ConversationCallbacks listener = holder.message.conversationCallbacks;
	                    final int d = holder.linkType;
	                    ((ConversationFragment) listener).openLink(originalUrl, d);
	                }
	            }
	            break;
			default:
	            final ViewHolderListener n = holder.linkListener;
	            if (n != null && n.isSelectionMode()) {
	                holder.setSelected(n.toggleSelection((int) holder.timestamp, holder, null));
	            }
	            break;
		}
	}
}
