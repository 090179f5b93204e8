package media;

/**
 * A parent of the full image preview (app.ui.clicks.FullImageFragment) that takes its share and save actions: the
 * conversation screen implements it, and the preview reaches the screen's openFile/saveFile through it.
 */
public interface ImageActionListener {
}
