package app.chat.bubble;

import android.view.View;

import ui.chat.BubbleViewHolder;

/**
 * The row at the top of the list while earlier messages load (view type 3): its text is the loading notice.
 */
public final class LoadMoreViewHolder extends BubbleViewHolder {

	public LoadMoreViewHolder(final View view) {
		super(view);
	}

	@Override
	public void bindContent() {
        setAccessibleDescription(messageText.getText().toString());
	}
}
