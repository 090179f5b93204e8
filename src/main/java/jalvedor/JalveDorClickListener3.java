/*
 * Handles the four clickable controls of SingleJalveDorFragment, and the constructor's index
 * chooses which control an instance serves. Index 0 closes the dialog. Index 1 spins the refresh
 * icon and asks the odds presenter for fresh data. Index 2 toggles the bet option into or out of
 * the parlay selections. Any other index places a single bet: it checks the stake field and the
 * fragment's flags, then builds either an IM placement request or a BB single-bet request,
 * depending on the fragment's provider, or opens the insufficient-amount dialog. All state read or
 * written lives on the fragment, including isPlacingBet, which blocks a second placement while it
 * is true.
 */
package jalvedor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.IMBetData;
import com.n8.sbk.model.sbkmodel.bb.BBPlaceBetSingleModel;
import com.n8.sbk.model.sbkmodel.bb.BBPlaceBetSingleOption;
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBPlaceBetSingle;
import com.n8.sbk.model.sbkmodel.im.ComboSelection;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.betting.MemberViewModel;
import app.betting.SbkBBViewModel;
import app.betting.SbkIMViewModel;
import app.betting.BbSessionController;
import app.sbk.util.SbkUtils;
import app.velderio.ui.AmountListener;
import app.velderio.ui.InsufficientAmountDialog;
import app.util.AppConfig;
import app.util.BetPreferences;
import app.util.MarketFlag;
import app.util.ProductCategory;
import app.util.UiHelper;

public final class JalveDorClickListener3 implements View.OnClickListener {
    public final int index;
    /**
     * The fragment whose binding, flags and presenters every branch reads; it is fixed at
     * construction.
     */
    public final SingleJalveDorFragment owner;

    public JalveDorClickListener3(SingleJalveDorFragment singleJalveDorFragment, int i) {
        this.index = i;
        this.owner = singleJalveDorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        SingleJalveDorFragment fragment = this.owner;
        switch (i) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                UiHelper.performClickFeedback();
                // getDialog() is null when the fragment is not shown as a dialog, so dismissal is
                // skipped instead of failing.
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                UiHelper.performClickFeedback();
                View ivRefresh = fragment.getBinding().ivRefresh;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivRefresh, "binding.ivRefresh");
                // Full turn about the view's own centre (0.5 relative to self), spun linearly over
                // 800 ms as refresh feedback.
                Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(800L);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                ivRefresh.startAnimation(rotateAnimation);
                // The request is posted only when an odds presenter exists; without one the icon
                // still spins but nothing is fetched.
                BetInfoRequester oddsRefresher = fragment.oddsPresenter;
                if (oddsRefresher != null) {
                    ((MemberViewModel) oddsRefresher.target).postRequest(UiHelper.INSTANCE.buildRequest());
                }
                return;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Both guards must hold: the fragment must still be added so its binding is
                // usable, and a disabled frame means this option cannot be added.
                if (fragment.isAdded() && fragment.getBinding().frameAddToJalvedor.isEnabled()) {
                    FrameLayout frameAddToJalvedor = fragment.getBinding().frameAddToJalvedor;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameAddToJalvedor, "binding.frameAddToJalvedor");
                    UiHelper.applyClickEffect(frameAddToJalvedor);
                    // toggleParlayBet adds or removes the option in the stored parlay selections
                    // for the fragment's provider; its result passes through the callback's
                    // onToggled before showParlayResult shows the outcome.
                    BetPreferences preferences = (BetPreferences) fragment.userSession$delegate.getValue();
                    GeneralBetOptionData betOption = fragment.betOptionData;
                    AddToBetslipCallback callback = new AddToBetslipCallback(8, fragment);
                    UiHelper.showParlayResult(callback.onToggled(preferences.toggleParlayBet(betOption, fragment.sbkProvider)));
                }
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
                // The click is debounced first, so rapid repeated taps on the place-bet control
                // are collapsed before any checks run.
                UiHelper.debounceClick(view);
                // Placement goes ahead only for an open market with the place-bet control in its
                // selected state.
                if (!fragment.isMarketClosed && fragment.getBinding().clPlaceBet.isSelected()) {
                    UiHelper.performClickFeedback();
                    String stakeText = String.valueOf(fragment.getBinding().etStake.getText());
                    String noToken = "";
                    // Grouping commas are stripped before parsing, so "1,250.5" becomes 1250.5; an
                    // empty or non-numeric field gives null and the tap does nothing.
                    Number stakeValue = kotlin.text.StringsKt.toDoubleOrNull(kotlin.text.StringsKt.replace(stakeText, ",", "", false));
                    if (stakeValue != null && stakeValue.doubleValue() > 0.0) {
                        // Loading is switched on before the isPlacingBet check, so it is set even
                        // when a placement is already in flight.
                        fragment.setLoading(true);
                        UiHelper.performClickFeedback();
                        // isPlacingBet is the in-flight guard: it is set here, and this listener
                        // clears it only on the shortfall path below.
                        if (!fragment.isPlacingBet) {
                            fragment.isPlacingBet = true;
                            double balance = fragment.currentOdds;
                            double stake = fragment.stakeAmount;
                            // The value read from currentOdds must be positive and at least the
                            // stake; for example, 50 against a stake of 20 passes, while 10
                            // against 20 goes to the shortfall dialog.
                            if (balance > 0.0 && balance >= stake) {
                                // Provider ordinal 0 takes the BB path in the else branch and
                                // ordinal 1 takes the IM path; any other ordinal sends no request.
                                int ordinal = fragment.sbkProvider.ordinal();
                                if (ordinal != 0) {
                                    if (ordinal == 1) {
                                        SbkBetPresenter imPresenter = fragment.imPresenter;
                                        if (imPresenter != null) {
                                            GeneralBetOptionData betOption = fragment.betOptionData;
                                            double betStake = fragment.stakeAmount;
                                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betOption, "betOption");
                                            IMBetData imBetData = betOption.getIMBetData();
                                            ResponseWagerSelectionInfo resWagerInfo;
                                            // Wager info comes from the option's IM data; with no
                                            // IM data or no wager info, no request is sent.
                                            if (imBetData != null) {
                                                resWagerInfo = imBetData.getResWagerInfo();
                                            } else {
                                                resWagerInfo = null;
                                            }
                                            if (resWagerInfo != null) {
                                                // Stamps the wager with the device's current local
                                                // time, formatted without a zone; Locale.US keeps
                                                // the digits ASCII under any device locale.
                                                String placeBetTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(placeBetTime, "SimpleDateFormat(DB_DATE\u2026ME_FORMAT).format(Date())");
                                                resWagerInfo.setPlaceBetTime(placeBetTime);
                                            }
                                            if (resWagerInfo != null) {
                                                String model = Build.MODEL;
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(model, "MODEL");
                                                // SDK level as text; for example, 33 becomes "33".
                                                String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                                                // Kotlin default-argument constructor: the mask 24 leaves the two flags at their defaults
                                                List comboSelections = kotlin.collections.CollectionsKt.listOf(new ComboSelection(0, betStake, 0, false, false));
                                                String deviceId = String.valueOf(UiHelper.getIpAddress());
                                                // The presenter's preferences supply the odds-change
                                                // option, the login name and the IM token.
                                                BetPreferences preferences = imPresenter.extra;
                                                int oddsType = preferences.getOddsChangeOption();
                                                MarketFlag[] values = MarketFlag.values();
                                                int length = values.length;
                                                boolean enabled = false;
                                                // There is no break: if several flags share the
                                                // option's id the last one wins, and with no match
                                                // enabled stays false.
                                                for (int k = 0; k < length; k++) {
                                                    MarketFlag marketFlag = values[k];
                                                    if (marketFlag.id == oddsType) {
                                                        enabled = marketFlag.enabled;
                                                    }
                                                }
                                                String langCode = AppConfig.getLangCode();
                                                SharedPreferences prefs = preferences.prefs;
                                                String string = prefs.getString("loginName", null);
                                                // A missing login name or IM token is sent as an
                                                // empty string, not null.
                                                String loginName = string == null ? "" : string;
                                                String encryptedToken = SbkUtils.buildEncryptedToken();
                                                String string2 = prefs.getString("tokenIM", null);
                                                String tokenIM = string2 != null ? string2 : noToken;
                                                List wagerInfos = kotlin.collections.CollectionsKt.listOf(resWagerInfo);
                                                // Carries one wager info and one combo selection
                                                // holding the stake, with the combo flag false and
                                                // the final argument 1; the parlay path sends true
                                                // and 2.
                                                RequestPlaceBetModel requestPlaceBetModel = new RequestPlaceBetModel(model, "", sdkVersion,
                                                        "Android", "BuildConfig.VERSION_NAME-TODO", comboSelections, deviceId, "",
                                                        false, enabled, langCode, loginName, "203.0.113.10", encryptedToken, tokenIM,
                                                        "Mozilla/5.0 (Android 13; Mobile; rv:68.0) Gecko/68.0 Firefox/110.0",
                                                        wagerInfos, 1);
                                                ((SbkIMViewModel) imPresenter.ref).placeBet(requestPlaceBetModel);
                                            }
                                        }
                                    }
                                } else {
                                    // BB path: a single option is built from the bet option's
                                    // market, selection and odds, priced in the odds format stored
                                    // for the BB category.
                                    BbSessionController bbController = fragment.bbPresenter;
                                    if (bbController != null) {
                                        GeneralBetOptionData betOptionData = fragment.betOptionData;
                                        double betStake = fragment.stakeAmount;
                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betOptionData, "betOptionData");
                                        int marketId = betOptionData.getMarketId();
                                        int selectionId = betOptionData.getSelectionId();
                                        double odds = betOptionData.getOdds();
                                        BetPreferences preferences = bbController.preferences;
                                        ProductCategory category = ProductCategory.BB;
                                        int oddsFormatId = preferences.getOddsValue(category);
                                        List options = kotlin.collections.CollectionsKt.listOf(new BBPlaceBetSingleOption(marketId, odds, oddsFormatId, selectionId));
                                        int betTypeId = bbController.preferences.getBetTypeId(category);
                                        // The stake and the BB bet type wrap the one option, and
                                        // the request adds the controller's currency id.
                                        List models = kotlin.collections.CollectionsKt.listOf(new BBPlaceBetSingleModel(options, betTypeId, betStake));
                                        int currencyId = bbController.getCurrencyId();
                                        RequestBBPlaceBetSingle request = new RequestBBPlaceBetSingle(models, "CMN", currencyId);
                                        SbkBBViewModel viewModel = bbController.viewModel;
                                        String token = bbController.token();
                                        String loginName = bbController.apiUrl();
                                        // Placement runs as a coroutine on the IO dispatcher
                                        // inside the view model's scope, so it ends with that
                                        // scope; the value from apiUrl() goes in the login-name
                                        // position, next to the token.
                                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                                (scope, continuation) -> app.betting.PlaceBetSingleKt.PlaceBetSingle(viewModel, loginName, token, request, continuation));
                                    }
                                }
                            } else {
                                // Shortfall path: the guard is released so a later tap can place
                                // again, and the computed shortfall is shown in the
                                // insufficient-amount dialog before this dialog closes.
                                fragment.isPlacingBet = false;
                                String shortfall = String.valueOf(StakeMath.calculate(stake, 1, ShownBalance.of(balance)));
                                AmountListener amountListener = fragment.closeInsufficientCallback;
                                new InsufficientAmountDialog(shortfall, amountListener).show(fragment.fragmentManager, "Insufficient");
                                Dialog dialog = fragment.getDialog();
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
