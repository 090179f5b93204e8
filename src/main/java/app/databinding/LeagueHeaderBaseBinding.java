package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout n8sbk_item_general_league_header: the views its generated class looks up, named
 * after their ids except where its callers use other names (headerContainer: id clLeagueHeader, arrowIcon: id ivCollapseEvent, leagueIcon: id ivLeagueIcon, leagueName: id tvLeagueTitle).
 */
public abstract class LeagueHeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerContainer;

    @NonNull
    public final android.view.View headerSeparator;

    @NonNull
    public final android.widget.ImageView arrowIcon;

    @NonNull
    public final android.widget.ImageView leagueIcon;

    @NonNull
    public final com.n8.sbk.view.common.N8TextView leagueName;

    protected LeagueHeaderBaseBinding(@Nullable Object bindingComponent, @NonNull View root, androidx.constraintlayout.widget.ConstraintLayout headerContainer, android.view.View headerSeparator, android.widget.ImageView arrowIcon, android.widget.ImageView leagueIcon, com.n8.sbk.view.common.N8TextView leagueName) {
        // no observable fields
        super(bindingComponent, root, 0);
        this.headerContainer = headerContainer;
        this.headerSeparator = headerSeparator;
        this.arrowIcon = arrowIcon;
        this.leagueIcon = leagueIcon;
        this.leagueName = leagueName;
    }
}
