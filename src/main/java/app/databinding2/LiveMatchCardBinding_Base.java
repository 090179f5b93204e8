/*
 * Exposes the views of one live-match card: a score block, home and away team columns, a title, a
 * live time and a watch control. The subclass passes every view into the single constructor. That
 * constructor hands the binding component and root to ViewDataBinding with zero observable local
 * fields, then stores each reference in a final field. Callers read these fields instead of
 * searching the view tree.
 */
package app.databinding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding LiveMatchCardBinding: the views it hands up, named by their ids. */
public abstract class LiveMatchCardBinding_Base extends ViewDataBinding {
    public final ConstraintLayout clScore;
    public final LinearLayoutCompat cvWatchMatch;
    public final AppCompatImageView ivPlay;
    /**
     * Home and away fields pair up with the same types (image, container, name, score, corner, red
     * card), so one side's views can be filled through the same calls as the other's.
     */
    public final AppCompatImageView ivTeamAwayImg;
    public final AppCompatImageView ivTeamHomeImg;
    public final AppCompatImageView ivWatchPlay;
    /**
     * Typed as plain View, so only View members such as visibility and background are available
     * without a cast.
     */
    public final View liveMatchBorder;
    public final LinearLayoutCompat llTeamAway;
    public final LinearLayoutCompat llTeamHome;
    public final V9TextView tvMatchTimeLive;
    public final V9TextView tvMatchTitle;
    public final V9TextView tvTeamAwayCorner;
    public final V9TextView tvTeamAwayName;
    public final V9TextView tvTeamAwayRedCard;
    public final V9TextView tvTeamAwayScore;
    public final V9TextView tvTeamHomeCorner;
    public final V9TextView tvTeamHomeName;
    public final V9TextView tvTeamHomeRedCard;
    public final V9TextView tvTeamHomeScore;
    public final V9TextView tvWatch;

    /**
     * Arguments follow the alphabetical order of the field names. Eleven share the V9TextView
     * type, so a mismatched position compiles yet binds the wrong view.
     */
    protected LiveMatchCardBinding_Base(Object bindingComponent, View root, ConstraintLayout clScore, LinearLayoutCompat cvWatchMatch, AppCompatImageView ivPlay, AppCompatImageView ivTeamAwayImg, AppCompatImageView ivTeamHomeImg, AppCompatImageView ivWatchPlay, View liveMatchBorder, LinearLayoutCompat llTeamAway, LinearLayoutCompat llTeamHome, V9TextView tvMatchTimeLive, V9TextView tvMatchTitle, V9TextView tvTeamAwayCorner, V9TextView tvTeamAwayName, V9TextView tvTeamAwayRedCard, V9TextView tvTeamAwayScore, V9TextView tvTeamHomeCorner, V9TextView tvTeamHomeName, V9TextView tvTeamHomeRedCard, V9TextView tvTeamHomeScore, V9TextView tvWatch) {
        super(bindingComponent, root, 0);
        this.clScore = clScore;
        this.cvWatchMatch = cvWatchMatch;
        this.ivPlay = ivPlay;
        this.ivTeamAwayImg = ivTeamAwayImg;
        this.ivTeamHomeImg = ivTeamHomeImg;
        this.ivWatchPlay = ivWatchPlay;
        this.liveMatchBorder = liveMatchBorder;
        this.llTeamAway = llTeamAway;
        this.llTeamHome = llTeamHome;
        this.tvMatchTimeLive = tvMatchTimeLive;
        this.tvMatchTitle = tvMatchTitle;
        this.tvTeamAwayCorner = tvTeamAwayCorner;
        this.tvTeamAwayName = tvTeamAwayName;
        this.tvTeamAwayRedCard = tvTeamAwayRedCard;
        this.tvTeamAwayScore = tvTeamAwayScore;
        this.tvTeamHomeCorner = tvTeamHomeCorner;
        this.tvTeamHomeName = tvTeamHomeName;
        this.tvTeamHomeRedCard = tvTeamHomeRedCard;
        this.tvTeamHomeScore = tvTeamHomeScore;
        this.tvWatch = tvWatch;
    }
}
