package app.velderio.ui;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;

/**
 * Same callbacks as JalveDorListener; the market click handler casts the adapter's callback to this
 * type.
 */
public interface JalveDorCallback {
    void onFinished();

    void onPlaceBet(Event event, int marketlineId, WagerSelectionInfo wagerSelectionInfo, JalveDorSelectedDetails jalveDorSelectedDetails, int periodId, int betTypeId);
}
