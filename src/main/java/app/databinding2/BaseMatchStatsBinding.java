/*
 * Holds ten views: two AppCompatImageView fields, a ProgressBar and seven V9TextView fields. The
 * protected constructor stores each argument in its public final field, and the class adds no
 * logic beyond ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding ItemEventEuroMatchStatisticsH2hBinding: the views it hands up, named by their ids. */
public abstract class BaseMatchStatsBinding extends ViewDataBinding {
    public final AppCompatImageView ivTeamAway;
    public final AppCompatImageView ivTeamHome;
    /**
     * progressIndicator is a standard ProgressBar, and nothing in this class sets its range or
     * value.
     */
    public final ProgressBar progressIndicator;
    public final V9TextView tvAwayWonCount;
    public final V9TextView tvAwayWonPercentage;
    public final V9TextView tvDrawCount;
    public final V9TextView tvDrawPercentage;
    public final V9TextView tvHomeWonCount;
    public final V9TextView tvHomeWonPercentage;
    public final V9TextView tvPreviousMatchesCount;

    /**
     * Seven V9TextView arguments follow one another and are assigned purely by position. A
     * subclass that swapped tvDrawCount and tvDrawPercentage would still compile but show the
     * count in the percentage slot.
     */
    protected BaseMatchStatsBinding(Object bindingComponent, View root, AppCompatImageView ivTeamAway, AppCompatImageView ivTeamHome, ProgressBar progressIndicator, V9TextView tvAwayWonCount, V9TextView tvAwayWonPercentage, V9TextView tvDrawCount, V9TextView tvDrawPercentage, V9TextView tvHomeWonCount, V9TextView tvHomeWonPercentage, V9TextView tvPreviousMatchesCount) {
        super(bindingComponent, root, 0);
        this.ivTeamAway = ivTeamAway;
        this.ivTeamHome = ivTeamHome;
        this.progressIndicator = progressIndicator;
        this.tvAwayWonCount = tvAwayWonCount;
        this.tvAwayWonPercentage = tvAwayWonPercentage;
        this.tvDrawCount = tvDrawCount;
        this.tvDrawPercentage = tvDrawPercentage;
        this.tvHomeWonCount = tvHomeWonCount;
        this.tvHomeWonPercentage = tvHomeWonPercentage;
        this.tvPreviousMatchesCount = tvPreviousMatchesCount;
    }
}
