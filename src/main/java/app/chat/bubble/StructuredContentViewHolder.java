/*
 * Agent bubble that renders structured-content JSON into a container through ContentRenderer. It
 * also serves as the renderer's ContentCallback for loading images. bindStructuredContent creates
 * a new renderer and either hides the whole row or renders into contentContainer and rebuilds the
 * description. If any step throws, it logs the error and adds an inflated error text. bindContent
 * either moves the container's description onto its first child or builds an item description from
 * agent label, name, content, received label and an optional timestamp.
 */
package app.chat.bubble;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvenia.v9.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONObject;

import androidx.core.view.ViewCompat;


import app.messages.list.QuickRepliesCallback;
import app.links.LinkTouchMovementMethod;
import logging.Logger;
import app.chat.dialog.FullMessageRow;
import app.ui.clicks.ResponseHandler;
import app.ui.content.ContentRenderer;
import app.ui.content.ContentCallback;
import app.ui.content.ContentLayout;
import app.messaging.util.AppConfig;

public final class StructuredContentViewHolder extends AgentBubbleViewHolder implements ContentCallback {

    public final String contentKey;
    public ContentRenderer contentRenderer;
    public boolean hasAgentInfo;
    /**
     * Static, so it is shared by every instance. Only the first bind of this class adds a
     * LogListener to the logger's listeners.
     */
    private static boolean logListenerAdded;

    public final ConstraintLayout contentContainer;
    public final ConstraintLayout contentFrame;

    public StructuredContentViewHolder(final View itemView, final String bubbleKey) {
        super(itemView);
        contentContainer = (ConstraintLayout) itemView
                .findViewById(R.id.lpui_agent_structured_content_container);
        contentFrame = (ConstraintLayout) itemView.findViewById(
                R.id.lpui_structure_content_frame);
        this.contentKey = bubbleKey;
    }

    @Override
    public void bindText(final String messageText) {
        final TextView messageTextView = this.messageText;
        messageTextView.setLinksClickable(true);
        messageTextView.setMovementMethod(new LinkTouchMovementMethod(linkListener));

        // Устанавливаем текст сообщения
        setMessageText(messageText);
        // The text view is important for accessibility only when linkify reports links in it.
        // Otherwise TalkBack relies on the item description.
        final boolean isTextLinkified = linkify(messageTextView);
        messageTextView.setImportantForAccessibility(isTextLinkified ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    public void hideMetadata() {
        // INVISIBLE keeps the timestamp's and avatar's space, so the bubble stays aligned with
        // bubbles that show them.
        timestampView.setVisibility(View.INVISIBLE);
        avatarView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRecycle() {
    }

    @Override
    public void clearContent() {
        // Removes every view the renderer added to the container.
        contentContainer.removeAllViews();
    }

    @Override
    public void onDetach() {
    }

    /**
     * Устанавливает стиль bubbles
     */
    @Override
    public void applyStyle() {
        final TextView messageTextView = this.messageText;
        AppConfig.setGradientStroke(messageTextView, R.color.agent_bubble_stroke_color,
                R.dimen.agent_bubble_stroke_width);
        AppConfig.setGradientBackgroundColor(R.color.agent_bubble_background_color, messageTextView);
    }
    
    /**
     * Загрузка изображения по адресу url в imageView
     */
    @Override
    public void loadImage(final ImageView imageView, final String url) {
        imageView.getContext();
        final Picasso picasso = Picasso.get();
        RequestCreator request = picasso.load(url);
        // A failed load shows the broken-image drawable. ResponseHandler, with code 1 and the URL,
        // receives the result.
        request.error(R.drawable.lp_messaging_ui_icon_image_broken);
        request.into(imageView, new ResponseHandler(this, 1, url));
    }
    
    /**
     * Отображает структурированный контент сообщения;
     * при ошибке разбора показывает текст об ошибке
     */
    public void bindStructuredContent(final FullMessageRow structureJson,
            final ContentLayout layout, final QuickRepliesCallback callback) {
        // This indents the timestamp past the avatar by its width plus both horizontal margins,
        // for example 40 + 8 + 8 = 56 px. The layout params must be a ConstraintLayout.LayoutParams, or the cast throws.
        timestampView.setPadding(
                avatarView.getLayoutParams().width
                        + ((ConstraintLayout.LayoutParams) avatarView.getLayoutParams()).rightMargin
                        + ((ConstraintLayout.LayoutParams) avatarView.getLayoutParams()).leftMargin,
                0, 0, 0);

        // A renderer is created on each bind, with the layout, the quick-replies callback and this
        // holder as image loader.
        try {
            final JSONObject contentJson;
            contentRenderer = new ContentRenderer(itemView.getContext(),
                    layout, callback, this);
            if (!logListenerAdded) {
                app.logging.Logger.listeners.add(new LogListener());
                logListenerAdded = true;
            }
            // The message body must be a JSON object. Invalid JSON throws JSONException, which the
            // catch below handles.
            contentJson = new JSONObject(structureJson.messagingChatMessage.message);
            // A non-null callback switches bindContent to the first-child branch.
            hasAgentInfo = callback != null;
            // When the renderer says to hide, the frame, the timestamp and the row itself are set
            // to GONE, and bindContent is not called.
            if (contentRenderer.shouldHide(contentJson)) {
                contentFrame.setVisibility(View.GONE);
                timestampView.setVisibility(View.GONE);
                itemView.setVisibility(View.GONE);
            } else {
                contentFrame.setVisibility(View.VISIBLE);
                timestampView.setVisibility(View.VISIBLE);
                itemView.setVisibility(View.VISIBLE);
                // The container is assigned before rendering, so the renderer draws into this
                // holder's container.
                contentRenderer.layout.container = contentContainer;
                contentRenderer.render(contentJson);
                // Принудительная установка описания элемента (TalkBack)
                bindContent();
            }
        } catch (final Exception e) {
            // Any failure while building the renderer, parsing or rendering ends here. The error
            // text is inflated without attaching, and its message becomes the container's
            // description. It is then added after any children already in the container.
            Logger.error("AmsAgentStructuredContentViewHolder", 350,
                    "Failed to load Structure Content: ", e);
            final TextView errorTextView = (TextView) LayoutInflater.from(contentContainer.getContext())
                    .inflate(R.layout.lpmessaging_ui_chat_bubble_sc_element_text_view, contentContainer, false);
            errorTextView.setText(R.string.lp_structured_content_display_failed);
            contentContainer.setContentDescription(errorTextView.getContext().getString(
            		R.string.lp_structured_content_display_failed));
            contentContainer.addView(errorTextView);
            final Integer layoutId = R.drawable.vertical_border_line;
            final Resources resources = itemView.getResources();
            final Drawable vh = resources.getDrawable(layoutId);
            // The error text gets a vertical border line as its background.
            errorTextView.setBackground(vh);
        }
    }

    @Override
    public void bindContent() {
    	// This stays empty unless the timestamps config is on.
    	String enable_timestamps = "";
        final String accessibleAgentLabel = this.itemView.getContext()
                .getString(R.string.lp_accessibility_agent);
        // A non-empty name gets a trailing comma, and an empty or null one becomes "".
        final String agentName = TextUtils.isEmpty(this.agentName) ? "" : this.agentName + ",";
        final String accessibleReceivedLabel = this.getReceivedLabel();
        
        final ConstraintLayout contentContainer = this.contentContainer;
        final CharSequence contentDescription = contentContainer.getContentDescription();
        final CharSequence accessibleText = contentDescription == null ? "" : contentDescription;
        StringBuilder sb = new StringBuilder(accessibleText);

        // With a callback, the first child takes the container's description. The item and the
        // container are set to importance 2, "no", so TalkBack reads only the child. With no
        // child, nothing changes.
        if (hasAgentInfo) {
            final View firstView = contentContainer.getChildAt(0);
            if (firstView != null) {
                firstView.setContentDescription(sb.toString());
                final View itemView = this.itemView;
                ViewCompat.setImportantForAccessibility(itemView, 2);
                ViewCompat.setImportantForAccessibility(contentContainer, 2);
            }
        } else {
            // Both inserts go at position 0, so the agent label ends up first. For example:
            // "<label> <name>, <content>, <received> 10:30".
            sb.insert(0, agentName + " ");
            sb.insert(0, accessibleAgentLabel + " ");
            sb.append(", ").append(accessibleReceivedLabel).append(" ");
            if (AppConfig.getBooleanConfig(R.bool.lp_enable_timestamps)) {
            	enable_timestamps = this.formatTimestamp(this.timestamp);
            }
            sb.append(enable_timestamps);
            
            this.setAccessibleDescription(sb.toString());
        }
    }
}
