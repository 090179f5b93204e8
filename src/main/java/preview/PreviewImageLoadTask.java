package preview;

import android.widget.ImageView;

import com.selvenia.v9.R;
import com.squareup.picasso.Picasso;

import app.util2.LinkPreviewResult;

/** Loads a link preview's image into the input's preview panel (started off the main thread; Picasso runs on it). */
public final class PreviewImageLoadTask implements Runnable {
    public final LinkPreviewResult result;
    public final ImageView imageView;

    public PreviewImageLoadTask(LinkPreviewResult result, ImageView imageView) {
        this.result = result;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        if (result.imageUrl == null || result.imageUrl.isEmpty()) {
            return;
        }
        imageView.post(() -> Picasso.get().load(result.imageUrl).error(R.drawable.lp_messaging_ui_icon_image_broken).into(imageView));
    }
}
