/*
 * Feeds values from one-argument callbacks into a GeneralSportDetailsFragment, with the mode fixed
 * at construction. invoke casts its argument by mode and either hands a Resource to handleResult
 * or writes a non-null String into one of two fragment fields. handleResult first shifts the
 * resource status down by one, then reacts by mode. Mode 0 can start a new BB login through the
 * fragment's accounts controller, mode 1 starts background work, and mode 2 writes into the
 * fragment's bet preferences before notifying it.
 */
package app.lobby.events;

import com.n8.sbk.model.sbkmodel.BodyRequestLoginSBKModel;
import com.n8.sbk.model.sbkmodel.bb.BBMatchDetailDataModel;
import com.n8.sbk.model.sbkmodel.bb.responses.BBResponse;
import com.n8.sbk.model.sbkmodel.bb.responses.ResponseBBMatchBetBatch;
import com.n8.sbk.model.sbkmodel.im.requests.RequestLoginSBKModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseLoginBBModel;
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment;

import app.betting.BbSessionController;
import app.betting.LoginBBKt;
import app.betting.SbkBBViewModel;
import app.misc.TaskWrapper;
import kotlin.jvm.internal.Intrinsics;
import app.util.Resource;
import app.util.UiHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import jalvedor.BackgroundTasks;
import kotlin.jvm.internal.Lambda;

// Modes 0-2 handle results (match detail, bet batch, BB login); 3 and above store a string on the fragment.
public final class GeneralSportCallback extends Lambda implements Function1 {
   public final int mode;
   public final GeneralSportDetailsFragment fragment;

   public GeneralSportCallback(GeneralSportDetailsFragment fragment, int mode) {
      super(1);
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      // Every mode returns Unit; the call matters only through its side effects on the fragment.
      Unit unit = Unit.INSTANCE;
      GeneralSportDetailsFragment fragment = this.fragment;
      int mode = this.mode;
      switch(mode) {
      case 0:
         this.handleResult((Resource)value);
         return unit;
      case 1:
         this.handleResult((Resource)value);
         return unit;
      case 2:
         this.handleResult((Resource)value);
         return unit;
      // In this block mode is 3, so the inner switch always takes its case 3; the text is checked
      // non-null before it is stored.
      case 3: {
         String text = (String)value;
         switch(mode) {
         case 3:
            Intrinsics.checkNotNullParameter(text, "it");
            fragment.ssoParam = text;
            break;
         default:
            Intrinsics.checkNotNullParameter(text, "it");
            fragment.langParam = text;
            break;
         }
         return unit;
      }
      // Modes 4 and up, and negative modes, arrive here; mode can never be 3 in this block, so the
      // inner switch always stores into langParam.
      default: {
         String text = (String)value;
         switch(mode) {
         case 3:
            Intrinsics.checkNotNullParameter(text, "it");
            fragment.ssoParam = text;
            break;
         default:
            Intrinsics.checkNotNullParameter(text, "it");
            fragment.langParam = text;
            break;
         }
         return unit;
      }
      }
   }

   /**
    * The status is shifted down by one before branching: resource.status 1 becomes 0 and takes the
    * data branch, 2 becomes 1 and shows the message as a toast, and 4 becomes 3 and shows the
    * error code.
    */
   public final void handleResult(Resource resource) {
      GeneralSportDetailsFragment fragment = this.fragment;
      switch(this.mode) {
      case 0: {
         Intrinsics.checkNotNullParameter(resource, "it");
         int status = (resource.status - 1);
         if (status != 0) {
            if (status != 1) {
               if (status == 3) {
                  // The error code is required here; a null sbkErrorCode makes checkNotNull throw
                  // instead of showing an error.
                  Integer code = resource.sbkErrorCode;
                  Intrinsics.checkNotNull(code);
                  int errorCode = code;
                  fragment.showError(errorCode);
               }
            } else {
               fragment.hideLoading();
               UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(resource.message), 3, 48);
            }
         } else {
            Object data = resource.data;
            if (data != null) {
               BBResponse response = (BBResponse)data;
               // Both success and code 0 are needed. A successful response without data still
               // marks the page loaded but shows the empty state instead of a detail.
               if (response.getSuccess() && response.getCode() == 0) {
                  fragment.hasLoaded = true;
                  if (response.getData() != null) {
                     fragment.matchDetail = (BBMatchDetailDataModel)response.getData();
                     fragment.renderDetail(false);
                     return;
                  }
                  fragment.showEmptyState(true);
                  return;
               }
            }

            // Reached when data is null or the response was not a clean success; the response may
            // then be null, which the next check guards.
            BBResponse response = (BBResponse)data;
            // 14010: log in to BB again
            if (response != null && response.getCode() == 14010) {
               BbSessionController accounts = fragment.accountsController;
               if (accounts != null) {
                  // Missing preferences become empty strings, so the login request is still built
                  // when nothing is stored.
                  String ssoToken = accounts.preferences.prefs.getString("ssoToken", null);
                  String token = ssoToken == null ? "" : ssoToken;
                  // The value named deviceId comes from the time-zone offset helper and fills that
                  // slot of the request body.
                  String deviceId = timezone.TimeZoneUtil.getTimeZoneOffset();
                  String langCode = accounts.preferences.prefs.getString("langCode", null);
                  String lang = langCode != null ? langCode : "";
                  BodyRequestLoginSBKModel body = new BodyRequestLoginSBKModel(3, token, deviceId, lang);
                  String timestamp = String.valueOf(System.currentTimeMillis());
                  RequestLoginSBKModel request = new RequestLoginSBKModel(body, timestamp);
                  SbkBBViewModel viewModel = accounts.viewModel;
                  // The login runs on the IO dispatcher inside the view model's scope, so it does
                  // not block this callback and is cancelled along with the view model.
                  kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> LoginBBKt.LoginBB(viewModel, request, continuation));
               }
            }
         }
         return;
      }
      case 1: {
         Intrinsics.checkNotNullParameter(resource, "it");
         // Only resource.status 1 with non-null data acts; every other status, errors included, is
         // ignored in this mode.
         if ((resource.status - 1) == 0) {
            Object data = resource.data;
            if (data != null) {
               ResponseBBMatchBetBatch batch = (ResponseBBMatchBetBatch)data;
               // The batch is processed off the calling thread through BackgroundTasks, paired
               // with a SportDetailsSetupTask for the same fragment.
               BackgroundTasks.runInBackground(new TaskWrapper(batch, 13, fragment), new SportDetailsSetupTask(fragment, 3));
            }
         }
         return;
      }
      default: {
         Intrinsics.checkNotNullParameter(resource, "it");
         // Uses the same shift as mode 0, so resource.status 3 lands in the branch that does
         // nothing.
         int status = (resource.status - 1);
         if (status != 0) {
            if (status != 1) {
               if (status != 2) {
                  if (status == 3) {
                     Integer code = resource.sbkErrorCode;
                     Intrinsics.checkNotNull(code);
                     int errorCode = code;
                     fragment.showError(errorCode);
                  }
               } else {
                  // the loading status: nothing to show (the call was the when-branch's Unit)
               }
            } else {
               fragment.hideLoading();
               UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(resource.message), 3, 48);
            }
         } else {
            ResponseLoginBBModel response = (ResponseLoginBBModel)resource.data;
            // The code is compared null-safely, so a null response or code just skips storing.
            // Tokens are kept only when the code equals GNR00001 and the body is present.
            if (Intrinsics.areEqual(response != null ? response.getCode() : null, "GNR00001")) {
               if (response.getBody() != null) {
                  // All three values are written before onLoginSucceed runs, so the fragment can
                  // already read them from its preferences there.
                  fragment.getBetPreferences().putString("bbToken", response.getBody().getToken());
                  fragment.getBetPreferences().putString("bbApiUrl", response.getBody().getApiServerAddress());
                  fragment.getBetPreferences().putString("bbPushUrl", response.getBody().getPushServerAddress());
                  fragment.onLoginSucceed();
               }
            }
         }
         return;
      }
      }
   }
}
