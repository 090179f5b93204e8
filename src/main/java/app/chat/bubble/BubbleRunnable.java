package app.chat.bubble;

import android.widget.ImageView;

import kj.Picasso;
import kj.h0_2;

import app.util2.LinkUtils;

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
			// Operation 0 refreshes the preview; any other value loads the preview image.
			case 0:
				holder.refreshPreview();
				break;
			default:
				final String url = holder.originalUrl;
				// The current imageUrl goes in as the fallback and is replaced by the result. The
				// result must not be null, since isEmpty is called on it.
				holder.imageUrl = LinkUtils.extractImageUrl(url, holder.imageUrl);
				if (!holder.imageUrl.isEmpty()) {
					final ImageView imageView = holder.imageView;
					imageView.getContext();
	                final Picasso picasso = Picasso.d();
	                h0_2 request = picasso.g(holder.imageUrl);
	                request.b.a(250, 250);
	                request.i();
	                request.a();
	                // PicassoCallback kind 0 shows this holder's image on success and hides it on
	                // error.
	                request.g(imageView, new PicassoCallback(holder, 0));
	            }
	            break;
		}
	}
}
