/*
 * Unread-messages indicator row with themed text and background colors. restoreState reapplies any
 * saved text and then rebuilds the accessibility description from the text shown.
 */
package app.chat.bubble;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selvenia.v9.R;

import app.messaging.util.AppConfig;
import app.chat.dialog.MessagingChatMessage;
import ui.chat.BubbleViewHolder;

/**
 * Индикатор непрочитанных сообщений
 *
 */
public final class UnreadIndicatorViewHolder extends BubbleViewHolder {
	
	public UnreadIndicatorViewHolder(final View view) {
		super(view);
        AppConfig.setTextColorFromTheme(messageText, R.color.unread_indicator_bubble_text_color);
        AppConfig.setGradientBackgroundColor(R.color.unread_indicator_bubble_background_color, messageText);
	}
	
	@Override
    public void restoreState(final Bundle state, final MessagingChatMessage ignored) {
        super.restoreState(state, ignored);
        String messageContent = state.getString("EXTRA_MESSAGE_TEXT", null);
        
        // A missing or empty saved text keeps the current text. bindContent still runs, so the
        // description matches what is shown.
        if (!TextUtils.isEmpty(messageContent)) {
            setMessageText(messageContent);
        }
        
        bindContent();
    }
	
	@Override
	public void bindContent() {
        final String text = messageText.getText().toString();
        setAccessibleDescription(text);
	}

}
