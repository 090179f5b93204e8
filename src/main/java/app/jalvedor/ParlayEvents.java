package app.jalvedor;

import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.EventParlay;

/**
 * The part of an event that a parlay selection keeps (spelled ViewUtils.toEventParlay/eventKey/toParleyEvent by
 * the odds click listeners).
 */
public final class ParlayEvents {
    private ParlayEvents() {
    }

    public static EventParlay toEventParlay(Event event) {
        return new EventParlay(event.getEventId(), event.getEventGroupId(), event.getEventGroupTypeId(),
                event.getCompetition().getCompetitionName(), event.getHomeTeam(), event.getAwayTeam(), event.getOpenParlay());
    }
}
