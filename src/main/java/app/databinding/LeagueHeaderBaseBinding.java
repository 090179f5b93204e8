package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout n8sbk_item_general_league_header: the views its generated class looks up, named after their ids.
 */
public abstract class LeagueHeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLeagueHeader;

    @NonNull
    public final android.view.View headerSeparator;

    @NonNull
    public final android.widget.ImageView ivCollapseEvent;

    @NonNull
    public final android.widget.ImageView ivLeagueIcon;

    @NonNull
    public final com.n8.sbk.view.common.N8TextView tvLeagueTitle;

    protected LeagueHeaderBaseBinding(@Nullable Object bindingComponent, @NonNull View root, androidx.constraintlayout.widget.ConstraintLayout clLeagueHeader, android.view.View headerSeparator, android.widget.ImageView ivCollapseEvent, android.widget.ImageView ivLeagueIcon, com.n8.sbk.view.common.N8TextView tvLeagueTitle) {
        // no observable fields
        super(bindingComponent, root, 0);
        this.clLeagueHeader = clLeagueHeader;
        this.headerSeparator = headerSeparator;
        this.ivCollapseEvent = ivCollapseEvent;
        this.ivLeagueIcon = ivLeagueIcon;
        this.tvLeagueTitle = tvLeagueTitle;
    }
}
