/*
 * Row announcing a resolved conversation. Its text and separator line get the separator color at
 * construction. bindContent copies the text shown at that moment into the accessibility
 * description, so the text must be set first.
 */
package app.chat.bubble;

import android.view.View;

import com.selvenia.v9.R;

import app.messaging.util.AppConfig;
import ui.chat.BubbleViewHolder;

/**
 * 
 * Уведомление о прекращении диалога 
 *
 */
public final class SystemResolvedViewHolder extends BubbleViewHolder {
	
	public final View separatorLine;

	public SystemResolvedViewHolder(final View view) {
		super(view);
		separatorLine = view.findViewById(R.id.lpui_conversation_separator_line);
        AppConfig.setTextColorFromTheme(messageText, R.color.conversation_separator_text_color);
        AppConfig.setBackgroundColorIfDrawable(R.color.conversation_separator_text_color, separatorLine);
	}
	
	@Override
	public void bindContent() {
        final String text = messageText.getText().toString();
        setAccessibleDescription(text);
	}
}
