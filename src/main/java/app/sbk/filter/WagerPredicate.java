package app.sbk.filter;

import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;

import kotlin.jvm.functions.Function1;

/**
 * Picks the pending IM parlay entries (ResponseWagerSelectionInfo) that the parlay screen drops
 * (UiTaskRunner 6 and 7): kind 4 those of the same wager as the given one (by its wager
 * selection id), kind 5 those of the given event (by event id).
 */
public final class WagerPredicate implements Function1<ResponseWagerSelectionInfo, Boolean> {
    private final int kind;
    private final Object match;

    public WagerPredicate(int kind, Object match) {
        this.kind = kind;
        this.match = match;
    }

    @Override
    public Boolean invoke(ResponseWagerSelectionInfo entry) {
        if (kind == 4) {
            return entry.getWagerSelectionId().equals(((ResponseWagerSelectionInfo) match).getWagerSelectionId());
        }
        return entry.getEventId() == ((com.n8.sbk.model.sbkmodel.im.Event) match).getEventId();
    }
}
