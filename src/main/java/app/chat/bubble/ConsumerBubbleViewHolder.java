package app.chat.bubble;

import android.view.View;
import android.widget.TextView;

import com.selvenia.v9.R;

import app.chat.dialog.MessageType;
import app.messaging.util.AppConfig;
import ui.chat.BubbleViewHolder;

/**
 * Base of the consumer's own bubbles (submitted form, url, file/image): the resend button beside the
 * bubble, the read status their accessibility text ends with, and the consumer bubble colours, applied
 * when the row is prepared as the agent bubbles apply theirs.
 */
public abstract class ConsumerBubbleViewHolder extends BubbleViewHolder {
    public final View resendButton;
    public String readStatus;

    public ConsumerBubbleViewHolder(View itemView, MessageType messageType) {
        super(itemView);
        this.resendButton = itemView.findViewById(R.id.lpui_message_resend_button);
    }

    @Override
    public void onPrepare() {
        applyColors();
    }

    public void applyColors() {
        TextView bubble = this.messageText;
        AppConfig.setGradientBackgroundColor(R.color.consumer_bubble_background_color, bubble);
        AppConfig.setTextColorFromTheme(bubble, R.color.consumer_bubble_message_text_color);
        AppConfig.setLinkColorFromTheme(bubble, R.color.consumer_bubble_message_link_text_color);
        AppConfig.setTextColorFromTheme(this.timestampView, R.color.consumer_bubble_timestamp_text_color);
    }
}
