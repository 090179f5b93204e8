package app.lobby.events;

import com.n8.sbk.model.sbkmodel.GeneralEvent;
import com.n8.sbk.model.sbkmodel.GeneralEventTeam;

import kotlin.jvm.functions.Function2;

/**
 * An event's two teams handed to a block together (the Kotlin let over both teams that the rows and the details
 * screen use; callers spelled it BetOptionHelper.forEachTeam/forEachOption/withTeams): the block runs only when
 * the event has both a home and an away team.
 */
public final class EventTeams {
    private EventTeams() {
    }

    public static void withTeams(GeneralEvent event, Function2<? super GeneralEventTeam, ? super GeneralEventTeam, ?> block) {
        GeneralEventTeam home = event.getHomeTeam();
        GeneralEventTeam away = event.getAwayTeam();
        if (home != null && away != null) {
            block.invoke(home, away);
        }
    }
}
