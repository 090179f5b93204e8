package jalvedor;

import android.app.Dialog;

import com.n8.sbk.model.sbkmodel.GeneralPlacedBetGroup;

import java.util.ArrayList;
import java.util.List;

import app.util.ProductCategory;

/**
 * Host callbacks for the bet slip: close, retry, and showing the placed bets.
 */
public interface JalveDorCallback {
    void onDismiss();

    void onRetry();

    void showPlacedBets(ArrayList betOptions, GeneralPlacedBetGroup placedBetGroup, List selections, ProductCategory productCategory, Dialog dialog);

    /**
     * The BB answer's code 14010 to a placement (the BB session is no longer valid: the lobby and sport screens log in
     * to BB again on it). A host without a BB session does nothing.
     */
    default void onBetUnavailable() {
    }
}
