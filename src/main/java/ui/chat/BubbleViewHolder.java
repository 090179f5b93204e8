/*
 * An abstract MessageViewHolder layer that adds no members; concrete subclasses still implement
 * bindContent.
 */
package ui.chat;

import android.view.View;

public abstract class BubbleViewHolder extends MessageViewHolder {

    public BubbleViewHolder(View itemView) {
        super(itemView);
    }
}
