/*
 * Handles taps on an event row in one of two ways, chosen by which constructor built it. Mode 0
 * flips the holder's star icon and reports the event id and the adapter's selected type through
 * the adapter's jalveDorController listener. Mode 1, when the holder carries a non-empty
 * pendingKey, saves a PIPModel built from the event, the adapter's selected type and display mode,
 * and that key into BetPreferences, then reports a header click through secondaryCallback. Both
 * modes start with click feedback.
 */
package app.jalvedor;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import java.util.Objects;

import analytics.AppHelper;
import com.n8.sbk.model.sbkmodel.PIPModel;
import com.n8.sbk.model.sbkmodel.im.Event;
import app.util.BetPreferences;
import app.util.ProductCategory;
import app.util.BetListFilter;
import app.util.ToastManager;
import app.util.UiHelper;

public final class MarketClickListener implements View.OnClickListener {

        /**
         * Only the constructors set it, to 0 or 1; the switch sends anything but 0 to the default
         * branch.
         */
        public final int mode;
        public final EventViewHolder2 owner;
        public final Event event;
        public final EventListAdapter marketHolder;

        /**
         * Argument order alone selects the mode: event before adapter gives mode 1, adapter before
         * event gives mode 0.
         */
        public MarketClickListener(EventViewHolder2 owner, Event event, EventListAdapter marketHolder) {
                this.mode = 1;
                this.owner = owner;
                this.event = event;
                this.marketHolder = marketHolder;
        }

        public MarketClickListener(EventViewHolder2 owner, EventListAdapter marketHolder, Event event) {
                this.mode = 0;
                this.owner = owner;
                this.marketHolder = marketHolder;
                this.event = event;
        }

        @Override
        public final void onClick(View view) {
                int mode = this.mode;
                Event event = this.event;
                EventListAdapter marketHolder = this.marketHolder;
                EventViewHolder2 owner = this.owner;
                // Stays null unless the loop below finds a filter whose id equals the display
                // mode.
                BetListFilter matchedSport = null;
                switch (mode) {
                        case 0:
                                {
                                        // Toggles the collapse icon and reports the toggle for the selected market
                                        UiHelper.performClickFeedback();
                                        // The icon flipped is the holder's favStarIcon; its
                                        // selected state inverts on every click.
                                        ImageView collapseIcon = owner.favStarIcon;
                                        collapseIcon.setSelected(!collapseIcon.isSelected());
                                        JalveDorController selectedMarket = marketHolder.jalveDorController;
                                        int eventId = event.getEventId();
                                        int marketType = marketHolder.selectedTypeId;
                                        MarketActionListener toggleListener = selectedMarket.listener;
                                        // Without a listener the icon still flips but nothing is
                                        // reported.
                                        if (toggleListener != null) {
                                                toggleListener.onLeagueClick(eventId, marketType);
                                        }
                                        return;
                                }
                        default:
                                // Keeps the picture-in-picture model when the holder has a stream id and opens the match's details
                                UiHelper.performClickFeedback();
                                // A null or empty pendingKey ends the click after feedback, with
                                // no model saved and no header click reported.
                                if (!(owner.pendingKey == null || owner.pendingKey.length() == 0)) {
                                        ToastManager toastManager = AppHelper.getSharedInstance();
                                        Activity activity;
                                        if (toastManager != null) {
                                                activity = toastManager.activity;
                                        } else {
                                                activity = null;
                                        }
                                        // Throws NullPointerException when there is no shared
                                        // instance or it has no activity, so nothing is saved
                                        // then.
                                        Objects.requireNonNull(activity);
                                        BetPreferences prefs = new BetPreferences(activity);
                                        event.getEventId();
                                        ProductCategory category = ProductCategory.IM;
                                        int eventId = event.getEventId();
                                        int competitionId = event.getCompetition().getCompetitionId();
                                        int marketType = marketHolder.selectedTypeId;
                                        int sportId = marketHolder.displayMode;
                                        // Linear scan where the first id match wins; for example
                                        // displayMode 7 with no filter of id 7 leaves matchedSport
                                        // null, and UNKNOWN is used.
                                        for (BetListFilter sportType : BetListFilter.values()) {
                                                if (sportType.id == sportId) {
                                                        matchedSport = sportType;
                                                        break;
                                                }
                                        }
                                        BetListFilter sportType = matchedSport == null ? BetListFilter.UNKNOWN : matchedSport;
                                        String streamId = owner.pendingKey;
                                        // The model is created with -99 in its sixth argument and
                                        // true as its last; the match's details screen takes it
                                        // and, for its event id, opens its stream.
                                        prefs.saveFloatingStream(new PIPModel(category, sportType, competitionId, eventId, marketType, -99, streamId, true));
                                        // The header click goes through secondaryCallback, not
                                        // mode 0's jalveDorController; if it or its listener is
                                        // null the model stays saved but no click is reported.
                                        JalveDorController controller = marketHolder.secondaryCallback;
                                        if (controller != null && controller.listener != null) {
                                                controller.listener.onEventHeaderClick(event, marketType);
                                        }
                                        return;
                                }
                                return;
                }
        }
}
