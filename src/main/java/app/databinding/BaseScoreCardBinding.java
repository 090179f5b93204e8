package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout n8sbk_goal_update_item_view: the views its generated class looks up, named
 * after their ids except where its callers use other names (backgroundView: id content, removeButton: id ivClose, settingButton: id ivSetting, animationView: id lvStatus, awayScoreText: id tvAwayScore, awayNameText: id tvAwayTeam, statusText: id tvGoalStatus, homeScoreText: id tvHomeScore, homeNameText: id tvHomeTeam, leagueNameText: id tvLeagueName).
 */
public abstract class BaseScoreCardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout backgroundView;

    @NonNull
    public final android.widget.ImageView removeButton;

    @NonNull
    public final android.widget.ImageView settingButton;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @NonNull
    public final android.widget.TextView awayScoreText;

    @NonNull
    public final android.widget.TextView awayNameText;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView homeScoreText;

    @NonNull
    public final android.widget.TextView homeNameText;

    @NonNull
    public final android.widget.TextView leagueNameText;

    protected BaseScoreCardBinding(@Nullable Object bindingComponent, @NonNull View root, androidx.constraintlayout.widget.ConstraintLayout backgroundView, android.widget.ImageView removeButton, android.widget.ImageView settingButton, com.airbnb.lottie.LottieAnimationView animationView, android.widget.TextView awayScoreText, android.widget.TextView awayNameText, android.widget.TextView statusText, android.widget.TextView homeScoreText, android.widget.TextView homeNameText, android.widget.TextView leagueNameText) {
        // no observable fields
        super(bindingComponent, root, 0);
        this.backgroundView = backgroundView;
        this.removeButton = removeButton;
        this.settingButton = settingButton;
        this.animationView = animationView;
        this.awayScoreText = awayScoreText;
        this.awayNameText = awayNameText;
        this.statusText = statusText;
        this.homeScoreText = homeScoreText;
        this.homeNameText = homeNameText;
        this.leagueNameText = leagueNameText;
    }
}
