package app.chat.bubble;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selvenia.v9.R;

import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import app.messaging.events.AppContainer;
import controller.AppComponent;
import app.messaging.util.AppConfig;
import app.messages.list.MessageClickListener;
import message.Message2;
import ui.chat.BubbleViewHolder;

/**
 * The consumer's own text bubble (view types 7 and 10) and the base of the other consumer bubbles
 * (submitted form, url, file/image): the resend button beside the bubble, the read status their
 * accessibility text ends with, and the consumer bubble colours, applied when the row is prepared as
 * the agent bubbles apply theirs.
 */
public class ConsumerBubbleViewHolder extends BubbleViewHolder {
    public static final int VIEW_TYPE = 0;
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

    /**
     * Reads out "<you>: <text>, <time> <read status>"; the read status only when read receipts are on.
     */
    @Override
    public void bindContent() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        String you = context.getResources().getString(R.string.lp_accessibility_you);
        String status = "";
        if (AppConfig.getBooleanConfig(R.bool.lp_enable_read_receipts) && this.readStatus != null) {
            status = this.readStatus;
        }
        setAccessibleDescription(you + ": " + getMessageText() + ", " + this.timestampText + " " + status);
        if (this.resendButton != null) {
            this.resendButton.setContentDescription(context.getResources().getString(R.string.lp_accessibility_resend));
        }
    }

    /**
     * Resends the message (the resend button): -1 when the resend was queued, else the string id of
     * why it was refused. A text message has no file row (-1).
     */
    public int performAction(Message2 message, MessageType messageType) {
        return ((AppComponent) AppContainer.getInstance().component).resendMessage(message.eventId, message.dialogId, -1L, messageType);
    }

    /**
     * Shows the row's delivery state: the resend button only for a message that failed to send; it resends the message
     * (MessageClickListener kind 2: performAction). The texts of the read status (sent/delivered/read) are not in the
     * tree, so readStatus keeps what it holds.
     */
    public void updateStatus(MessageState state, MessageType messageType, MessagingChatMessage message) {
        if (this.resendButton != null) {
            this.resendButton.setVisibility(state == MessageState.ERROR ? View.VISIBLE : View.GONE);
            this.resendButton.setOnClickListener(new MessageClickListener(this, message, 2, messageType));
        }
    }
}
