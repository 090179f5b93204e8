package app.ui.content;

import imaging.ImageLoader;

/**
 * What the bubble holding structured content does for its renderer (StructuredContentViewHolder): load an element's
 * image, clear the views of its last content, hide its timestamp and avatar, and its detach (empty there; nothing in
 * the tree shows when the renderer calls it).
 */
public interface ContentCallback extends ImageLoader {
    void hideMetadata();

    void clearContent();

    void onDetach();
}
