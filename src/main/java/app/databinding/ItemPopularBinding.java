package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout n8sbk_item_popular: the views its generated class looks up, named
 * as its caller (PopularEventItem) names them (awayLogo: id ivAwayTeamBadge, homeLogo: id ivHomeTeamBadge, awayTeamName: id tvAwayTeamName, awayScoreView: id tvAwayTeamScore, timeView: id tvGameTime, homeTeamName: id tvHomeTeamName, homeScoreView: id tvHomeTeamScore, competitionName: id tvLeagueName).
 */
public abstract class ItemPopularBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView awayLogo;

    @NonNull
    public final android.widget.ImageView homeLogo;

    @NonNull
    public final com.n8.sbk.view.common.N8TextView awayTeamName;

    @NonNull
    public final com.n8.sbk.view.common.N8TextView awayScoreView;

    @NonNull
    public final com.n8.sbk.view.common.N8TextView timeView;

    @NonNull
    public final com.n8.sbk.view.common.N8TextView homeTeamName;

    @NonNull
    public final com.n8.sbk.view.common.N8TextView homeScoreView;

    @NonNull
    public final com.n8.sbk.view.common.N8TextView competitionName;

    protected ItemPopularBinding(@Nullable Object bindingComponent, @NonNull View root, android.widget.ImageView awayLogo, android.widget.ImageView homeLogo, com.n8.sbk.view.common.N8TextView awayTeamName, com.n8.sbk.view.common.N8TextView awayScoreView, com.n8.sbk.view.common.N8TextView timeView, com.n8.sbk.view.common.N8TextView homeTeamName, com.n8.sbk.view.common.N8TextView homeScoreView, com.n8.sbk.view.common.N8TextView competitionName) {
        // no observable fields
        super(bindingComponent, root, 0);
        this.awayLogo = awayLogo;
        this.homeLogo = homeLogo;
        this.awayTeamName = awayTeamName;
        this.awayScoreView = awayScoreView;
        this.timeView = timeView;
        this.homeTeamName = homeTeamName;
        this.homeScoreView = homeScoreView;
        this.competitionName = competitionName;
    }
}
