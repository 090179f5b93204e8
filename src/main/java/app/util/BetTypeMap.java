package app.util;

import com.n8.sbk.model.sbkmodel.bb.BBLobbySelectionType;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The kind of market a bet type option belongs to ({@link BetTypeOption#getBetTypeMap()}); the handicap variants
 * share one. Its BB market types per sport, the lobby's selection names and its bet types are lost: not in the tree,
 * so they are empty and the BB lobby rows of a kind find no market of their own.
 */
public enum BetTypeMap {
    HANDICAP,
    OU,
    CORNER,
    MONEYLINE,
    WINNER;

    /** The bet types of this kind by bet type id; lost: not in the tree. */
    public final Map<Integer, BetType> betTypes = Collections.emptyMap();

    /** The BB bet type of each list of BB sport ids; lost: not in the tree. */
    public final Map<List<Integer>, BetType> getTypesBySport() {
        return Collections.emptyMap();
    }

    /** The selections a BB lobby row of this kind shows; lost: not in the tree. */
    public final BBLobbySelectionType getSelectionType() {
        return null;
    }
}
