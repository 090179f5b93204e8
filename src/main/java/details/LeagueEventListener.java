package details;

import com.n8.sbk.model.sbkmodel.im.Event;

/**
 * Who hears a pick in the league's events dialog (LeagueEventsDialog): the soccer details screen switches to that event.
 */
public interface LeagueEventListener {
    void onLeagueEventSelected(Event event, int position);
}
