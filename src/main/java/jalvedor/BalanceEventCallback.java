/*
 * Routes Resource results into updates on SingleJalveDorDialog, with the branch picked by the mode
 * fixed at construction. invoke first unwraps a ResourceHolder, then hands the Resource to
 * handleBalanceResult, which switches on the same mode. Mode 0 treats the payload as a
 * member-balance response; every other mode treats it as selected-event info. Within each branch
 * the status ordinal decides the action: 0 reads the data, 1 reports it.message, and 2 does
 * nothing. Error paths clear FLAG_NOT_TOUCHABLE on the activity window, and the event-info success
 * path may dismiss the dialog or schedule main-thread work.
 */
package jalvedor;

import app.util.ResourceHolder;
import app.lobby.events.ResourceEvents;
import android.os.Looper;
import android.os.Handler;
import android.view.WindowManager;
import com.n8.sbk.model.appmodel.auth.ResponseMemberBalance;
import com.n8.sbk.model.sbkmodel.im.GetSelectedEventInfoModel;

import app.util.ApiConstants;
import app.util.BetErrorCode;
import app.util.Resource;
import app.util.UiHelper;
import app.util.UiTaskRunner;
import app.databinding.SingleJalvedorBinding;
import app.sbk.util2.OddsFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.UnboxedEnums;

public final class BalanceEventCallback extends Lambda implements Function1 {
    /**
     * Read by both invoke and handleBalanceResult: 0 selects the balance handling, and any other
     * value selects the event-info handling.
     */
    public final int mode;
    public final SingleJalveDorDialog fragment;

    public final void handleBalanceResult(Resource it) {
        switch (mode) {
            case 0:
                int status = UnboxedEnums.ordinal(it.status);
                if (status != 0) {
                    if (status != 1) {
                        if (status == 2) {
                            // the loading status: nothing to show (the call was the when-branch's Unit)
                        }
                    } else {
                        // Clearing FLAG_NOT_TOUCHABLE lets the activity accept touches again after
                        // a failed request; String.valueOf turns a null message into the text
                        // "null".
                        fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(it.message), 3, 48);
                    }
                } else {
                    ResponseMemberBalance data = (ResponseMemberBalance) it.data;
                    if (data != null) {
                        status = SingleJalveDorDialog.NO_FLAG;
                        if (fragment.isAdded()) {
                            SingleJalvedorBinding binding = fragment.getBinding();
                            // The balance text is formatted from ApiConstants.oddsMargin, and the
                            // response object is only checked for null. Nothing is written once
                            // the fragment is no longer added, which avoids touching a detached
                            // binding.
                            String balanceText = OddsFormatter.formatAmount(ApiConstants.oddsMargin);
                            binding.tvJalvedorBalance.setText(balanceText);
                        }
                    }
                }
                break;
            default:
                // Ordinal 2 and any other value outside 0 and 1 fall through with no action in
                // this branch.
                int eventStatus = UnboxedEnums.ordinal(it.status);
                if (eventStatus != 0) {
                    if (eventStatus == 1) {
                        fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(it.message), 3, 48);
                    }
                } else {
                    GetSelectedEventInfoModel data = (GetSelectedEventInfoModel) it.data;
                    if (data != null) {
                        // Status code 501 shows the permission error and dismisses at once. 380
                        // dismisses after 1000 ms through EventInfoRunnable mode 2. Any other code
                        // hands this Resource to UiTaskRunner mode 9 after 500 ms. Both delayed
                        // paths post to the main looper, so they run on the UI thread.
                        if (data.getStatusCode() == 501) {
                            UiHelper.showToast(UiHelper.INSTANCE, BetErrorCode.MEMBER_DOES_NOT_HAVE_PERMISSION_TO_ACCESS.getMessage(), 0, 40);
                            eventStatus = SingleJalveDorDialog.NO_FLAG;
                            fragment.dismissDialog();
                        } else if (data.getStatusCode() == 380) {
                            EventInfoRunnable dismissRunnable = new EventInfoRunnable(fragment, 2);
                            eventStatus = SingleJalveDorDialog.NO_FLAG;
                            new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunner(fragment, 8, dismissRunnable), 1000L);
                        } else {
                            UiTaskRunner eventInfoTask = new UiTaskRunner(fragment, 9, it);
                            eventStatus = SingleJalveDorDialog.NO_FLAG;
                            new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunner(fragment, 8, eventInfoTask), 500L);
                        }
                    }
                }

                break;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        // the view models post a Resource or a one-shot ResourceHolder (ResourceEvents)
        if (p1 instanceof ResourceHolder) {
            // A null from ResourceEvents.take ends the call with Unit and makes no UI change.
            p1 = ResourceEvents.take(p1);
            if (p1 == null) return Unit.INSTANCE;
        }
        Unit unit = Unit.INSTANCE;
        // Both cases make the same call, because the mode split happens inside
        // handleBalanceResult.
        switch (mode) {
            case 0:
                handleBalanceResult((Resource) p1);
                break;
            default:
                handleBalanceResult((Resource) p1);
                break;
        }
        return unit;
    }

    public BalanceEventCallback(SingleJalveDorDialog fragment, int mode) {
        // super(1) gives Kotlin's Lambda base an arity of one, matching invoke(Object).
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }
}
