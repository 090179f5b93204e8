/*
 * Updates a UrlAgentViewHolder's preview image, chosen by the operation code. Operation 0 hides
 * the image. Any other value resolves the preview URL and loads it with Picasso. PicassoCallback
 * with kind 0 then shows the image view on success or hides it on error.
 */
package app.chat.bubble;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.util2.LinkPreviewLoader;

public final class BubbleRunnable implements Runnable {
    public final int operation;
    public final UrlAgentViewHolder owner;

	public BubbleRunnable(final UrlAgentViewHolder owner, final int operation) {
		this.operation = operation;
		this.owner = owner;
	}
	
	@Override
	public void run() {
		final UrlAgentViewHolder holder = this.owner;
		switch (this.operation) {
			// Operation 0 hides the preview image (no image url); any other value loads the preview image.
			case 0:
				holder.hideImage();
				break;
			default:
				final String url = holder.originalUrl;
				// The resolved URL replaces holder.imageUrl. An empty result skips the load and
				// leaves the image view unchanged.
				holder.imageUrl = LinkPreviewLoader.resolveUrl(url, holder.imageUrl);
				if (!holder.imageUrl.isEmpty()) {
					final ImageView imageView = holder.imageView;
					imageView.getContext();
	                final Picasso picasso = Picasso.get();
	                RequestCreator request = picasso.load(holder.imageUrl);
	                // The image is fitted into 250 by 250, smaller images are never enlarged, and
	                // centerCrop fills the square.
	                request.resize(250, 250);
	                request.onlyScaleDown();
	                request.centerCrop();
	                request.into(imageView, new PicassoCallback(holder, 0));
	            }
	            break;
		}
	}
}
