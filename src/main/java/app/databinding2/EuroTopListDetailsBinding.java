/*
 * Keeps a rank row's views as public final fields: the root container, the rank image, and texts
 * for account id, rank and winning margin. A subclass sets them once through the protected
 * constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding RankItemBinding: the views it hands up, named by their ids. */
public abstract class EuroTopListDetailsBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView ivRankImage;
    public final V9TextView tvAccountID;
    public final V9TextView tvRank;
    public final V9TextView tvWinningMargin;

    /**
     * The three V9TextView arguments are assigned by position, so their order in the subclass call
     * decides which field gets which view.
     */
    protected EuroTopListDetailsBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, AppCompatImageView ivRankImage, V9TextView tvAccountID, V9TextView tvRank, V9TextView tvWinningMargin) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.ivRankImage = ivRankImage;
        this.tvAccountID = tvAccountID;
        this.tvRank = tvRank;
        this.tvWinningMargin = tvWinningMargin;
    }
}
