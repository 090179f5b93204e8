/*
 * Handles clicks in the league filter dialog. Action 0 only plays click feedback and dismisses the
 * dialog. Any other action also copies the league adapter's checked models into the lobby
 * fragment's favourite league ids. When any leagues are checked, it also puts the fragment into
 * favourites-only mode, hides its banner list and loading layout, and reloads events for the
 * selected segment.
 */
package app.velderio.ui;

import android.app.Dialog;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MainPageBinding;
import app.util.UiHelper;
import app.util.Views;

import com.n8.sbk.utils.SegmentController;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class LeagueSelectClickListener implements View.OnClickListener {
    /**
     * 0 only closes the dialog; any other value also applies the checked leagues.
     */
    public final int action;
    public final LeagueFilterDialog leagueFilterDialog;

    public LeagueSelectClickListener(LeagueFilterDialog leagueFilterDialog, int i) {
        this.action = i;
        this.leagueFilterDialog = leagueFilterDialog;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0 -> {
                UiHelper.performClickFeedback();
                Dialog dialog = this.leagueFilterDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            default -> {
                UiHelper.performClickFeedback();
                Dialog dialog2 = this.leagueFilterDialog.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                LeagueFilterDialog leagueFilterDialog = this.leagueFilterDialog;
                LeagueFilterAdapter leagueAdapter = leagueFilterDialog.leagueAdapter;
                Object selectedIndex = null;
                ArrayList checkedModels = leagueAdapter.getCheckedModels();
                // selectedLeagues is cast to the lobby fragment, so a dialog built with any other
                // object throws ClassCastException here.
                SportBookLobbyFragment sportBookLobbyFragment = (SportBookLobbyFragment) leagueFilterDialog.selectedLeagues;
                // The checked list replaces the favourites even when it is empty; an empty list
                // only skips the reload below.
                sportBookLobbyFragment.favoriteLeagueIds = checkedModels;
                if (!checkedModels.isEmpty()) {
                    // adapterReady is cleared and favourites-only mode set before the views are
                    // hidden and events reloaded.
                    sportBookLobbyFragment.adapterReady = false;
                    sportBookLobbyFragment.favoritesOnly = true;
                    // The binding can be null, so each view lookup has a null check and is skipped
                    // when the view is missing.
                    MainPageBinding binding = sportBookLobbyFragment.binding;
                    RecyclerView recyclerView = binding != null ? binding.bannerList : null;
                    if (recyclerView != null) {
                        Views.hide(recyclerView);
                    }
                    MainPageBinding binding2 = sportBookLobbyFragment.binding;
                    ConstraintLayout constraintLayout = binding2 != null ? binding2.loadingLayout : null;
                    if (constraintLayout != null) {
                        Views.hide(constraintLayout);
                    }
                    MainPageBinding binding3 = sportBookLobbyFragment.binding;
                    if (binding3 != null) {
                        SegmentController segmentController = binding3.segmentControl;
                        selectedIndex = segmentController != null ? segmentController.getSelectedIndex() : null;
                    }
                    // Index 4 loads outright events and 3 loads favourite events. Any other value
                    // requests the event list, including null when the binding or segment control
                    // is absent.
                    if (Objects.equals(selectedIndex, 4)) {
                        sportBookLobbyFragment.loadOutrightEvents();
                    } else if (!Objects.equals(selectedIndex, 3)) {
                        sportBookLobbyFragment.requestEventList();
                    } else {
                        sportBookLobbyFragment.loadFavouriteEvents();
                    }
                }
            }
        }
    }
}
