package app.jalvedor;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;

/**
 *Interface for callback related to event selection in jalvedor
 */
public interface JalveDorSelectionListener {
    /**
     * Called when a pick in the jalvedor changes, with the event, its fixture index, the wager
     * selection, the picked details, the sport id and the adapter row.
     */
    void onSelectionChanged(Event event, int fixtureIndex, WagerSelectionInfo wagerSelectionInfo,
                            JalveDorSelectedDetails pickedData, int sportId, int positionInAdapter);

    /**
     * Called when all jalvedor selections are removed.
     */
    void onClearSelections();


}
