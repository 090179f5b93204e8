/*
 * Runnable posted by UrlConsumerViewHolder.loadPreviewImage. Task type 0 hides the preview image.
 * Any other type resolves the holder's imageUrl against originalUrl and loads it into the preview
 * image with Picasso.
 */
package app.chat.bubble;

import android.widget.ImageView;

import com.selvenia.v9.R;

import app.util2.LinkPreviewLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class LinkPreviewImageTask implements Runnable {

    public final int taskType;
    public final UrlConsumerViewHolder holder;

    public LinkPreviewImageTask(UrlConsumerViewHolder holder, int taskType)
    {
        this.taskType = taskType;
        this.holder = holder;
    }


    public final void run() {
        switch (this.taskType) {
            case 0:
                this.holder.hidePreviewImage();
                return;
            default:
                UrlConsumerViewHolder holder = this.holder;
                String string = holder.imageUrl;
                String updatedUrl = LinkPreviewLoader.resolveUrl(holder.originalUrl, string);
                // The resolved url is written back so that later reads of imageUrl see it.
                holder.imageUrl = updatedUrl;
                // If resolving yields an empty url, nothing is loaded and the image view is left
                // unchanged.
                if (!updatedUrl.isEmpty()) {
                    ImageView imageView = this.holder.previewImage;
                    imageView.getContext();
                    RequestCreator request = Picasso.get().load(this.holder.imageUrl);
                    request.error(R.drawable.lp_messaging_ui_icon_image_broken);
                    // The image is decoded at most 250x250; onlyScaleDown keeps a smaller one,
                    // such as 100x100, at its own size instead of enlarging it.
                    request.resize(250, 250);
                    request.onlyScaleDown();
                    request.centerCrop();
                    request.into(imageView, new PicassoCallback(this.holder, 1));
                    return;
                }

                break;
        }
    }
}
