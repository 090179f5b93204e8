/*
 * Stores an event row's views as public final fields: home and away images, names and scores, plus
 * date and group name. A subclass fills them once through the protected constructor, and no
 * binding methods are defined here.
 */
package app.databinding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding EventDetailsBinding: the views it hands up, named by their ids. */
public abstract class EventDetailsBaseBinding extends ViewDataBinding {
    /**
     * Unlike EventDetailsBindingBase, there is no root layout field; the root view is reachable
     * only through ViewDataBinding's getRoot().
     */
    public final AppCompatImageView ivImgAway;
    public final AppCompatImageView ivImgHome;
    public final V9TextView tvAwayName;
    public final V9TextView tvAwayScore;
    public final V9TextView tvDate;
    public final V9TextView tvGroupName;
    public final V9TextView tvHomeName;
    public final V9TextView tvHomeScore;

    /**
     * The six V9TextView arguments are assigned by position, so a reordered call compiles and
     * shows the texts in the wrong places.
     */
    protected EventDetailsBaseBinding(Object bindingComponent, View root, AppCompatImageView ivImgAway, AppCompatImageView ivImgHome, V9TextView tvAwayName, V9TextView tvAwayScore, V9TextView tvDate, V9TextView tvGroupName, V9TextView tvHomeName, V9TextView tvHomeScore) {
        super(bindingComponent, root, 0);
        this.ivImgAway = ivImgAway;
        this.ivImgHome = ivImgHome;
        this.tvAwayName = tvAwayName;
        this.tvAwayScore = tvAwayScore;
        this.tvDate = tvDate;
        this.tvGroupName = tvGroupName;
        this.tvHomeName = tvHomeName;
        this.tvHomeScore = tvHomeScore;
    }
}
