/*
 * Receives a link preview fetch result for one UrlAgentViewHolder and fills its title,
 * description, site name and image. It falls back to plain text when the result is an error, has
 * empty content, or is too sparse. The holder marks this callback cancelled when the row is
 * recycled, and a cancelled callback ignores a later result, so a late response cannot write into
 * a row now showing another message. Accepted results go into LinkPreviewCache, which the holder's
 * bindText checks before parsing or fetching again.
 */
package app.chat.bubble;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import app.util2.LinkPreviewResult;
import app.util2.ResponseListener;

import logging.Logger;

import app.util2.LinkPreviewCache;

public final class LinkPreviewCallback implements ResponseListener {
    public final UrlAgentViewHolder holder;
    /**
     * Set by the holder before the load starts; on fallback it is shown as the plain message text.
     */
    public String url;
    public boolean cancelled;

    public LinkPreviewCallback(UrlAgentViewHolder holder) {
        this.holder = holder;
        this.cancelled = false;
    }

    @Override
    public void onCancel() {
        // no-op
    }

    @Override
    public void onResult(LinkPreviewResult result, boolean error) {
        if (cancelled) {
            return;
        }

        UrlAgentViewHolder holder = this.holder;
        // An error or empty content falls back at once, without scoring the other fields.
        if (error || result.content.equals("")) {
            Logger.log("AmsAgentURLViewHolder", 271, "Could not parse malformed JSON nor from history");
            UrlAgentViewHolder.showFallback(holder, url);
            return;
        }

        // Each non-empty field adds one, each empty field subtracts one
        int score = 0;
        score += result.siteName.isEmpty() ? -1 : 1;
        score += result.description.isEmpty() ? -1 : 1;
        score += result.title.isEmpty() ? -1 : 1;
        score += result.imageUrl.isEmpty() ? -1 : 1;

        // The score ranges from -4 to 4 and is negative only when three or four fields are empty.
        // For example, title and site name present with description and image empty gives 0 and is
        // accepted, while a title alone gives -2 and falls back.
        if (score < 0) {
            Logger.log("AmsAgentURLViewHolder", 272, "not null but insufficient to parse");
            UrlAgentViewHolder.showFallback(holder, url);
            return;
        }

        View progress = holder.progressBar;
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }

        // imageUrl must be on the holder before the check below, because loadPreviewImage reads it
        // from there.
        holder.imageUrl = result.imageUrl;
        Spanned title = Html.fromHtml(result.title);
        TextView titleView = holder.titleView;
        titleView.setText(title);
        titleView.setVisibility(titleView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        Spanned description = Html.fromHtml(result.description);
        TextView descriptionView = holder.descriptionView;
        descriptionView.setText(description);
        descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        Spanned siteName = Html.fromHtml(result.siteName);
        TextView siteNameView = holder.siteNameView;
        siteNameView.setText(siteName);
        siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        holder.originalUrl = result.originalUrl;
        // originalUrl and linkUrl both take the same value from the result.
        holder.linkUrl = result.originalUrl;

        if (holder.imageUrl.isEmpty()) {
            holder.hideImage();
        } else {
            holder.loadPreviewImage();
        }

        // Caching happens only after the views are filled, never on a fallback path.
        LinkPreviewCache.getInstance().put(result);
    }
}
