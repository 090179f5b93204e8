package selection;

import com.n8.sbk.model.sbkmodel.GeneralSportCount;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The lobby's sport pick, run on the main thread after the running loads were cancelled (SportBookLobbyTask2 kind 5):
 * the picked sport becomes the lobby's sport (its id is also the sport the lists ask for), its bet type chips are set
 * up and its events requested. kind is the lobby task's number (5: a sport picked in the sport tabs).
 */
public final class SportSelectionTask extends Lambda implements Function0 {
    public final SportBookLobbyFragment fragment;
    public final int kind;
    public final GeneralSportCount sport;

    public SportSelectionTask(SportBookLobbyFragment fragment, int kind, GeneralSportCount sport) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
        this.sport = sport;
    }

    @Override
    public final Object invoke() {
        fragment.setSportSelectionId(sport.getSportId());
        // the sport's list starts at its first page (a pull then reloads the lobby: RefreshCallback 3)
        fragment.maxDisplayCount = 1;
        fragment.competitionId = sport.getSportId();
        fragment.setupBetTypes();
        // the outright segment (4) lists the sport's outrights, as the lobby's reload does
        if (fragment.getBbStatus() == 4) fragment.loadOutrightEvents(); else fragment.requestEventList();
        return Unit.INSTANCE;
    }
}
