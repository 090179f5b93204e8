/*
 * Declares three callbacks for a listener: adding a selection for an event with int flags and
 * selection details, receiving a map keyed by int for an event id, and clearing.
 */
package app.jalvedor;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;

import java.util.Map;

public interface JalveDorCallback {

    void addSelection(
            Event event,
            int isJustBet,
            WagerSelectionInfo iSelect,
            JalveDorSelectedDetails jalveDorSelectedDetails,
            int flag_);

    void onWagerOdds(int event_Id, Map<Integer, Object> wagerInfoMap);

    void clear();

}
