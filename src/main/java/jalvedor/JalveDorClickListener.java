/*
 * One listener class serves four controls of JalveDorDialog, and the index given at construction
 * picks the behaviour. Index 0 spins the refresh icon and posts a request, 1 clears stored parleys
 * and closes, and 2 just closes. Any other index runs the bet-placing path. Every branch reads and
 * writes the owning dialog's fields directly: isSubmitting blocks all paths, and isPlacing stops a
 * second placement from starting. Placing checks the stake total, closed markets and balance, then
 * builds a parlay request for provider ordinal 0 or a place-bet model for ordinal 1 and sends it
 * through the presenter the dialog holds.
 */
package jalvedor;

import androidx.lifecycle.ViewModelKt;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Animation;

import app.betting.BbSessionController;
import app.betting.MemberViewModel;
import app.betting.SbkBBViewModel;
import app.betting.SbkIMViewModel;
import app.lobby.events.JalveDorAdapter2;
import app.sbk.util.SbkUtils;
import app.velderio.ui.InsufficientAmountDialog;
import app.util.AppConfig;
import app.util.MarketFlag;
import app.util.OddsType;
import app.util.ProductCategory;
import app.util.UiHelper;

import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.IMBetData;
import com.n8.sbk.model.sbkmodel.bb.BBPlaceBetParlayOption;
import com.n8.sbk.model.sbkmodel.bb.BBPlaceBetSingleOption;
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBPlaceBetParlay;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorSetting;
import com.n8.sbk.model.sbkmodel.im.ComboSelection;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The index is fixed per instance. owner is the dialog whose shared state every branch reads and
 * changes.
 */
public final class JalveDorClickListener implements View.OnClickListener {
    public final int index;
    public final JalveDorDialog owner;

    public JalveDorClickListener(JalveDorDialog generalBetParlayDialog, int i) {
        this.index = i;
        this.owner = generalBetParlayDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0, 1 and 2 have their own cases, so any other value, for example 3, takes the
        // default placing path.
        switch(index) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                // While a submission is running, the tap is ignored without click feedback.
                if (owner.isSubmitting) {
                    return;
                }
                UiHelper.performClickFeedback();
                JalveDorDialog generalBetParlayDialog = owner;
                View refreshIcon = generalBetParlayDialog.getBinding().ivRefresh;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(refreshIcon, "binding.ivRefresh");
                // One full turn about the icon centre over 800 ms, with a linear interpolator for
                // constant speed.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(800L);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                refreshIcon.startAnimation(rotateAnimation);
                // The animation has already started when eventObserver turns out null, and in that
                // case no request is posted.
                BetInfoRequester eventListener = generalBetParlayDialog.eventObserver;
                if (eventListener == null) {
                    return;
                }
                ((MemberViewModel) eventListener.target).postRequest(UiHelper.INSTANCE.buildRequest());
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isSubmitting) {
                    return;
                }
                UiHelper.performClickFeedback();
                // The clear finishes before dismissal and runs even when no dialog window is
                // present.
                owner.getJalveDorRepository().clearParleys(owner.sbkProvider);
                Dialog dialog = owner.getDialog();
                if (dialog == null) {
                    return;
                }
                dialog.dismiss();
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isSubmitting) {
                    return;
                }
                // Closes without changing stored data and, unlike the other cases, gives no click
                // feedback.
                Dialog dialog2 = owner.getDialog();
                if (dialog2 == null) {
                    return;
                }
                dialog2.dismiss();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                UiHelper uiHelper = UiHelper.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
                // Debouncing happens before any state check, so taps that are later ignored are
                // still debounced.
                UiHelper.debounceClick(view);
                // The selected state of clPlaceBet acts as the enable flag for placing.
                if (!owner.getBinding().clPlaceBet.isSelected() || owner.isSubmitting) {
                    return;
                }
                JalveDorAdapter2 jalveDorAdapter2 = owner.jalveDorController;
                // The negated comparison also stops a NaN total, so for example a total of 0.0 or
                // NaN does nothing.
                if (!(jalveDorAdapter2.calculateTotal() > 0.0d)) {
                    return;
                }
                List<GeneralBetOptionData> list = owner.betOptions;
                // An empty list skips the scan. A single option with a closed market aborts the
                // tap silently.
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    Iterator<GeneralBetOptionData> it = list.iterator();
                    while (it.hasNext()) {
                        if (it.next().getIsMarketClosed()) {
                            return;
                        }
                    }
                }
                UiHelper.performClickFeedback();
                // setPlacingBet(true) runs on every tap that gets this far, and it is isPlacing
                // that keeps a second request from being built.
                owner.setPlacingBet(true);
                if (owner.isPlacing) {
                    return;
                }
                owner.isPlacing = true;
                double balance = owner.balance;
                double calculateTotal = jalveDorAdapter2.calculateTotal();
                // The balance must be positive and at least the total. Balance 50 with total 50
                // passes, while balance 0 never passes because the total is already above zero.
                boolean hasEnoughBalance = balance > 0.0d && balance >= calculateTotal;
                if (!hasEnoughBalance) {
                    // Cleared so that a later tap can try again.
                    owner.isPlacing = false;
                    // The shortfall comes from StakeMath mode 1 on the total and
                    // ShownBalance.of(balance). It is passed as text to the insufficient-amount
                    // dialog, and this dialog then closes.
                    double shortfall = StakeMath.calculate(jalveDorAdapter2.calculateTotal(), 1, ShownBalance.of(owner.balance));
                    new InsufficientAmountDialog(String.valueOf(shortfall), owner.closeInsufficientCallback).show(owner.fragmentManager, "Insufficient");
                    Dialog dialog3 = owner.getDialog();
                    if (dialog3 == null) {
                        return;
                    }
                    dialog3.dismiss();
                    return;
                }
                // Always true at this point, because the false case returned above.
                if (hasEnoughBalance) {
                    JalveDorDialog generalBetParlayDialog2 = owner;
                    new java.util.ArrayList(generalBetParlayDialog2.betOptions);
                    // Stored on the dialog before branching, so both request builders read the
                    // same settings list.
                    generalBetParlayDialog2.selectedSettings = jalveDorAdapter2.betSlips;
                    // Only provider ordinals 0 and 1 build a request, and any other ordinal
                    // returns without sending.
                    int ordinal = generalBetParlayDialog2.sbkProvider.ordinal();
                    if (ordinal == 0) {
                        BbSessionController accountsController = generalBetParlayDialog2.bbPresenter;
                        if (accountsController == null) {
                            return;
                        }
                        List<GeneralBetOptionData> betOptions = generalBetParlayDialog2.betOptions;
                        List<JalveDorSetting> betSettings = generalBetParlayDialog2.selectedSettings;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betOptions, "betOptionData");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betSettings, "betSettings");
                        // Each bet option becomes one single option with euro odds type, in list
                        // order.
                        ArrayList singleOptions = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(betOptions, 10));
                        Iterator<GeneralBetOptionData> it2 = betOptions.iterator();
                        while (it2.hasNext()) {
                            GeneralBetOptionData generalBetOptionData = it2.next();
                            singleOptions.add(new BBPlaceBetSingleOption(generalBetOptionData.getMarketId(), generalBetOptionData.getOdds(), OddsType.EURO_ODDS.value, generalBetOptionData.getSelectionId()));
                        }
                        ArrayList placedSettings = new ArrayList();
                        // Settings with an amount of zero or less are dropped. For example,
                        // amounts 10, 0 and 5 yield two parlay options.
                        for (Object setting : betSettings) {
                            if (((JalveDorSetting) setting).getBetAmount() > 0.0d) {
                                placedSettings.add(setting);
                            }
                        }
                        ArrayList parlayOptions = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(placedSettings, 10));
                        Iterator<JalveDorSetting> it3 = placedSettings.iterator();
                        while (it3.hasNext()) {
                            JalveDorSetting jalveDorSetting = it3.next();
                            parlayOptions.add(new BBPlaceBetParlayOption(accountsController.preferences.getOddsChangeOption(), jalveDorSetting.getBetAmount(), jalveDorSetting.getSeriesValue()));
                        }
                        // The request combines both option lists, the controller's bet type id and
                        // a fixed string code.
                        int betTypeId = accountsController.getBetTypeId();
                        RequestBBPlaceBetParlay requestBBPlaceBetParlay = new RequestBBPlaceBetParlay(singleOptions, parlayOptions, betTypeId, "CMN");
                        SbkBBViewModel sbkBBViewModel = accountsController.viewModel;
                        String loginName = accountsController.apiUrl();
                        String token = accountsController.token();
                        sbkBBViewModel.getClass();
                        // Runs on the IO dispatcher in the view model's scope, so the call is tied
                        // to that view model, not to the dialog.
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(sbkBBViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> app.betting.PlaceBetParlayKt.PlaceBetParlay(sbkBBViewModel, loginName, token, requestBBPlaceBetParlay, continuation));
                        return;
                    }
                    if (ordinal != 1) {
                        return;
                    }
                    SbkBetPresenter betPresenter = generalBetParlayDialog2.imPresenter;
                    if (betPresenter == null) {
                        return;
                    }
                    List<GeneralBetOptionData> betOptionList = generalBetParlayDialog2.betOptions;
                    List<JalveDorSetting> betSettings2 = generalBetParlayDialog2.selectedSettings;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betOptionList, "betOptions");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betSettings2, "betSettings");
                    String model = Build.MODEL;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(model, "MODEL");
                    String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                    // Unlike the first branch, every setting becomes a combo selection, including
                    // those with zero amount, and both trailing flags are false.
                    List<JalveDorSetting> list2 = betSettings2;
                    ArrayList comboSelections = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                    Iterator<JalveDorSetting> it4 = list2.iterator();
                    while (it4.hasNext()) {
                        JalveDorSetting jalveDorSetting2 = it4.next();
                        comboSelections.add(new ComboSelection(jalveDorSetting2.getSeriesValue(), jalveDorSetting2.getBetAmount(), jalveDorSetting2.getComboValue(), false, false));
                    }
                    UiHelper uiHelper2 = UiHelper.INSTANCE;
                    String clientId = String.valueOf(UiHelper.getIpAddress());
                    int oddsOption = betPresenter.extra.getOddsChangeOption();
                    boolean flagEnabled = false;
                    // Scans every MarketFlag, and the last one whose id equals the odds-change
                    // option wins. If none matches, the value stays false.
                    for (MarketFlag marketFlag : MarketFlag.values()) {
                        if (marketFlag.id == oddsOption) {
                            flagEnabled = marketFlag.enabled;
                        }
                    }
                    boolean marketFlagEnabled = flagEnabled;
                    String langCode = AppConfig.getLangCode();
                    SharedPreferences sharedPreferences = betPresenter.extra.prefs;
                    // A missing login name or token is sent as an empty string rather than null.
                    String loginName = sharedPreferences.getString("loginName", null);
                    if (loginName == null) {
                        loginName = "";
                    }
                    String deviceId = SbkUtils.buildEncryptedToken();
                    String token = sharedPreferences.getString("tokenIM", null);
                    if (token == null) {
                        token = "";
                    }
                    List<GeneralBetOptionData> list3 = betOptionList;
                    // Options without IM data or without wager info are skipped, so this list can
                    // be shorter than the option list or empty.
                    ArrayList wagerInfos = new ArrayList();
                    Iterator<GeneralBetOptionData> it5 = list3.iterator();
                    while (it5.hasNext()) {
                        IMBetData iMBetData = it5.next().getIMBetData();
                        ResponseWagerSelectionInfo resWagerInfo = iMBetData == null ? null : iMBetData.getResWagerInfo();
                        if (resWagerInfo != null) {
                            wagerInfos.add(resWagerInfo);
                        }
                    }
                    ((SbkIMViewModel) betPresenter.ref).placeBet(new RequestPlaceBetModel(model, "", sdkVersion, "Android", "BuildConfig.VERSION_NAME-TODO", comboSelections, clientId, "", false, marketFlagEnabled, langCode, loginName, "203.0.113.30", deviceId, token, "Mozilla/5.0 (Android 13; Mobile; rv:68.0) Gecko/68.0 Firefox/110.0", wagerInfos, 2));
                    return;
                }
        }
    }
}
