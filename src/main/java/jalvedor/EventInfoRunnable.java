/*
 * Runnable that performs one deferred action on SingleJalveDorDialog, picked by mode. Mode 0
 * clears isSubmitting, mode 1 requests event info for the current wager selection, and any other
 * value dismisses the dialog; BalanceEventCallback posts mode 2 after status code 380. Mode 1
 * reads currentWagerInfo, periodId, the lazily resolved BetPreferences and the fragment's handler.
 * It throws UninitializedPropertyAccessException if currentWagerInfo or the handler is still null.
 */
package jalvedor;

import android.os.Handler;

import app.betting.SbkIMViewModel;
import app.util.AppConfig;
import app.util.BetPreferences;
import app.util.ProductCategory;
import app.sbk.util.SbkUtils;
import com.n8.sbk.model.sbkmodel.im.requests.RequestSelectedEventInfoModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

public final class EventInfoRunnable implements Runnable {
    public final int mode;
    public final SingleJalveDorDialog fragment;

    public EventInfoRunnable(SingleJalveDorDialog fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                int noFlag = SingleJalveDorDialog.NO_FLAG;
                fragment.isSubmitting = false;
                break;
            case 1:
                noFlag = SingleJalveDorDialog.NO_FLAG;
                ResponseWagerSelectionInfo wagerInfo = fragment.currentWagerInfo;
                if (wagerInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentWagerInfo");
                    throw null;
                }
                // Each id list holds exactly one element, so the request covers only the selected
                // event and period.
                List eventIds = Collections.singletonList(wagerInfo.getEventId());
                List periodIds = Collections.singletonList(fragment.periodId);
                Lazy lazyKoinService = fragment.lazyKoinService;
                ProductCategory oddsProduct = ProductCategory.IM;
                // Uses the saved odds value for the IM product; the Kotlin Lazy resolves
                // BetPreferences on its first getValue and reuses it after that.
                int oddsNumber = ((BetPreferences) lazyKoinService.getValue()).getOddsValue(oddsProduct);
                boolean includeAll = true;
                String apiFrom = "";
                ResponseWagerSelectionInfo selectedWagerInfo = fragment.currentWagerInfo;
                if (selectedWagerInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentWagerInfo");
                    throw null;
                }
                int sportId = selectedWagerInfo.getSportId();
                // The sport id comes from the same currentWagerInfo, which is checked for null a
                // second time above.
                String encryptedToken = SbkUtils.buildEncryptedToken();

                // A missing "tokenIM" preference becomes an empty string, so the request never
                // carries a null token.
                String tokenIM = ((BetPreferences) lazyKoinService.getValue()).prefs.getString("tokenIM", null);
                if (tokenIM == null) {
                    tokenIM = "";
                }

                // The variable named token holds the language code from AppConfig and is passed as
                // the ninth constructor argument.
                String token = AppConfig.getLangCode();
                RequestSelectedEventInfoModel model = new RequestSelectedEventInfoModel(
                        eventIds,
                        includeAll,
                        apiFrom,
                        oddsNumber,
                        sportId,
                        null,
                        encryptedToken,
                        tokenIM,
                        token,
                        kotlin.collections.CollectionsKt.emptyList(),
                        periodIds
                );
                fragment.getSharedViewModel().fetchSelectedEventInfo(model);
                Handler handler = fragment.handler;
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventInfoHandler");
                    throw null;
                }

                // A null token removes every callback and message queued on that handler, so
                // nothing still pending there runs after this fetch is issued.
                handler.removeCallbacksAndMessages(null);
                break;
            default:
                noFlag = SingleJalveDorDialog.NO_FLAG;
                // Reached for mode 2, which BalanceEventCallback posts, and for any other mode
                // above 1.
                fragment.dismissDialog();
        }
    }
}
