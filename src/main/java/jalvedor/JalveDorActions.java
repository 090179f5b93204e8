/*
 * Actions a host offers: select a parlay by index, submit a bet request to a URL, toggle placing
 * state, and clear.
 */
package jalvedor;

import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;

public interface JalveDorActions {
    void onParleySelected(SelectedParley parley, int index);

    void submitBet(RequestPlaceBetModel betData, String url);

    void setPlacingBet(boolean placing);

    void onJalveDorCleared();
}
