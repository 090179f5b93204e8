/*
 * Separator row marking a resolved dialog. It hides the message text and colors the separator line
 * at construction. bindContent does nothing, so no description is set here.
 */
package app.chat.bubble;

import android.view.View;

import com.selvenia.v9.R;

import app.messaging.util.AppConfig;
import ui.chat.BubbleViewHolder;

/**
 * 
 * Разделитель сообщений обращения
 */
public final class SystemDialogResolvedViewHolder extends BubbleViewHolder {
	
	public final View separatorLine;

	public SystemDialogResolvedViewHolder(final View view) {
		super(view);
		separatorLine = view.findViewById(R.id.lpui_dialog_separator_line);
		
		messageText.setVisibility(View.GONE);
		AppConfig.setBackgroundColorIfDrawable(R.color.conversation_separator_text_color,
                separatorLine);
		
	}

	@Override
	public void bindContent() {
	}

}
