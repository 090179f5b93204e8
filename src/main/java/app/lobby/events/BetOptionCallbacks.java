/*
 * Callback contract for a chosen bet option and for a changed selection, both tagged with a
 * product category.
 */
package app.lobby.events;

import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;

import app.util.ProductCategory;

public interface BetOptionCallbacks {
    void onBetOptionSelected(GeneralBetOptionData data, ProductCategory productCategory);

    void onSelectionChanged(ProductCategory productCategory);
}
