/*
 * Receives the result of a link preview fetch for a UrlConsumerViewHolder. It either fills the
 * holder's preview card, with title, description, site name and image, or falls back to showing
 * pendingText as plain text. The holder's onRecycle sets cancelled, so a late result is dropped
 * instead of being written into a reused row. Good results go into LinkPreviewCache, which the
 * holder's setMessageText checks before starting another fetch.
 */
package app.chat.bubble;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.LinkPreviewResult;
import app.util2.ResponseListener;
import app.util2.LinkPreviewCache;
import logging.Logger;

public final class LinkPreviewCallback2  implements ResponseListener {
    public final UrlConsumerViewHolder holder;

    public boolean cancelled;

    /**
     * Set by the holder just before the fetch starts; it is the text shown if the result turns out
     * unusable.
     */
    public String pendingText;

    public LinkPreviewCallback2(UrlConsumerViewHolder holder) {
        this.holder = holder;
        this.cancelled = false;
    }

    @Override
    public final void onResult(LinkPreviewResult linkPreviewResult, boolean z) {
        if (this.cancelled) {
            return;
        }
        // Either a true flag or empty content leads to the plain-text fallback.
        if (z || linkPreviewResult.content.equals("")) {
            Logger logWriter = Logger.instance;
            Logger.logError("AmsConsumerURLViewHolder", 273, "Could not parse malformed JSON nor from history");
            UrlConsumerViewHolder.showPlainMessage(this.holder, this.pendingText);
            return;
        }
        // Too few fields fails this check: for example, a result with only a title scores -1-1+1-1
        // = -2 and falls back to plain text.
        if (!this.holder.hasSufficientPreviewData(linkPreviewResult)) {
            Logger logWriter2 = Logger.instance;
            Logger.logError("AmsConsumerURLViewHolder", 274, "not null but insufficient to parse");
            UrlConsumerViewHolder.showPlainMessage(this.holder, this.pendingText);
            return;
        }
        View view = this.holder.progressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // imageUrl must be stored before loadPreviewImage below, which reads it from the holder.
        this.holder.imageUrl = linkPreviewResult.imageUrl;
        Spanned spannedFromHtml = Html.fromHtml(linkPreviewResult.title);
        TextView textView = this.holder.titleView;
        textView.setText(spannedFromHtml);
        int i = View.VISIBLE;
        // Each text view is hidden when its HTML renders to nothing, so a title of "<b></b>"
        // leaves the title row gone.
        textView.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        Spanned spannedFromHtml2 = Html.fromHtml(linkPreviewResult.description);
        TextView textView2 = this.holder.descriptionView;
        textView2.setText(spannedFromHtml2);
        textView2.setVisibility(textView2.getText().length() > 0 ? View.VISIBLE : View.GONE);
        Spanned spannedFromHtml3 = Html.fromHtml(linkPreviewResult.siteName);
        TextView textView3 = this.holder.siteNameView;
        textView3.setText(spannedFromHtml3);
        textView3.setVisibility(textView3.getText().length() > 0 ? View.VISIBLE : View.GONE);
        // Both originalMessage and originalUrl take the fetched url; a click on the card opens
        // originalUrl.
        this.holder.originalMessage = linkPreviewResult.url;
        UrlConsumerViewHolder urlConsumerViewHolder = this.holder;
        urlConsumerViewHolder.originalUrl = urlConsumerViewHolder.originalMessage;
        if (urlConsumerViewHolder.imageUrl.isEmpty()) {
            urlConsumerViewHolder.hidePreviewImage();
        } else {
            urlConsumerViewHolder.loadPreviewImage();
        }
        // Caching lets the next bind of the same url skip the network and take the cache branch in
        // setMessageText.
        LinkPreviewCache.getInstance().put(linkPreviewResult);
        urlConsumerViewHolder.updateLayoutParams();
        // Even after a successful fetch the card stays hidden when link previews are disabled in
        // config.
        if (!urlConsumerViewHolder.linkPreviewEnabled) {
            i = View.GONE;
        }
        LinearLayout linearLayout = urlConsumerViewHolder.previewContainer;
        linearLayout.setVisibility(i);
    }

    /**
     * Cancellation works only through the cancelled flag, so nothing is done here.
     */
    @Override
    public final void onCancel() {
    }
}
