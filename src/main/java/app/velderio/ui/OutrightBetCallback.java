/*
 * Kotlin one-argument callback for results observed by an OutrightDetailsFragment, choosing its
 * handling by an id fixed at construction: 0 takes GetBetInfoModel results, 1 takes
 * ResponsePlaceBet results, and 2 or any other id takes SbkLordeToResModel results. invoke unwraps
 * a ResourceHolder when one arrives and hands the Resource to handleResult, which picks the data,
 * message or error path from the Resource's status. The branches share state kept in the fragment:
 * the bet dialog and its shown flag, the pending selection, the Handler holding the 5-second
 * refresh task, and the window's not-touchable flag.
 */
package app.velderio.ui;

import app.util.ResourceHolder;
import app.lobby.events.ResourceEvents;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.n8.sbk.model.appmodel.product.BodySbkLordeToReq;
import com.n8.sbk.model.appmodel.product.ImSbkLordeToModel;
import com.n8.sbk.model.appmodel.product.SbkLordeToReqModel;
import com.n8.sbk.model.appmodel.product.SbkLordeToResModel;
import com.n8.sbk.model.sbkmodel.im.ComboSelection;
import com.n8.sbk.model.sbkmodel.im.EventOutright;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.PlaceBetWagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;
import com.n8.sbk.view.sportbook.OutrightDetailsFragment;
import com.v9.app.MainActivity;
import com.selvenia.v9.R;

import analytics.AppHelper;
import app.jalvedor.ui.SelectedBetAdapter;
import helper.ActivityHost;
import kotlin.jvm.internal.Intrinsics;
import app.util.BetErrorCode;
import app.util.Resource;
import app.util.ToastManager;
import app.util.UiHelper;
import app.util.UiTaskRunner;
import jalvedor.ShownBalance;
import jalvedor.JalveDorDialogFragment;
import jalvedor.JalveDorSuccessFragment;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import jalvedor.JalveDorDialogFragment;
import jalvedor.StakeMath;

import java.util.List;

public final class OutrightBetCallback extends Lambda implements Function1 {
   /**
    * Selects the branch in handleResult; set only by the constructor, and every id other than 0
    * and 1 gets the same handling.
    */
   public final int $callbackId;

   public final OutrightDetailsFragment fragment;

   /**
    * Works from resultType = it.status - 1, so status 1 gives 0 (read it.data), status 2 gives 1
    * (show it.message), status 4 gives 3 (use it.sbkErrorCode); status 3 gives 2, which every
    * branch ignores.
    */
   public final void handleResult(Resource it) {
      int callbackId = this.$callbackId;
      // Stays empty unless the BetErrorCode lookup in case 0 fills it; case 1 also reads it when
      // no ssoToken is stored.
      String code = "";
      OutrightDetailsFragment fragment = this.fragment;
      switch (callbackId) {
         case 0: {
            Intrinsics.checkNotNullParameter(it, "it");
            int resultType = it.status - 1;
            if (resultType != 0) {
               if (resultType != 1) {
                  if (resultType == 3) {
                     Integer errorCode = it.sbkErrorCode;
                     // Throws if an error result arrives without sbkErrorCode.
                     Intrinsics.checkNotNull(errorCode);
                     fragment.handleError(errorCode);
                  }
               } else {
                  // Clearing the not-touchable window flag gives touch input back to the screen,
                  // so every exit that stops waiting for the server must do it.
                  fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                  UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(it.message), 3, 48);
               }
            } else {
               Object data = it.data;
               // A data result whose data is null changes nothing: no flag is cleared and no toast
               // is shown.
               if (data != null) {
                  GetBetInfoModel model = (GetBetInfoModel) data;
                  // Results arriving while the fragment has no pending selection are dropped
                  // entirely.
                  if (fragment.pendingWagerSelection != null) {
                     fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                     Handler timeoutHandler = fragment.handler;
                     if (timeoutHandler != null) {
                        // Cancels every callback still queued on the fragment's handler, including
                        // an OutrightDetailsTask scheduled by an earlier result, so at most one
                        // 5-second refresh is pending.
                        timeoutHandler.removeCallbacksAndMessages(null);
                     }
                     // Read from isAdded on each result so the branches below see whether the
                     // dialog is really attached.
                     fragment.dialogShown = fragment.jalveDorDialog.isAdded();
                     // With status 350 and no open slip, only a toast is shown; with an open slip
                     // the detailed 350 handling further down runs.
                     if (model.getStatusCode() == 350 && !fragment.dialogShown) {
                        UiHelper helper = UiHelper.INSTANCE;
                        UiHelper.showToast(helper, helper.getString(R.string.n8sbk_retrieve_bet_info_error), 3, 48);
                     } else {
                        // Leaving this block without returning shows or refreshes the bet slip.
                        showBetInfo: {
                           // Only status 100, or status 1000 whose first selection reports 381,
                           // leaves this block and reaches the slip display below; every other
                           // status returns from inside it.
                           if (model.getStatusCode() != 100) {
                              if (model.getStatusCode() == 1000) {
                                 List<ResponseWagerSelectionInfo> wagerSelectionInfos = model.getWagerSelectionInfos();
                                 ResponseWagerSelectionInfo info;
                                 boolean oddsChanged = wagerSelectionInfos != null
                                       && (info = CollectionsKt.firstOrNull(wagerSelectionInfos)) != null
                                       && info.getStatus() == 381;
                                 if (oddsChanged) {
                                    break showBetInfo;
                                 }
                              }
                              // Status 350 reaches here only with the slip open, because the
                              // closed-slip case was handled by the toast above.
                              if (model.getStatusCode() == 350) {
                                 List<ResponseWagerSelectionInfo> wagerSelectionInfos = model.getWagerSelectionInfos();
                                 ResponseWagerSelectionInfo info;
                                 boolean marketClosed = wagerSelectionInfos != null
                                       && (info = CollectionsKt.firstOrNull(wagerSelectionInfos)) != null
                                       && info.getStatus() == 380;
                                 if (marketClosed
                                       && model.getWagerSelectionInfos().get(0).getMarketlineStatusId() == 2) {
                                    boolean dialogShown = fragment.dialogShown;
                                    BetErrorCode oddsChangedError = BetErrorCode.ODDS_HANDICAP_IS_DIFFERENT_FROM_SUBMITTED_VALUE;
                                    BetErrorCode marketNotAvailable = BetErrorCode.MARKET_NOT_AVAILABLE;
                                    if (dialogShown) {
                                       // The open dialog is rebound in place with the new model,
                                       // the requested outright and the pending selection.
                                       fragment.clearWindowFlags();
                                       JalveDorDialogFragment dialog = fragment.jalveDorDialog;
                                       EventOutright eventOutright = fragment.requestedOutright;
                                       Intrinsics.checkNotNull(eventOutright);
                                       dialog.bindBetInfo(model, eventOutright, fragment.pendingWagerSelection);
                                       JalveDorDialogFragment jalveDor = fragment.jalveDorDialog;
                                       int status = model.getWagerSelectionInfos().get(0).getStatus();
                                       jalveDor.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                       if (status == 380) {
                                          jalveDor.getBinding().clPlaceBet.setSelected(false);
                                          jalveDor.getBinding().clPlaceBet.setAlpha(0.5F);
                                          // stakeLocked is passed to updateLabel below;
                                          // highlightEnabled is switched on and set back to false
                                          // by a main-looper post 5000 ms later.
                                          jalveDor.stakeLocked = true;
                                          jalveDor.highlightEnabled = true;
                                          new Handler(Looper.getMainLooper()).postDelayed(() -> jalveDor.highlightEnabled = false, 5000L);
                                          SelectedBetAdapter adapter = jalveDor.singleBetInfoAdapter;
                                          if (adapter == null) {
                                             // singleBetInfoAdapter is a lateinit property, so
                                             // reading it before the dialog has set it throws
                                             // UninitializedPropertyAccessException naming the
                                             // property.
                                             Intrinsics.throwUninitializedPropertyAccessException("singleBetInfoAdapter");
                                             throw null;
                                          }
                                          adapter.updateLabel(marketNotAvailable.getMessage(), jalveDor.stakeLocked);
                                       } else if (status == 381) {
                                          SelectedBetAdapter adapter = jalveDor.singleBetInfoAdapter;
                                          if (adapter == null) {
                                             Intrinsics.throwUninitializedPropertyAccessException("singleBetInfoAdapter");
                                             throw null;
                                          }
                                          adapter.updateLabel(oddsChangedError.getMessage(), false);
                                          jalveDor.getBinding().clPlaceBet.setSelected(false);
                                          jalveDor.getBinding().clPlaceBet.setAlpha(0.5F);
                                       } else {
                                          SelectedBetAdapter adapter = jalveDor.singleBetInfoAdapter;
                                          if (adapter == null) {
                                             Intrinsics.throwUninitializedPropertyAccessException("singleBetInfoAdapter");
                                             throw null;
                                          }
                                          ToastManager toastManager = AppHelper.getSharedInstance();
                                          Context context;
                                          String string;
                                          // The message comes from the shared ToastManager's
                                          // activity; with no manager or no activity,
                                          // String.valueOf(null) gives the text "null".
                                          if (toastManager != null && (context = toastManager.activity) != null) {
                                             string = context.getString(R.string.n8sbk_retrieve_bet_info_error);
                                          } else {
                                             string = null;
                                          }
                                          adapter.updateLabel(String.valueOf(string), false);
                                       }
                                       Looper mainLooper = Looper.getMainLooper();
                                       (fragment.handler = new Handler(mainLooper))
                                             .postDelayed(new OutrightDetailsTask(fragment, 1), 5000L);
                                    }
                                    // This toast is shown whether or not the slip was open.
                                    int status = model.getWagerSelectionInfos().get(0).getStatus();
                                    if (status == 380) {
                                       UiHelper.showToast(UiHelper.INSTANCE, marketNotAvailable.getMessage(), 3, 48);
                                       return;
                                    }
                                    UiHelper helper;
                                    String message;
                                    if (status == 381) {
                                       helper = UiHelper.INSTANCE;
                                       message = oddsChangedError.getMessage();
                                    } else {
                                       helper = UiHelper.INSTANCE;
                                       ToastManager toastManager = AppHelper.getSharedInstance();
                                       Context context;
                                       String string;
                                       if (toastManager != null && (context = toastManager.activity) != null) {
                                          string = context.getString(R.string.n8sbk_retrieve_bet_info_error);
                                       } else {
                                          string = null;
                                       }
                                       message = String.valueOf(string);
                                    }
                                    UiHelper.showToast(helper, message, 0, 62);
                                 }
                                 // Status 350 always ends here; without a first selection at
                                 // status 380 and marketline status 2, nothing is shown.
                                 return;
                              }
                              UiHelper helper = UiHelper.INSTANCE;
                              int statusCode = model.getStatusCode();
                              // Linear scan with no break, so the last BetErrorCode whose code
                              // matches wins; with no match, code keeps its initial value for the
                              // toast.
                              for (BetErrorCode errorCode : BetErrorCode.values()) {
                                 if (errorCode.code == statusCode) {
                                    code = errorCode.getMessage();
                                 }
                              }
                              UiHelper.showToast(helper, code, 0, 62);
                              // The open slip is dismissed and the flag reset, so the next
                              // successful result builds a new dialog.
                              if (fragment.dialogShown) {
                                 fragment.jalveDorDialog.dismiss();
                                 fragment.dialogShown = false;
                              }
                              return;
                           }
                        }
                        // An open slip is rebound with the new model instead of being recreated.
                        if (fragment.dialogShown) {
                           fragment.clearWindowFlags();
                           JalveDorDialogFragment dialog = fragment.jalveDorDialog;
                           EventOutright eventOutright = fragment.requestedOutright;
                           Intrinsics.checkNotNull(eventOutright);
                           dialog.bindBetInfo(model, eventOutright, fragment.pendingWagerSelection);
                        } else {
                           (fragment.jalveDorDialog = new JalveDorDialogFragment()).show(fragment.getChildFragmentManager(), "Jalvedor");
                           fragment.dialogShown = true;
                           // show() commits its fragment transaction asynchronously, so the model
                           // goes to a UiTaskRunner (id 3) posted 500 ms later rather than being
                           // bound at once.
                           new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunner(fragment, 3, model), 500L);
                        }
                        Looper mainLooper = Looper.getMainLooper();
                        (fragment.handler = new Handler(mainLooper)).postDelayed(new OutrightDetailsTask(fragment, 0), 5000L);
                     }
                  }
               }
            }
            return;
         }
         case 1: {
            Intrinsics.checkNotNullParameter(it, "it");
            int resultType = it.status - 1;
            if (resultType != 0) {
               if (resultType != 1) {
                  if (resultType == 3) {
                     Integer errorCode = it.sbkErrorCode;
                     Intrinsics.checkNotNull(errorCode);
                     fragment.handleError(errorCode);
                  }
               } else {
                  // The message path restores touch input, shows the message, then asks the host
                  // activity to refresh user data.
                  fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                  UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(it.message), 3, 48);
                  ActivityHost activityRef = fragment.getHostActivity();
                  // getHostActivity may return null, and then the refresh is skipped; a non-null
                  // host must be a MainActivity or the cast throws.
                  if (activityRef != null) {
                     ((MainActivity) activityRef).refreshUserData();
                  }
               }
            } else {
               Object data = it.data;
               if (data != null) {
                  ResponsePlaceBet placeBetData = (ResponsePlaceBet) data;
                  JalveDorDialogFragment dialog = fragment.jalveDorDialog;
                  // Captured from the dialog before dismissDialog; it feeds the
                  // insufficient-amount check below.
                  double payoutAmount = dialog.payoutAmount;
                  // Placement state is reset on every data result, confirmed or not, so the screen
                  // accepts input again.
                  fragment.isPlacingBet = false;
                  dialog.dismissDialog();
                  fragment.dialogShown = false;
                  fragment.clearWindowFlags();
                  if (placeBetData.getStatusCode() == 100) {
                     List<PlaceBetWagerSelectionInfo> wagerSelections = placeBetData.getWagerSelectionInfos();
                     PlaceBetWagerSelectionInfo selectionInfo;
                     // Only status 100 whose first selection has confirmation status 2 counts as
                     // placed; a present list is expected to have at least one entry, since get(0)
                     // throws on an empty list.
                     boolean confirmed = wagerSelections != null && (selectionInfo = wagerSelections.get(0)) != null
                           && selectionInfo.getBetConfirmationStatus() == 2;
                     if (confirmed) {
                        WagerSelection wagerSelection = fragment.pendingWagerSelection;
                        Intrinsics.checkNotNull(wagerSelection);
                        RequestPlaceBetModel requestPlaceBetModel = fragment.placeBetRequest;
                        EventOutright eventOutright = fragment.requestedOutright;
                        new JalveDorSuccessFragment(wagerSelection, placeBetData, requestPlaceBetModel, fragment, fragment, eventOutright)
                              .show(fragment.getChildFragmentManager(), "SuccessBet");
                        int statusCode = placeBetData.getStatusCode();
                        // The record is built from JSON strings: the response's bet setting and
                        // selections, the last request's combo selections and selections (Gson
                        // writes "null" when there is no last request), the stored login name or
                        // an empty string, and the first wager id or an empty string.
                        Gson gson = new Gson();
                        String betSetting = gson.toJson(placeBetData.getBetSetting());
                        Intrinsics.checkNotNullExpressionValue(betSetting, "gson.toJson(placeBetData.BetSetting)");
                        String wagerSelectionInfos = gson.toJson(placeBetData.getWagerSelectionInfos());
                        Intrinsics.checkNotNullExpressionValue(wagerSelectionInfos, "gson.toJson(placeBetData.WagerSelectionInfos)");
                        RequestPlaceBetModel keepPlaceBetLog = fragment.lastPlaceBetRequest;
                        String comboSelections = gson.toJson(keepPlaceBetLog != null ? keepPlaceBetLog.getComboSelections() : null);
                        Intrinsics.checkNotNullExpressionValue(comboSelections, "gson.toJson(keepPlaceBetLog?.ComboSelections)");
                        RequestPlaceBetModel keptLog = fragment.lastPlaceBetRequest;
                        String keepSelectionInfos = gson.toJson(keptLog != null ? keptLog.getWagerSelectionInfos() : null);
                        Intrinsics.checkNotNullExpressionValue(keepSelectionInfos, "gson.toJson(keepPlaceBetLog?.WagerSelectionInfos)");
                        String loginName = fragment.getPreferences().prefs.getString("loginName", null);
                        String userName = loginName == null ? "" : loginName;
                        List<PlaceBetWagerSelectionInfo> placedSelections = placeBetData.getWagerSelectionInfos();
                        PlaceBetWagerSelectionInfo placedInfo;
                        String wagerID;
                        if (placedSelections == null || (placedInfo = placedSelections.get(0)) == null
                              || (wagerID = placedInfo.getWagerId()) == null) {
                           wagerID = "";
                        }
                        String placeBetJson = gson.toJson(placeBetData);
                        Intrinsics.checkNotNullExpressionValue(placeBetJson, "gson.toJson(placeBetData)");
                        String betData = gson.toJson(new ImSbkLordeToModel(false, betSetting, wagerSelectionInfos,
                              comboSelections, keepSelectionInfos, userName, statusCode, wagerID, placeBetJson));
                        Intrinsics.checkNotNullExpressionValue(betData, "gson.toJson(betData)");
                        String ssoToken = fragment.getPreferences().prefs.getString("ssoToken", null);
                        String token = ssoToken != null ? ssoToken : code;
                        BodySbkLordeToReq body = new BodySbkLordeToReq(betData, 3, token);
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        new SbkLordeToReqModel(body, timestamp);
                        // The fragment receives only betData, the serialized ImSbkLordeToModel.
                        fragment.sendLordeTo(betData);
                        return;
                     }
                  }
                  // Reached when the placement was not confirmed; status 1103 or a negative
                  // payoutAmount opens InsufficientAmountDialog, and any other outcome shows
                  // nothing beyond closing the dialog.
                  if (placeBetData.getStatusCode() == 1103 || payoutAmount < 0.0) {
                     RequestPlaceBetModel request = fragment.placeBetRequest;
                     List<ComboSelection> comboSelections;
                     ComboSelection first;
                     Double amount;
                     if (request != null && (comboSelections = request.getComboSelections()) != null
                           && (first = CollectionsKt.firstOrNull(comboSelections)) != null) {
                        // The amount is StakeMath.calculate on the first combo selection's stake,
                        // the value 1 and the payout wrapped by ShownBalance.of; with no request
                        // or no combo selection it stays null and the dialog receives the text
                        // "null".
                        amount = StakeMath.calculate(first.getStakeAmount(), 1, ShownBalance.of(payoutAmount));
                     } else {
                        amount = null;
                     }
                     String amountText = String.valueOf(amount);
                     new InsufficientAmountDialog(amountText, fragment).show(fragment.getChildFragmentManager(), "Insufficient");
                     fragment.clearWindowFlags();
                  }
               }
            }
            return;
         }
         case 2: {
            // Unlike cases 0 and 1 there is no null check on it, so a null Resource throws
            // NullPointerException on it.status.
            int resultType = it.status - 1;
            if (resultType != 0) {
               if (resultType != 1) {
                  if (resultType == 2) {
                     // the loading status: nothing to show (the call was the when-branch's Unit)
                  }
               } else {
                  // Restores touch input before the message is shown.
                  fragment.clearWindowFlags();
                  UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(it.message), 3, 48);
               }
            } else {
               Object data = it.data;
               if (data != null) {
                  SbkLordeToResModel logResponse = (SbkLordeToResModel) data;
                  logResponse.getBody();
               }
            }
            return;
         }
         // Same handling as case 2, applied to every id other than 0, 1 and 2.
         default: {
            int resultType = it.status - 1;
            if (resultType != 0) {
               if (resultType != 1) {
                  if (resultType == 2) {
                     // the loading status: nothing to show (the call was the when-branch's Unit)
                  }
               } else {
                  fragment.clearWindowFlags();
                  UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(it.message), 3, 48);
               }
            } else {
               Object data = it.data;
               if (data != null) {
                  SbkLordeToResModel logResponse = (SbkLordeToResModel) data;
                  logResponse.getBody();
               }
            }
            return;
         }
      }
   }

   @Override
   public final Object invoke(Object object) {
        // the view models post a Resource or a one-shot ResourceHolder (ResourceEvents)
        if (object instanceof ResourceHolder) {
            // take replaces the holder with its Resource; a null from it ends the call without any
            // handling.
            object = ResourceEvents.take(object);
            if (object == null) return Unit.INSTANCE;
        }
      Unit unit = Unit.INSTANCE;
      // Every id calls handleResult the same way; the id is read again inside it to choose the
      // handling.
      switch (this.$callbackId) {
         case 0:
            this.handleResult((Resource) object);
            return unit;
         case 1:
            this.handleResult((Resource) object);
            return unit;
         case 2:
            this.handleResult((Resource) object);
            return unit;
         default:
            this.handleResult((Resource) object);
            return unit;
      }
   }

   public OutrightBetCallback(OutrightDetailsFragment fragment, int callbackId) {
      // super(1) declares the lambda's arity of one to the Kotlin runtime.
      super(1);
      this.$callbackId = callbackId;
      this.fragment = fragment;
   }
}
