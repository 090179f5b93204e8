/*
 * Shows one outright event and its bet options. The constructor takes the outright as JSON from a
 * preference key and then removes the key. onSaveInstanceState writes it into the bundle under
 * that name, and onCreate reads it back. onViewCreated fills the header, subscribes to the BB view
 * model when the current tab has ordinal 0, and either lists the stored bet groups or has the BB
 * session controller load the competition. Picking an option toggles it into an existing parlay or
 * opens a single dialog, and showPlacedBets picks the BB or IM view model by provider.
 */
package com.n8.sbk.view.sportbook.general;

import android.os.Looper;
import android.os.Handler;
import android.util.Log;
import app.velderio.ui.AmountListener;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.player.BindingFragment;
import app.ui.player.FragmentSupplier;
import app.ui.player.LifecycleViewModel;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

import jalvedor.JalveDorCallback;
import jalvedor.SingleJalveDorFragment;

import app.betting.SbkBBViewModel;
import app.betting.SbkIMViewModel;

import androidx.navigation.fragment.NavHostFragment;
import com.google.gson.Gson;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralOutright;
import com.n8.sbk.model.sbkmodel.GeneralPlacedBetGroup;
import com.selvenia.v9.R;

import app.betting.BbSessionController;

import app.databinding.MatchListBinding;

import app.dispatch3.SwitchDispatcher;

import app.ui.callback.ViewCallback;

import app.koin.KoinResolver;

import java.lang.reflect.Type;
import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.n8.sbk.view.sportbook.PlacedBetDialogs;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.lobby.events.BetOptionCallbacks;
import app.lobby.events.BetSectionAdapter;
import app.lobby.events.OutrightDetailedBridge;

import kotlin.jvm.internal.Intrinsics;




import app.util.AppConfig;
import app.util.BetPreferences;
import app.util.GeneralOutrightTypeToken;
import app.util.ProductCategory;
import app.util.UiHelper;

import app.util.Views;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Shows one outright event read from preferences, with its bet options, and opens a single jalvedor
 * or toggles a parlay when an option is picked.
 */
public final class GeneralOutrightDetailsFragment extends BindingFragment<MatchListBinding> implements ViewCallback, OutrightDetailedBridge, JalveDorCallback, BetOptionCallbacks, AmountListener {

    /**
     * Fixed at 0 by the static initializer and not read in this class.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Read from the "selectedSport" argument in onViewCreated. Bundle.getInt gives 0 when the key
     * is absent.
     */
    public int selectedSport;

    /**
     * Parsed in the constructor from preferences, and replaced in onCreate by the saved copy when
     * one exists. onViewCreated, onSaveInstanceState, setupRecyclerView and refreshBbUtils all
     * read it.
     */
    @NotNull
    public GeneralOutright outright;

    /**
     * Stays null unless onViewCreated ran with provider ordinal 0, so for other providers an empty
     * bet group list loads nothing.
     */
    @Nullable
    public BbSessionController jalvedorUtils;

    /**
     * Most recent single dialog. A new one is opened only when this is null or no longer added.
     */
    @Nullable
    public SingleJalveDorFragment jalvedorDialog;

    /**
     * Layout manager state captured from the list just before setupRecyclerView replaces its
     * layout manager.
     */
    @Nullable
    public Parcelable recyclerState;

    /**
     * Tab captured at construction, so later changes to AppConfig.currentTab do not change the
     * provider used for parlays, dialogs and loading. onViewCreated reads currentTab again for its
     * observer.
     */
    @NotNull
    public final ProductCategory provider;

    /**
     * Cast to BetPreferences at each use. The constructor reads it, so it is resolved during
     * construction rather than on some later first use.
     */
    @NotNull
    public final Lazy storeViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 25));

    /**
     * SbkBBViewModel, used for BB placed bets, the live data observer and the session controller.
     */
    @NotNull
    public final Lazy sportsViewModel;

    /**
     * SbkIMViewModel, used only in showPlacedBets for the IM provider.
     */
    @NotNull
    public final Lazy optionsViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Chooses the view model by provider, BB or IM, and any other value throws
     * NoWhenBranchMatchedException. It passes the view lifecycle owner, which exists only while
     * the fragment has a view, and the child fragment manager, so the dialogs belong to this
     * fragment.
     */
    @Override
    public final void showPlacedBets(@NotNull ArrayList groupedBets, @Nullable GeneralPlacedBetGroup selectedBet, @Nullable List results, @NotNull ProductCategory sbkProvider, @Nullable Dialog dialog) {

        LifecycleViewModel viewModel;
        switch (sbkProvider) {
            case BB:
                viewModel = (SbkBBViewModel) this.sportsViewModel.getValue();
                break;

            case IM:
                viewModel = (SbkIMViewModel) this.optionsViewModel.getValue();
                break;

            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        LifecycleOwner owner = this.getViewLifecycleOwner();

        FragmentManager ft = this.getChildFragmentManager();

        PlacedBetDialogs.show(groupedBets, selectedBet, results, sbkProvider, owner, viewModel, ft, this, dialog);
    }

    @Override
    public final void onSelectionChanged(@NotNull ProductCategory sbkProvider) {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen the system builds again finds the key removed, so its outright comes from the
        // saved state.
        if (savedInstanceState != null && savedInstanceState.getString("sbkSelectedOutright") != null) {
            // Uses the same type token as the constructor, so both paths produce the same
            // GeneralOutright shape.
            this.outright = (GeneralOutright) new Gson().fromJson(savedInstanceState.getString("sbkSelectedOutright"),
                    new GeneralOutrightTypeToken().getType());
        }
    }

    @Override
    public final void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key the constructor reads, but into the bundle, because the
        // constructor has already removed the preference.
        outState.putString("sbkSelectedOutright", new Gson().toJson(this.outright));
    }

    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The handler is set to this fragment so the layout's bindings can reach it. A missing
        // binding makes the method return null, and the fragment then has no view.
        this.inflateBinding(R.layout.n8sbk_fragment_outright_details, inflater, container);

        MatchListBinding handlerValue = this.binding;
        if (handlerValue != null) {
            handlerValue.setHandler(this);
        }

        MatchListBinding layoutRoot = this.binding;
        return layoutRoot != null ? layoutRoot.getRoot() : null;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        MatchListBinding handlerValue = this.binding;
        if (handlerValue != null) {
            ConstraintLayout topLayout = handlerValue.topLayout;
            if (topLayout != null) {
                Views.show(topLayout);
            }
        }

        MatchListBinding topLayoutValue = this.binding;
        if (topLayoutValue != null) {
            View topLayout = topLayoutValue.topLayout;
            if (topLayout != null) {
                // Raised above its siblings so it draws over the list.
                topLayout.bringToFront();
            }
        }

        Bundle arguments = this.getArguments();
        Integer selectedSportValue = arguments != null ? arguments.getInt("selectedSport") : null;

        this.selectedSport = selectedSportValue;

        SbkBBViewModel viewModelValue = (SbkBBViewModel) this.sportsViewModel.getValue();
        // removeObservers drops only the observers registered with the current view lifecycle
        // owner before one is added, so this view never holds two.
        if (viewModelValue.getLiveDataK().hasObservers()) {
            SbkBBViewModel liveDataX = (SbkBBViewModel) this.sportsViewModel.getValue();
            liveDataX.getLiveDataK().removeObservers(getViewLifecycleOwner());
        }

        // Reads the current tab afresh rather than the provider field. Only ordinal 0 subscribes,
        // through a SwitchDispatcher bound to this fragment.
        ProductCategory providerValue = AppConfig.currentTab;

        int ordinal = providerValue.ordinal();

        SbkBBViewModel viewModel;
        switch (ordinal) {
            case 0:
                viewModel = (SbkBBViewModel) this.sportsViewModel.getValue();
                viewModel.getLiveDataK().observe(getViewLifecycleOwner(), new SwitchDispatcher(6, this)::invoke);
                break;
            default:
                break;
        }

        TextView labelText = null;

        MatchListBinding binding = this.binding;
        if (binding != null) {
            labelText = binding.labelText;
        }

        GeneralOutright outrightValue = outright;

        if (labelText != null) {
            long timestamp = outrightValue.getEventDate();

            String timeLabel;

            try {
                // Formats the epoch-millisecond event date with the default locale and time zone.
                // Any failure is rethrown as InvalidParameterException carrying the cause's
                // message.
                SimpleDateFormat sdf = new SimpleDateFormat("截止 yyyy年 MM月 dd日 HH:mm");
                Date date = new Date(timestamp);
                timeLabel = sdf.format(date);

            } catch (Exception e) {
                throw new InvalidParameterException("timeStampToDate error: " + e.getMessage());
            }

            labelText.setText(timeLabel);
        }

        TextView countText = null;
        MatchListBinding binding2 = this.binding;
        if (binding2 != null) {
            countText = binding2.countText;
        }

        if (countText != null) {
            // The count view shows the competition name.
            countText.setText(outrightValue.getCompetitionName());
        }

        int ordinal2 = this.provider.ordinal();

        switch (ordinal2) {
            case 0:
                // jalvedorUtils is only created for ordinal 0. refreshBbUtils uses it only in that
                // same case.
                this.jalvedorUtils = new BbSessionController((SbkBBViewModel) this.sportsViewModel.getValue(), (BetPreferences) this.storeViewModel.getValue());
                // loadCompetition runs here for every BB screen, before the check below on stored
                // bet groups.
                this.refreshBbUtils();
                break;

            default:
                break;
        }


        // Options already in the stored outright are shown directly. Otherwise the competition is
        // loaded by id when a controller exists.
        if (!outrightValue.getBetSelectionGroup().isEmpty()) {
            setupRecyclerView(outrightValue.getBetSelectionGroup());
        } else {
            BbSessionController utilsValue = this.jalvedorUtils;
            if (utilsValue != null) {
                utilsValue.loadCompetition(outrightValue.getCompetitionId());
            }
        }
    }

    @Override
    public final void onViewShown(@NotNull View view) {

        MatchListBinding binding = this.binding;
        ImageView leftIcon = binding != null ? binding.leftIcon : null;

        if (Intrinsics.areEqual(view, leftIcon)) {
            UiHelper.hideKeyboard(view);
            UiHelper.hideKeyboard();
        } else {
            MatchListBinding binding2 = this.binding;
            ImageView rightIcon = binding2 != null ? binding2.rightIcon : null;
            if (Intrinsics.areEqual(view, rightIcon)) {
                UiHelper.hideKeyboard();
                BetPreferences basePrefsValue = (BetPreferences) this.storeViewModel.getValue();
                basePrefsValue.putBoolean("isFromSportDetails", true);
                NavHostFragment.findNavController(this).navigateUp();
            }
        }
    }

    /**
     * Saves the old layout manager state, installs a new LinearLayoutManager and adapter, then
     * restores the saved state onto the new manager so the scroll position survives a rebuild. On
     * the first call there is no layout manager, so recyclerState becomes null and nothing is
     * restored.
     */
    public final void setupRecyclerView(List list) {
        // Establish the BetSectionAdapter
        String icon = outright.getCompetitionIcon();

        // A missing competition icon becomes an empty string for the adapter.
        if (icon == null) {
            icon = "";
        }
        BetSectionAdapter adapter = new BetSectionAdapter(this, list, icon);
        MatchListBinding binding = this.binding;

        Parcelable layoutManager = null;
        if (binding != null) {
            RecyclerView recyclerView = binding.listView;
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();

                if (layoutManager2 != null) {
                    layoutManager = layoutManager2.onSaveInstanceState();
                }
            }
        }

        recyclerState = layoutManager;

        MatchListBinding binding2 = this.binding;
        if (binding2 != null) {
            RecyclerView setup = binding2.listView;
            if (setup != null) {
                setup.getContext();
                // The default orientation is vertical.
                LinearLayoutManager viewManager = new LinearLayoutManager(setup.getContext());
                setup.setLayoutManager(viewManager);
                setup.setAdapter(adapter);
            }
        }

        if (this.recyclerState != null) {
            MatchListBinding binding3 = this.binding;
            if (binding3 != null) {
                RecyclerView restoreState = binding3.listView;
                if (restoreState != null) {
                    RecyclerView.LayoutManager layoutManager3 = restoreState.getLayoutManager();

                    if (layoutManager3 != null) {
                        layoutManager3.onRestoreInstanceState(recyclerState);
                    }
                }
            }
        }
    }

    @Override
    public final void onAmountConfirmed() {
    }

    /**
     * Called when a bet option is selected: toggles it in the parlay, or opens the single jalvedor
     * when no parlay exists yet.
     */
    @Override
    public final void onBetOptionSelected(@NotNull GeneralBetOptionData betOption, @NotNull ProductCategory sbkProvider) {

        ProductCategory providerValue = this.provider;

        List settingsValue;
        try {
            BetPreferences storeViewModelValue = (BetPreferences) this.storeViewModel.getValue();
            // Parlays are looked up with the fragment's provider, not with the sbkProvider
            // argument.
            settingsValue = storeViewModelValue.getParleysByProvider(providerValue);
            // When the provider already has parlay bets, the option is toggled into the parlay and
            // the list is refreshed instead of opening a jalvedor.
            if (!settingsValue.isEmpty()) {
                BetPreferences basePrefs = (BetPreferences) this.storeViewModel.getValue();
                // The toggle result is shown to the user, then BB screens reload the competition
                // so the list reflects the change.
                UiHelper.showParlayResult(basePrefs.toggleParlayBet(betOption, providerValue));
                this.refreshBbUtils();
                return;
            }

            // This avoids opening a second jalvedor while one is still attached.
            if (jalvedorDialog == null || !jalvedorDialog.isAdded()) {
                ProductCategory providerValue2 = this.provider;
                FragmentManager ft = this.getChildFragmentManager();
                // The dialog gets this fragment as both of its callback objects, plus the child
                // fragment manager, and is shown with the tag "Jalvedor".
                jalvedorDialog = new SingleJalveDorFragment(this, betOption, providerValue2, ft, this);
                jalvedorDialog.show(this.getChildFragmentManager(), "Jalvedor");

                new Handler(Looper.getMainLooper()).postDelayed((() -> { }), 500L);
            }
        } catch (Throwable e) {
            // Any throwable, including one from preferences or from showing the dialog, is logged
            // and swallowed, so a failed selection does not crash the screen.
            Log.e("GeneralOutrightDetails", "Bet option selection failed", e);
        }
    }


    /**
     * Reloads the competition by the outright's id for provider ordinal 0 and does nothing for
     * other providers. It reads jalvedorUtils, so it relies on onViewCreated having built the
     * controller first.
     */
    public final void refreshBbUtils() {
        BbSessionController utilsValue;

        int ordinal = this.provider.ordinal();

        switch (ordinal) {
            case 0:
                utilsValue = this.jalvedorUtils;
                utilsValue.loadCompetition(outright.getCompetitionId());
                break;
            default:
                break;
        }

    }

    /**
     * A retry reloads the same way as after a parlay toggle.
     */
    @Override
    public final void onRetry() {
        this.refreshBbUtils();
    }

    @Override
    public final void onDismiss() {
    }

    /**
     * Field initializers have already resolved storeViewModel, so it can be read here. The
     * outright is consumed once: the key is removed after reading, so an instance built later
     * reads the default empty string, which Gson parses to null.
     */
    public GeneralOutrightDetailsFragment() {
        FragmentSupplier respondCarSupplierViewModel = new FragmentSupplier(this, 28);
        this.sportsViewModel = ViewModelLazyKt.viewModelForClass(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SbkBBViewModel.class), null, respondCarSupplierViewModel, null, null, null);

        FragmentSupplier respondCarSupplierViewModel2 = new FragmentSupplier(this, 29);
        this.optionsViewModel = ViewModelLazyKt.viewModelForClass(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SbkIMViewModel.class), null, respondCarSupplierViewModel2, null, null, null);

        BetPreferences basePrefsValue = (BetPreferences) this.storeViewModel.getValue();

        Type type = new GeneralOutrightTypeToken().getType();

        String parleyValue = basePrefsValue.prefs.getString("sbkSelectedOutright", "");

        basePrefsValue.removeKey("sbkSelectedOutright");

        Gson gson = new Gson();
        GeneralOutright selectedOutright = (GeneralOutright) gson.fromJson(parleyValue, type);

        this.outright = selectedOutright;

        this.provider = AppConfig.currentTab;
    }
}
