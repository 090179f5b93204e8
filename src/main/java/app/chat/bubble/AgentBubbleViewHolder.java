/*
 * Binds an agent's chat message into a list row. The constructor attaches click and long-click
 * handlers to the message text. bindText then lays in the text, links and emoji sizing, and
 * bindContent builds the spoken description from that state. bindText sets the linkified flag that
 * bindContent reads later, so bindText must run before bindContent for the link label to match the
 * current text. Avatars come either from a saved bundle through restoreState or from a URL through
 * loadAvatar, which falls back to a tinted default icon when the URL is empty.
 */
package app.chat.bubble;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvenia.v9.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;


import androidx.core.view.ViewCompat;

import app.chat.dialog.MessagingChatMessage;


import app.jalvedor.net.CommonUtils2;

import app.links.LinkTouchMovementMethod;

import app.messaging.util.AppConfig;


import app.ui.listeners.MultiTargetLongClickListener;

import app.ui.util.ViewHelper;


import ui.chat.BubbleViewHolder;

/**
 * Subclasses override bindText, loadAvatar, applyStyle, setAgentName and bindContent, so calls
 * made from this class, such as restoreState calling loadAvatar or onPrepare calling applyStyle,
 * can land in subclass code.
 */
public class AgentBubbleViewHolder extends BubbleViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ImageView avatarView;
    /**
     * Read each time bindText builds its movement method, so it must be set before bindText for
     * link taps to reach it.
     */
    public ViewHolderListener linkListener;
    /**
     * Read by bindContent; when it is null or empty, an empty name is put between the agent label
     * and the colon.
     */
    public String agentName;
    /**
     * True only when the last bindText found links; bindContent uses it to decide whether to add
     * the link label.
     */
    public boolean linkified;

    public AgentBubbleViewHolder(View itemView) {
        super(itemView);
        this.avatarView = (ImageView) itemView.findViewById(R.id.lpui_agent_bubbleAvatar);
        // The default agent icon shows until loadAvatar replaces or tints it.
        avatarView.setImageResource(R.drawable.lp_messaging_ui_ic_agent_avatar);
        // messageText comes from the base class and is checked for null, so listeners are attached
        // only when the layout has it.
        if (messageText != null) {
            messageText.setOnClickListener(new AgentTextClickListener(this));
            MultiTargetLongClickListener longClickListener = new MultiTargetLongClickListener(2, this);
            messageText.setOnLongClickListener(longClickListener);
        }
    }

    @Override
    public void restoreState(Bundle state, final MessagingChatMessage nullable) {
        super.restoreState(state, nullable);
        String avatar = state.getString("EXTRA_AGENT_AVATAR", null);
        if (avatar != null) {
            loadAvatar(avatar);
        }
    }

    @Override
    public void onPrepare() {
        applyStyle();
    }

    public void bindText(String text) {
        final TextView bubble = this.messageText;
        // Clearing the auto-link mask stops the TextView from making its own links, so links come
        // only from linkify below, whose result sets linkified.
        bubble.setAutoLinkMask(0);
        bubble.setLinksClickable(true);
        // A fresh movement method is built on each bind so it captures the current linkListener.
        LinkTouchMovementMethod movementMethod = new LinkTouchMovementMethod(linkListener);
        bubble.setMovementMethod(movementMethod);
        // Text is set, existing link spans are stripped, and only then does linkify run, in that
        // order.
        setMessageText(text);
        stripLinkSpans();
        boolean contains = linkify(bubble);
        int accessibility;
        // linkified drives bindContent. The bubble is exposed to accessibility only
        // when it contains links.
        if (contains) {
            ViewCompat.enableAccessibleClickableSpanSupport(bubble);
            linkified = true;
            accessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        } else {
            linkified = false;
            accessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
        }
        bubble.setImportantForAccessibility(accessibility);

        // When the flag is on, the size follows the emoji count. Exactly 1 emoji gets xxxxlarge,
        // exactly 2 get xxxlarge, and any other count, such as 0 or 3, gets the regular size. The
        // size is reset on each bind, so a reused row does not keep an enlarged size. When the
        // flag is off, the size is not touched here.
        boolean enlargeEmojis = AppConfig.getBooleanConfig(R.bool.is_enable_enlarge_emojis);
        if (enlargeEmojis) {
            int count = ViewHelper.Companion.countEmojis(text);
            float size;
            if (count != 1) {
                if (count != 2) {
                    size = bubble.getContext().getResources().getDimension(R.dimen.regular_text_size);
                } else {
                    size = bubble.getContext().getResources().getDimension(R.dimen.xxxlarge_text_size);
                }
            } else {
                size = bubble.getContext().getResources().getDimension(R.dimen.xxxxlarge_text_size);
            }
            // Truncates to whole pixels, e.g. 40.7 becomes 40.
            int pixels = (int) size;
            // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX to avoid scaling
            // the value a second time.
            bubble.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) pixels);
        }
    }

    /**
     * A null or empty URL shows the default icon tinted by agent_avatar_icon_color with MULTIPLY.
     * Any other URL is fetched with Picasso and cropped by CircleAvatarTransformation.
     */
    public void loadAvatar(String avatarUrl) {
        boolean isEmpty = TextUtils.isEmpty(avatarUrl);
        ImageView avatarView = this.avatarView;
        if (isEmpty) {
            avatarView.setImageResource(R.drawable.lp_messaging_ui_ic_agent_avatar);
            Context context = itemView.getContext();
            int color = androidx.core.content.ContextCompat.getColor(context, R.color.agent_avatar_icon_color);
            PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
            avatarView.setColorFilter(color, mode);
        } else {
            // Clears the tint an earlier empty-URL bind may have left, so the loaded photo is not
            // color-multiplied.
            avatarView.setColorFilter(null);
            avatarView.setImageResource(R.drawable.lp_messaging_ui_ic_agent_avatar);
            avatarView.getContext();
            Picasso picasso = Picasso.get();
            RequestCreator request = picasso.load(avatarUrl);
            // With no placeholder, Picasso leaves the default icon set just above in view while
            // the image loads.
            request.noPlaceholder();
            CircleAvatarTransformation transformation = new CircleAvatarTransformation();
            request.transform(transformation);
            // No callback is passed, so this method never learns whether the load succeeded.
            request.into(avatarView, null);
        }
    }

    public void setAgentName(String name) {
        // Only stores the name; it reaches the description at the next bindContent.
        this.agentName = name;
    }

    public void applyStyle() {
        TextView bubble = this.messageText;
        // Sets stroke, background, message, timestamp and link colors from theme resources on each
        // call.
        AppConfig.setGradientStroke(bubble, R.color.agent_bubble_stroke_color, R.dimen.agent_bubble_stroke_width);
        AppConfig.setGradientBackgroundColor(R.color.agent_bubble_background_color, bubble);
        TextView message = this.messageText;
        AppConfig.setTextColorFromTheme(message, R.color.agent_bubble_message_text_color);
        TextView timestamp = this.timestampView;
        AppConfig.setTextColorFromTheme(timestamp, R.color.agent_bubble_timestamp_text_color);
        TextView linkBubble = this.messageText;
        AppConfig.setLinkColorFromTheme(linkBubble, R.color.agent_bubble_message_link_text_color);
    }

    @Override
    public void bindContent() {
        // Without a context it returns early and leaves any earlier description in place.
        Context context = getContext();
        if (context == null) {
            return;
        }
        String accessibilityLabel = context.getResources().getString(R.string.lp_accessibility_agent);
        String receivedLabel = getReceivedLabel();
        String linkLabel = "";
        TextView bubble = this.messageText;
        // A linked bubble stays important for accessibility, so the TextView also gets its own
        // description, built from getMessageText rather than the displayed text.
        if (linkified) {
            linkLabel = context.getResources().getString(R.string.lp_accessibility_link);
            bubble.setContentDescription(getMessageText() + ", " + linkLabel + ", " + receivedLabel + " " + timestampText);
        }
        String name = "";
        CharSequence messageText = bubble.getText();
        // Builds "<agent label> <name>: <text>, ", hands the link label, received label and their
        // separators to CommonUtils2.appendStrings, then adds the timestamp. When there are no
        // links and no receipts, the link and received slots are empty strings.
        StringBuilder stringBuilder = new StringBuilder(accessibilityLabel).append(" ");
        if (!TextUtils.isEmpty(agentName)) {
            name = agentName;
        }
        stringBuilder.append(name).append(": ").append(messageText).append(", ");
        CommonUtils2.appendStrings(stringBuilder, linkLabel, ", ", receivedLabel, " ");
        String finalText = stringBuilder.append(timestampText).toString();
        setAccessibleDescription(finalText);
    }

    /**
     * Returns an empty string when there is no context or read receipts are turned off. Callers
     * then append an empty slot instead of the received label.
     */
    public final String getReceivedLabel() {
        Context context = getContext();
        String receivedLabel = "";
        if (context != null && AppConfig.getBooleanConfig(R.bool.lp_enable_read_receipts)) {
            receivedLabel = context.getResources().getString(R.string.lp_accessibility_received);
        }
        return receivedLabel;
    }
}
