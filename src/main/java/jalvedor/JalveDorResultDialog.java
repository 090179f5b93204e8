/*
 * Shows the result of placing a single bet in a dialog whose mode is fixed by the constructor.
 * Mode 0 inflates the error layout and fills it from the selected details, the place-bet request
 * and the response. In mode 0, showRejectedStatus or showSuccessStatus can later recolor its top
 * banner for a matching wager id. Mode 1 inflates the success layout, fills it from the same three
 * inputs, notifies its ActionCallback and wires two buttons to ResultButtonClickListener. Two
 * Object fields change meaning by mode, so getErrorBinding and getSuccessBinding only work after
 * onCreateView in the matching mode. The fragment lifecycle runs onCreateView, then onViewCreated,
 * then onStart.
 */
package jalvedor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.n8.sbk.model.sbkmodel.im.AcceptedWagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.ComboSelection;
import com.n8.sbk.model.sbkmodel.im.PlaceBetWagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util.ToastManager;
import app.databinding.JalveDorBaseBinding;
import databinding.BetSlipErrorBinding;
import app.koin.KoinResolver;
import app.sbk.util2.OddsFormatter;
import app.util.Views;
import analytics.AppHelper;
import app.util.BetTypeOption;
import app.util.SharedUtils;
import app.util.UiHelper;

/**
 * Single bet slip result dialog. Mode 0 shows the error layout, mode 1 the success layout.
 */
public final class JalveDorResultDialog extends DialogFragment implements org.koin.core.component.KoinComponent {
    public static final int ZERO_MODE;
    /**
     * Set to 0 or 1 by whichever constructor runs and never changed; every lifecycle method
     * branches on it, and any value other than 0 takes the success path.
     */
    public final int mode;
    public final JalveDorSelectedDetails selectedDetails;
    public final RequestPlaceBetModel placeBetRequest;
    public final ResponsePlaceBet placeBetResponse;
    /**
     * Holds a ConfirmationListener in mode 0 and a BooleanResultCallback in mode 1;
     * ResultButtonClickListener casts it to BooleanResultCallback, so that listener only fits mode
     * 1.
     */
    public final Object callback;
    // mode 0: lazily injected dependency; mode 1: success binding
    public Object lazyOrSuccessBinding;
    // mode 0: error binding; mode 1: ActionCallback listener
    public Object errorBindingOrListener;

    static {
        ZERO_MODE = 0;
    }

    /**
     * Error-mode constructor. The success-binding slot instead holds a synchronized Kotlin lazy
     * built from KoinResolver, so that dependency is resolved at most once, on first access, even
     * across threads. The error binding is stored later by onCreateView.
     */
    public JalveDorResultDialog(JalveDorSelectedDetails selectedDetails,
                               RequestPlaceBetModel placeBetRequest,
                               ResponsePlaceBet placeBetResponse,
                               ConfirmationListener callback) {
        super();
        mode = 0;
        this.selectedDetails = selectedDetails;
        this.placeBetRequest = placeBetRequest;
        this.placeBetResponse = placeBetResponse;
        this.callback = callback;
        lazyOrSuccessBinding = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 23));
    }

    /**
     * Success-mode constructor. The ActionCallback waits in errorBindingOrListener until
     * onViewCreated calls it, and onCreateView later puts the success binding in
     * lazyOrSuccessBinding. The argument order differs from the mode 0 constructor: response comes
     * before request.
     */
    public JalveDorResultDialog(JalveDorSelectedDetails selectedDetails,
                               ResponsePlaceBet placeBetResponse,
                               RequestPlaceBetModel placeBetRequest,
                               BooleanResultCallback callback,
                               ActionCallback listener) {
        super();
        mode = 1;
        this.selectedDetails = selectedDetails;
        this.placeBetResponse = placeBetResponse;
        this.placeBetRequest = placeBetRequest;
        this.callback = callback;
        this.errorBindingOrListener = listener;
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final int getTheme() {
        // DialogFragment reads this when it builds the dialog, so both modes share the same dialog
        // style.
        return R.style.BetSlipsDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each branch inflates with attachToRoot false, because the fragment attaches the returned
        // root itself. Each stores the binding in the slot its constructor left empty, which is
        // the slot its getter reads.
        switch (mode) {
            case 0: {
                ViewDataBinding binding = DataBindingUtil.inflate(
                        inflater,
                        R.layout.n8sbk_dialog_single_jalvedor_error,
                        container,
                        false
                );
                errorBindingOrListener = (BetSlipErrorBinding) binding;
                return getErrorBinding().getRoot();
            }
            default: {
                ViewDataBinding binding = DataBindingUtil.inflate(
                        inflater,
                        R.layout.n8sbk_dialog_single_jalvedor_success,
                        container,
                        false
                );
                lazyOrSuccessBinding = (JalveDorBaseBinding) binding;
                return getSuccessBinding().getRoot();
            }
        }
    }

    @Override
    public final void onStart() {
        // Both modes call super.onStart() first, since the dialog window is shown there, then size
        // the window to full width and content height. Only the error mode also closes on a touch
        // outside the dialog.
        switch (mode) {
            case 0: {
                super.onStart();
                Dialog dialog = getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
                Dialog outsideDialog = getDialog();
                if (outsideDialog != null) {
                    outsideDialog.setCanceledOnTouchOutside(true);
                }
                return;
            }
            default: {
                super.onStart();
                Dialog dialog = getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
                Dialog outsideDialog = getDialog();
                if (outsideDialog != null) {
                    // Success mode blocks outside-touch dismissal and routes key events through a
                    // BackKeyDismissListener instead.
                    outsideDialog.setCanceledOnTouchOutside(false);
                }
                Dialog keyDialog = getDialog();
                if (keyDialog != null) {
                    keyDialog.setOnKeyListener(new BackKeyDismissListener(2));
                }
                return;
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Takes the three final inputs into locals. selectedDetails and placeBetResponse are
        // dereferenced without null checks in both modes, so both must be non-null here.
        ResponsePlaceBet placeBetResponse = this.placeBetResponse;
        JalveDorSelectedDetails selectedDetails = this.selectedDetails;
        RequestPlaceBetModel placeBetRequest = this.placeBetRequest;
        switch (mode) {
            case 0: {
                super.onViewCreated(view, savedInstanceState);
                // Hides any open soft keyboard before the result views are filled.
                UiHelper.INSTANCE.hideKeyboard();

                List<ResponseWagerSelectionInfo> wagerSelectionInfos;
                ResponseWagerSelectionInfo wagerSelectionInfo;
                // Uses get(0), so a non-null but empty wager selection list in the request throws
                // IndexOutOfBoundsException. Only a null request or a null list falls back to
                // null.
                if (placeBetRequest != null && (wagerSelectionInfos = placeBetRequest.getWagerSelectionInfos()) != null) {
                    wagerSelectionInfo = wagerSelectionInfos.get(0);
                } else {
                    wagerSelectionInfo = null;
                }
                ArrayList wagerPointList = new ArrayList<>();
                wagerPointList.add(selectedDetails.getEventScores());
                wagerPointList.add(selectedDetails.isHomeTeam() ? selectedDetails.getHomeTeamName() : selectedDetails.getAwayTeamName());
                wagerPointList.add(selectedDetails.getWagerPoint());

                BetSlipErrorBinding errorBinding = getErrorBinding();
                BetSlipErrorBinding betTypeBinding = getErrorBinding();
                // The bet type id goes in boxed, or as null when the request has no first wager
                // selection info.
                String betTypeText = OddsFormatter.formatBetTypeLabelDefault(OddsFormatter.INSTANCE, null, null,
                        selectedDetails.getBetTypeName(),
                        wagerSelectionInfo != null ? Integer.valueOf(wagerSelectionInfo.getBetTypeId()) : null, 11);
                betTypeBinding.tvBetTypePlace.setText(betTypeText);

                List<ResponseWagerSelectionInfo> firstInfos;
                ResponseWagerSelectionInfo firstInfo;
                Integer betType;
                // Kotlin first() throws NoSuchElementException on an empty list, so this chain
                // only guards against a null request, a null list or a null first element.
                if (placeBetRequest != null && (firstInfos = placeBetRequest.getWagerSelectionInfos()) != null
                        && (firstInfo = kotlin.collections.CollectionsKt.first(firstInfos)) != null) {
                    betType = firstInfo.getBetTypeId();
                } else {
                    betType = null;
                }
                // Error mode takes the handicap flag directly from the selected details, while the
                // success mode derives it from the bet type id or name.
                boolean isHandicap = selectedDetails.isHandicap();

                // True only for bet type id 2; a null id counts as false.
                boolean isVolleyball = betType != null && betType.intValue() == 2;

                String wagerPoint = selectedDetails.getWagerPoint();
                List wagerInfoList;
                if (wagerPoint != null) {
                    // Splits on single spaces and keeps empty parts. For example "Home +1.5" gives
                    // ["Home", "+1.5"] with size 2, and any non-null string yields at least one
                    // element.
                    wagerInfoList = kotlin.text.StringsKt.split(wagerPoint, new String[]{" "}, false, 0);
                } else {
                    wagerInfoList = null;
                }
                int wagerSize = wagerInfoList != null ? wagerInfoList.size() : 0;
                TextView betPoints = errorBinding.betPoints;
                // The points view is visible only for handicap or isVolleyball rows, while the
                // team name view is filled in every case.
                Views.showIf(betPoints, isHandicap || isVolleyball);
                TextView tvTeamName = errorBinding.tvTeamName;
                // Handles three cases. Handicap shows the chosen side's team name plus the whole
                // wager point. isVolleyball with at least one token shows the first token as the
                // team and the last as points, so "Home +1.5" becomes team "Home" and points
                // "+1.5", and a single token fills both views. Anything else puts the whole wager
                // point in the team name view.
                if (isHandicap) {
                    tvTeamName.setText(selectedDetails.isHomeTeam() ? selectedDetails.getHomeTeamName() : selectedDetails.getAwayTeamName());
                    betPoints.setText(selectedDetails.getWagerPoint());
                } else {
                    String teamText;
                    if (isVolleyball && wagerSize > 0) {
                        BetSlipErrorBinding pointsBinding = getErrorBinding();
                        String pointsText = wagerInfoList != null ? (String) kotlin.collections.CollectionsKt.last(wagerInfoList) : null;
                        pointsBinding.betPoints.setText(pointsText);
                        BetSlipErrorBinding teamBinding = getErrorBinding();
                        teamText = wagerInfoList != null ? (String) kotlin.collections.CollectionsKt.first(wagerInfoList) : null;
                        tvTeamName = teamBinding.tvTeamName;
                    } else {
                        teamText = selectedDetails.getWagerPoint();
                    }
                    tvTeamName.setText(teamText);
                }

                ToastManager appHelper = AppHelper.getSharedInstance();
                Activity activity;
                if (appHelper != null) {
                    activity = appHelper.activity;
                } else {
                    activity = null;
                }
                // Throws NullPointerException if the shared helper or its activity is missing,
                // aborting the rest of the setup; the activity is the Context the versus title is
                // built with.
                Objects.requireNonNull(activity);
                SpannableString teams = OddsFormatter.buildVersusTitle(
                        activity,
                        false,
                        selectedDetails.getHomeTeamName(),
                        selectedDetails.getAwayTeamName()
                );
                errorBinding.tvCompetitionSubTeam.setText(teams);

                errorBinding.tvCompetitionName.setText(selectedDetails.getCompetitionName());
                errorBinding.tvEventScore.setText(selectedDetails.getEventScores());
                // Odds come from the request's first wager info, not from the response; without
                // that info the odds text is cleared.
                SpannableString odds = wagerSelectionInfo != null ? OddsFormatter.buildPriceSpan(wagerSelectionInfo.getOdds(), true) : null;
                errorBinding.tvOdds.setText(odds);

                List<ComboSelection> comboSelections;
                ComboSelection selection;
                String stakeAmount;
                // Stake comes from the request's first combo selection. first() throws on an empty
                // list, while a null request or a null list leaves the amount blank.
                if (placeBetRequest != null && (comboSelections = placeBetRequest.getComboSelections()) != null
                        && (selection = kotlin.collections.CollectionsKt.first(comboSelections)) != null) {
                    stakeAmount = OddsFormatter.formatAmount(selection.getStakeAmount());
                } else {
                    stakeAmount = null;
                }
                getErrorBinding().tvBetAmount.setText(stakeAmount);

                // Estimated payout uses firstOrNull, so an empty response list just leaves the
                // payout blank, unlike the stake lookup above.
                List<PlaceBetWagerSelectionInfo> payoutInfos = placeBetResponse.getWagerSelectionInfos();
                PlaceBetWagerSelectionInfo estimatedPayoutDollar;
                if (payoutInfos != null) {
                    estimatedPayoutDollar = kotlin.collections.CollectionsKt.firstOrNull(payoutInfos);
                } else {
                    estimatedPayoutDollar = null;
                }
                BetSlipErrorBinding payoutBinding = getErrorBinding();
                String payout = estimatedPayoutDollar != null ? OddsFormatter.formatAmount(estimatedPayoutDollar.getEstimatedPayoutFullAmount()) : null;
                payoutBinding.tvEstimatedPayout.setText(payout);

                BetSlipErrorBinding confirmBinding = getErrorBinding();
                // Confirm and cancel share one listener class and are told apart by the choice
                // argument, 0 and 1.
                confirmBinding.btnDialogConfirm.setOnClickListener(new ConfirmDialogClickListener(this, 0));
                BetSlipErrorBinding cancelBinding = getErrorBinding();
                cancelBinding.btnCancel.setOnClickListener(new ConfirmDialogClickListener(this, 1));
                return;
            }
            default: {
                super.onViewCreated(view, savedInstanceState);
                UiHelper uiHelper = UiHelper.INSTANCE;
                uiHelper.hideKeyboard();

                // The success layout needs at least one accepted wager in the response, because
                // get(0) throws on an empty list. Its stake odds feed the odds text below.
                AcceptedWagerSelectionInfo wagerOdds = placeBetResponse.getAcceptedWagerSelectionList()
                        .get(0);
                // A missing or empty response list leaves the to-win text empty instead of
                // throwing.
                List<PlaceBetWagerSelectionInfo> responseInfos = placeBetResponse.getWagerSelectionInfos();
                PlaceBetWagerSelectionInfo wagerSelectionInfo;
                if (responseInfos != null) {
                    wagerSelectionInfo = kotlin.collections.CollectionsKt.firstOrNull(responseInfos);
                } else {
                    wagerSelectionInfo = null;
                }

                JalveDorBaseBinding binding = getSuccessBinding();
                ToastManager appHelper = AppHelper.getSharedInstance();
                Activity activity;
                if (appHelper != null) {
                    activity = appHelper.activity;
                } else {
                    activity = null;
                }
                Objects.requireNonNull(activity);
                SpannableString teams = OddsFormatter.buildVersusTitle(
                        activity,
                        false,
                        selectedDetails.getHomeTeamName(),
                        selectedDetails.getAwayTeamName()
                );
                binding.teamName.setText(teams);
                getSuccessBinding().tvLeagueName.setText(selectedDetails.getCompetitionName());

                JalveDorBaseBinding placedBinding = getSuccessBinding();
                if (placeBetRequest != null) {
                    List<ResponseWagerSelectionInfo> sportInfos = placeBetRequest.getWagerSelectionInfos();
                    if (sportInfos != null) {
                        ResponseWagerSelectionInfo sportInfo = kotlin.collections.CollectionsKt.firstOrNull(sportInfos);
                        if (sportInfo != null) {
                            sportInfo.getSportId();
                        }
                    }
                }
                String betTypeName = selectedDetails.getBetTypeName();
                List<ResponseWagerSelectionInfo> betTypeInfos;
                ResponseWagerSelectionInfo betTypeInfo;
                Integer betTypeId;
                if (placeBetRequest != null && (betTypeInfos = placeBetRequest.getWagerSelectionInfos()) != null
                        && (betTypeInfo = kotlin.collections.CollectionsKt.firstOrNull(betTypeInfos)) != null) {
                    betTypeId = betTypeInfo.getBetTypeId();
                } else {
                    betTypeId = null;
                }
                selectedDetails.getBetTypeSelectionId();
                List<ResponseWagerSelectionInfo> marketInfos;
                ResponseWagerSelectionInfo marketInfo;
                Integer market;
                if (placeBetRequest != null && (marketInfos = placeBetRequest.getWagerSelectionInfos()) != null
                        && (marketInfo = kotlin.collections.CollectionsKt.firstOrNull(marketInfos)) != null) {
                    market = marketInfo.getMarket();
                } else {
                    market = null;
                }
                // Name, id and market all feed the formatter. The id and market come from the
                // request's first wager info and are each null when that info is absent, leaving
                // only the name.
                String betTypeLabel = OddsFormatter.formatBetTypeName(betTypeName, betTypeId, market, true);
                placedBinding.tvBetTypeName.setText(betTypeLabel);
                getSuccessBinding().tvEventScore.setText(selectedDetails.getEventScores());

                JalveDorBaseBinding oddsBinding = getSuccessBinding();
                // Prefixes the formatted stake odds with "@"; if the formatter returns "1.95" the
                // text reads "@1.95".
                String odds = String.format("@%s", new Object[]{OddsFormatter.formatAmountText(String.valueOf(wagerOdds.getStakeOdds()))});
                oddsBinding.tvOdds.setText(odds);

                JalveDorBaseBinding stakeBinding = getSuccessBinding();
                List<ComboSelection> comboSelections;
                ComboSelection selection;
                String stakeAmount;
                // Same stake rule as the error mode: first() throws on an empty combo list, and a
                // null request or list leaves the text blank.
                if (placeBetRequest != null && (comboSelections = placeBetRequest.getComboSelections()) != null
                        && (selection = kotlin.collections.CollectionsKt.first(comboSelections)) != null) {
                    stakeAmount = OddsFormatter.formatAmount(selection.getStakeAmount());
                } else {
                    stakeAmount = null;
                }
                stakeBinding.betSubmission.setText(stakeAmount);

                JalveDorBaseBinding toWinBinding = getSuccessBinding();
                String toWin = wagerSelectionInfo != null ? OddsFormatter.formatAmount(wagerSelectionInfo.getEstimatedPayoutFullAmount()) : null;
                toWinBinding.tvToWin.setText(toWin);
                getSuccessBinding().tvSelectedTeamName.setText("");

                // Three localized labels, used only when the request carries no bet type id.
                List handicapSelectionList = kotlin.collections.CollectionsKt.listOf(new String[]{UiHelper.getString(R.string.n8sbk_bet_type_handicap),
                        UiHelper.getString(R.string.n8sbk_bet_type_handicap_alt),
                        UiHelper.getString(R.string.n8sbk_bet_type_handicap_volleyball)});
                List<ResponseWagerSelectionInfo> firstInfos;
                ResponseWagerSelectionInfo firstInfo;
                Integer betType;
                if (placeBetRequest != null && (firstInfos = placeBetRequest.getWagerSelectionInfos()) != null
                        && (firstInfo = kotlin.collections.CollectionsKt.first(firstInfos)) != null) {
                    betType = firstInfo.getBetTypeId();
                } else {
                    betType = null;
                }

                // Without a bet type id, fall back to matching the bet type name against the handicap labels
                boolean isHandicap = false;
                // The name match is case-sensitive (ignoreCase false) and stops at the first hit.
                // With an id, handicap means the id equals the group code that
                // SharedUtils.toGroupCode derives from the handicap option's selection count.
                if (betType == null) {
                    for (Object handicapLabel : handicapSelectionList) {
                        if (kotlin.text.StringsKt.equals(selectedDetails.getBetTypeName(), (String) handicapLabel, false)) {
                            isHandicap = true;
                            break;
                        }
                    }
                } else {
                    int handicapCode = SharedUtils.toGroupCode(BetTypeOption.HANDICAP.selectionCount);
                    isHandicap = betType.intValue() == handicapCode;
                }

                // Same bet type id 2 test as in mode 0. If the handicap code were also 2, both
                // flags would be true and the handicap branch below would win because it is
                // checked first.
                boolean isVolleyball = betType != null && betType.intValue() == 2;

                String wagerPoint = selectedDetails.getWagerPoint();
                List wagerInfoList;
                if (wagerPoint != null) {
                    wagerInfoList = kotlin.text.StringsKt.split(wagerPoint, new String[]{" "}, false, 0);
                } else {
                    wagerInfoList = null;
                }
                int wagerSize = wagerInfoList != null ? wagerInfoList.size() : 0;
                AppCompatTextView betPoints = getSuccessBinding().betPoints;
                Views.showIf(betPoints, isHandicap || isVolleyball);
                JalveDorBaseBinding teamBinding;
                String teamText;
                // Same three-way choice as mode 0. Here each branch only picks the text, and one
                // setText call after the branches applies it to the selected team view.
                if (isHandicap) {
                    getSuccessBinding().betPoints.setText(selectedDetails.getWagerPoint());
                    teamBinding = getSuccessBinding();
                    teamText = selectedDetails.isHomeTeam() ? selectedDetails.getHomeTeamName() : selectedDetails.getAwayTeamName();
                } else if (isVolleyball && wagerSize > 0) {
                    JalveDorBaseBinding pointsBinding = getSuccessBinding();
                    String pointsText = wagerInfoList != null ? (String) kotlin.collections.CollectionsKt.last(wagerInfoList) : null;
                    pointsBinding.betPoints.setText(pointsText);
                    teamBinding = getSuccessBinding();
                    teamText = wagerInfoList != null ? (String) kotlin.collections.CollectionsKt.first(wagerInfoList) : null;
                } else {
                    teamBinding = getSuccessBinding();
                    teamText = selectedDetails.getWagerPoint();
                }
                teamBinding.tvSelectedTeamName.setText(teamText);

                // Hides the selected team line when its text is blank. For example, a null wager
                // point with no handicap sets null, which shows as empty, and " " under
                // isVolleyball splits into ["", ""] and also hides the line.
                AppCompatTextView tvTeamBetPlaced = getSuccessBinding().tvSelectedTeamName;
                CharSequence teamBetPlacedText = tvTeamBetPlaced.getText();
                Views.showIf(tvTeamBetPlaced, !kotlin.text.StringsKt.isBlank(teamBetPlacedText));

                List<ResponseWagerSelectionInfo> lastInfos;
                ResponseWagerSelectionInfo lastInfo;
                if (placeBetRequest != null && (lastInfos = placeBetRequest.getWagerSelectionInfos()) != null) {
                    lastInfo = kotlin.collections.CollectionsKt.firstOrNull(lastInfos);
                } else {
                    lastInfo = null;
                }
                AppCompatTextView tvEventScore = getSuccessBinding().tvEventScore;
                // Two visibility rules are applied to the same event score view in turn. The first
                // checks for sport id 1 with market 3 on the request's first wager info; the
                // second checks for a selected game play other than 1.
                Views.showIf(tvEventScore, lastInfo != null && 1 == lastInfo.getSportId() && lastInfo.getMarket() == 3);

                AppCompatTextView gamePlayEventScore = getSuccessBinding().tvEventScore;
                Views.showIf(gamePlayEventScore, selectedDetails.getSelectedGamePlay() != 1);

                ((ActionCallback) errorBindingOrListener).onAction();
                // By this point the ActionCallback held in errorBindingOrListener has been
                // notified. The close button reports false and the other button reports true
                // through ResultButtonClickListener.
                JalveDorBaseBinding doneBinding = getSuccessBinding();
                doneBinding.btnConfirmClose.setOnClickListener(new ResultButtonClickListener(this, 0));
                JalveDorBaseBinding tryAgainBinding = getSuccessBinding();
                tryAgainBinding.btnShowSingleBetInfo.setOnClickListener(new ResultButtonClickListener(this, 1));
                return;
            }
        }
    }

    /**
     * Acts only when the given id equals the wager id of the response's first wager info.
     * Objects.equals also matches two nulls, so a null argument recolors the banner when the
     * response has no wager id. It reads the error binding, so it must run in mode 0 after
     * onCreateView.
     */
    public final void showRejectedStatus(String wagerSelectionID) {
        List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = placeBetResponse.getWagerSelectionInfos();
        String message = null;
        PlaceBetWagerSelectionInfo info;
        String wagerId;
        if (wagerSelectionInfos != null && (info = kotlin.collections.CollectionsKt.firstOrNull(wagerSelectionInfos)) != null) {
            wagerId = info.getWagerId();
        } else {
            wagerId = null;
        }
        if (Objects.equals(wagerId, wagerSelectionID)) {
            // The container must have a background drawable, which is tinted in place. A missing
            // activity throws through requireNonNull before any tint is applied.
            Drawable background = getErrorBinding().container.getBackground();
            ToastManager appHelper = AppHelper.getSharedInstance();
            Activity activity;
            if (appHelper != null) {
                activity = appHelper.activity;
            } else {
                activity = null;
            }
            Objects.requireNonNull(activity);
            background.setTint(androidx.core.content.ContextCompat.getColor(activity, R.color.n8sbk_jalvedor_top_insufficent_amt));
            BetSlipErrorBinding errorBinding = getErrorBinding();
            // The message is looked up again and stays null when this second lookup finds no
            // helper or activity, which clears the banner text.
            ToastManager messageHelper = AppHelper.getSharedInstance();
            if (messageHelper != null) {
                Context context = messageHelper.activity;
                if (context != null) {
                    message = context.getString(R.string.n8sbk_place_bet_rejected);
                }
            }
            errorBinding.topMessage.setText(message);
        }
    }

    /**
     * Mirrors showRejectedStatus with the success color and message, using the same id match and
     * the same mode 0 requirement.
     */
    public final void showSuccessStatus(String wagerSelectionID) {
        List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = placeBetResponse.getWagerSelectionInfos();
        String message = null;
        PlaceBetWagerSelectionInfo info;
        String wagerId;
        if (wagerSelectionInfos != null && (info = kotlin.collections.CollectionsKt.firstOrNull(wagerSelectionInfos)) != null) {
            wagerId = info.getWagerId();
        } else {
            wagerId = null;
        }
        if (Objects.equals(wagerId, wagerSelectionID)) {
            Drawable background = getErrorBinding().container.getBackground();
            ToastManager appHelper = AppHelper.getSharedInstance();
            Activity activity;
            if (appHelper != null) {
                activity = appHelper.activity;
            } else {
                activity = null;
            }
            Objects.requireNonNull(activity);
            background.setTint(androidx.core.content.ContextCompat.getColor(activity, R.color.n8sbk_jalvedor_top_success));
            BetSlipErrorBinding errorBinding = getErrorBinding();
            ToastManager messageHelper = AppHelper.getSharedInstance();
            if (messageHelper != null) {
                Context context = messageHelper.activity;
                if (context != null) {
                    message = context.getString(R.string.n8sbk_jalvedor_place_bet_success);
                }
            }
            errorBinding.topMessage.setText(message);
        }
    }

    /**
     * Returns the error binding that onCreateView stores in mode 0. Throws IllegalStateException
     * before that, and the cast fails in mode 1, where this field holds the ActionCallback.
     */
    public final BetSlipErrorBinding getErrorBinding() {
        BetSlipErrorBinding binding = (BetSlipErrorBinding) this.errorBindingOrListener;
        if (binding == null) {
            throw new IllegalStateException("lateinit property binding has not been initialized");
        }
        return binding;
    }

    /**
     * Returns the success binding that onCreateView stores in mode 1. Throws IllegalStateException
     * before that, and the cast fails in mode 0, where this field holds the lazy dependency.
     */
    public final JalveDorBaseBinding getSuccessBinding() {
        JalveDorBaseBinding binding = (JalveDorBaseBinding) this.lazyOrSuccessBinding;
        if (binding == null) {
            throw new IllegalStateException("lateinit property binding has not been initialized");
        }
        return binding;
    }
}
