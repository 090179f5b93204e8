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
}
