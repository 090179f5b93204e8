/*
 * Handles three controls of SingleJalveDorDialog, chosen by the index given at construction. Index
 * 0 spins the refresh icon and posts a request through the dialog's bet view model, 1 flags the
 * dialog as submitting and closes it, and any other index places a single bet. Placing parses the
 * typed stake, locks the stake input, the refresh icon, dialog cancelation and window touches,
 * then builds a RequestPlaceBetModel. It stores that model on the dialog and passes it to the
 * dialog's PlaceBetListener. The dialog's isRefreshing and isBetPending flags decide whether a tap
 * places the bet, does nothing, or only resets the info adapter.
 */
package jalvedor;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Animation;
import android.view.WindowManager;
import android.widget.ProgressBar;

import app.jalvedor.ui.SelectedBetAdapter;
import app.sbk.util.SbkUtils;
import app.util.AppConfig;
import app.util.MarketFlag;
import app.util.UiHelper;
import app.util.Views;

import com.n8.sbk.model.sbkmodel.im.ComboSelection;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;

import java.util.List;

/**
 * The index is fixed per instance, and all branches act on the owning dialog's state.
 */
public final class PlaceBetClickListener implements View.OnClickListener {
    public final int index;
    public final SingleJalveDorDialog owner;

    public PlaceBetClickListener(SingleJalveDorDialog singleJalveDorDialog, int i) {
        this.index = i;
        this.owner = singleJalveDorDialog;
    }

    @Override
    public final void onClick(View view) {
        switch(index) {
            case 0:
                int i = SingleJalveDorDialog.NO_FLAG;
                final SingleJalveDorDialog singleJalveDorDialog = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singleJalveDorDialog, "this$0");
                UiHelper.performClickFeedback();
                View refreshIcon = singleJalveDorDialog.getBinding().ivRefresh;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(refreshIcon, "binding.ivRefresh");
                // One full turn about the icon centre; 0.5 relative to self means half the view's
                // size.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(800L);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                refreshIcon.startAnimation(rotateAnimation);
                // A request is posted on every tap, with no check of isBetPending or isSubmitting.
                singleJalveDorDialog.getBetViewModel().postRequest(UiHelper.INSTANCE.buildRequest());
                return;
            case 1:
                int i2 = SingleJalveDorDialog.NO_FLAG;
                SingleJalveDorDialog singleJalveDorDialog2 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singleJalveDorDialog2, "this$0");
                UiHelper.performClickFeedback();
                // The flag is set before dismissal, so it is already true if dismissal reaches
                // code that reads it.
                singleJalveDorDialog2.isSubmitting = true;
                Dialog dialog = singleJalveDorDialog2.getDialog();
                if (dialog == null) {
                    return;
                }
                dialog.dismiss();
                return;
            default:
                int i3 = SingleJalveDorDialog.NO_FLAG;
                SingleJalveDorDialog singleJalveDorDialog3 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singleJalveDorDialog3, "this$0");
                UiHelper uiHelper = UiHelper.INSTANCE;
                UiHelper.performClickFeedback();
                // Refreshing false with no pending bet goes on to place. Refreshing true with no
                // pending bet falls to the adapter reset below. A pending bet always ends with no
                // action.
                if (!singleJalveDorDialog3.isRefreshing || singleJalveDorDialog3.isBetPending) {
                    if (!singleJalveDorDialog3.isBetPending && singleJalveDorDialog3.getBinding().clPlaceBet.isSelected()) {
                        // Commas are removed before parsing, so "1,250.5" gives 1250.5, while text
                        // that does not parse gives null and the tap ends.
                        Double stakeAmt = kotlin.text.StringsKt.toDoubleOrNull(kotlin.text.StringsKt.replace(String.valueOf(singleJalveDorDialog3.getBinding().etStake.getText()), ",", "", false));
                        if (stakeAmt == null || !singleJalveDorDialog3.getBinding().clPlaceBet.isSelected()) {
                            return;
                        }
                        double stakeAmt2 = stakeAmt.doubleValue();
                        // A stake of zero or less ends the tap silently.
                        if (stakeAmt2 > 0.0d) {
                            // Set first, so any further taps stop at the pending checks above
                            // while this bet is in flight.
                            singleJalveDorDialog3.isBetPending = true;
                            singleJalveDorDialog3.setStakeInputEnabled(false, false);
                            singleJalveDorDialog3.getBinding().ivRefresh.setEnabled(false);
                            Dialog dialog2 = singleJalveDorDialog3.getDialog();
                            if (dialog2 != null) {
                                dialog2.setCancelable(false);
                            }
                            String model = Build.MODEL;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(model, "MODEL");
                            String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                            boolean includeAll = singleJalveDorDialog3.getBinding().jalveDorKeyboard.getMaxTap();
                            // Compares the boxed values with equals, so the result is true only
                            // for exactly the same value, and a null maxStake gives false.
                            boolean isMaxStake = kotlin.jvm.internal.Intrinsics.areEqual(stakeAmt, singleJalveDorDialog3.maxStake);
                            // A single combo selection with series 0 and combo 0, carrying the
                            // keyboard max-tap flag and the max-stake flag.
                            List comboSelections = kotlin.collections.CollectionsKt.listOf(new ComboSelection(0, stakeAmt2, 0, includeAll, isMaxStake));
                            String clientId = String.valueOf(UiHelper.getIpAddress());
                            int oddsOption = singleJalveDorDialog3.lazyKoinService.getValue().getOddsChangeOption();
                            boolean flagEnabled = false;
                            // As in the parlay path, the last MarketFlag whose id matches wins,
                            // and no match leaves false.
                            for (MarketFlag marketFlag : MarketFlag.values()) {
                                if (marketFlag.id == oddsOption) {
                                    flagEnabled = marketFlag.enabled;
                                }
                            }
                            boolean marketFlagEnabled = flagEnabled;
                            String langCode = AppConfig.getLangCode();
                            String loginName = singleJalveDorDialog3.lazyKoinService.getValue().prefs.getString("loginName", null);
                            if (loginName == null) {
                                loginName = "";
                            }
                            String deviceId = SbkUtils.buildEncryptedToken();
                            String token = singleJalveDorDialog3.lazyKoinService.getValue().prefs.getString("tokenIM", null);
                            if (token == null) {
                                token = "";
                            }
                            // currentWagerInfo must have been set before this point, or an
                            // exception is thrown here.
                            ResponseWagerSelectionInfo responseWagerSelectionInfo = singleJalveDorDialog3.currentWagerInfo;
                            if (responseWagerSelectionInfo == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentWagerInfo");
                                throw null;
                            }
                            // Stored on the dialog so the model outlives this call, and the
                            // listener receives the same object.
                            singleJalveDorDialog3.requestPlaceBetModel = new RequestPlaceBetModel(model, "", sdkVersion, "Android", "", comboSelections, clientId, "", false, marketFlagEnabled, langCode, loginName, "203.0.113.30", deviceId, token, "", kotlin.collections.CollectionsKt.listOf(responseWagerSelectionInfo), 1);
                            ProgressBar progressBar = singleJalveDorDialog3.getBinding().pbPlaceBet;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbPlaceBet");
                            Views.show(progressBar);
                            UiHelper.performClickFeedback();
                            // The whole window ignores touches until the flag is cleared
                            // elsewhere.
                            singleJalveDorDialog3.requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            PlaceBetListener placeBetListener = singleJalveDorDialog3.listener;
                            // With no listener, the tap returns without sending, and the built
                            // model stays on the dialog.
                            if (placeBetListener == null) {
                                return;
                            }
                            RequestPlaceBetModel requestPlaceBetModel = singleJalveDorDialog3.requestPlaceBetModel;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(requestPlaceBetModel);
                            placeBetListener.submitBet(requestPlaceBetModel);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Reached only while refreshing with no pending bet, and it resets only the
                // adapter's initialized flag.
                SelectedBetAdapter selectedBetAdapter = singleJalveDorDialog3.singleBetInfoAdapter;
                if (selectedBetAdapter != null) {
                    selectedBetAdapter.initialized = false;
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleBetInfoAdapter");
                    throw null;
                }
        }
    }
}
