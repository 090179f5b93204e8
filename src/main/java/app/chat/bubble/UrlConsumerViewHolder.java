/*
 * Shows a consumer message that contains a URL, with an optional preview card beneath it.
 * setMessageText tries three sources in turn: LinkPreviewCache keyed by the extracted url, the
 * text parsed as preview JSON, and an async LinkPreviewLoader fetch. The fetch's
 * LinkPreviewCallback2 later fills the card or falls back to plain text. onRecycle cancels that
 * callback and resets the card to its loading state. linkPreviewEnabled, read from config, decides
 * whether the card shows and how wide the text is.
 */
package app.chat.bubble;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvenia.v9.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.dialog.MessageType;
import app.messaging.util.AppConfig;
import app.ui.listeners.MultiTargetLongClickListener;
import app.util2.LinkPreviewLoader;
import app.util2.LinkPreviewResult;
import app.util2.LinkPreviewCache;
import logging.Logger;

public final class UrlConsumerViewHolder extends ConsumerBubbleViewHolder {
    public final ProgressBar progressBar;
    public final TextView descriptionView;
    public final TextView titleView;
    public final LinearLayout previewContainer;
    public final ImageView previewImage;
    public boolean linkPreviewEnabled;
    public final TextView siteNameView;
    /**
     * Replaced on each fetch, so it always refers to the most recent request; onRecycle cancels
     * through it.
     */
    public LinkPreviewCallback2 previewCallback;
    public String imageUrl;
    /**
     * The link opened when the preview card is clicked; null leaves the click with no effect.
     */
    public String originalUrl;
    public String originalMessage;
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    public UrlConsumerViewHolder(View view, MessageType messageType, ViewHolderListener listener) {
        super(view, messageType);
        this.linkPreviewEnabled = true;
        // A callback always exists, so onRecycle can cancel it even before any fetch.
        this.previewCallback = new LinkPreviewCallback2(this);
        this.previewImage = (ImageView) view.findViewById(R.id.lpui_message_image);
        this.progressBar = (ProgressBar) view.findViewById(R.id.lpui_message_progress_bar_general);
        this.descriptionView = (TextView) view.findViewById(R.id.lpui_message_description);
        this.titleView = (TextView) view.findViewById(R.id.lpui_title_message);
        this.siteNameView = (TextView) view.findViewById(R.id.lpui_message_site_name);
        this.previewContainer = (LinearLayout) view.findViewById(R.id.lpui_image_message_view);
        // The progress bar stays visible until a cached, parsed or fetched result, or the plain
        // fallback, hides it.
        this.progressBar.setVisibility(View.VISIBLE);
        this.listener = listener;
        // Card clicks (type 0) open the link, while text clicks (type 1) only toggle selection.
        this.previewContainer.setOnClickListener(new ViewClickListener(this, 0));
        this.previewContainer.setOnLongClickListener(new MultiTargetLongClickListener(3, this));
        this.messageText.setOnClickListener(new ViewClickListener(this, 1));
        this.linkPreviewEnabled = AppConfig.getBooleanConfig(R.bool.link_preview_enable_feature);
    }

    /**
     * Uses setPlainMessageText instead of setMessageText, because the override would look the url
     * up again and could start another fetch.
     */
    public static void showPlainMessage(UrlConsumerViewHolder urlConsumerViewHolder, String str) {
        urlConsumerViewHolder.setPlainMessageText(str);
        urlConsumerViewHolder.progressBar.setVisibility(View.GONE);
        urlConsumerViewHolder.previewContainer.setVisibility(View.GONE);
        View view = urlConsumerViewHolder.messageText;
        // Swaps in the plain bubble background; onRecycle sets the url-button background back for
        // the next bind.
        view.setBackgroundResource(R.drawable.lpmessaging_ui_consumer_bubble_background);
        view.invalidate();
    }

    /**
     * Expects an object shaped like
     * {"message_with_url":{"title","description","image_url","original_message","original_url_to_parse","site_name_url_to_parse"}}.
     * getString throws on any missing key. Since imageUrl, originalMessage and originalUrl are
     * assigned first, a missing site-name key leaves them changed with no view updated.
     */
    public final void parsePreviewJson(String txt) throws JSONException {
        JSONObject jSONObject = new JSONObject(txt);
        JSONObject jSONObject2 = jSONObject.getJSONObject("message_with_url");
        String string = jSONObject2.getString("title");
        String string2 = jSONObject2.getString("description");
        this.imageUrl = jSONObject2.getString("image_url");
        this.originalMessage = jSONObject2.getString("original_message");
        this.originalUrl = jSONObject2.getString("original_url_to_parse");
        String string3 = jSONObject2.getString("site_name_url_to_parse");
        int i = View.GONE;
        View view = this.progressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (!this.imageUrl.isEmpty()) {
            loadPreviewImage();
        } else {
            hidePreviewImage();
        }
        Spanned spannedFromHtml = Html.fromHtml(string2);
        TextView textView = this.descriptionView;
        textView.setText(spannedFromHtml);
        textView.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        Spanned spannedFromHtml2 = Html.fromHtml(string);
        TextView textView2 = this.titleView;
        textView2.setText(spannedFromHtml2);
        textView2.setVisibility(textView2.getText().length() > 0 ? View.VISIBLE : View.GONE);
        Spanned spannedFromHtml3 = Html.fromHtml(string3);
        TextView textView3 = this.siteNameView;
        textView3.setText(spannedFromHtml3);
        textView3.setVisibility(textView3.getText().length() > 0 ? View.VISIBLE : View.GONE);
        boolean z = this.linkPreviewEnabled;
        LinearLayout linearLayout = this.previewContainer;
        // Taken together with the later setVisibility, the card ends visible only when previews
        // are enabled.
        if (z) {
            linearLayout.setVisibility(View.VISIBLE);
        }
        updateLayoutParams();
        if (this.linkPreviewEnabled) {
            i = View.VISIBLE;
        }
        linearLayout.setVisibility(i);
        // The bubble shows the JSON's original_message rather than the raw JSON text.
        super.setMessageText(this.originalMessage);
    }

    /**
     * Scores +1 for each filled field and -1 for each empty one among site name, description,
     * title and image url, and accepts a score of 0 or more. With a title and an image only, the
     * score is 0 and the preview is shown; with just a title, it is -2 and rejected.
     */
    public final boolean hasSufficientPreviewData(LinkPreviewResult linkPreviewResult) {
        Logger logWriter = Logger.instance;
        Logger.debug("AmsConsumerURLViewHolder", "validateSufficientConditionsToDisplayPreview");
        int i = 0;
        if (linkPreviewResult.siteName.isEmpty()) {
            i--;
        } else {
            i++;
        }
        if (linkPreviewResult.description.isEmpty()) {
            i--;
        } else {
            i++;
        }
        if (linkPreviewResult.title.isEmpty()) {
            i--;
        } else {
            i++;
        }
        if (linkPreviewResult.imageUrl.isEmpty()) {
            i--;
        } else {
            i++;
        }
        return i >= 0;
    }

    @Override
    public final void onRecycle() {
        LinkPreviewCallback2 linkPreviewCallback2 = this.previewCallback;
        if (linkPreviewCallback2 != null) {
            // Stops a late fetch result from writing this message's preview into whatever message
            // the holder shows next.
            linkPreviewCallback2.cancelled = true;
        }
        View view = this.messageText;
        // The cast assumes the text's parent is a ConstraintLayout; the width is reset to wrap
        // until updateLayoutParams runs again.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.matchConstraintPercentWidth = 0.75f;
        view.setLayoutParams(layoutParams);
        view.requestLayout();
        view.setBackgroundResource(R.drawable.lpmessaging_ui_consumer_url_bubble_button_background);
        ImageView imageView = this.previewImage;
        imageView.setImageDrawable(null);
        imageView.setVisibility(View.GONE);
        // Restores the loading state the constructor starts in: progress shown, card visible,
        // image and texts cleared.
        this.progressBar.setVisibility(View.VISIBLE);
        this.previewContainer.setVisibility(View.VISIBLE);
        TextView textView = this.titleView;
        textView.setText("");
        textView.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        TextView textView2 = this.descriptionView;
        textView2.setText("");
        textView2.setVisibility(textView2.getText().length() > 0 ? View.VISIBLE : View.GONE);
        TextView textView3 = this.siteNameView;
        textView3.setText("");
        textView3.setVisibility(textView3.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void bindContent() {
        Context contextD = getContext();
        if (contextD != null) {
            String you = contextD.getResources().getString(R.string.lp_accessibility_you);
            String link = contextD.getResources().getString(R.string.lp_accessibility_link);
            String readStatusText = "";
            if (AppConfig.getBooleanConfig(R.bool.lp_enable_read_receipts) && this.readStatus != null) {
                readStatusText = this.readStatus;
            }
            String resendDescription = contextD.getResources().getString(R.string.lp_accessibility_resend) + " " + link;
            // The row reads as you-label, text, link-label, timestamp and read status. The text
            // view itself gets the same content without the you-label and status.
            setAccessibleDescription(new StringBuilder(you).append(": ").append(getMessageText()).append(", ").append(link).append(", ").append(this.timestamp).append(", ").append(readStatusText).toString());
            this.messageText.setContentDescription(getMessageText() + ", " + link + ", " + this.timestamp);
            this.resendButton.setContentDescription(resendDescription);
        }
    }

    @Override
    public final void applyColors() {
        AppConfig.setTextColorFromTheme(this.descriptionView, R.color.consumer_bubble_link_preview_description_text_color);
        AppConfig.setLinkColorFromTheme(this.messageText, R.color.consumer_bubble_message_link_text_color);
        AppConfig.setTextColorFromTheme(this.titleView, R.color.consumer_bubble_link_preview_title_text_color);
        AppConfig.setGradientStroke(this.previewContainer, R.color.consumer_bubble_link_preview_background_stroke_color, R.dimen.consumer_bubble_link_preview_background_stroke_width);
        AppConfig.setGradientBackgroundColor(R.color.consumer_bubble_link_preview_background_color, this.previewContainer);
    }

    @Override
    public final void setMessageText(String str) {
        // The base sets the text first; the preview paths below may replace it with
        // original_message or plain text.
        super.setMessageText(str);
        View view = this.previewContainer;
        View bubble = this.messageText;
        boolean z = this.linkPreviewEnabled;
        // With previews disabled the card is hidden and the plain background set, yet the cache
        // and JSON steps below still run.
        if (!z && !z) {
            view.setVisibility(View.GONE);
            bubble.setBackgroundResource(R.drawable.lpmessaging_ui_consumer_bubble_background);
            bubble.invalidate();
        }
        // The cache is keyed by the url extracted from the text, not by the full message text.
        LinkPreviewResult result = LinkPreviewCache.getInstance().get(LinkPreviewLoader.extractUrl(str));
        if (result != null) {
            // A usable cached result always sets the title, but the other fields, the image and
            // the card appear only when previews are enabled.
            if (hasSufficientPreviewData(result)) {
                Spanned spannedFromHtml = Html.fromHtml(result.title);
                TextView textView = this.titleView;
                textView.setText(spannedFromHtml);
                textView.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                if (z) {
                    Spanned spannedFromHtml2 = Html.fromHtml(result.description);
                    TextView textView2 = this.descriptionView;
                    textView2.setText(spannedFromHtml2);
                    textView2.setVisibility(textView2.getText().length() > 0 ? View.VISIBLE : View.GONE);
                    Spanned spannedFromHtml3 = Html.fromHtml(result.siteName);
                    TextView textView3 = this.siteNameView;
                    textView3.setText(spannedFromHtml3);
                    textView3.setVisibility(textView3.getText().length() > 0 ? View.VISIBLE : View.GONE);
                    view.setVisibility(View.VISIBLE);
                    View view2 = this.progressBar;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                    this.originalUrl = result.url;
                    this.imageUrl = result.imageUrl;
                    if (!this.imageUrl.isEmpty()) {
                        loadPreviewImage();
                    } else {
                        hidePreviewImage();
                    }
                    updateLayoutParams();
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // A cached but insufficient result goes straight to plain text, so that url is never
            // fetched again.
            showPlainMessage(this, str);
            return;
        }
        // On a cache miss, empty text hides the bubble and starts no parse or fetch.
        if (!TextUtils.isEmpty(str)) {
            try {
                parsePreviewJson(str);
            } catch (Throwable th) {
                LinkPreviewLoader linkPreviewLoader = new LinkPreviewLoader();
                LinkPreviewCallback2 linkPreviewCallback2 = new LinkPreviewCallback2(this);
                // Replacing the callback makes onRecycle cancel the latest fetch. pendingText is
                // kept so a failed fetch can fall back to it.
                this.previewCallback = linkPreviewCallback2;
                linkPreviewCallback2.pendingText = str;
                linkPreviewLoader.load(linkPreviewCallback2, str);
            }
            bubble.setVisibility(View.VISIBLE);
        } else {
            bubble.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the text's width to 0 (match constraint) with previews enabled and -2 (wrap) without; its percent width is 0.75 either way.
     */
    public final void updateLayoutParams() {
        boolean z = this.linkPreviewEnabled;
        int i = z ? ConstraintLayout.LayoutParams.MATCH_CONSTRAINT : ConstraintLayout.LayoutParams.WRAP_CONTENT;
        View view = this.messageText;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = i;
        float f = z ? 0.75f : 0.75f;
        layoutParams.matchConstraintPercentWidth = f;
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }

    public final void hidePreviewImage() {
        // Also hides the progress bar, so a preview without an image does not keep spinning.
        ImageView imageView = this.previewImage;
        imageView.setVisibility(View.GONE);
        imageView.setImageDrawable(null);
        View view = this.progressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public final void loadPreviewImage() {
        // An empty url posts the hide task to a Handler on the calling thread's looper. A
        // non-empty one is posted to the image view so it runs on that view's UI thread.
        Handler handler = new Handler();
        if (this.imageUrl.isEmpty()) {
            handler.post(new LinkPreviewImageTask(this, 0));
        } else {
            ImageView imageView = this.previewImage;
            imageView.post(new LinkPreviewImageTask(this, 1));
        }
    }

    // Calls the base implementation, bypassing the link preview handling of this class.
    private void setPlainMessageText(String text) {
        super.setMessageText(text);
    }
}
