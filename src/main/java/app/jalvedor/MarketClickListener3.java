/*
 * Handles a click on a basketball event row in one of two modes fixed at construction: the
 * constructor taking (host, event, itemHolder) sets kind 1 and the one taking (host, itemHolder,
 * event) sets kind 0. Kind 0 flips the row's favourite star and reports the event id to the
 * selected market's favourite listener. Every other kind saves a floating-stream model built from
 * the event and the row's displayed text, then passes the event to the market controller's
 * listener. Both paths give click feedback first.
 */
package app.jalvedor;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.util.BetListFilter;
import app.util.BetPreferences;
import app.util.GlobalPrefsHelper;
import app.util.ProductCategory;
import app.util.ToastManager;
import app.util.UiHelper;
import kotlin.jvm.internal.Intrinsics;
import analytics.AppHelper;

import com.n8.sbk.model.sbkmodel.PIPModel;
import com.n8.sbk.model.sbkmodel.im.Event;

public final class MarketClickListener3 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 for the favourite toggle, any other value for the stream
     * path. Only the constructors set it.
     */
    public final int kind;
    public final EventViewHolder3 host;
    public final Event event;
    public final BasketballEventAdapter itemHolder;

    /**
     * Builds a listener for the stream path (kind 1). Only the argument order tells it apart from
     * the kind-0 constructor below.
     */
    public MarketClickListener3(EventViewHolder3 host, Event event, BasketballEventAdapter itemHolder) {
        this.kind = 1;
        this.host = host;
        this.event = event;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Event event = this.event;
        BasketballEventAdapter itemHolder = this.itemHolder;
        EventViewHolder3 host = this.host;
        BetListFilter betListFilter = null;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(itemHolder, "this$1");
                Intrinsics.checkNotNullParameter(event, "$event");
                UiHelper.performClickFeedback();
                ImageView imageView = host.favStarIcon;
                // The star flips before the listener is told, so the icon changes even when no
                // favourite listener is registered.
                imageView.setSelected(!imageView.isSelected());
                JalveDorController selectedMarket = itemHolder.selectedMarket;
                // The adapter's selected market must be set before a click. If it is null the
                // click throws, after the star has already flipped.
                if (selectedMarket == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedMarket");
                    throw null;
                }
                int eventId = event.getEventId();
                EventFavoriteListener favoriteListener = selectedMarket.favoriteListener;
                if (favoriteListener != null) {
                    // The second argument is the constant 2 on every toggle. The listener gets
                    // only the event id, not the star's new state.
                    favoriteListener.onFavoriteChanged(eventId, 2);
                }
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                Intrinsics.checkNotNullParameter(itemHolder, "this$1");
                UiHelper.performClickFeedback();
                // Only acts when the holder has displayed text; otherwise the click does
                // nothing.
                if (host.displayedText != null && host.displayedText.length() != 0) {
                    ToastManager toastManager = AppHelper.getSharedInstance();
                    Activity activity = toastManager != null ? toastManager.activity : null;
                    // Throws when there is no shared instance or it holds no activity, so
                    // BetPreferences is always built with a non-null activity.
                    Intrinsics.checkNotNull(activity);
                    BetPreferences prefs = new BetPreferences(activity);
                    event.getEventId();
                    ProductCategory productCategory = ProductCategory.IM;
                    int eventId = event.getEventId();
                    int competitionId = event.getCompetition().getCompetitionId();
                    int displayMode = itemHolder.displayMode;
                    // Searches the filter enum in order for the entry whose id equals the
                    // adapter's display mode. A mode that matches no id leaves the filter null,
                    // and it becomes UNKNOWN below.
                    for (BetListFilter candidate : BetListFilter.values()) {
                        if (candidate.id == displayMode) {
                            betListFilter = candidate;
                            break;
                        }
                    }
                    BetListFilter filter = betListFilter == null ? BetListFilter.UNKNOWN : betListFilter;
                    String displayedText = host.displayedText;
                    // The match's details screen takes the model and, for its event id, opens its stream.
                    prefs.saveFloatingStream(new PIPModel(productCategory, filter, competitionId, eventId, 2, 2, displayedText, true));
                    JalveDorController controller = itemHolder.selectedMarket;
                    // Unlike the favourite branch, a null controller or listener is tolerated here
                    // and only skips the callback.
                    if (controller != null && controller.listener != null) {
                        controller.listener.onEventFavoriteClick(event);
                    }
                    int defaultIndex = GlobalPrefsHelper.DEFAULT_INDEX;
                    return;
                }
                return;
        }
    }

    /**
     * Builds a listener for the favourite-toggle path (kind 0).
     */
    public MarketClickListener3(EventViewHolder3 host, BasketballEventAdapter itemHolder, Event event) {
        this.kind = 0;
        this.host = host;
        this.itemHolder = itemHolder;
        this.event = event;
    }
}
