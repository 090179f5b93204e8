/*
 * Callback contract for ending an action and placing a bet on an event selection. BetTypeAdapter
 * has methods of the same shape.
 */
package app.jalvedor;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;

public interface EventActionListener {
    void onFinished();

    void onPlaceBet(Event event,
                    int index,
                    WagerSelectionInfo selectionInfo,
                    JalveDorSelectedDetails selectedDetails,
                    int headerResId,
                    int textResId);
}
