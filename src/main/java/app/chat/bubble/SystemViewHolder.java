/*
 * System message row with a themed text color. bindContent uses the text shown at that moment as
 * its description, so it must run after the text is set.
 */
package app.chat.bubble;

import android.view.View;

import com.selvenia.v9.R;

import app.messaging.util.AppConfig;
import ui.chat.BubbleViewHolder;

public final class SystemViewHolder extends BubbleViewHolder {

	public SystemViewHolder(final View view) {
		super(view);
        AppConfig.setTextColorFromTheme(messageText, R.color.system_bubble_text_color);
	}

	@Override
	public void bindContent() {
        final String text = messageText.getText().toString();
        setAccessibleDescription(text);
	}

}
