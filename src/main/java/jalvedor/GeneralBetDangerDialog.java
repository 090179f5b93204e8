/*
 * Dialog fragment that warns about a placed bet group and lets the user confirm or cancel.
 * onCreateView inflates the data-bound layout and stores the binding that every later method
 * reads. onViewCreated then builds or refreshes the rows adapter, shows the total stake and the
 * potential win, and styles the header through bindWarningViews. onViewShown handles the two
 * buttons: the right one forwards the choice to the bridge according to the bet group's type, and
 * either button closes the dialog.
 */
package jalvedor;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.JalveDorBinding;
import app.lobby.events.BetOptionCallbacks;
import app.ui.callback.ViewCallback;
import kotlin.jvm.internal.Intrinsics;
import app.util.BetPreferences;
import app.util.ProductCategory;
import app.util.UiHelper;

import androidx.core.content.ContextCompat;

import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralPlacedBetGroup;
import com.n8.sbk.model.sbkmodel.GeneralPlacedBetInfo;
import com.selvenia.v9.R;

import java.util.List;

import app.sbk.util2.OddsFormatter;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import app.koin.KoinResolver;
import app.util.Views;

public final class GeneralBetDangerDialog extends DialogFragment implements KoinComponent, ViewCallback {
    /**
     * Product category, passed to the adapter, the bridge and the saved preferences; its ordinal
     * also decides whether the stake is subtracted from the payout.
     */
    public final ProductCategory type;
    public final GeneralPlacedBetGroup betGroup;
    /**
     * The first option is sent for group type ordinal 0 and the whole list is saved for ordinal 1;
     * the list size is also given to the adapter.
     */
    public final List betOptions;
    public final BetOptionCallbacks bridge;
    /**
     * Resolved through KoinResolver on the first getValue call, with synchronized initialization,
     * and used as BetPreferences.
     */
    public final Lazy lazyViewModel;
    /**
     * Color resource used to tint the header; null removes the tint instead.
     */
    public Integer errorColor;
    public int iconRes;
    public int titleRes;
    /**
     * Optional hook supplied by callers; it runs when the dialog closes.
     */
    public Runnable onDismissCallback;
    /**
     * Filled at the start of onViewCreated and used as the prefix for both amounts.
     */
    public String currencySymbol;
    /**
     * Built on the first onViewCreated and reused afterwards.
     */
    public PlacedBetGroupAdapter adapter;
    /**
     * Set in onCreateView; each access checks it and throws if it is still unset.
     */
    public JalveDorBinding binding;

    public GeneralBetDangerDialog(
            ProductCategory sbkProvider, GeneralPlacedBetGroup placedBetGroup,
            List betOptions, BetOptionCallbacks bridge
    ) {
        Intrinsics.checkNotNullParameter(sbkProvider, "sbkProvider");
        Intrinsics.checkNotNullParameter(placedBetGroup, "placedBetGroup");
        Intrinsics.checkNotNullParameter(betOptions, "betOptions");
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.type = sbkProvider;
        this.betGroup = placedBetGroup;
        this.betOptions = betOptions;
        this.bridge = bridge;
        this.lazyViewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED,
                new KoinResolver(this, 14));
        this.errorColor = R.color.n8sbk_jalvedor_top_error;
        this.iconRes = R.drawable.n8sbk_ic_jalvedor_warning_error;
        this.titleRes = R.string.n8sbk_jalvedor_dangerous;
    }

    /**
     * Returns the global Koin instance used when resolving the lazy dependency.
     */
    @Override
    public final Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        currencySymbol = UiHelper.INSTANCE.getCurrencySymbol();
        PlacedBetGroupAdapter betOddsState = adapter;
        ProductCategory category = type;
        // Only the first call builds the adapter and attaches it with a vertical layout manager;
        // later calls only refresh it.
        if (betOddsState == null) {
            int size = betOptions.size();
            String str = currencySymbol;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currencySymbol");
                throw null;
            }
            adapter = new PlacedBetGroupAdapter(category, size, str);
            JalveDorBinding jalveDorBinding = binding;
            if (jalveDorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            RecyclerView recyclerView = jalveDorBinding.contentsList;
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        }
        PlacedBetGroupAdapter betOddsState2 = adapter;
        GeneralPlacedBetGroup betGroup = this.betGroup;
        // Assigns the group and redraws every row so the list shows the current bets.
        if (betOddsState2 != null) {
            Intrinsics.checkNotNullParameter(betGroup, "betGroup");
            betOddsState2.placedBetGroup = betGroup;
            betOddsState2.notifyItemRangeChanged(0, betOddsState2.getItemCount());
        }
        JalveDorBinding jalveDorBinding2 = binding;
        if (jalveDorBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Disables row animations so the refreshed rows redraw in place.
        jalveDorBinding2.contentsList.setItemAnimator(null);
        double placedTotalStake = 0.0;
        for (GeneralPlacedBetInfo info : betGroup.getBetInfoList()) {
            double betAmount = info.getBetAmount();
            int combo = info.getCombo();
            // A combo of zero or below counts as 1, so a bet with combo 0 is combined with 1
            // instead.
            if (combo <= 0) {
                combo = 1;
            }
            placedTotalStake += StakeMath.calculate(betAmount, 3, (double) combo);
        }
        // The stake is only deducted from the payout for the first provider type
        double toStake = category.ordinal() == 0 ?
                placedTotalStake : 0.0;
        JalveDorBinding jalveDorBinding3 = binding;
        if (jalveDorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String str2 = currencySymbol;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currencySymbol");
            throw null;
        }
        // The currency symbol is followed directly by the formatted amount with no space, e.g. "$"
        // and "10.00" give "$10.00".
        String format = String.format("%s%s", str2, OddsFormatter.formatAmount(placedTotalStake));
        jalveDorBinding3.betSubmission.setText(format);
        JalveDorBinding jalveDorBinding4 = binding;
        if (jalveDorBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        double totalCombinations = 0.0;
        // Sums each bet amount combined with its odds; the total feeds the payout below.
        for (GeneralPlacedBetInfo info2 : betGroup.getBetInfoList()) {
            double betAmount2 = info2.getBetAmount();
            double odds = info2.getOdds();
            totalCombinations += StakeMath.calculate(betAmount2, 3, odds);
        }
        // For categories other than ordinal 0, toStake is 0.0, so the sum is combined with zero
        // instead of the stake.
        double potentialPayout = StakeMath.calculate(totalCombinations, 1, toStake);
        String str3 = currencySymbol;
        if (str3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currencySymbol");
            throw null;
        }
        String formatAmount = String.format("%s%s", str3, OddsFormatter.formatAmount(potentialPayout));
        jalveDorBinding4.toWinText.setText(formatAmount);
        // Header styling runs last, after both amount fields are filled.
        bindWarningViews();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The base dismissal runs before the optional callback.
        super.onDismiss(dialog);
        Runnable runnable = onDismissCallback;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final int getTheme() {
        return R.style.BetSlipsDialog;
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned root itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.n8sbk_dialog_general_bet_danger, container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(\n            inf…ontainer, false\n        )");
        JalveDorBinding jalveDorBinding = (JalveDorBinding) viewDataBinding;
        binding = jalveDorBinding;
        // Gives the layout this fragment as its callback target, which is how button events reach
        // onViewShown.
        jalveDorBinding.bindViewModel(this);
        JalveDorBinding jalveDorBinding2 = binding;
        if (jalveDorBinding2 != null) {
            View view = jalveDorBinding2.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewShown(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        JalveDorBinding jalveDorBinding = binding;
        if (jalveDorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean z = true;
        // The flag stays true only for the left or right button; any other view is ignored.
        if (!Intrinsics.areEqual(view, jalveDorBinding.leftButton)) {
            JalveDorBinding jalveDorBinding2 = binding;
            if (jalveDorBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (!Intrinsics.areEqual(view, jalveDorBinding2.rightButton)) {
                z = false;
            }
        }
        if (z) {
            UiHelper.hideKeyboard();
            JalveDorBinding jalveDorBinding3 = binding;
            if (jalveDorBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Only the right button acts on the bets; the left one just closes the dialog.
            if (Intrinsics.areEqual(view, jalveDorBinding3.rightButton)) {
                int iOrdinal = betGroup.getType().ordinal();
                BetOptionCallbacks bridge = this.bridge;
                List betOptions = this.betOptions;
                ProductCategory type = this.type;
                // Type ordinal 0 sends the first option, ordinal 1 saves the whole list and then
                // signals the selection change, and other ordinals send nothing.
                if (iOrdinal != 0) {
                    if (iOrdinal == 1) {
                        ((BetPreferences) lazyViewModel.getValue()).saveBetDataList(betOptions, type);
                        bridge.onSelectionChanged(type);
                    }
                } else {
                    GeneralBetOptionData betOption = (GeneralBetOptionData) CollectionsKt.firstOrNull(betOptions);
                    // An empty option list sends nothing to the bridge.
                    if (betOption != null) {
                        bridge.onBetOptionSelected(betOption, type);
                    }
                }
            }
            // The dismiss callback runs from onDismiss when the dialog closes, and runs here only
            // when there is no dialog to close.
            Runnable runnable = onDismissCallback;
            Dialog dialog = getDialog();
            if (runnable != null && dialog == null) {
                runnable.run();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Styles the header from the error color, icon and title fields. A null color clears the tint.
     * Otherwise the header background is tinted with that color as resolved through the current
     * activity. The icon is placed to the left of the title text.
     */
    public final void bindWarningViews() {
        Integer errorColor = this.errorColor;
        if (errorColor == null) {
            JalveDorBinding jalveDorBinding = binding;
            if (jalveDorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            jalveDorBinding.headerLayout2.setBackgroundTintList(null);
        } else {
            Activity currConActivity = UiHelper.getCurrentActivity();
            // Without a current activity the header tint is left as it was.
            if (currConActivity != null) {
                JalveDorBinding jalveDorBinding2 = binding;
                if (jalveDorBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Drawable background = jalveDorBinding2.headerLayout2.getBackground();
                Integer num = this.errorColor;
                Intrinsics.checkNotNull(num);
                background.setTint(ContextCompat.getColor(currConActivity, num));
            }
        }
        JalveDorBinding jalveDorBinding3 = binding;
        if (jalveDorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        jalveDorBinding3.titleText2.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        JalveDorBinding jalveDorBinding4 = binding;
        if (jalveDorBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        jalveDorBinding4.titleText2.setText(UiHelper.INSTANCE.getString(titleRes));
    }
}
