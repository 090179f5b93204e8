/*
 * Callback contract with two notifications: one signalling completion, and one asking to place a
 * bet with the event, shown amount, chosen selection, its details, selection id and line count.
 */
package app.jalvedor;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;

public interface JalveDorListener2 {
    void onFinished();

    void onPlaceBet(Event event, int showAmount, WagerSelectionInfo wagerSelectionInfo, JalveDorSelectedDetails jalveDorSelectedDetails, int wagerSelectionId, int numLines);
}
