/*
 * Exposes a live-stream player area: an ExoPlayer PlayerView, a root ConstraintLayout and three
 * control images, each passed once to the constructor and held in a final field.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding MediaPlayerBinding: the views it hands up, named by their ids. */
public abstract class MediaPlayerBase extends ViewDataBinding {
    /**
     * Despite the cl prefix, this field and the other two control fields are typed ImageView, so
     * only ImageView members are available without a cast.
     */
    public final android.widget.ImageView clMediaControlsBottom;
    public final android.widget.ImageView clMediaControlsCenter;
    public final androidx.constraintlayout.widget.ConstraintLayout clMediaRoot;
    public final android.widget.ImageView clMediaSoundControls;
    /**
     * Only the view is held here; no player is created or attached in this class.
     */
    public final com.google.android.exoplayer2.ui.PlayerView pvLiveStream;

    protected MediaPlayerBase(Object bindingComponent, View root, android.widget.ImageView clMediaControlsBottom, android.widget.ImageView clMediaControlsCenter, androidx.constraintlayout.widget.ConstraintLayout clMediaRoot, android.widget.ImageView clMediaSoundControls, com.google.android.exoplayer2.ui.PlayerView pvLiveStream) {
        super(bindingComponent, root, 0);
        this.clMediaControlsBottom = clMediaControlsBottom;
        this.clMediaControlsCenter = clMediaControlsCenter;
        this.clMediaRoot = clMediaRoot;
        this.clMediaSoundControls = clMediaSoundControls;
        this.pvLiveStream = pvLiveStream;
    }
}
