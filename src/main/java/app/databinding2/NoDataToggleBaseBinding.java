/*
 * Holds final references to a no-data container, a show-all container, a plain empty View, and the
 * toggle's image and text. The constructor sets each once, after ViewDataBinding is built with
 * zero observable local fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding NoDataToggleBinding: the views it hands up, named by their ids. */
public abstract class NoDataToggleBaseBinding extends ViewDataBinding {
    public final ConstraintLayout clNoData;
    public final ConstraintLayout clShowAll;
    public final View emptyView;
    /**
     * Despite the tv prefix, tvToggleShowImage is an ImageView, not a V9TextView.
     */
    public final ImageView tvToggleShowImage;
    public final V9TextView tvToggleShowText;

    protected NoDataToggleBaseBinding(Object bindingComponent, View root, ConstraintLayout clNoData, ConstraintLayout clShowAll, View emptyView, ImageView tvToggleShowImage, V9TextView tvToggleShowText) {
        super(bindingComponent, root, 0);
        this.clNoData = clNoData;
        this.clShowAll = clShowAll;
        this.emptyView = emptyView;
        this.tvToggleShowImage = tvToggleShowImage;
        this.tvToggleShowText = tvToggleShowText;
    }
}
