package app.chat.bubble;

import android.view.View;

/**
 * A click on an agent bubble's text (was the merged app.ui.click.ClickAction kind 10): while messages are being
 * selected it toggles the row's selection, as the url bubbles' text clicks do (BubbleClickListener, ViewClickListener);
 * otherwise the text's links take the click.
 */
public final class AgentTextClickListener implements View.OnClickListener {
    public final AgentBubbleViewHolder holder;

    public AgentTextClickListener(AgentBubbleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ViewHolderListener listener = holder.listener;
        if (listener != null && listener.isSelectionMode()) {
            holder.setSelected(listener.toggleSelection((int) holder.timestamp, holder, null));
        }
    }
}
