package app.chat.bubble;

import android.view.View;

import com.selvenia.v9.R;

import app.messaging.util.AppConfig;
import ui.chat.BubbleViewHolder;

/**
 * A controller message row (view type 5): a notice of the conversation's controller, shown like a system message.
 */
public final class SystemControllerViewHolder extends BubbleViewHolder {

	public SystemControllerViewHolder(final View view) {
		super(view);
        AppConfig.setTextColorFromTheme(messageText, R.color.system_bubble_text_color);
	}

	@Override
	public void bindContent() {
        setAccessibleDescription(messageText.getText().toString());
	}
}
