/*
 * Click handler for JalveDorDialogFragment with two behaviours chosen by mode. Mode 0 spins the
 * refresh icon and reloads bet info. Any other mode turns the typed stake into a single-selection
 * RequestPlaceBetModel and stores it in fragment.placeBetRequest. It then shows the progress bar,
 * blocks activity touches and passes the request to the OutrightDetailsFragment listener. That
 * listener keeps its own isPlacingBet and lastPlaceBetRequest, compares the stake with the
 * dialog's payoutAmount, and either calls submitBet on its view model or resets the dialog and
 * shows InsufficientAmountDialog.
 */
package jalvedor;

import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Animation;
import android.view.WindowManager;
import android.widget.ProgressBar;

import app.velderio.ui.InsufficientAmountDialog;
import app.util.AppConfig;
import app.util.BetPreferences;
import app.util.MarketFlag;
import app.util.UiHelper;
import app.sbk.util.SbkUtils;
import com.n8.sbk.model.sbkmodel.im.ComboSelection;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;
import com.n8.sbk.utils.JalveDorKeyboard;
import com.n8.sbk.view.sportbook.OutrightDetailsFragment;
import helper.BetOptionHelper;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.util.Views;

import java.util.Collections;
import java.util.List;

public final class JalveDorClickListener2 implements View.OnClickListener {
    public final int mode;
    public final JalveDorDialogFragment fragment;

    public JalveDorClickListener2(JalveDorDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                int initValue = JalveDorDialogFragment.INIT_VALUE;
                UiHelper.performClickFeedback();
                View ivRefresh = fragment.getBinding().ivRefresh;
                // Spins the refresh icon once about its own centre (pivot 0.5 on both axes) over
                // 800 ms at constant speed.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                rotateAnimation.setDuration(800L);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                ivRefresh.startAnimation(rotateAnimation);
                // loadBetInfo is called right away; the spin runs alongside the reload and does
                // not wait for it.
                fragment.loadBetInfo();
                break;
            default:
                initValue = JalveDorDialogFragment.INIT_VALUE;
                // listenersAttached acts as a one-shot guard so repeated taps do not submit twice;
                // it is set before any validation, and an invalid stake resets the slip state.
                if (!fragment.listenersAttached && fragment.getBinding().clPlaceBet.isSelected()) {
                    fragment.listenersAttached = true;
                    final JalveDorKeyboard keyboard = fragment.getBinding().jalveDorKeyboard;
                    keyboard.setInputConnection(null);
                    keyboard.setJalveDorSetting(null);
                    // Close and refresh are disabled, and the dialog is made non-cancelable, so a
                    // back press or an outside tap cannot dismiss it while the bet is being built
                    // and sent.
                    fragment.getBinding().ivClose.setEnabled(false);
                    fragment.getBinding().ivRefresh.setEnabled(false);
                    Dialog dialog = fragment.getDialog();
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }

                    String stakeText = String.valueOf(fragment.getBinding().etStake.getText());
                    byte comboType = 0;
                    // Thousands separators are stripped before parsing: "1,250.50" becomes
                    // "1250.50" and parses to 1250.5. Text such as "abc", or an empty field, gives
                    // null.
                    String cleanedStakeText = kotlin.text.StringsKt.replace(stakeText, ",", "", false);
                    Double stakeAmount = kotlin.text.StringsKt.toDoubleOrNull(cleanedStakeText);
                    // Zero, negative or unparsable stakes send nothing and reset the slip state.
                    if (stakeAmount != null && fragment.getBinding().clPlaceBet.isSelected() && stakeAmount > 0.0) {
                        String deviceModel = Build.MODEL;
                        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
                        String deviceType = "Android";
                        double stakeValue = stakeAmount;
                        // autoCombine comes from the keyboard's max-tap state. isMaxBet is true
                        // only when the parsed stake equals fragment.maxStake under
                        // Intrinsics.areEqual, a null-safe equals.
                        boolean autoCombine = fragment.getBinding().jalveDorKeyboard.getMaxTap();
                        boolean isMaxBet = Intrinsics.areEqual(stakeAmount, fragment.maxStake);
                        // The single ComboSelection has combo type 0 and carries the stake, so the
                        // request describes one bet of that amount.
                        List<ComboSelection> comboSelections = Collections.singletonList(new ComboSelection(comboType, stakeValue, 0, autoCombine, isMaxBet));
                        UiHelper uiHelper = UiHelper.INSTANCE;
                        String deviceInfo = String.valueOf(UiHelper.getIpAddress());
                        String providerId = "";
                        String ipAddress = "203.0.113.30";
                        String appVersion = "";
                        Lazy lazyKoinService = fragment.injectedService;
                        int marketFlagValue = ((BetPreferences) lazyKoinService.getValue()).getOddsChangeOption();
                        boolean useDanger = false;
                        // Scans every MarketFlag for the id saved as the odds-change option. The
                        // last match sets useDanger from its enabled value, and with no match
                        // useDanger stays false.
                        MarketFlag[] marketFlags = MarketFlag.values();

                        for (MarketFlag marketFlag : marketFlags) {
                            if (marketFlag.id == marketFlagValue) {
                                useDanger = marketFlag.enabled;
                            }
                        }

                        String langCode = AppConfig.getLangCode();

                        // Missing loginName or tokenIM preferences are sent as empty strings
                        // rather than null.
                        String loginName = ((BetPreferences) lazyKoinService.getValue()).prefs.getString("loginName", null);
                        if (loginName == null) {
                            loginName = "";
                        }

                        String encryptedToken = SbkUtils.buildEncryptedToken();

                        String tokenIM = ((BetPreferences) lazyKoinService.getValue()).prefs.getString("tokenIM", null);
                        if (tokenIM == null) {
                            tokenIM = "";
                        }

                        ResponseWagerSelectionInfo wagerInfo = fragment.currentWagerInfo;
                        if (wagerInfo != null) {
                            List<ResponseWagerSelectionInfo> wagerInfoList = Collections.singletonList(wagerInfo);
                            // The built request is kept on fragment.placeBetRequest, and the
                            // listener code below reads it back from there.
                            fragment.placeBetRequest = new RequestPlaceBetModel(
                                    deviceModel,
                                    "",
                                    osVersion,
                                    deviceType,
                                    "",
                                    comboSelections,
                                    deviceInfo,
                                    providerId,
                                    false,
                                    useDanger,
                                    langCode,
                                    loginName,
                                    ipAddress,
                                    encryptedToken,
                                    tokenIM,
                                    appVersion,
                                    wagerInfoList,
                                    1
                            );
                            ProgressBar progressBar = fragment.getBinding().pbPlaceBet;
                            Views.show(progressBar);
                            // Blocks all touches on the activity until a result handler clears
                            // the flag.
                            fragment.requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            OutrightDetailsFragment placeBetListener = fragment.listener;
                            if (placeBetListener != null) {
                                RequestPlaceBetModel bettingModel = fragment.placeBetRequest;
                                // checkNotNull cannot fail here, because the field was assigned
                                // just above.
                                Intrinsics.checkNotNull(bettingModel);
                                // While the listener already has a bet in flight, this tap goes no
                                // further and makes no second request.
                                if (!placeBetListener.isPlacingBet) {
                                    Handler refreshHandler = placeBetListener.handler;
                                    if (refreshHandler != null) {
                                        // Passing null drops everything still queued on the
                                        // listener's handler before the bet goes out.
                                        refreshHandler.removeCallbacksAndMessages(null);
                                    }
                                    placeBetListener.isPlacingBet = true;
                                    placeBetListener.lastPlaceBetRequest = bettingModel;
                                    double selectionStake = bettingModel.getComboSelections().get(0)
                                            .getStakeAmount();
                                    // shortfall is computed before the balance check, but it is
                                    // used only for the text of the insufficient-funds dialog.
                                    double shortfall = StakeMath.calculate(selectionStake, 1,
                                            ShownBalance.of(placeBetListener.jalveDorDialog.payoutAmount));
                                    JalveDorDialogFragment jalveDorDialog = placeBetListener.jalveDorDialog;
                                    double balance = jalveDorDialog.payoutAmount;
                                    // Place the bet only when the balance covers the stake
                                    if (balance > 0.0 && balance >= selectionStake) {
                                        // With payoutAmount 200 and a stake of 150 the bet is
                                        // submitted; with payoutAmount 100 and the same stake, the
                                        // else branch runs instead.
                                        placeBetListener.placeBetRequest = bettingModel;
                                        // a single bet: submitBet answers on marketsLiveData, which the outright screen
                                        // observes (placeBet answers the parlays' statusLiveData)
                                        placeBetListener.viewModel.getValue().submitBet(bettingModel);
                                    } else {
                                        // The failure path clears the listener's in-flight flag
                                        // and resets the dialog's slip state before showing the
                                        // dialog. String.valueOf on a double gives text such as
                                        // "50.0".
                                        placeBetListener.isPlacingBet = false;
                                        jalveDorDialog.resetPlaceBetState();
                                        String shortfallText = String.valueOf(shortfall);
                                        new InsufficientAmountDialog(shortfallText, placeBetListener)
                                                .show(placeBetListener.getChildFragmentManager(), "Insufficient");
                                    }
                                }
                            }
                            // Leaves the switch, so the line below is reached only when
                            // currentWagerInfo is null.
                            break;
                        }
                        // throwUninitializedPropertyAccessException always throws, so a missing
                        // wager selection ends the click with that exception.
                        Intrinsics.throwUninitializedPropertyAccessException("currentWagerInfo");
                    } else {
                        fragment.resetPlaceBetState();
                    }
                }
        }
    }
}
