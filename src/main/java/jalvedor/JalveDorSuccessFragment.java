/*
 * Shows the confirmation dialog after a bet is placed, in one of two modes fixed by the
 * constructor used: a single outright bet (dialogType 0) or a parlay (dialogType 1). Several
 * fields are shared by both modes but hold different types in each, so every cast depends on
 * dialogType. onCreateView inflates the mode's layout and stores its binding. onViewCreated then
 * fills the views from the place-bet response and request and wires the buttons. onStart sizes the
 * window, blocks outside-touch cancelling and installs the back-key listener, while BetPreferences
 * is resolved lazily through Koin.
 */
package jalvedor;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.JalveDorBaseBinding;
import app.databinding.ParlayDialogBinding;
import app.velderio.ui.OutrightDetailsTask;
import app.velderio.ui.ParlayInfoAdapter;
import app.velderio.ui.PlacedBetAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.sbk.util2.OddsFormatter;
import app.misc.CommonUtils2;
import app.koin.KoinResolver;
import kotlin.Lazy;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import app.util.PriceNumbers;
import app.util.Views;
import app.util.BetPreferences;
import app.util.ToastManager;
import app.util.UiHelper;
import analytics.AppHelper;

import com.n8.sbk.model.sbkmodel.im.AcceptedWagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.ComboSelection;
import com.n8.sbk.model.sbkmodel.im.EventOutright;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.PlaceBetWagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet;
import com.n8.sbk.view.sportbook.OutrightDetailsFragment;
import com.selvenia.v9.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class JalveDorSuccessFragment extends DialogFragment implements KoinComponent {
    public static final int COMPANION;
    // Single dialog: its view binding. Parlay dialog: the placed-bet adapter.
    public Object binding;
    // Single dialog: the first placed selection info. Parlay dialog: the bet info adapter.
    public Object betInfoAdapter;
    // 0 = single outright bet slip, 1 = parlay bet slip.
    public final int dialogType;
    // Single dialog: the placed wager selection. Parlay dialog: the parlay selection list.
    public final Object mode;
    /**
     * Server result of the bet. Single mode reads the first accepted selection and the first wager
     * selection info; parlay mode needs the whole wager selection info list to be non-null.
     */
    public final ResponsePlaceBet responsePlaceBet;
    /**
     * May be null; the stake text is taken from its combo selections, and the view text is cleared
     * when the request or its list is missing.
     */
    public final RequestPlaceBetModel requestBet;
    /**
     * Only the parlay path reads this, casting it to SelectedParleyListener and calling
     * dismissParley after the views are filled.
     */
    public final Object placedBetListener;
    // Single dialog: the outright fragment to notify. Parlay dialog: its view binding.
    public Object parlayDialogBinding;
    // Single dialog: the outright event. Parlay dialog: the currency.
    public Object eventOutright;
    /**
     * Resolved through Koin on the first getValue with synchronized initialisation; only the
     * parlay path reads it, to get the stored selected parlays.
     */
    public final Lazy betPreferences$delegate;
    /**
     * Parlay mode passes this in and later parses it as the to-win amount, not as a symbol; single
     * mode overwrites it with the currency symbol.
     */
    public String currency;

    static {
        COMPANION = 0;
    }

    /**
     * Single-bet constructor: dialogType 0, with the dismiss listener kept in parlayDialogBinding
     * and the event in eventOutright until the view is built.
     */
    public JalveDorSuccessFragment(WagerSelection wagerSelection, ResponsePlaceBet responsePlaceBet, RequestPlaceBetModel requestBet, OutrightDetailsFragment placedBetListener, OutrightDetailsFragment dismissListener, EventOutright event) {
        super();
        this.dialogType = 0;
        this.mode = wagerSelection;
        this.responsePlaceBet = responsePlaceBet;
        this.requestBet = requestBet;
        this.placedBetListener = placedBetListener;
        this.parlayDialogBinding = dismissListener;
        this.eventOutright = event;
        this.betPreferences$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 19));
    }

    /**
     * The lazy BetPreferences delegate resolves from this app-wide container, so Koin must be
     * started before the first read.
     */
    @Override
    public Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    /**
     * Picks the layout by dialogType and stores the binding in that mode's field; getBinding and
     * getParlayBinding throw an uninitialized-property exception if called before this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflated;
        View view;
        switch (dialogType) {
            case 0:
                Intrinsics.checkNotNullParameter(inflater, "inflater");
                inflated = DataBindingUtil.inflate(inflater, R.layout.n8sbk_dialog_single_jalvedor_success, container, false);
                // Throws if inflate returned null instead of handing a null binding to later code.
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            inf\u2026ontainer, false\n        )");
                this.binding = (JalveDorBaseBinding) inflated;
                view = getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                return view;
            default:
                Intrinsics.checkNotNullParameter(inflater, "inflater");
                inflated = DataBindingUtil.inflate(inflater, R.layout.n8sbk_dialog_parlay_jalvedor_success, container, false);
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            inf\u2026ontainer, false\n        )");
                this.parlayDialogBinding = (ParlayDialogBinding) inflated;
                view = getParlayBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                return view;
        }
    }

    @Override
    public void onStart() {
        // Window settings must be applied here, after the dialog window exists; every getDialog
        // result is null-checked because a fragment without a dialog returns null.
        Dialog dialog;
        Window window;
        super.onStart();
        dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (null != window) {
                // The dialog spans the full width and is as tall as its content. This must run in
                // onStart, after the dialog window exists.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            // Touching outside does not close the dialog, so it closes through its own buttons or
            // the key listener.
            dialog1.setCanceledOnTouchOutside(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // The listener gets 0 for the single mode and 1 for the parlay mode.
            dialog2.setOnKeyListener(new BackKeyDismissListener(dialogType == 0 ? 0 : 1));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        switch (dialogType) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "view");
                super.onViewCreated(view, savedInstanceState);
                this.currency = UiHelper.INSTANCE.getCurrencySymbol();
                // get(0) throws if no selection was accepted, so single mode requires at least one
                // accepted selection.
                AcceptedWagerSelectionInfo acceptedWagerSelectionInfo = responsePlaceBet.getAcceptedWagerSelectionList().get(0);
                List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = responsePlaceBet.getWagerSelectionInfos();
                // Only a null list is tolerated here; an empty list still throws on get(0).
                PlaceBetWagerSelectionInfo item = wagerSelectionInfos == null ? null : wagerSelectionInfos.get(0);
                AppCompatTextView appCompatTextView = getBinding().betPoints;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.betPoints");
                // Points, score and team name are hidden; the team name text set further down
                // stays hidden.
                Views.hide(appCompatTextView);
                AppCompatTextView appCompatTextView2 = getBinding().tvEventScore;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.tvEventScore");
                Views.hide(appCompatTextView2);
                AppCompatTextView appCompatTextView3 = getBinding().teamName;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "binding.teamName");
                Views.hide(appCompatTextView3);
                List<PlaceBetWagerSelectionInfo> wagerSelectionInfos2 = responsePlaceBet.getWagerSelectionInfos();
                if (wagerSelectionInfos2 != null) {
                    // first throws on an empty list; the first info is kept in betInfoAdapter.
                    PlaceBetWagerSelectionInfo placeBetItem = kotlin.collections.CollectionsKt.first(wagerSelectionInfos2);
                    if (placeBetItem != null) {
                        this.betInfoAdapter = placeBetItem;
                    }
                }
                // Find the market line that holds the placed wager selection.
                Iterator<MarketLine> iterator = ((EventOutright) eventOutright).getMarketLines().iterator();
                MarketLine candidateLine;
                WagerSelection matchingSelection;
                // The outer loop stops as soon as the inner loop ends with a match, leaving
                // candidateLine on the line that holds the placed selection, or null if none does.
                // Example: lines A (ids 1, 2) and B (id 3) with placed id 3: A's inner loop ends
                // with null, so the outer loop moves on, and B's inner loop finds 3, ending with
                // candidateLine B.
                do {
                    if (!iterator.hasNext()) {
                        candidateLine = null;
                        break;
                    }
                    candidateLine = iterator.next();
                    Iterator<WagerSelection> iterator2 = candidateLine.getWagerSelections().iterator();
                    do {
                        if (!iterator2.hasNext()) {
                            matchingSelection = null;
                            break;
                        }
                        matchingSelection = iterator2.next();
                    } while (!Intrinsics.areEqual(matchingSelection.getWagerSelectionId(), ((WagerSelection) mode).getWagerSelectionId()));
                } while (matchingSelection == null);
                MarketLine line = candidateLine;
                OddsFormatter instance = OddsFormatter.INSTANCE;
                String betTypeName;
                // With no matching line the label is built from an empty bet type name and a null
                // bet type id.
                if (line == null || (betTypeName = line.getBetTypeName()) == null) {
                    betTypeName = "";
                }
                Integer valueOf = line != null ? Integer.valueOf(line.getBetTypeId()) : null;
                String gameTypeString = OddsFormatter.formatBetTypeLabelDefault(instance, null, null, betTypeName, valueOf, 11);
                getBinding().tvBetTypeName.setText(gameTypeString);
                getBinding().tvSelectedTeamName.setText(((WagerSelection) mode).getSelectionName());
                SpannableString odds = OddsFormatter.buildPriceSpan(acceptedWagerSelectionInfo.getStakeOdds(), true);
                getBinding().tvOdds.setText(odds);
                getBinding().teamName.setText(((EventOutright) eventOutright).getOutrightEventName());
                AppCompatTextView stakeView = getBinding().betSubmission;
                RequestPlaceBetModel requestBetModel = requestBet;
                List<ComboSelection> combo;
                ComboSelection item2;
                String value;
                // The stake shown is only the first combo selection's amount; a missing request,
                // list or first element leaves null, clearing the text.
                if (requestBetModel != null && (combo = requestBetModel.getComboSelections()) != null
                        && (item2 = kotlin.collections.CollectionsKt.firstOrNull(combo)) != null) {
                    value = OddsFormatter.formatAmount(item2.getStakeAmount());
                } else {
                    value = null;
                }
                stakeView.setText(value);
                AppCompatTextView payoutView = getBinding().tvToWin;
                // Payout comes from the first wager selection info; a null info list gives null
                // text.
                String payout = item != null ? OddsFormatter.formatAmount(item.getEstimatedPayoutFullAmount()) : null;
                payoutView.setText(payout);
                OutrightDetailsFragment dismissListener = (OutrightDetailsFragment) this.parlayDialogBinding;
                // A new main-looper Handler runs the task 500 ms later, after this method has
                // returned, with the outright fragment as its target.
                new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new OutrightDetailsTask(dismissListener, 2), 500L);
                // Close and show-bet-info buttons share one listener class, told apart by the
                // index 0 or 1.
                OutrightDialogClickListener outrightDialogClickListener = new OutrightDialogClickListener(this, 0);
                getBinding().btnConfirmClose.setOnClickListener(outrightDialogClickListener);
                OutrightDialogClickListener outrightDialogClickListener2 = new OutrightDialogClickListener(this, 1);
                getBinding().btnShowSingleBetInfo.setOnClickListener(outrightDialogClickListener2);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                super.onViewCreated(view, savedInstanceState);
                // In parlay mode eventOutright holds the currency symbol.
                this.eventOutright = UiHelper.INSTANCE.getCurrencySymbol();
                this.betInfoAdapter = new ParlayInfoAdapter();
                List list = (List) mode;
                // Throws if the parlay constructor was given a null selection list.
                Intrinsics.checkNotNull(list);
                // The selection list and the preferences' stored parlays are both handed to the
                // info adapter.
                List storedParleyList = ((BetPreferences) this.betPreferences$delegate.getValue()).getSelectedParleys();
                this.betInfoAdapter = new ParlayInfoAdapter(list, storedParleyList);
                List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = responsePlaceBet.getWagerSelectionInfos();
                // Parlay mode requires the response to carry wager selection infos; null throws
                // here.
                Intrinsics.checkNotNull(wagerSelectionInfos);
                this.binding = new PlacedBetAdapter(wagerSelectionInfos, requestBet);
                ParlayDialogBinding parlayBinding = getParlayBinding();
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                RecyclerView recyclerView = parlayBinding.rvContents;
                recyclerView.setLayoutManager(layoutManager);
                // ConcatAdapter shows the adapters in array order: the parlay info rows first,
                // then the placed bets.
                RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[2];
                ParlayInfoAdapter infoAdapter = (ParlayInfoAdapter) this.betInfoAdapter;
                if (infoAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parlayBetInfoAdapter");
                    throw null;
                }
                adapters[0] = infoAdapter;
                PlacedBetAdapter placedBetAdapter = (PlacedBetAdapter) this.binding;
                if (placedBetAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parlayPlaceBetAdapter");
                    throw null;
                }
                adapters[1] = placedBetAdapter;
                recyclerView.setAdapter(new ConcatAdapter(adapters));
                // A null animator turns off item change animations in this list.
                getParlayBinding().rvContents.setItemAnimator(null);
                ParlayDialogBinding parlayBinding2 = getParlayBinding();
                ToastManager appHelper = AppHelper.getSharedInstance();
                // The divider context is the shared helper's activity, not this fragment's; it is
                // null when there is no shared instance.
                Activity context2 = appHelper != null ? appHelper.activity : null;
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context2, DividerItemDecoration.VERTICAL);
                parlayBinding2.rvContents.addItemDecoration(dividerItemDecoration);
                ParlayDialogBinding parlayBinding3 = getParlayBinding();
                String string = null;
                // Total stake is the sum of stake times number of combinations. Example: combos
                // with stake 10 over 3 combinations and stake 5 over 1 give 10*3 + 5*1 = 35,
                // formatted by formatAmount.
                if (requestBet != null) {
                    List<ComboSelection> combo = requestBet.getComboSelections();
                    if (combo != null) {
                        double total = 0.0d;
                        for (ComboSelection selection : combo) {
                            double noOfCombination = selection.getNoOfCombination();
                            total += selection.getStakeAmount() * noOfCombination;
                        }
                        string = OddsFormatter.formatAmount(total);
                    }
                }
                parlayBinding3.betSubmission.setText(string);
                ParlayDialogBinding parlayBinding4 = getParlayBinding();
                String amount = currency;
                // Throws if the parlay constructor was given a null currency string.
                Intrinsics.checkNotNullParameter(amount, "<this>");
                String currency2 = UiHelper.INSTANCE.getCurrencySymbol();
                Object[] args = new Object[2];
                args[0] = currency2;
                Locale locale = Locale.ENGLISH;
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
                // English symbols fix '.' as decimal and ',' as grouping separator on any device
                // locale; the pattern always shows two decimals.
                Format format = new DecimalFormat("#,##0.00", symbols);
                String formatted;
                try {
                    String sanitized = PriceNumbers.toDecimalText(amount);
                    // RoundingMode.DOWN truncates rather than rounds: a sanitized value of
                    // 1234.567 becomes 1234.56 and is shown as 1,234.56.
                    formatted = format.format(new BigDecimal(sanitized).setScale(2, RoundingMode.DOWN));
                    Intrinsics.checkNotNullExpressionValue(formatted, "{\n            val amount\u2026.format(amount)\n        }");
                } catch (NumberFormatException e) {
                    formatted = format.format(BigDecimal.ZERO);
                    Intrinsics.checkNotNullExpressionValue(formatted, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                }
                args[1] = formatted;
                // The "%s%s" pattern joins the currency symbol directly to the amount, with no
                // space.
                String result = CommonUtils2.formatChecked(args, 2, "%s%s", "format(format, *args)");
                parlayBinding4.tvToWin.setText(result);
                ((SelectedParleyListener) placedBetListener).dismissParley();
                // One listener class handles the close row, confirm button and add-to-parlay
                // button, told apart by index 0, 1 and 2.
                DialogButtonClickListener dialogButtonClickListener = new DialogButtonClickListener(this, 0);
                getParlayBinding().llCloseDialog.setOnClickListener(dialogButtonClickListener);
                DialogButtonClickListener dialogButtonClickListener2 = new DialogButtonClickListener(this, 1);
                getParlayBinding().btnConfirmClose.setOnClickListener(dialogButtonClickListener2);
                DialogButtonClickListener dialogButtonClickListener3 = new DialogButtonClickListener(this, 2);
                getParlayBinding().btnAddToParlay.setOnClickListener(dialogButtonClickListener3);
                return;
            }
        }
    }

    /**
     * Parlay constructor: dialogType 1; eventOutright and parlayDialogBinding stay null until
     * onViewCreated and onCreateView fill them.
     */
    public JalveDorSuccessFragment(ResponsePlaceBet responsePlaceBet, RequestPlaceBetModel requestBet, List list, String currency, SelectedParleyListener listener) {
        super();
        this.dialogType = 1;
        this.responsePlaceBet = responsePlaceBet;
        this.requestBet = requestBet;
        this.mode = list;
        this.currency = currency;
        this.placedBetListener = listener;
        this.betPreferences$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 22));
    }

    /**
     * Both modes use the same dialog style, applied when DialogFragment creates the dialog.
     */
    @Override
    public int getTheme() {
        return R.style.BetSlipsDialog;
    }

    /**
     * Only valid in parlay mode after onCreateView; in single mode the field holds the
     * OutrightDetailsFragment, so the cast throws ClassCastException.
     */
    public ParlayDialogBinding getParlayBinding() {
        ParlayDialogBinding parlayBinding = (ParlayDialogBinding) this.parlayDialogBinding;
        if (parlayBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return parlayBinding;
    }

    /**
     * Only valid in single mode after onCreateView; in parlay mode the field holds the
     * PlacedBetAdapter once onViewCreated has run, so the cast would fail.
     */
    public JalveDorBaseBinding getBinding() {
        JalveDorBaseBinding singleBinding = (JalveDorBaseBinding) this.binding;
        if (singleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return singleBinding;
    }
}
