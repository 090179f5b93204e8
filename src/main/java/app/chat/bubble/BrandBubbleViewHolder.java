/*
 * Shows a brand message bubble with the brand logo and theme colors, applied once in the
 * constructor rather than on each bind. bindContent builds the spoken description from the current
 * text and timestamp. Unlike the agent holders, it always includes the received label and carries
 * no agent name.
 */
package app.chat.bubble;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvenia.v9.R;


import app.messaging.util.AppConfig;


import ui.chat.BubbleViewHolder;

public final class BrandBubbleViewHolder extends BubbleViewHolder {
    public final ViewHolderListener listener;

    public BrandBubbleViewHolder(View itemView, ViewHolderListener listener) {
        super(itemView);
        this.listener = listener;
        // The avatar view is found locally and not kept, so the logo is set only here.
        ImageView avatarView = (ImageView) itemView.findViewById(R.id.lpui_brand_bubbleAvatar);
        TextView messageView = this.messageText;
        AppConfig.setGradientStroke(messageView, R.color.brand_bubble_stroke_color, R.dimen.brand_bubble_stroke_width);
        AppConfig.setGradientBackgroundColor(R.color.brand_bubble_background_color, messageView);
        AppConfig.setTextColorFromTheme(messageView, R.color.brand_bubble_message_text_color);
        AppConfig.setTextColorFromTheme(timestampView, R.color.brand_bubble_timestamp_text_color);
        AppConfig.setLinkColorFromTheme(messageView, R.color.brand_bubble_message_link_text_color);
        avatarView.setImageResource(R.drawable.lp_messaging_ui_brand_logo);
    }

    @Override
    public final void bindContent() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        String agentPrefix = context.getResources().getString(R.string.lp_accessibility_agent);
        String receivedLabel = context.getResources().getString(R.string.lp_accessibility_received);
        TextView bubble = this.messageText;
        CharSequence messageText = bubble.getText();
        StringBuilder builder = new StringBuilder(agentPrefix).append(": ");
        builder.append(messageText).append(", ").append(receivedLabel).append(" ").append(timestampText);
        String result = builder.toString();
        setAccessibleDescription(result);
    }
}
