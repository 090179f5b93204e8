package app.jalvedor;

import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;

import java.util.Map;

/**
 * The host of MarketListAdapter's mode 1 (the full-time market lines of an IM details screen; the adapter names the
 * type BalanceDialog): the screen hears a tapped price, the let-go of the prices, and the collapse state of the bet
 * types. The basketball and the other sports details screens are its hosts.
 */
public interface BalanceDialog {
    /** A price was tapped: the screen asks for its bet info and opens the single slip. */
    void selectEventForParlay(Event event, int marketlineId, WagerSelectionInfo info, JalveDorSelectedDetails details);

    /** The collapse state of the bet type's market lines. */
    void onWagerOdds(int betTypeId, Map collapsed);

    /** The tapped price is let go. */
    void clear();
}
