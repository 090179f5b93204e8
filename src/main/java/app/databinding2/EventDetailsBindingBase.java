/*
 * Keeps a match result row's views as public final fields: the root container, team images and
 * names, one combined score text, and league, penalty and time texts. A subclass passes them once
 * through the protected constructor. ViewDataBinding's abstract binding methods are left to that
 * subclass.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding EventDetailsBinding2: the views it hands up, named by their ids. */
public abstract class EventDetailsBindingBase extends ViewDataBinding {
    /**
     * Held apart from getRoot(); whether both refer to the same view depends on what the subclass
     * passes in.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView ivImgAway;
    public final androidx.appcompat.widget.AppCompatImageView ivImgHome;
    public final com.v9.app.common.view.V9TextView tvAwayName;
    public final com.v9.app.common.view.V9TextView tvChampionLeague;
    /**
     * One field carries the score of both teams, whereas EventDetailsBaseBinding keeps home and
     * away scores in two fields.
     */
    public final com.v9.app.common.view.V9TextView tvHomeAwayScore;
    public final com.v9.app.common.view.V9TextView tvHomeName;
    public final com.v9.app.common.view.V9TextView tvMatchPK;
    public final com.v9.app.common.view.V9TextView tvMatchTime;

    /**
     * Views are stored by position, and six of them share the V9TextView type, so their order in
     * the call matters.
     */
    protected EventDetailsBindingBase(Object bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatImageView ivImgAway, androidx.appcompat.widget.AppCompatImageView ivImgHome, com.v9.app.common.view.V9TextView tvAwayName, com.v9.app.common.view.V9TextView tvChampionLeague, com.v9.app.common.view.V9TextView tvHomeAwayScore, com.v9.app.common.view.V9TextView tvHomeName, com.v9.app.common.view.V9TextView tvMatchPK, com.v9.app.common.view.V9TextView tvMatchTime) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.ivImgAway = ivImgAway;
        this.ivImgHome = ivImgHome;
        this.tvAwayName = tvAwayName;
        this.tvChampionLeague = tvChampionLeague;
        this.tvHomeAwayScore = tvHomeAwayScore;
        this.tvHomeName = tvHomeName;
        this.tvMatchPK = tvMatchPK;
        this.tvMatchTime = tvMatchTime;
    }
}
