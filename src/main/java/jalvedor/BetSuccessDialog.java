/*
 * Shows a confirmation dialog for a placed bet group. It lists the placed options, adds a summary
 * row for parlay groups, and shows a stake total and a return figure. onCreateView inflates the
 * layout and sets the fragment as its view model. onViewCreated then fills the list and both text
 * fields, and it needs onCreateView to have run first because every step reads binding.
 * currencySymbol is also set in onViewCreated, and the later formatting reads it. Either button
 * closes the dialog, and the secondary button first passes the bet data to the bridge in a way
 * that depends on the group type.
 */
package jalvedor;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sbk.util2.OddsFormatter;
import app.databinding.ButtonBarBaseBinding;
import app.lobby.events.BetOptionCallbacks;
import app.lobby.events.JalveDorAdapter;
import app.ui.callback.ViewCallback;
import app.util.BetMode;
import app.util.BetPreferences;
import app.util.ProductCategory;
import app.util.UiHelper;
import app.util.Views;

import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralPlacedBetGroup;
import com.n8.sbk.model.sbkmodel.GeneralPlacedBetInfo;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.koin.KoinResolver;

/**
 * The four constructor arguments are fixed for the dialog's lifetime. binding, currencySymbol and
 * concatAdapter start null and are filled during view creation, and every read of them throws if
 * that has not happened yet.
 */
public final class BetSuccessDialog extends DialogFragment implements org.koin.core.component.KoinComponent, ViewCallback {
    /**
     * Synchronized lazy, so the first getValue builds the value once even with concurrent callers.
     * It is only read in the secondary-button branch to reach BetPreferences.
     */
    public final kotlin.Lazy preferencesLazy;

    public final GeneralPlacedBetGroup placedBetGroup;
    public ButtonBarBaseBinding binding;
    public final ProductCategory sbkProvider;
    public final List<GeneralBetOptionData> betOptions;
    public final BetOptionCallbacks bridge;
    public String currencySymbol;
    public ConcatAdapter concatAdapter;

    /**
     * Every argument is null-checked before assignment. betOptions is kept as the caller's list,
     * while the list adapter later gets its own copy.
     */
    public BetSuccessDialog(ProductCategory sbkProvider, GeneralPlacedBetGroup placedBetGroup, List<GeneralBetOptionData> betOptions, BetOptionCallbacks bridge) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sbkProvider, "sbkProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placedBetGroup, "placedBetGroup");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betOptions, "betOptions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.sbkProvider = sbkProvider;
        this.placedBetGroup = placedBetGroup;
        this.betOptions = betOptions;
        this.bridge = bridge;
        this.preferencesLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 17));
    }


    /**
     * Koin lookups go to the global context, so the preferences lazy resolves against the
     * container started for the whole app.
     */
    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }


    @Override
    public final int getTheme() {
        return R.style.BetSlipsDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because a DialogFragment attaches the returned root view itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.n8sbk_dialog_general_bet_success, container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            inf…ontainer, false\n        )");
        binding = (ButtonBarBaseBinding) inflate;
        // Gives the layout this fragment as its ViewCallback, which is how button views can reach
        // onViewShown.
        binding.setViewModel(this);
        ViewDataBinding viewDataBinding2 = binding;
        if (viewDataBinding2 != null) {
            View root = viewDataBinding2.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewShown(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        ButtonBarBaseBinding buttonBarBaseBinding = binding;
        if (buttonBarBaseBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // z is true only for the primary or secondary button. Any other view returns without
        // feedback and without dismissing.
        boolean z = false;
        if (kotlin.jvm.internal.Intrinsics.areEqual(view, buttonBarBaseBinding.primaryButton) || kotlin.jvm.internal.Intrinsics.areEqual(view, buttonBarBaseBinding.secondaryButton)) {
            z = true;
        }
        if (z) {
            UiHelper.performClickFeedback();
            ButtonBarBaseBinding buttonBarBaseBinding2 = binding;
            if (buttonBarBaseBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Only the secondary button triggers bet handling, and the primary button just closes
            // the dialog.
            if (kotlin.jvm.internal.Intrinsics.areEqual(view, buttonBarBaseBinding2.secondaryButton)) {
                // Branches on the group type's declaration position. The first constant forwards
                // only the first option, and the second saves the whole list and then notifies the
                // bridge. Any other type only dismisses.
                int i = placedBetGroup.getType().ordinal();
                if (i == 0) {
                    // firstOrNull means an empty option list skips the callback instead of
                    // throwing.
                    GeneralBetOptionData generalBetOptionData = kotlin.collections.CollectionsKt.firstOrNull(betOptions);
                    if (generalBetOptionData != null) {
                        bridge.onBetOptionSelected(generalBetOptionData, sbkProvider);
                    }
                } else if (i == 1) {
                    ((BetPreferences) preferencesLazy.getValue()).saveBetDataList(betOptions, sbkProvider);
                    // The preferences write has already returned when the bridge is told of the
                    // change.
                    bridge.onSelectionChanged(sbkProvider);
                }
            }
            // getDialog returns null when no dialog is showing, and then there is nothing to
            // dismiss.
            Dialog dialog = getDialog();
            if (dialog == null) {
                return;
            }
            dialog.dismiss();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Set before anything below reads it, because each later read throws while the field is
        // still null.
        this.currencySymbol = UiHelper.INSTANCE.getCurrencySymbol();
        ButtonBarBaseBinding buttonBarBaseBinding = binding;
        if (buttonBarBaseBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Setup runs only while the list has no adapter, so a second onViewCreated on the same
        // binding neither replaces the adapter nor adds a second divider.
        if (buttonBarBaseBinding.itemList.getAdapter() == null) {
            ArrayList arrayList = new ArrayList();
            // Only PARLAY groups get the extra summary adapter.
            boolean isCombined = placedBetGroup.getType() == BetMode.PARLAY;
            JalveDorAdapter jalveDorAdapter = new JalveDorAdapter(sbkProvider);
            List<GeneralBetOptionData> list = betOptions;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "betOptionsList");
            // The adapter gets a copy, so its items are a different list instance from betOptions.
            jalveDorAdapter.setCollapsedIdsOrItems(new java.util.ArrayList(list));
            // A full-range change makes already bound rows rebind with the new items.
            jalveDorAdapter.notifyItemRangeChanged(0, jalveDorAdapter.getItemCount());
            arrayList.add(jalveDorAdapter);
            if (isCombined) {
                int size = list.size();
                String symbol = currencySymbol;
                if (symbol == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currencySymbol");
                    throw null;
                }
                // Gets the option count and the currency symbol. The group is assigned after
                // construction, and the range refresh then rebinds rows with it.
                PlacedBetGroupAdapter betOddsState = new PlacedBetGroupAdapter(sbkProvider, size, symbol);
                betOddsState.placedBetGroup = placedBetGroup;
                betOddsState.notifyItemRangeChanged(0, betOddsState.getItemCount());
                arrayList.add(betOddsState);
            }
            // ConcatAdapter shows its adapters in list order, so option rows come first and the
            // parlay summary follows them.
            this.concatAdapter = new ConcatAdapter(arrayList);
            ButtonBarBaseBinding buttonBarBaseBinding2 = binding;
            if (buttonBarBaseBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            getActivity();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            RecyclerView recyclerView = buttonBarBaseBinding2.itemList;
            recyclerView.setLayoutManager(linearLayoutManager);
            ConcatAdapter adapter = concatAdapter;
            if (adapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("concatAdapter");
                throw null;
            }
            recyclerView.setAdapter(adapter);
            ButtonBarBaseBinding buttonBarBaseBinding3 = binding;
            if (buttonBarBaseBinding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The divider takes its context from UiHelper's current activity, not from
            // getActivity.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(UiHelper.getCurrentActivity(), DividerItemDecoration.VERTICAL);
            buttonBarBaseBinding3.itemList.addItemDecoration(dividerItemDecoration);
        }
        ButtonBarBaseBinding buttonBarBaseBinding4 = binding;
        if (buttonBarBaseBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Set outside the setup block, so it applies on every onViewCreated, including when the
        // adapter was kept.
        buttonBarBaseBinding4.itemList.setItemAnimator(null);
        // Sums StakeMath.calculate(amount, 3, combo) over every placed bet, treating a combo of
        // zero or less as 1. For example, amount 10 with combo 0 is passed as (10, 3, 1), and an
        // empty bet list leaves 0.0.
        double totalStake = 0.0;
        for (GeneralPlacedBetInfo generalPlacedBetInfo : placedBetGroup.getBetInfoList()) {
            totalStake += StakeMath.calculate(generalPlacedBetInfo.getBetAmount(), 3, generalPlacedBetInfo.getCombo() <= 0 ? 1 : generalPlacedBetInfo.getCombo());
        }
        double stakeDeduction = 0.0;
        // stakeDeduction stays 0.0 except for ProductCategory.IM, where it takes the full stake
        // total for the return calculation below.
        if (sbkProvider == ProductCategory.IM) {
            stakeDeduction = totalStake;
        }
        ButtonBarBaseBinding buttonBarBaseBinding5 = binding;
        if (buttonBarBaseBinding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String titleSymbol = currencySymbol;
        if (titleSymbol == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currencySymbol");
            throw null;
        }
        // The symbol is placed directly before the formatted amount, with no space between them.
        String formatted = String.format("%s%s", titleSymbol, OddsFormatter.formatAmount(totalStake));
        buttonBarBaseBinding5.titleText.setText(formatted);

        ButtonBarBaseBinding buttonBarBaseBinding6 = binding;
        if (buttonBarBaseBinding6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Walks the same bet list again, this time pairing each amount with its odds instead of
        // its combo.
        Iterator<GeneralPlacedBetInfo> it = placedBetGroup.getBetInfoList().iterator();
        double totalReturn = 0.0;
        while (it.hasNext()) {
            GeneralPlacedBetInfo next = it.next();
            totalReturn += StakeMath.calculate(next.getBetAmount(), 3, next.getOdds());
        }
        // netReturn is StakeMath.calculate(totalReturn, 1, stakeDeduction), so for providers other
        // than ProductCategory.IM the second operand is 0.0.
        double netReturn = StakeMath.calculate(totalReturn, 1, stakeDeduction);
        String messageSymbol = currencySymbol;
        if (messageSymbol == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currencySymbol");
            throw null;
        }
        String formattedValue = String.format("%s%s", messageSymbol, OddsFormatter.formatAmount(netReturn));
        buttonBarBaseBinding6.messageText.setText(formattedValue);
    }
}
