/*
 * Holds the views of a match score panel: home and away containers with icons, texts and times, a
 * penalty section with per-team icons and names, and a period section with score and time texts.
 * The subclass supplies all twenty-two views to the constructor. That constructor sets up
 * ViewDataBinding with zero observable local fields before storing each view in a final field.
 */
package app.databinding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding MatchScoreBinding: the views it hands up, named by their ids. */
public abstract class MatchScoreBindingBase extends ViewDataBinding {
    public final ConstraintLayout clAwayContainer;
    public final ConstraintLayout clHomeContainer;
    /**
     * A ConstraintLayout kept in its own field, apart from the root argument passed to
     * ViewDataBinding.
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout clPenaltyContainer;
    public final ConstraintLayout clPeriodContainer;
    /**
     * Four AppCompatImageView fields: one icon and one penalty icon per team, marked Away or Home.
     */
    public final AppCompatImageView ivAwayIcon;
    public final AppCompatImageView ivAwayPenaltyIcon;
    public final AppCompatImageView ivHomeIcon;
    public final AppCompatImageView ivHomePenaltyIcon;
    public final LinearLayoutCompat llAwayPenalty;
    public final LinearLayoutCompat llHomePenalty;
    /**
     * Team text fields pair up by type and role: tvAwayText with tvHomeText, tvAwaySubText with
     * tvHomeSubText, tvAwayTime with tvHomeTime, and tvAwayPenaltyName with tvHomePenaltyName.
     */
    public final V9TextView tvAwayPenaltyName;
    public final V9TextView tvAwaySubText;
    public final V9TextView tvAwayText;
    public final V9TextView tvAwayTime;
    public final V9TextView tvHomePenaltyName;
    public final V9TextView tvHomeSubText;
    public final V9TextView tvHomeText;
    public final V9TextView tvHomeTime;
    public final V9TextView tvPenaltyScore;
    public final V9TextView tvPeriodScore;
    public final V9TextView tvPeriodTime;

    /**
     * rootLayout sits third, between the home and penalty containers, so the order is not
     * alphabetical. With five ConstraintLayout and eleven V9TextView parameters, any shift
     * compiles yet binds the wrong view.
     */
    protected MatchScoreBindingBase(Object bindingComponent, View root, ConstraintLayout clAwayContainer, ConstraintLayout clHomeContainer, ConstraintLayout rootLayout, ConstraintLayout clPenaltyContainer, ConstraintLayout clPeriodContainer, AppCompatImageView ivAwayIcon, AppCompatImageView ivAwayPenaltyIcon, AppCompatImageView ivHomeIcon, AppCompatImageView ivHomePenaltyIcon, LinearLayoutCompat llAwayPenalty, LinearLayoutCompat llHomePenalty, V9TextView tvAwayPenaltyName, V9TextView tvAwaySubText, V9TextView tvAwayText, V9TextView tvAwayTime, V9TextView tvHomePenaltyName, V9TextView tvHomeSubText, V9TextView tvHomeText, V9TextView tvHomeTime, V9TextView tvPenaltyScore, V9TextView tvPeriodScore, V9TextView tvPeriodTime) {
        super(bindingComponent, root, 0);
        this.clAwayContainer = clAwayContainer;
        this.clHomeContainer = clHomeContainer;
        this.rootLayout = rootLayout;
        this.clPenaltyContainer = clPenaltyContainer;
        this.clPeriodContainer = clPeriodContainer;
        this.ivAwayIcon = ivAwayIcon;
        this.ivAwayPenaltyIcon = ivAwayPenaltyIcon;
        this.ivHomeIcon = ivHomeIcon;
        this.ivHomePenaltyIcon = ivHomePenaltyIcon;
        this.llAwayPenalty = llAwayPenalty;
        this.llHomePenalty = llHomePenalty;
        this.tvAwayPenaltyName = tvAwayPenaltyName;
        this.tvAwaySubText = tvAwaySubText;
        this.tvAwayText = tvAwayText;
        this.tvAwayTime = tvAwayTime;
        this.tvHomePenaltyName = tvHomePenaltyName;
        this.tvHomeSubText = tvHomeSubText;
        this.tvHomeText = tvHomeText;
        this.tvHomeTime = tvHomeTime;
        this.tvPenaltyScore = tvPenaltyScore;
        this.tvPeriodScore = tvPeriodScore;
        this.tvPeriodTime = tvPeriodTime;
    }
}
