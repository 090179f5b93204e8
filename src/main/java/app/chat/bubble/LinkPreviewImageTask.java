package app.chat.bubble;

import android.widget.ImageView;

import com.selvenia.v9.R;

import kj.Picasso;
import urls.LinkUtils;

/**
 * Runnable posted by UrlConsumerViewHolder.loadPreviewImage. Type 0 hides the preview image; any
 * other type loads it.
 */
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
                // The resolved url is written back before loading, so later reads of imageUrl see
                // it. An empty result loads nothing and leaves the view unchanged.
                String updatedUrl = LinkUtils.resolveImageUrl(holder.originalUrl, string);
                holder.imageUrl = updatedUrl;
                if (!updatedUrl.isEmpty()) {
                    ImageView imageView = this.holder.previewImage;
                    imageView.getContext();
                    kj.h0_2 request = Picasso.d().g(this.holder.imageUrl);
                    request.d(R.drawable.lp_messaging_ui_icon_image_broken);
                    request.b.a(250, 250);
                    request.i();
                    request.a();
                    request.g(imageView, new PicassoCallback(this.holder, 1));
                    return;
                }

                break;
        }
    }
}
