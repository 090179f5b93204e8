/*
 * Callbacks for a finished selection and for placing a bet on an event with the chosen market
 * line, selection, period and bet type.
 */
package app.velderio.ui;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;

public interface JalveDorListener {
    void onFinished();

    void onPlaceBet(Event event, int marketlineId, WagerSelectionInfo wagerSelectionInfo, JalveDorSelectedDetails jalveDorSelectedDetails, int periodId, int betTypeId);
}
