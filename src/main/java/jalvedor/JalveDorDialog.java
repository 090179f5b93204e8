/*
 * Keeps a parlay bet slip for one provider in step with the legs stored per provider in
 * BetPreferences, and turns entered stakes into totals and a placement. onViewCreated builds the
 * provider's presenter, wires the LiveData observers and loads the legs through updateBetOptions.
 * A refresh runs through fetchJalveDor, and applyJalveDorInfo merges the new settings while
 * keeping stakes already typed in. Stake edits reach bindStake and then updateTotals, which
 * decides whether the place button is enabled. Removing, replacing or updating a leg rewrites the
 * stored list and reloads the slip. When one leg is left, that leg goes back to the bridge as a
 * single selection and the dialog closes.
 */
package jalvedor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralParlayValidation;
import com.n8.sbk.model.sbkmodel.GeneralPlacedBetGroup;
import com.n8.sbk.model.sbkmodel.GeneralPlacedBetInfo;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorInfo;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorOption;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorSetting;
import com.n8.sbk.model.sbkmodel.im.GetSelectedEventInfoModel;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

import app.module.DispatchLambda;
import app.lobby.events.BetMarker;
import app.lobby.events.JalveDorAdapter;
import app.lobby.events.JalveDorAdapter2;
import app.lobby.events.LifecycleListener;
import app.lobby.events.ResourceEvents;
import app.betting.MemberViewModel;
import app.betting.SbkBBViewModel;
import app.betting.SbkIMViewModel;
import kotlin.collections.EmptyList;
import kotlin.collections.IndexedValue;
import kotlin.collections.CollectionsKt;
import app.betting.BbSessionController;
import app.databinding.JalveDorBaseBinding2;
import app.sbk.util2.OddsFormatter;
import helper.BetOptionHelper;
import app.velderio.events.BetInfoCallback;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import app.koin.KoinResolver;
import app.koin.LiveDataObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.lordeto.ProductViewModel;
import app.util.BetMode;
import app.util.BetPreferences;
import app.util.JalveDorStakeBinder;
import app.util.ProductCategory;
import app.util.UiHelper;
import app.sbk.util.SbkUtils;
import app.velderio.events.SessionHelper;
import app.velderio.ui.AmountListener;
import app.misc.CommonUtils2;
import app.ui.player.FragmentSupplier;
import app.util.Views;

/**
 * Parlay bet slip dialog for one velderio provider. Provider ordinal 0 takes the BB path
 * (BbSessionController, parlay view model) and ordinal 1 takes the IM path (SbkBetPresenter,
 * SessionHelper). Each method that branches on the provider follows this split.
 */
public final class JalveDorDialog extends DialogFragment
        implements KoinComponent,
        BetMarker,
        JalveDorStakeBinder,
        LifecycleListener {

    /**
     * Receives the single-leg handoff, the placed-bet summary, and the clearSelection call on
     * dismiss.
     */
    public final BetOptionListener bridge;
    public final ProductCategory sbkProvider;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final AmountListener closeInsufficientCallback;
    /**
     * Holds the slip rows. removeBetOption removes a row from it by position, and setPlacingBet
     * and observeLifecycle pass the placement state to it through setShowLoadMore.
     */
    public final JalveDorAdapter jalveDorAdapter;
    /**
     * Its betSlips list is the live list of settings that updateTotals sums, that bindStake copies
     * into betSettings, and that onBetOptionsChanged saves before a refresh.
     */
    public final JalveDorAdapter2 jalveDorController;
    /**
     * May be null. applyJalveDorInfo then skips sizing the row cache.
     */
    public androidx.recyclerview.widget.ConcatAdapter adapter;
    /**
     * While true, the blocking overlay is shown, and onBetOptionsChanged and fetchJalveDor return
     * without doing anything, so the slip cannot be rebuilt during a placement.
     */
    public boolean isSubmitting;
    public boolean isPlacing;
    public  boolean isFirstLoad;
    public  JalveDorBaseBinding2 binding;
    /**
     * The parlay legs. This list is replaced with the stored legs for the provider each time the
     * slip changes, and placeParlayBet pairs each leg with a setting by event id.
     */
    public  List<GeneralBetOptionData> betOptions;
    /**
     * Options from the last applied JalveDorInfo, or the empty list when that info carried none.
     */
    public  List currentOptions;
    /**
     * Settings from the last refresh. They are kept as they are when a refresh brings no settings,
     * and they serve as the source of stakes that carry over to the next refresh.
     */
    public  List betSettings;
    /**
     * Settings that placeParlayBet reads to find a positive stake for each leg. The list starts
     * empty, and then no leg is placed.
     */
    public  List selectedSettings;
    /**
     * Compared with the total stake in updateTotals, so the place button stays disabled while the
     * total is larger than the balance.
     */
    public  double balance;
    /**
     * Each view-model lazy is built by Koin with a FragmentSupplier owner and is only resolved on
     * its first getValue.
     */
    public final Lazy parlayViewModel;
    public final Lazy betViewModel;
    public final Lazy oddsViewModel;
    public final Lazy liveViewModel;
    public BbSessionController bbPresenter;
    public SessionHelper sessionHelper;
    public SbkBetPresenter oddsPresenter;
    public SbkBetPresenter imPresenter;
    /**
     * Resolved once, under the SYNCHRONIZED mode, so two threads cannot create two repositories.
     * getJalveDorRepository casts it to BetPreferences.
     */
    public final Lazy jalveDorRepository;
    /**
     * Created on the main looper by the first fetchJalveDor. Pending callbacks are removed before
     * each fetch, reload and placement, and on dismiss.
     */
    public Handler handler;
    /**
     * Wraps the MemberViewModel. onViewCreated posts the initial request through it.
     */
    public BetInfoRequester eventObserver;

    public static final int NO_STATE = 0;

    /**
     * Only bridge, sbkProvider and closeInsufficient are null-checked. The three setting and
     * option lists start as Kotlin's immutable EmptyList, so the isEmpty checks in
     * applyJalveDorInfo work before the first refresh, and these lists are replaced rather than
     * changed in place.
     */
    public JalveDorDialog(BetOptionListener bridge, ArrayList betOptions, ProductCategory sbkProvider, androidx.fragment.app.FragmentManager fragmentManager, AmountListener closeInsufficient) {
        super();
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        Intrinsics.checkNotNullParameter(sbkProvider, "sbkProvider");
        Intrinsics.checkNotNullParameter(closeInsufficient, "closeInsufficient");
        this.bridge = bridge;
        this.betOptions = betOptions;
        this.sbkProvider = sbkProvider;
        this.fragmentManager = fragmentManager;
        this.closeInsufficientCallback = closeInsufficient;
        this.jalveDorAdapter = new JalveDorAdapter(sbkProvider);
        this.jalveDorController = new JalveDorAdapter2(this, sbkProvider);
        FragmentSupplier parlaySupplier = new FragmentSupplier(this, 13);
        this.parlayViewModel = org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt.viewModelForClass(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SbkBBViewModel.class), null, parlaySupplier, null, null, null);
        FragmentSupplier betSupplier = new FragmentSupplier(this, 14);
        this.betViewModel = org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt.viewModelForClass(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SbkIMViewModel.class), null, betSupplier, null, null, null);
        FragmentSupplier oddsSupplier = new FragmentSupplier(this, 15);
        this.oddsViewModel = org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt.viewModelForClass(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MemberViewModel.class), null, oddsSupplier, null, null, null);
        FragmentSupplier liveSupplier = new FragmentSupplier(this, 16);
        this.liveViewModel = org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt.viewModelForClass(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProductViewModel.class), null, liveSupplier, null, null, null);
        this.jalveDorRepository = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 15));
        new SparseArray<>();
        Collections.newSetFromMap(new IdentityHashMap<>());

        List emptyList = EmptyList.INSTANCE;
        this.currentOptions = emptyList;
        this.betSettings = emptyList;
        this.selectedSettings = emptyList;
        this.isFirstLoad = true;
    }

    @Override
    public final Koin getKoin() {
        // Every Koin lookup in this dialog, including KoinResolver, resolves against the global
        // Koin context.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final int getTheme() {
        return R.style.BetSlipsDialog;
    }


    /**
     * For the BB provider sessionHelper stays null, so there is nothing to detach.
     */
    @Override
    public final void onDestroy() {
        SessionHelper session = this.sessionHelper;
        if (session != null) {
            session.removeObservers();
        }
        super.onDestroy();
    }

    /**
     * Throws until onCreateView has set binding, so every method that touches views needs the view
     * to exist first.
     */
    public final JalveDorBaseBinding2 getBinding() {
        JalveDorBaseBinding2 current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }

    public final BetPreferences getJalveDorRepository() {
        return (BetPreferences) this.jalveDorRepository.getValue();
    }

    public final SbkBBViewModel getParlayViewModel() {
        return (SbkBBViewModel) this.parlayViewModel.getValue();
    }

    /**
     * The loop on the old settings works in two passes for each previous setting. First, a new
     * setting with the same refId takes the previous amount and text. Second, each current option
     * whose oldMarketId equals that refId hands the stake to the new setting whose refId equals
     * the option's marketId. Example: the previous setting has refId 10 and a stake of 50, and an
     * option now has marketId 12 and oldMarketId 10; the new setting with refId 12 then gets 50.
     */
    public static final void applyJalveDorInfo(JalveDorDialog dialog, JalveDorInfo info) {
        List<JalveDorOption> options = info.getBetOptions();
        dialog.currentOptions = options == null ? EmptyList.INSTANCE : options;
        // A null or empty settings list leaves betSettings and its stakes as they were.
        if (info.getBetSettings() != null && !info.getBetSettings().isEmpty()) {
            // On the first refresh there are no earlier stakes to carry over.
            if (!dialog.betSettings.isEmpty()) {
                // Carry entered stakes over to the new settings, also for options whose market was replaced.
                for (JalveDorSetting previous : (List<JalveDorSetting>) dialog.betSettings) {
                    JalveDorSetting matching = null;
                    for (JalveDorSetting candidate : info.getBetSettings()) {
                        if (previous.getRefId() == candidate.getRefId()) {
                            matching = candidate;
                            break;
                        }
                    }
                    if (matching != null) {
                        matching.setBetAmount(previous.getBetAmount());
                        matching.setBetText(previous.getBetText());
                    }

                    ArrayList<JalveDorOption> movedOptions = new ArrayList<>();
                    for (Object item : (Iterable) dialog.currentOptions) {
                        if (((JalveDorOption) item).getOldMarketId() != null) {
                            movedOptions.add((JalveDorOption) item);
                        }
                    }

                    if (!movedOptions.isEmpty()) {
                        for (JalveDorOption option : movedOptions) {
                            int refId = previous.getRefId();
                            Integer oldMarketId = option.getOldMarketId();
                            // Only options that moved away from the market of this previous
                            // setting take part.
                            if (oldMarketId == null || refId != oldMarketId.intValue()) {
                                continue;
                            }

                            JalveDorSetting replacement = null;
                            for (JalveDorSetting candidate : info.getBetSettings()) {
                                if (option.getMarketId() == candidate.getRefId()) {
                                    replacement = candidate;
                                    break;
                                }
                            }
                            if (replacement != null) {
                                replacement.setBetAmount(previous.getBetAmount());
                                replacement.setBetText(previous.getBetText());
                            }
                        }
                    }
                }
            }

            // The merged list becomes the baseline for the next refresh.
            dialog.betSettings = info.getBetSettings();
        }

        androidx.recyclerview.widget.ConcatAdapter listAdapter = dialog.adapter;
        if (listAdapter != null) {
            // With a view cache as large as the item count, RecyclerView can keep every row's view
            // instead of rebinding it while the list scrolls.
            dialog.getBinding().rvParlayDetails.setItemViewCacheSize(listAdapter.getItemCount());
        }
    }

    /**
     * Reads the stored legs again, so the adapter and the repository cannot drift apart. With
     * exactly one leg left, the slip is handed off. With zero or two or more legs, it refreshes
     * and reloads, so an empty list still goes through fetch and load.
     */
    public final void onBetOptionsChanged() {
        if (this.isSubmitting) {
            return;
        }
        BetPreferences repository = this.getJalveDorRepository();
        ProductCategory provider = this.sbkProvider;
        ArrayList remaining = (ArrayList) CollectionsKt.toMutableList(repository.getParleysByProvider(provider));
        this.betOptions = remaining;
        if (remaining.size() == 1) {
            // The stored parlay is cleared before the handoff, so the single leg is not kept as a
            // parlay as well.
            this.getJalveDorRepository().clearParleys(provider);
            GeneralBetOptionData single = CollectionsKt.first(this.betOptions);
            this.bridge.onBetOptionSelected3(single, provider);
            Dialog dialog = this.getDialog();
            // getDialog is null when the fragment is not showing a dialog, and then only the
            // handoff happens.
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            // The adapter's current settings are saved first, so applyJalveDorInfo can carry their
            // stakes over when the refresh arrives.
            this.betSettings = this.jalveDorController.betSlips;
            this.fetchJalveDor();
            this.updateBetOptions();
        }
    }

    /**
     * Does nothing during a placement. Otherwise it creates the main-thread handler, or clears its
     * pending work so only the latest refresh stays scheduled, then starts the two update actions
     * through BackgroundTasks.
     */
    public final void fetchJalveDor() {
        if (!this.isSubmitting) {
            Handler current = this.handler;
            if (current == null) {
                this.handler = new Handler(Looper.getMainLooper());
            } else {
                current.removeCallbacksAndMessages(null);
            }

            BackgroundTasks.runInBackground(
                    new JalveDorUpdateAction(this, 2),
                    new JalveDorUpdateAction(this, 3));
        }
    }

    /**
     * Sums the total stake and the estimated win over every setting in betSlips. The place button
     * is enabled only when at least one stake lies within its own limits, the balance covers the
     * total stake, and no leg's market is closed.
     */
    public final void updateTotals() {
        JalveDorAdapter2 settingAdapter = this.jalveDorController;
        Iterator iterator = settingAdapter.betSlips.iterator();
        boolean isValid = false;
        double estimatedWin = 0.0;
        double totalBet = 0.0;

        while (iterator.hasNext()) {
            JalveDorSetting setting = (JalveDorSetting) iterator.next();
            // Any provider other than ordinal 0 or 1 throws NoWhenBranchMatchedException.
            int ordinal = settingAdapter.sbkProvider.ordinal();
            double comboStake;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                // For provider 1 the combo term of the estimated-win step is 0.0. Provider 0 uses
                // the same amount and combo value product that goes into the total.
                comboStake = 0.0;
            } else {
                comboStake = StakeMath.calculate(setting.getBetAmount(), 3, (double) setting.getComboValue());
            }

            totalBet = StakeMath.calculate(totalBet, 2, StakeMath.calculate(setting.getBetAmount(), 3, (double) setting.getComboValue()));
            estimatedWin = StakeMath.calculate(estimatedWin, 2, StakeMath.calculate(StakeMath.calculate(setting.getBetAmount(), 3, setting.getOdds()), 1, comboStake));
            // The limits are inclusive, and one setting in range is enough. Example: stakes of 0
            // and 20 with limits of 10 to 100 give a valid slip.
            if (setting.getBetAmount() >= setting.getMinBet() && setting.getBetAmount() <= setting.getMaxBet()) {
                isValid = true;
            }
        }

        GeneralParlayValidation validation = new GeneralParlayValidation(isValid, estimatedWin, totalBet);
        JalveDorBaseBinding2 winBinding = this.getBinding();
        String formatted = OddsFormatter.formatAmount(validation.getEstimatedWin());
        winBinding.tvEstWin.setText(formatted);

        // The balance is compared with the summed stake of every setting, including settings
        // outside their limits.
        boolean canPlace = validation.getValid() && this.balance >= validation.getTotalBetAmount();
        JalveDorBaseBinding2 placeBinding = this.getBinding();
        boolean selected;
        if (canPlace) {
            boolean anyMarketClosed = false;
            // Even when the totals pass, one closed market dims the button and marks it
            // unselected.
            for (Object option : (Iterable) this.betOptions) {
                if (((GeneralBetOptionData) option).getIsMarketClosed()) {
                    anyMarketClosed = true;
                    break;
                }
            }

            if (!anyMarketClosed) {
                this.getBinding().clPlaceBet.setAlpha(1.0F);
                selected = true;
            } else {
                this.getBinding().clPlaceBet.setAlpha(0.5F);
                selected = false;
            }
        } else {
            this.getBinding().clPlaceBet.setAlpha(0.5F);
            selected = false;
        }

        // Both the selected state and the alpha show whether placement is allowed.
        placeBinding.clPlaceBet.setSelected(selected);
    }

    /**
     * isSubmitting is set first, so every overlay check below reduces to the value of placing.
     * While placing, the overlay is shown, raised and given a touch listener, the progress bar
     * appears, and the place button is dimmed. Otherwise the overlay is hidden and its listener is
     * cleared.
     */
    public final void setPlacingBet(boolean placing) {
        this.isSubmitting = placing;
        this.jalveDorAdapter.setShowLoadMore(placing);
        boolean notPlacing = !placing;
        AppCompatTextView blocking = this.getBinding().tvKeyboardBlocking;
        Views.showIf(blocking, !notPlacing || this.isSubmitting);

        View touchTarget;
        TouchModeListener touchListener;
        if (notPlacing && !this.isSubmitting) {
            touchTarget = this.getBinding().tvKeyboardBlocking;
            touchListener = null;
        } else {
            // Raising the overlay puts it above the slip rows, so it receives touches first.
            this.getBinding().tvKeyboardBlocking.bringToFront();
            JalveDorBaseBinding2 blockingBinding = this.getBinding();
            touchListener = new TouchModeListener(0);
            touchTarget = blockingBinding.tvKeyboardBlocking;
        }
        // A null listener takes away the touch handling the overlay got during placement.
        touchTarget.setOnTouchListener(touchListener);

        ProgressBar progress = this.getBinding().pbPlaceBet;
        Views.showIf(progress, placing);
        float alpha;
        if (placing) {
            alpha = 0.5F;
        } else {
            alpha = 1.0F;
        }

        this.getBinding().clPlaceBet.setAlpha(alpha);
        if (placing) {
            // The progress bar is raised after the overlay, so it stays visible above it.
            this.getBinding().pbPlaceBet.bringToFront();
        }
    }

    /**
     * Does nothing when the model is null or matches none of betOptions. Otherwise the stored leg
     * of the same event is replaced at its index, or the new leg is appended. Example: with legs
     * [A for event 1, B for event 2], data for event 2 gives [A, data], and data for event 3 gives
     * [A, B, data].
     */
    public final void onSelectedEventInfo(GetSelectedEventInfoModel model) {
        if (model != null) {
            GeneralBetOptionData data = SbkUtils.findSelectedBetOption(model, this.betOptions);
            if (data != null) {
                BetPreferences repository = this.getJalveDorRepository();
                ProductCategory provider = this.sbkProvider;
                Intrinsics.checkNotNullParameter(provider, "sbkProvider");
                SharedPreferences.Editor editor = repository.prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "preferences.edit()");
                ArrayList parleys = (ArrayList) CollectionsKt.toMutableList(repository.getParleysByProvider(provider));
                String key = BetOptionHelper.getParlayKey(provider);
                // The default index is the list size, which appends when no leg has the same event
                // id.
                int index = parleys.size();
                IndexedValue existing = null;
                for (Object item : CollectionsKt.withIndex(parleys)) {
                    if (((GeneralBetOptionData) ((IndexedValue) item).getValue()).getEventId() == data.getEventId()) {
                        existing = (IndexedValue) item;
                        break;
                    }
                }

                // Replace the stored option for the same event in place, otherwise append it.
                if (existing != null) {
                    index = existing.getIndex();
                    parleys.remove(index);
                }

                parleys.add(index, data);
                // The whole list is written again as Gson JSON under the provider's key. apply
                // saves it asynchronously.
                editor.putString(key, new Gson().toJson(parleys));
                editor.apply();
            }
        }
    }

    /**
     * Copies the adapter's current settings into betSettings, shows the summed principal, then has
     * updateTotals update the estimated win and the place button.
     */
    @Override
    public final void bindStake(String stakeText, EditText editText, JalveDorSetting setting) {
        JalveDorAdapter2 settingAdapter = this.jalveDorController;
        this.betSettings = settingAdapter.betSlips;
        JalveDorBaseBinding2 stakeBinding = this.getBinding();
        String formatted = OddsFormatter.formatAmount(settingAdapter.calculateTotal());
        stakeBinding.tvTotalPrincipalAmt.setText(formatted);
        this.updateTotals();
    }

    /**
     * Reacts only to the status LiveData of the IM view model. It ends the placement state, which
     * also drops the overlay, so the slip can change again.
     */
    @Override
    public final void observeLifecycle(androidx.lifecycle.LiveData liveData) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        if (Intrinsics.areEqual(liveData, ((SbkIMViewModel) this.betViewModel.getValue()).getStatusLiveData())) {
            this.setPlacingBet(false);
            this.isPlacing = false;
            ProgressBar progress = this.getBinding().pbPlaceBet;
            Intrinsics.checkNotNullExpressionValue(progress, "binding.pbPlaceBet");
            Views.hide(progress);
            // setPlacingBet has already set isSubmitting to false here, so this passes false.
            this.jalveDorAdapter.setShowLoadMore(this.isSubmitting);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // binding is set here, before onViewCreated and any other method that calls getBinding.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.n8sbk_dialog_general_bet_parlay, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            inf…ontainer, false\n        )");
        this.binding = (JalveDorBaseBinding2) inflated;
        View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Removes each observer registered with the view lifecycle owner, detaches the IM session, and
     * cancels pending handler work, so no callback runs into a closed slip. Last, it tells the
     * bridge to clear its selection.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        Lazy memberLazy = this.oddsViewModel;
        if (((MemberViewModel) memberLazy.getValue()).getResult().hasObservers()) {
            ((MemberViewModel) memberLazy.getValue()).getResult().removeObservers(this.getViewLifecycleOwner());
        }

        if (this.getParlayViewModel().getLiveDataH().hasObservers()) {
            this.getParlayViewModel().getLiveDataH().removeObservers(this.getViewLifecycleOwner());
        }

        if (this.getParlayViewModel().getLiveDataG().hasObservers()) {
            this.getParlayViewModel().getLiveDataG().removeObservers(this.getViewLifecycleOwner());
        }

        Lazy productLazy = this.liveViewModel;
        if (((ProductViewModel) productLazy.getValue()).errors.hasObservers()) {
            ((ProductViewModel) productLazy.getValue()).errors.removeObservers(this.getViewLifecycleOwner());
        }

        SessionHelper session = this.sessionHelper;
        if (session != null) {
            session.removeObservers();
        }

        Handler current = this.handler;
        if (current != null) {
            current.removeCallbacksAndMessages(null);
        }

        this.bridge.clearSelection();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Only the IM session needs detaching here. For BB, sessionHelper is null.
        SessionHelper session = this.sessionHelper;
        if (session != null) {
            session.removeObservers();
        }

    }

    /**
     * The presenter for the provider is created before updateBetOptions runs. Otherwise the null
     * check there would skip the first load. Observers are wired before the initial request is
     * posted.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ProductCategory provider = this.sbkProvider;
        switch (provider.ordinal()) {
            case 0:
                this.bbPresenter = new BbSessionController(this.getParlayViewModel(), this.getJalveDorRepository());
                JalveDorBaseBinding2 bbBinding = this.getBinding();
                String bbTitle = this.getString(R.string.n8sbkbb_parley_bet_slip_title);
                bbBinding.tvJalvedor.setText(bbTitle);
                break;
            case 1:
                this.imPresenter = new SbkBetPresenter((SbkIMViewModel) this.betViewModel.getValue(), this.getJalveDorRepository());
                LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                // This dialog is passed as the session's LifecycleListener.
                this.sessionHelper = new SessionHelper((SbkIMViewModel) this.betViewModel.getValue(), viewLifecycleOwner, (LifecycleListener) this);
                JalveDorBaseBinding2 imBinding = this.getBinding();
                String imTitle = this.getString(R.string.n8sbkim_parley_bet_slip_title);
                imBinding.tvJalvedor.setText(imTitle);
        }

        Lazy memberLazy = this.oddsViewModel;
        this.eventObserver = new BetInfoRequester((MemberViewModel) memberLazy.getValue());
        this.oddsPresenter = new SbkBetPresenter((ProductViewModel) this.liveViewModel.getValue(), this.getJalveDorRepository());
        this.jalveDorAdapter.setHasStableIds(true);
        this.jalveDorController.setHasStableIds(true);
        // Starts unblocked, so a recreated view does not keep a lock from an earlier placement.
        this.isSubmitting = false;
        switch (provider.ordinal()) {
            case 1:
                // For IM, the odds, status, leagues and markets LiveData of the session's view
                // model are each observed with the session's owner.
                SessionHelper session = this.sessionHelper;
                if (session != null) {
                    androidx.lifecycle.MutableLiveData oddsData = session.viewModel.getOddsLiveData();
                    LifecycleOwner oddsOwner = session.owner;
                    oddsData.observe(oddsOwner, new BetInfoCallback(this, session, oddsData, 0)::invoke);
                    androidx.lifecycle.MutableLiveData statusData = session.viewModel.getStatusLiveData();
                    LifecycleOwner statusOwner = session.owner;
                    statusData.observe(statusOwner, new BetInfoCallback(this, session, statusData, 1)::invoke);
                }

                SessionHelper attachedSession = this.sessionHelper;
                if (attachedSession != null) {
                    androidx.lifecycle.MutableLiveData leagues = attachedSession.viewModel.getLeaguesLiveData();
                    leagues.observe(attachedSession.owner, new BetInfoCallback(this, attachedSession, leagues, 0)::invoke);
                    androidx.lifecycle.MutableLiveData markets = attachedSession.viewModel.getMarketsLiveData();
                    markets.observe(attachedSession.owner, new BetInfoCallback(this, attachedSession, markets, 1)::invoke);
                }
                break;
            case 0:
                // For BB, three LiveData of the parlay view model each get their own
                // PlaceBetResultHandler variant.
                androidx.lifecycle.LiveData oddsLiveData = this.getParlayViewModel().getLiveDataH();
                ResourceEvents.observe(oddsLiveData, this.getViewLifecycleOwner(), new PlaceBetResultHandler(this, 1));
                androidx.lifecycle.LiveData messageLiveData = this.getParlayViewModel().getLiveDataJ();
                ResourceEvents.observe(messageLiveData, this.getViewLifecycleOwner(), new PlaceBetResultHandler(this, 2));
                androidx.lifecycle.LiveData statusLiveData = this.getParlayViewModel().getLiveDataG();
                ResourceEvents.observe(statusLiveData, this.getViewLifecycleOwner(), new PlaceBetResultHandler(this, 3));
        }

        // The member result and the product errors are observed for both providers.
        androidx.lifecycle.LiveData resultData = ((MemberViewModel) memberLazy.getValue()).getResult();
        ResourceEvents.observe(resultData, this.getViewLifecycleOwner(), new PlaceBetResultHandler(this, 0));
        androidx.lifecycle.LiveData errors = ((ProductViewModel) this.liveViewModel.getValue()).errors;
        errors.observe(this.getViewLifecycleOwner(), new LiveDataObserver(20, PlacementLogResult.INSTANCE));
        BetInfoRequester observer = this.eventObserver;
        // Posts the initial request built by UiHelper.
        if (observer != null) {
            ((MemberViewModel) observer.target).postRequest(UiHelper.INSTANCE.buildRequest());
        }

        this.updateBetOptions();
        this.getBinding().ivRefresh.setOnClickListener(new JalveDorClickListener(this, 0));
        this.getBinding().frameClearJalvedor.setOnClickListener(new JalveDorClickListener(this, 1));
        this.getBinding().tvJalvedor.setOnClickListener(new JalveDorClickListener(this, 2));
        // Each clickable view gets its own JalveDorClickListener variant: refresh, clear, title
        // and place.
        this.getBinding().clPlaceBet.setOnClickListener(new JalveDorClickListener(this, 3));
        // The balance, total and win labels all show the same currency symbol.
        String currency = UiHelper.INSTANCE.getCurrencySymbol();
        this.getBinding().tvBalanceCurrency.setText(currency);
        this.getBinding().tvTotalCurrency.setText(currency);
        this.getBinding().tvWTotalCurrency.setText(currency);
    }

    /**
     * Cancels pending handler work, then pairs each leg with the first selected setting whose
     * refId equals the leg's event id and whose stake is above zero. Legs without such a setting
     * are left out. The group is handed to the bridge as a PARLAY, and then the stored parlay is
     * cleared.
     */
    public final void placeParlayBet(ArrayList list) {
        Handler current = this.handler;
        if (current != null) {
            current.removeCallbacksAndMessages(null);
        }
        BetOptionListener listener = this.bridge;
        Iterable options = this.betOptions;
        Iterable settings = this.selectedSettings;
        ArrayList<GeneralPlacedBetInfo> placedBets = new ArrayList<>();
        for (GeneralBetOptionData data : (Iterable<GeneralBetOptionData>) options) {
            JalveDorSetting matching = null;
            for (Object item : settings) {
                JalveDorSetting setting = (JalveDorSetting) item;
                if (setting.getRefId() == data.getEventId() && setting.getBetAmount() > 0.0) {
                    matching = setting;
                    break;
                }
            }
            if (matching != null) {
                // A handicap leg is named as team and handicap joined by a space, for example
                // Lions and -1.5 give "Lions -1.5". Other legs use their display name.
                GeneralPlacedBetInfo placed = new GeneralPlacedBetInfo(data.getIsHandicap()
                        ? CommonUtils2.formatChecked(new Object[]{data.getBetTeamName(), data.getHandicap()}, 2, "%s %s",
                        "format(format, *args)") : data.getDisplayName(), matching.getOdds(), matching.getBetAmount(),
                        matching.getComboValue(), matching.getSeriesValue());
                placedBets.add(placed);
            }
        }
        listener.showPlacedBets(list, new GeneralPlacedBetGroup(placedBets, BetMode.PARLAY), this.betOptions, this.sbkProvider, this.getDialog());
        this.getJalveDorRepository().clearParleys(this.sbkProvider);
    }

    /**
     * Removes the first stored leg with the same event id and rewrites the list even when none
     * matched. It then drops the row at position, which must be a valid adapter index, and reloads
     * through onBetOptionsChanged, which can close the slip when one leg is left.
     */
    public final void removeBetOption(int position, GeneralBetOptionData data) {
        BetPreferences repository = this.getJalveDorRepository();
        ProductCategory provider = this.sbkProvider;
        SharedPreferences.Editor editor = repository.prefs.edit();
        ArrayList parleys = (ArrayList) CollectionsKt.toMutableList(repository.getParleysByProvider(provider));
        String key = BetOptionHelper.getParlayKey(provider);
        IndexedValue existing = null;
        for (Object item : CollectionsKt.withIndex(parleys)) {
            if (((GeneralBetOptionData) ((IndexedValue) item).getValue()).getEventId() == data.getEventId()) {
                existing = (IndexedValue) item;
                break;
            }
        }
        if (existing != null) {
            parleys.remove(existing.getIndex());
        }
        editor.putString(key, new Gson().toJson(parleys));
        editor.apply();
        JalveDorAdapter slipAdapter = this.jalveDorAdapter;
        // The item is removed before notifyItemRemoved, so the adapter's data already matches the
        // change it reports.
        slipAdapter.getCollapsedIdsOrItems().remove(position);
        slipAdapter.notifyItemRemoved(position);
        this.onBetOptionsChanged();
    }

    /**
     * A slip row was bound with the leg's latest data (its market, given as marketId, handicap or odds may have
     * moved): the stored leg of that event takes it, so the bet is placed on what the row shows.
     */
    public final void onBetOptionUpdated(int marketId, GeneralBetOptionData data) {
        // Only the first stored leg with the same event id is replaced and saved. With no match,
        // nothing is written.
        BetPreferences repository = this.getJalveDorRepository();
        ArrayList parleys = (ArrayList) CollectionsKt.toMutableList(repository.getParleysByProvider(this.sbkProvider));
        for (int i = 0; i < parleys.size(); i++) {
            if (((GeneralBetOptionData) parleys.get(i)).getEventId() == data.getEventId()) {
                parleys.set(i, data);
                repository.saveBetDataList(parleys, this.sbkProvider);
                return;
            }
        }
    }

    /**
     * Cancels pending handler work, then asks the presenter for the provider to load the current
     * legs. Before onViewCreated both presenters are null and nothing loads.
     */
    public final void updateBetOptions() {
        Handler current = this.handler;
        if (current != null) {
            current.removeCallbacksAndMessages(null);
        }
        int ordinal = this.sbkProvider.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                SbkBetPresenter presenter = this.imPresenter;
                if (presenter != null) {
                    presenter.loadBetOptions(this.betOptions, true);
                }
            }
        } else {
            BbSessionController controller = this.bbPresenter;
            if (controller != null) {
                controller.loadBetOptions(this.betOptions, true);
            }
        }
    }
}
