/*
 * Handles the four controls of ParlayJalveDorFragment, picked by the constructor's index. Index 0
 * closes the dialog. Index 1 spins the refresh icon, shows a progress bar and posts a fresh
 * request through the session view model. Index 2 clears the collected bet totals and wager infos,
 * closes the dialog and tells the parlay listener to set its placing state. Any other index places
 * the parlay: it builds one combo selection per bet-setting total, adds device, language and login
 * details, and hands the request with the last payout text to the parlay listener. Once placement
 * sets blockingKeyboard, refresh and clear taps are ignored.
 */
package jalvedor;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import com.n8.sbk.model.sbkmodel.im.BetSetting;
import com.n8.sbk.model.sbkmodel.im.BetSettingTotal;
import com.n8.sbk.model.sbkmodel.im.ComboSelection;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;

import java.util.ArrayList;
import java.util.Iterator;

import app.sbk.util.SbkUtils;
import app.velderio.ui.JalveDorAdapter;
import app.velderio.ui.ParlayAdapter;
import app.util.AppConfig;
import app.util.BetPreferences;
import app.util.MarketFlag;
import app.util.UiHelper;
import app.util.Views;

public final class ParlayFragmentClickListener implements View.OnClickListener {
    public final int index;
    public final ParlayJalveDorFragment owner;

    public ParlayFragmentClickListener(ParlayJalveDorFragment parlayJalveDorFragment, int i) {
        this.index = i;
        this.owner = parlayJalveDorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        ParlayJalveDorFragment fragment = this.owner;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                UiHelper.performClickFeedback();
                // getDialog() may be null, in which case nothing is dismissed.
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Refresh is ignored while blockingKeyboard is set by a placement.
                if (fragment.blockingKeyboard) {
                    return;
                }
                UiHelper.performClickFeedback();
                View imageView = fragment.getBinding().ivRefresh;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivRefresh");
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(800L);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                imageView.startAnimation(rotateAnimation);
                // This listener shows the progress bar but never hides it.
                ProgressBar progressBar = fragment.getBinding().progressBar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                Views.show(progressBar);
                fragment.sessionViewModel.getValue().postRequest(UiHelper.INSTANCE.buildRequest());
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.blockingKeyboard) {
                    return;
                }
                UiHelper.performClickFeedback();
                // Both lists are emptied before the dialog closes, so a later placement starts
                // with no totals and no wager infos.
                fragment.betSettingTotals.clear();
                ArrayList previousWagerInfos = fragment.previousWagerInfos;
                previousWagerInfos.clear();
                Dialog dialog2 = fragment.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                JalveDorActions jalveDorActions = fragment.parlayListener;
                if (jalveDorActions != null) {
                    // parlayListener must be set; a null listener throws only after the lists are
                    // cleared and the dialog is dismissed.
                    jalveDorActions.setPlacingBet(true);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parlayListener");
                throw null;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                UiHelper.performClickFeedback();
                // Placement needs the place-bet control selected and no placement already under
                // way.
                if (fragment.getBinding().clPlaceBet.isSelected() && !fragment.blockingKeyboard) {
                    // Set before any work, so a second tap and the refresh and clear controls are
                    // ignored; this listener never resets it.
                    fragment.blockingKeyboard = true;
                    Dialog dialog3 = fragment.getDialog();
                    if (dialog3 != null) {
                        // Made non-cancelable so back presses and outside taps cannot close the
                        // dialog during placement.
                        dialog3.setCancelable(false);
                    }
                    ParlayAdapter parlayAdapter = fragment.parlayAdapter;
                    // A missing adapter throws, but only after blockingKeyboard and the
                    // non-cancelable state are already set.
                    if (parlayAdapter != null) {
                        parlayAdapter.enabled = false;
                        fragment.setKeyboardBlocking(false);
                        fragment.getBinding().pbPlaceBet.bringToFront();
                        ProgressBar pbPlaceBet = fragment.getBinding().pbPlaceBet;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pbPlaceBet, "binding.pbPlaceBet");
                        Views.show(pbPlaceBet);
                        // One combo selection per total, in list order; an empty totals list gives
                        // an empty selection list, and the request is still sent.
                        ArrayList<ComboSelection> comboSelections = new ArrayList<>();
                        ArrayList<BetSettingTotal> betSettingTotals = fragment.betSettingTotals;
                        Iterator<BetSettingTotal> it = betSettingTotals.iterator();
                        while (it.hasNext()) {
                            BetSettingTotal total = it.next();
                            int comboSelection = total.getComboSelection();
                            double amount = total.getAmount();
                            int noOfCombination = total.getNoOfCombination();
                            JalveDorAdapter jalveDorAdapter = fragment.betSettingAdapter;
                            if (jalveDorAdapter != null) {
                                // Whether this combination is among the adapter's selected settings
                                boolean selected = false;
                                // Linear scan of the adapter's selected settings; the first one
                                // with the same combo selection id marks this total as selected.
                                Iterator settingIterator = jalveDorAdapter.selectedSettings.iterator();
                                while (settingIterator.hasNext()) {
                                    BetSetting betSetting = (BetSetting) settingIterator.next();
                                    if (total.getComboSelection() == betSetting.getComboSelection()) {
                                        selected = true;
                                        break;
                                    }
                                }
                                // The last flag uses exact double equality of amount and maximum
                                // stake, so 20.0 against a maximum of 20.0 gives true while 19.99
                                // gives false.
                                comboSelections.add(new ComboSelection(comboSelection, amount, noOfCombination, selected, total.getAmount() == total.getMaxStakeAmount()));
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parlayBetSettingAdapter");
                                throw null;
                            }
                        }
                        String model = Build.MODEL;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(model, "MODEL");
                        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                        String deviceId = String.valueOf(UiHelper.getIpAddress());
                        BetPreferences preferences = fragment.getPreferences();
                        boolean enabled = false;
                        int oddsType = preferences.getOddsChangeOption();
                        MarketFlag[] values = MarketFlag.values();
                        int length = values.length;
                        // There is no break: the last flag with a matching id decides, and with no
                        // match enabled stays false.
                        for (int k = 0; k < length; k++) {
                            MarketFlag marketFlag = values[k];
                            if (marketFlag.id == oddsType) {
                                enabled = marketFlag.enabled;
                            }
                        }
                        String langCode = AppConfig.getLangCode();
                        String string = fragment.getPreferences().prefs.getString("loginName", null);
                        // A missing login name or IM token becomes an empty string.
                        if (string == null) {
                            string = "";
                        }
                        String loginName = string;
                        String encryptedToken = SbkUtils.buildEncryptedToken();
                        String string2 = fragment.getPreferences().prefs.getString("tokenIM", null);
                        if (string2 == null) {
                            string2 = "";
                        }
                        String tokenIM = string2;
                        // Wager infos gathered earlier on the fragment are sent with the request.
                        ArrayList wagerInfos = fragment.previousWagerInfos;
                        // The combo flag is true and the final argument is 2, where the single-bet
                        // path sends false and 1.
                        RequestPlaceBetModel requestPlaceBetModel = new RequestPlaceBetModel(model, "", sdkVersion, "Android", "", comboSelections, deviceId, "", true, enabled, langCode, loginName, "203.0.113.10", encryptedToken, tokenIM, "", wagerInfos, 2);
                        JalveDorActions jalveDorActions2 = fragment.parlayListener;
                        if (jalveDorActions2 != null) {
                            // lastPayoutText must be set; otherwise this throws before anything is
                            // submitted.
                            String currentBetTotal = fragment.lastPayoutText;
                            if (currentBetTotal == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentBetTotal");
                                throw null;
                            }
                            jalveDorActions2.submitBet(requestPlaceBetModel, currentBetTotal);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parlayListener");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parlayBetInfoAdapter");
                        throw null;
                    }
                }
                return;
        }
    }
}
