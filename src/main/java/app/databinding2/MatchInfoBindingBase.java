/*
 * Gives typed access to a match-info header: team images and names, per-team scoring containers,
 * penalty rows, time and starting-soon texts, and per-team score, corner and red-card counts. The
 * constructor takes all twenty-four views in one call, initialises ViewDataBinding with zero
 * observable local fields and stores each view in a final field. Nothing here reads or changes a
 * view; the fields only carry references from the subclass to callers.
 */
package app.databinding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding MatchInfoBinding: the views it hands up, named by their ids. */
public abstract class MatchInfoBindingBase extends ViewDataBinding {
    public final ConstraintLayout clAwayInfoScoring;
    public final ConstraintLayout clBet;
    public final ConstraintLayout clHomeInfoScoring;
    public final ConstraintLayout clScoringInfo;
    public final AppCompatImageView ivTeamAway;
    public final AppCompatImageView ivTeamHome;
    public final AppCompatImageView ivWatchPlay;
    /**
     * llAwayPenalty and llHomePenalty are LinearLayoutCompat rows, one per team, and llStarting is
     * a third row of the same type.
     */
    public final LinearLayoutCompat llAwayPenalty;
    public final LinearLayoutCompat llHomePenalty;
    public final LinearLayoutCompat llStarting;
    public final V9TextView tvAwayName;
    /**
     * tvGameTime and tvGameTimePk are two separate V9TextView fields, so code that updates the
     * time must choose which one to set.
     */
    public final V9TextView tvGameTime;
    public final V9TextView tvGameTimePk;
    public final V9TextView tvHomeName;
    public final V9TextView tvMatchDateTime;
    public final V9TextView tvMatchTimeHalf;
    public final V9TextView tvStartingSoon;
    public final V9TextView tvStartingSoonTimer;
    /**
     * Each away count field (corner, red card, score) has a home field of the same type below it,
     * in the same order.
     */
    public final V9TextView tvTeamAwayCorner;
    public final V9TextView tvTeamAwayRedCard;
    public final V9TextView tvTeamAwayScore;
    public final V9TextView tvTeamHomeCorner;
    public final V9TextView tvTeamHomeRedCard;
    public final V9TextView tvTeamHomeScore;

    /**
     * The twenty-four parameters follow the alphabetical order of the field names. Fourteen share
     * the V9TextView type, so a shifted argument compiles yet binds the wrong view.
     */
    protected MatchInfoBindingBase(Object bindingComponent, View root, ConstraintLayout clAwayInfoScoring, ConstraintLayout clBet, ConstraintLayout clHomeInfoScoring, ConstraintLayout clScoringInfo, AppCompatImageView ivTeamAway, AppCompatImageView ivTeamHome, AppCompatImageView ivWatchPlay, LinearLayoutCompat llAwayPenalty, LinearLayoutCompat llHomePenalty, LinearLayoutCompat llStarting, V9TextView tvAwayName, V9TextView tvGameTime, V9TextView tvGameTimePk, V9TextView tvHomeName, V9TextView tvMatchDateTime, V9TextView tvMatchTimeHalf, V9TextView tvStartingSoon, V9TextView tvStartingSoonTimer, V9TextView tvTeamAwayCorner, V9TextView tvTeamAwayRedCard, V9TextView tvTeamAwayScore, V9TextView tvTeamHomeCorner, V9TextView tvTeamHomeRedCard, V9TextView tvTeamHomeScore) {
        super(bindingComponent, root, 0);
        this.clAwayInfoScoring = clAwayInfoScoring;
        this.clBet = clBet;
        this.clHomeInfoScoring = clHomeInfoScoring;
        this.clScoringInfo = clScoringInfo;
        this.ivTeamAway = ivTeamAway;
        this.ivTeamHome = ivTeamHome;
        this.ivWatchPlay = ivWatchPlay;
        this.llAwayPenalty = llAwayPenalty;
        this.llHomePenalty = llHomePenalty;
        this.llStarting = llStarting;
        this.tvAwayName = tvAwayName;
        this.tvGameTime = tvGameTime;
        this.tvGameTimePk = tvGameTimePk;
        this.tvHomeName = tvHomeName;
        this.tvMatchDateTime = tvMatchDateTime;
        this.tvMatchTimeHalf = tvMatchTimeHalf;
        this.tvStartingSoon = tvStartingSoon;
        this.tvStartingSoonTimer = tvStartingSoonTimer;
        this.tvTeamAwayCorner = tvTeamAwayCorner;
        this.tvTeamAwayRedCard = tvTeamAwayRedCard;
        this.tvTeamAwayScore = tvTeamAwayScore;
        this.tvTeamHomeCorner = tvTeamHomeCorner;
        this.tvTeamHomeRedCard = tvTeamHomeRedCard;
        this.tvTeamHomeScore = tvTeamHomeScore;
    }
}
