package imaging;

import android.widget.ImageView;

/**
 * Loads the image at a URL into a view for the chat's structured content (the SDK's default,
 * analytics.AppHelper, loads nothing; the agent bubble's StructuredContentViewHolder loads it with
 * Picasso).
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url);
}
