/*
 * Declares the callbacks of a place-bet flow: submitting a RequestPlaceBetModel, taking a parlay
 * selection, setting button enabled and selected state, and showing a message.
 */
package jalvedor;

import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;

public interface PlaceBetListener {
    void submitBet(RequestPlaceBetModel request);

    void onParlaySelected(EventParlay eventParlay, WagerSelectionInfo selectionInfo);

    void setButtonsEnabled(boolean enabled, boolean selected);

    void showMessage(String message);
}
