/*
 * Routes observed results to a parlay fragment, picking one of two handlers by the kind given at
 * construction. invoke unwraps a ResourceHolder through ResourceEvents.take and passes the
 * Resource to onBalanceResult, which switches on the status ordinal. Kind 0 handles a
 * member-balance response: with status 0 and data it may update the balance text, then hides the
 * progress bar and makes the window touchable again; status 1 does the same cleanup and shows the
 * message. Any other kind handles a selected-event response, showing a permission toast or
 * scheduling a delayed UI task.
 */
package jalvedor;

import android.os.Looper;
import android.os.Handler;
import android.widget.ProgressBar;
import android.view.WindowManager;

import kotlin.jvm.functions.Function1;
import app.util.UnboxedEnums;
import com.n8.sbk.model.appmodel.auth.ResponseMemberBalance;
import com.n8.sbk.model.sbkmodel.im.GetSelectedEventInfoModel;
import kotlin.Unit;
import analytics.AppHelper;
import app.sbk.util2.OddsFormatter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.util.ApiConstants;
import app.util.BetErrorCode;
import app.util.Resource;
import app.util.ResourceHolder;
import app.lobby.events.ResourceEvents;
import app.util.UiHelper;
import app.util.UiTaskRunner;
import app.util.Views;

public final class BalanceEventCallback2 extends Lambda implements Function1 {
    public BalanceEventCallback2(ParlayJalveDorFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        // the view models post a Resource or a one-shot ResourceHolder (ResourceEvents)
        if (value instanceof ResourceHolder) {
            value = ResourceEvents.take(value);
            // A null from take leaves no Resource to handle, so the result is dropped.
            if (value == null) return Unit.INSTANCE;
        }
        // The cast throws ClassCastException for any value that is neither a Resource nor a holder
        // yielding one.
        this.onBalanceResult((Resource)value);
        return Unit.INSTANCE;
    }

    public final void onBalanceResult(Resource resource) {
        switch(this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(resource, "it");
                switch (UnboxedEnums.ordinal(resource.status)) {
                    case 0:
                        Object payload = resource.data;
                        // With status 0 but no data, the progress bar stays visible and the window
                        // stays untouchable.
                        if(payload != null) {
                            ResponseMemberBalance response = (ResponseMemberBalance)payload;
                            ParlayJalveDorFragment fragment = this.owner;
                            // The balance text changes only when the response code equals
                            // GNR00001; the progress cleanup below runs for any code.
                            if(Intrinsics.areEqual(response.getCode(), "GNR00001")) {
                                fragment.getBinding().tvJalvedorBalance.setText(OddsFormatter.formatAmount(ApiConstants.oddsMargin));
                            }

                            AppHelper.getMainHandler();
                            ProgressBar binding = this.owner.getBinding().progressBar;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "binding.progressBar");
                            Views.hide(binding);
                            // The flag blocks touches on the window; clearing it lets the user
                            // interact again once loading ends.
                            this.owner.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        }
                        break;
                    case 1:
                        // This path repeats the cleanup so a failed call does not leave the screen
                        // locked, then toasts the message; a null message is shown as the text
                        // null because of String.valueOf.
                        Views.hide(this.owner.getBinding().progressBar);
                        this.owner.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(resource.message), 3, 48);
                        break;
                    case 2:
                        // Falls through into case 3, which does nothing.
                        // the loading status: nothing to show (the call was the when-branch's Unit)
                    case 3:
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(resource, "it");
                switch (UnboxedEnums.ordinal(resource.status)) {
                    case 0:
                        Object payload = resource.data;
                        if(payload != null) {
                            GetSelectedEventInfoModel info = (GetSelectedEventInfoModel)payload;
                            // Status code 380 does nothing, 501 shows the permission-denied
                            // message, and any other code hands the whole resource to a
                            // UiTaskRunner posted to the main looper after 500 ms.
                            switch (info.getStatusCode()) {
                                case 380:
                                    break;
                                case 501:
                                    UiHelper.showToast(UiHelper.INSTANCE, BetErrorCode.MEMBER_DOES_NOT_HAVE_PERMISSION_TO_ACCESS.getMessage(), 0, 40);
                                    break;
                                default:
                                    new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunner(this.owner, 7, resource), 500L);
                            }
                        }
                    // Cases 1 and 2 are empty, so the status-0 branch falling into them ends the
                    // switch with no further work.
                    case 1:
                    case 2:
                }
        }
    }

    public final int kind;
    public final ParlayJalveDorFragment owner;
}
