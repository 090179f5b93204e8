package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout n8sbk_goal_update_item_view: the views its generated class looks up, named after their ids.
 */
public abstract class BaseScoreCardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivSetting;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lvStatus;

    @NonNull
    public final android.widget.TextView tvAwayScore;

    @NonNull
    public final android.widget.TextView tvAwayTeam;

    @NonNull
    public final android.widget.TextView tvGoalStatus;

    @NonNull
    public final android.widget.TextView tvHomeScore;

    @NonNull
    public final android.widget.TextView tvHomeTeam;

    @NonNull
    public final android.widget.TextView tvLeagueName;

    protected BaseScoreCardBinding(@Nullable Object bindingComponent, @NonNull View root, androidx.constraintlayout.widget.ConstraintLayout content, android.widget.ImageView ivClose, android.widget.ImageView ivSetting, com.airbnb.lottie.LottieAnimationView lvStatus, android.widget.TextView tvAwayScore, android.widget.TextView tvAwayTeam, android.widget.TextView tvGoalStatus, android.widget.TextView tvHomeScore, android.widget.TextView tvHomeTeam, android.widget.TextView tvLeagueName) {
        // no observable fields
        super(bindingComponent, root, 0);
        this.content = content;
        this.ivClose = ivClose;
        this.ivSetting = ivSetting;
        this.lvStatus = lvStatus;
        this.tvAwayScore = tvAwayScore;
        this.tvAwayTeam = tvAwayTeam;
        this.tvGoalStatus = tvGoalStatus;
        this.tvHomeScore = tvHomeScore;
        this.tvHomeTeam = tvHomeTeam;
        this.tvLeagueName = tvLeagueName;
    }
}
