/*
 * Shows an agent message whose text is a URL, with a preview card of title, description, site name
 * and image. bindText first binds text and links through the agent base, then tries three sources
 * in order: LinkPreviewCache, the text parsed as a JSON preview payload, and a network fetch
 * through LinkPreviewLoader with a LinkPreviewCallback. onRecycle cancels the pending callback and
 * resets the card to its loading state, so each reuse starts with the spinner shown and the text
 * fields empty. When previews are off or the data is unusable, the card is hidden and the bubble
 * gets the plain start shape.
 */
package app.chat.bubble;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvenia.v9.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.listeners.MultiTargetLongClickListener;


import app.messaging.util.AppConfig;

import app.util2.LinkPreviewLoader;
import app.util2.LinkPreviewResult;


import app.jalvedor.net.CommonUtils2;

import app.util2.LinkPreviewCache;

public final class UrlAgentViewHolder extends AgentBubbleViewHolder {
    public static final int viewType = 0;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ProgressBar progressBar;
    public final LinearLayout containerView;
    public final TextView siteNameView;

    /**
     * Read by loadPreviewImage; parseLinkPreview, the cache path and LinkPreviewCallback set it
     * before calling it.
     */
    public String imageUrl;
    public String originalUrl;
    public String linkUrl;
    /**
     * Starts true, then is overwritten from the link_preview_enable_feature config at the end of
     * the constructor.
     */
    public boolean linkPreviewEnabled;
    /**
     * The latest callback given to a loader, which onRecycle cancels. It starts as a callback that
     * was never loaded, so onRecycle has one to mark even before any fetch.
     */
    public LinkPreviewCallback fallbackCallback;

    public UrlAgentViewHolder(View itemView, ViewHolderListener listener) {
        super(itemView);
        linkPreviewEnabled = true;
        fallbackCallback = new LinkPreviewCallback(this);

        this.imageView = (ImageView) itemView.findViewById(R.id.lpui_message_image);
        this.progressBar = (ProgressBar) itemView.findViewById(R.id.lpui_message_progress_bar_general);
        this.descriptionView = (TextView) itemView.findViewById(R.id.lpui_message_description);
        this.titleView = (TextView) itemView.findViewById(R.id.lpui_title_message);
        this.containerView = (LinearLayout) itemView.findViewById(R.id.lpui_image_message_view);
        this.siteNameView = (TextView) itemView.findViewById(R.id.lpui_message_site_name);

        // The card starts in its loading state; the cache path, parseLinkPreview or the callback
        // hide the spinner once data is known.
        progressBar.setVisibility(View.VISIBLE);

        // The listener is set here rather than through the base constructor, before any bindText,
        // so the movement method built there routes link taps to it.
        this.linkListener = listener;

        containerView.setOnClickListener(new BubbleClickListener(this, 0));
        containerView.setOnLongClickListener(new MultiTargetLongClickListener(1, this));

        BubbleClickListener messageClickListener = new BubbleClickListener(this, 1);
        // Replaces the AgentTextClickListener the base constructor put on messageText; the base
        // long-click listener stays.
        messageText.setOnClickListener(messageClickListener);

        linkPreviewEnabled = AppConfig.getBooleanConfig(R.bool.link_preview_enable_feature);
    }

    /**
     * Static so LinkPreviewCallback can call it. It binds through bindBaseText, which runs the
     * agent version of bindText, so showing the fallback starts no new cache lookup or fetch. It
     * then hides the spinner and card and gives the bubble the plain start shape.
     */
    public static void showFallback(UrlAgentViewHolder holder, String text) {
        holder.bindBaseText(text);
        ProgressBar progress = holder.progressBar;
        progress.setVisibility(View.GONE);
        LinearLayout container = holder.containerView;
        container.setVisibility(View.GONE);
        Resources resources = container.getResources();
        Drawable background = androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.lpinfra_ui_chat_bubble_start, null);
        View bubble = holder.messageText;
        bubble.setBackground(background);
    }

    public final void parseLinkPreview(String text) throws JSONException {
        // Expects an object under message_with_url with title, description, image_url,
        // original_url_to_parse and site_name_url_to_parse. Non-JSON text or a missing key throws
        // before any view is touched, and bindText takes that as the cue to fetch.
        JSONObject json = new JSONObject(text).getJSONObject("message_with_url");

        String title = json.getString("title");
        String description = json.getString("description");
        this.imageUrl = json.getString("image_url");
        this.originalUrl = json.getString("original_url_to_parse");
        String siteName = json.getString("site_name_url_to_parse");

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (imageUrl.isEmpty()) {
            hideImage();
        } else {
            loadPreviewImage();
        }

        Spanned desc = Html.fromHtml(description);
        descriptionView.setText(desc);
        descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        Spanned titleSpan = Html.fromHtml(title);
        titleView.setText(titleSpan);
        titleView.setVisibility(titleView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        Spanned site = Html.fromHtml(siteName);
        siteNameView.setText(site);
        siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        // Binds originalUrl rather than the JSON text just parsed, so the raw payload is not shown as
        // the message.
        super.bindText(originalUrl);
    }

    @Override
    public void bindText(String text) {
        super.bindText(text);
        View container = this.containerView;
        View progress = this.progressBar;
        View bubble = this.messageText;

        boolean previewEnabled = this.linkPreviewEnabled;
        // With previews off, the spinner and card are hidden and the bubble gets the plain shape;
        // the cache lookup below still runs.
        if (!previewEnabled && !previewEnabled) {
            progress.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            Resources res = container.getResources();
            Drawable bg = androidx.core.content.res.ResourcesCompat.getDrawable(res, R.drawable.lpinfra_ui_chat_bubble_start, null);
            bubble.setBackground(bg);
        }

        // The cache is queried with the URL extracted from the text, not with the full text.
        LinkPreviewResult cached = LinkPreviewCache.getInstance().get(LinkPreviewLoader.extractUrl(text));
        // A hit returns early, so neither parsing nor fetching runs. The title is filled even with
        // previews off, but the other fields, the card and the image are filled only when previews
        // are on.
        if (cached != null) {
            Spanned title = Html.fromHtml(cached.title);
            titleView.setText(title);
            titleView.setVisibility(titleView.getText().length() > 0 ? View.VISIBLE : View.GONE);

            if (previewEnabled) {
                Spanned desc = Html.fromHtml(cached.description);
                descriptionView.setText(desc);
                descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);

                Spanned site = Html.fromHtml(cached.siteName);
                siteNameView.setText(site);
                siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);

                containerView.setVisibility(View.VISIBLE);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                originalUrl = cached.originalUrl;
                imageUrl = cached.imageUrl;

                if (imageUrl.isEmpty()) {
                    hideImage();
                } else {
                    loadPreviewImage();
                }
            }
            return;
        }

        // Null or empty text hides the bubble and skips both parsing and fetching.
        if (!TextUtils.isEmpty(text)) {
            try {
                parseLinkPreview(text);
            } catch (Throwable ignored) {
                LinkPreviewLoader loader = new LinkPreviewLoader();
                LinkPreviewCallback callback = new LinkPreviewCallback(this);
                fallbackCallback = callback;
                callback.url = text;
                loader.load(callback, text);
            }
            bubble.setVisibility(View.VISIBLE);
        } else {
            bubble.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindContent() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        String agentPrefix = context.getResources().getString(R.string.lp_accessibility_agent);
        String receivedLabel = getReceivedLabel();
        String linkLabel = context.getResources().getString(R.string.lp_accessibility_link);

        StringBuilder builder = new StringBuilder(agentPrefix).append(" ");
        String name = "";
        if (!TextUtils.isEmpty(agentName)) {
            name = agentName;
        }
        builder.append(name).append(": ").append(getMessageText()).append(", ");
        CommonUtils2.appendStrings(builder, linkLabel, ", ", receivedLabel, " ");
        setAccessibleDescription(builder.append(timestampText).toString());

        String contentDesc = getMessageText() + ", " + linkLabel + ", " + receivedLabel + " " + timestampText;
        messageText.setContentDescription(contentDesc);
    }

    public final void hideImage() {
        // Clears the drawable as well as hiding the view, so a reused row does not show a stale
        // image.
        ImageView image = this.imageView;
        image.setVisibility(View.GONE);
        image.setImageDrawable(null);
        ProgressBar progress = this.progressBar;
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    public final void loadPreviewImage() {
        // Defers the work to the image view's queue through BubbleRunnable, passing 0 for an empty
        // imageUrl and 1 otherwise. The callers in this file call it only after checking that
        // imageUrl is not empty.
        String url = imageUrl;
        ImageView image = imageView;
        if (url.isEmpty()) {
            image.post(new BubbleRunnable(this, 0));
        } else {
            image.post(new BubbleRunnable(this, 1));
        }
    }

    @Override
    public void onRecycle() {
        // Marking the callback cancelled makes its late result a no-op for this reused row.
        LinkPreviewCallback callback = fallbackCallback;
        if (callback != null) {
            callback.cancelled = true;
        }

        ImageView image = this.imageView;
        image.setImageDrawable(null);
        image.setVisibility(View.GONE);

        ProgressBar progress = this.progressBar;
        // The rest restores the loading layout: spinner shown, image cleared and hidden, card
        // visible, bubble given the top-start URL shape, and the three text fields emptied and
        // hidden.
        progress.setVisibility(View.VISIBLE);

        // Resets the bubble to full width and wrap-content height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View bubble = this.messageText;
        bubble.setLayoutParams(params);

        View container = this.containerView;
        Resources res = container.getResources();
        Drawable bg = androidx.core.content.res.ResourcesCompat.getDrawable(res, R.drawable.lpinfra_ui_chat_url_bubble_top_start, null);
        bubble.setBackground(bg);

        container.setVisibility(View.VISIBLE);

        TextView title = this.titleView;
        title.setText("");
        title.setVisibility(title.getText().length() > 0 ? View.VISIBLE : View.GONE);

        TextView description = this.descriptionView;
        description.setText("");
        description.setVisibility(description.getText().length() > 0 ? View.VISIBLE : View.GONE);

        TextView site = this.siteNameView;
        site.setText("");
        site.setVisibility(site.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void applyStyle() {
        TextView descView = descriptionView;
        int descColor = R.color.agent_bubble_link_preview_description_text_color;
        AppConfig.setTextColorFromTheme(descView, descColor);

        TextView titleViewRef = titleView;
        int titleColor = R.color.agent_bubble_link_preview_title_text_color;
        AppConfig.setTextColorFromTheme(titleViewRef, titleColor);

        LinearLayout container = containerView;
        AppConfig.setGradientStroke(container, R.color.agent_bubble_link_preview_background_stroke_color, R.dimen.agent_bubble_link_preview_background_stroke_width);
        AppConfig.setGradientBackgroundColor(R.color.agent_bubble_link_preview_background_color, container);
    }

    // Gives the static fallback access to the base class binding, bypassing this class's override
    private void bindBaseText(String text) {
        super.bindText(text);
    }
}
