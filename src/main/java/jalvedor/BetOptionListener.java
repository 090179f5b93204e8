/*
 * Declares callbacks for a bet-option flow: reporting a selected option with its product category,
 * showing placed-bet groups together with their dialog, and clearing the selection.
 */
package jalvedor;

import android.app.Dialog;

import app.util.ProductCategory;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralPlacedBetGroup;

import java.util.ArrayList;
import java.util.List;

public interface BetOptionListener {
    void onBetOptionSelected3(GeneralBetOptionData optionData, ProductCategory category);

    void showPlacedBets(ArrayList placedBets, GeneralPlacedBetGroup betGroup, List betList, ProductCategory category, Dialog dialog);

    void clearSelection();
}
