package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout n8sbk_item_popular: the views its generated class looks up, named after their ids.
 */
public abstract class MatchHeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivAwayTeamBadge;

    @NonNull
    public final android.widget.ImageView ivHomeTeamBadge;

    @NonNull
    public final com.n8.sbk.view.common.N8TextView tvAwayTeamName;

    @NonNull
    public final com.n8.sbk.view.common.N8TextView tvAwayTeamScore;

    @NonNull
    public final com.n8.sbk.view.common.N8TextView tvGameTime;

    @NonNull
    public final com.n8.sbk.view.common.N8TextView tvHomeTeamName;

    @NonNull
    public final com.n8.sbk.view.common.N8TextView tvHomeTeamScore;

    @NonNull
    public final com.n8.sbk.view.common.N8TextView tvLeagueName;

    protected MatchHeaderBaseBinding(@Nullable Object bindingComponent, @NonNull View root, android.widget.ImageView ivAwayTeamBadge, android.widget.ImageView ivHomeTeamBadge, com.n8.sbk.view.common.N8TextView tvAwayTeamName, com.n8.sbk.view.common.N8TextView tvAwayTeamScore, com.n8.sbk.view.common.N8TextView tvGameTime, com.n8.sbk.view.common.N8TextView tvHomeTeamName, com.n8.sbk.view.common.N8TextView tvHomeTeamScore, com.n8.sbk.view.common.N8TextView tvLeagueName) {
        // no observable fields
        super(bindingComponent, root, 0);
        this.ivAwayTeamBadge = ivAwayTeamBadge;
        this.ivHomeTeamBadge = ivHomeTeamBadge;
        this.tvAwayTeamName = tvAwayTeamName;
        this.tvAwayTeamScore = tvAwayTeamScore;
        this.tvGameTime = tvGameTime;
        this.tvHomeTeamName = tvHomeTeamName;
        this.tvHomeTeamScore = tvHomeTeamScore;
        this.tvLeagueName = tvLeagueName;
    }
}
