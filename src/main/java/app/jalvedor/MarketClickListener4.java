/*
 * Single click listener with two behaviours, chosen by which constructor built it: the (holder,
 * adapter, event) form sets mode 0, and the (holder, event, adapter) form sets mode 1. Mode 0
 * flips the row's favourite star and reports the event id to the adapter controller's listener as
 * a league click. Mode 1 acts only when the holder has a non-empty subtitle. It then saves a
 * floating-stream model to BetPreferences and tells the controller's listener which event was
 * selected. Both paths give click feedback first, and both read the adapter's selectedMarket
 * controller at click time rather than when the listener is built.
 */
package app.jalvedor;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.n8.sbk.model.sbkmodel.PIPModel;
import com.n8.sbk.model.sbkmodel.im.Event;

import analytics.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import app.util.BetListFilter;
import app.util.BetPreferences;
import app.util.ProductCategory;
import app.util.ToastManager;
import app.util.UiHelper;

public final class MarketClickListener4 implements View.OnClickListener {
    /**
     * Fixed by the constructor: 0 takes the favourite-toggle path and any other value takes the
     * default stream path.
     */
    public final int mode;
    public final EventViewHolder holder;
    public final Event event;
    public final TennisEventAdapter marketItem;

    /**
     * Argument order event-before-adapter is what distinguishes this constructor from the mode 0
     * one below.
     */
    public MarketClickListener4(EventViewHolder eventViewHolder, Event event, TennisEventAdapter tennisEventAdapter) {
        this.mode = 1;
        this.holder = eventViewHolder;
        this.event = event;
        this.marketItem = tennisEventAdapter;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Event event = this.event;
        TennisEventAdapter marketItem = this.marketItem;
        EventViewHolder holder = this.holder;
        BetListFilter matchedFilter = null;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(marketItem, "this$1");
                Intrinsics.checkNotNullParameter(event, "$event");
                UiHelper.performClickFeedback();
                ImageView imageView = holder.favStarIcon;
                // The star's selected state is flipped locally first, so the icon changes even
                // when the controller has no listener to notify.
                imageView.setSelected(!imageView.isSelected());
                JalveDorController selectedMarket = marketItem.selectedMarket;
                // A null controller raises an uninitialized-property exception, so the adapter
                // must have its controller assigned before any star is tapped.
                if (selectedMarket == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedMarket");
                    throw null;
                }
                int eventId = event.getEventId();
                MarketActionListener marketActionListener = selectedMarket.listener;
                if (marketActionListener != null) {
                    // The event id goes out with a fixed second argument of 3; a missing listener
                    // makes the tap purely visual.
                    marketActionListener.onLeagueClick(eventId, 3);
                }
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                Intrinsics.checkNotNullParameter(marketItem, "this$1");
                UiHelper.performClickFeedback();
                // A null or empty subtitle ends the click after the feedback, with nothing saved
                // and no listener called.
                if (!(holder.subtitle == null || holder.subtitle.length() == 0)) {
                    ToastManager sharedInstance = AppHelper.getSharedInstance();
                    Activity activity = sharedInstance != null ? sharedInstance.activity : null;
                    // Building BetPreferences needs the shared activity; if there is no shared
                    // instance or no activity, checkNotNull throws here.
                    Intrinsics.checkNotNull(activity);
                    BetPreferences prefs = new BetPreferences(activity);
                    event.getEventId();
                    ProductCategory productCategory = ProductCategory.IM;
                    int eventId = event.getEventId();
                    int competitionId = event.getCompetition().getCompetitionId();
                    int filterId = marketItem.selectedTab;
                    // Linear search of all filter constants for the one whose id equals the
                    // adapter's selected tab; e.g. a tab id no constant carries leaves
                    // matchedFilter null, which becomes UNKNOWN below.
                    for (BetListFilter candidate : BetListFilter.values()) {
                        if (candidate.id == filterId) {
                            matchedFilter = candidate;
                            break;
                        }
                    }
                    BetListFilter betListFilter = matchedFilter == null ? BetListFilter.UNKNOWN : matchedFilter;
                    String subtitle = holder.subtitle;
                    // The model is built from the event, competition, filter and subtitle; the match's
                    // details screen takes it and, for its event id, opens its stream.
                    prefs.saveFloatingStream(new PIPModel(productCategory, betListFilter, competitionId, eventId, 3, 3, subtitle, true));
                    JalveDorController controller = marketItem.selectedMarket;
                    // Unlike mode 0, a missing controller or listener here is skipped silently
                    // after the model has already been saved.
                    if (controller != null && controller.listener != null) {
                        controller.listener.onEventSelected(event);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Adapter-before-event argument order selects mode 0, the favourite-star toggle.
     */
    public MarketClickListener4(EventViewHolder eventViewHolder, TennisEventAdapter tennisEventAdapter, Event event) {
        this.mode = 0;
        this.holder = eventViewHolder;
        this.marketItem = tennisEventAdapter;
        this.event = event;
    }
}
