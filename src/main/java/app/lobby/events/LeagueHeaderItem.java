/*
 * Groupie header item for one league in the lobby list, drawing its expanded or collapsed look
 * from state kept in the lobby fragment. bind reads the fragment's collapsed map for the selected
 * group, then sets separator visibility, top margin, background, arrow rotation, name and icon,
 * and hands header taps to a ClickDispatcher with this item and the binding. The item keeps no
 * expansion flag of its own, so each bind re-reads the fragment.
 */
package app.lobby.events;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.xwray.groupie.ExpandableGroup;
import app.databinding.LeagueHeaderBaseBinding;
import app.ui.clicks.ClickDispatcher;
import app.util.UiHelper;
import app.util.Views;
import com.n8.sbk.model.sbkmodel.GeneralEvent;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;
import com.selvenia.v9.R;
import com.xwray.groupie.databinding.BindableItem;
import kotlin.jvm.internal.Intrinsics;

public final class LeagueHeaderItem extends BindableItem<LeagueHeaderBaseBinding> implements com.xwray.groupie.ExpandableItem {

    public static final int DEFAULT;

    /**
     * Set by setExpandableGroup; Groupie's ExpandableGroup passes itself in when this item is its
     * header.
     */
    public ExpandableGroup itemBridge;

    /**
     * Boxed to an Integer in bind so the collapsed list is searched by value.
     */
    public final int leagueId;

    public final GeneralEvent event;

    public final SportBookLobbyFragment lobbyFragment;

    static {
        DEFAULT = 0;
    }

    public LeagueHeaderItem(int leagueId, GeneralEvent event, SportBookLobbyFragment lobbyFragment) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(lobbyFragment, "lobbyFragment");
        this.leagueId = leagueId;
        this.event = event;
        this.lobbyFragment = lobbyFragment;
    }

    @Override
    public void setExpandableGroup(ExpandableGroup group) {
        this.itemBridge = group;
    }

    @Override
    public final int getLayout() {
        return R.layout.n8sbk_item_general_league_header;
    }

    @Override
    public final void bind(LeagueHeaderBaseBinding leagueHeaderBaseBinding, int position) {
        LeagueHeaderBaseBinding viewBinding = leagueHeaderBaseBinding;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        SportBookLobbyFragment fragment = this.lobbyFragment;
        Integer key = this.leagueId;
        // A league counts as expanded unless its id is in the selected group's list in the
        // collapsed map, so new leagues start expanded.
        java.util.List collapsed = fragment.collapsedGroups.get(fragment.selectedGroupId);
        boolean expanded = collapsed == null || !collapsed.contains(key);
        // Position 0 picks a different top-margin dimension from all later headers.
        int marginRes = position != 0 ? R.dimen.n8sbk_dp_7 : R.dimen.n8sbk_dp_0;
        View headerSeparator = viewBinding.headerSeparator;
        Intrinsics.checkNotNullExpressionValue(headerSeparator, "headerSeparator");
        // The separator shows only while the league is expanded.
        Views.showIf(headerSeparator, expanded);
        View headerContainer = viewBinding.headerContainer;
        Intrinsics.checkNotNullExpressionValue(headerContainer, "bind$lambda$3$lambda$0");
        Number number = marginRes;
        Resources resources = headerContainer.getContext().getResources();
        ViewGroup.LayoutParams layoutParams = headerContainer.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        // The margin is only changed when the container's params support margins.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            params = null;
        }
        if (params != null && number != null) {
            int intValue = number.intValue();
            // falls back to the raw value when it is not a dimension resource
            try {
                intValue = resources.getDimensionPixelSize(intValue);
            } catch (Throwable e) {}
            params.topMargin = intValue;
        }
        headerContainer.setLayoutParams(params);
        Context context = headerContainer.getContext();
        // Expanded headers take the top-radius background, collapsed ones the rounded-header
        // background.
        int backgroundRes = expanded ? R.drawable.n8sbk_bg_top_radius : R.drawable.n8sbk_bg_rounded_header;
        headerContainer.setBackground(ContextCompat.getDrawable(context, backgroundRes));
        boolean z11 = !expanded;
        // Example: league 12 listed as collapsed for the selected group gives rotation -0;
        // otherwise the arrow turns 180 degrees.
        viewBinding.arrowIcon.setRotation(z11 ? -0.0f : 180.0f);
        GeneralEvent generalEvent = this.event;
        viewBinding.leagueName.setText(generalEvent.getLeagueName());
        UiHelper uiHelper = UiHelper.INSTANCE;
        UiHelper.loadImage(generalEvent.getLeagueIcon(), viewBinding.leagueIcon, 12);
        // A new dispatcher is attached on every bind, carrying this item and the current binding.
        headerContainer.setOnClickListener(new ClickDispatcher(this, 7, viewBinding));
    }
}
