package app.chat.bubble;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.selvenia.v9.R;

/**
 * 
 * Сообщение с индикатором набора агента
 */
public final class TypingViewHolder extends AgentBubbleViewHolder {
	
	public final ImageView typingIndicator;

	public TypingViewHolder(final View view) {
		super(view);
		// Indicator, text and timestamp all start hidden in this bubble.
		typingIndicator = view.findViewById(R.id.lpui_agent_is_typing_animated_indicator);
		typingIndicator.setVisibility(View.GONE);
		messageText.setVisibility(View.GONE);
		timestampView.setVisibility(View.GONE);

	}
	
	/**
	*
	* @param message текст
	*/
	@Override
	public void bindText(final String message) {
		super.bindText(message);
	      ImageView typingIndicator = this.typingIndicator;
	      // Binding shows the indicator and starts the animation. The drawable must be an
	      // AnimationDrawable, or the cast throws.
	      typingIndicator.setVisibility(View.VISIBLE);
	      ((AnimationDrawable) typingIndicator.getDrawable()).start();
	}
	
	@Override
	public void onRecycle() {
		final ImageView typingIndicator = this.typingIndicator;
		typingIndicator.setVisibility(View.GONE);
		((AnimationDrawable) typingIndicator.getDrawable()).stop();
	}
}
