/*
 * Base view model that keeps a live list of product selection items and derives filters from it.
 * loadProductItems builds and publishes the list for a product type, and toggleSelection flips one
 * item in place and republishes it. getSelectedProducts and getSelectionState read the current
 * list to produce a product filter and a sports lock-state code. All four work on
 * selectableProducts, which selectableProductsLive aliases.
 */
package statement;

import androidx.lifecycle.MutableLiveData;

import app.jalvedor.SortComparator;
import app.common.base.JobCancellingViewModel;
import kotlin.collections.CollectionsKt;

import com.v9.app.domain.type.Product;
import com.v9.app.domain.type.ProductType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProductSelectionViewModel extends JobCancellingViewModel {
    public final MutableLiveData selectableProducts;
    /**
     * The same object as selectableProducts under a second name.
     */
    public final MutableLiveData selectableProductsLive;
    public final MutableLiveData productFilterState;
    public ProductSelectionViewModel() {
        super();
        this.selectableProducts = new MutableLiveData();
        this.selectableProductsLive = this.selectableProducts;
        this.productFilterState = new MutableLiveData();
    }

    /**
     * Extracts the list of selected products from the selectable collection.
     * If no products are selected and `forceFilter` is true, it falls back to all available products.
     *
     * @param forceFilter Whether to return all products if none are selected
     * @return A list of selected (or all) Product objects
     */
    public final ArrayList getSelectedProducts(boolean forceFilter) {
        MutableLiveData selectable = this.selectableProducts;
        Iterable items = (List) selectable.getValue();
        ArrayList allProducts = null;
        ArrayList selectedProducts;
        if (items != null) {
            ArrayList selectedItems = new ArrayList<>();
            for (Object item : items) {
                if (((ProductSelection) item).selected) {
                    selectedItems.add(item);
                }
            }
            selectedProducts = new ArrayList<>();
            for (ProductSelection selection : (ArrayList<ProductSelection>) selectedItems) {
                Product product = selection.product;
                if (product != null) {
                    selectedProducts.add(product);
                }
            }
        } else {
            // With no list yet the result is null, and the fallback below is skipped.
            selectedProducts = null;
        }
        // Entries without a product, such as the sports lock entries, never count, so selecting
        // only those still leaves this list empty. Example: with only the two lock entries
        // selected and forceFilter true, every non-null product in the list is returned.
        boolean noneSelected = selectedProducts != null && selectedProducts.isEmpty();
        if (noneSelected && forceFilter) {
            Iterable allItems = (List) selectable.getValue();
            if (allItems != null) {
                allProducts = new ArrayList<>();
                for (ProductSelection selection : (Iterable<ProductSelection>) allItems) {
                    Product product = selection.product;
                    if (product != null) {
                        allProducts.add(product);
                    }
                }
            }
            selectedProducts = allProducts;
        }
        return selectedProducts;
    }

    /**
     * For sports types, collects the unlocked-state values of selected items that carry one. One
     * value gives 2 if it is TRUE and 1 if it is FALSE, two values give 3, and any other count
     * gives null; a non-sports type or a missing list also gives null. Example: selecting both
     * lock entries built by loadProductItems yields 3.
     */
    public final Integer getSelectionState(ProductType productType) {
        if (isSportsType(productType)) {
            Iterable items = (List) this.selectableProducts.getValue();
            if (items != null) {
                ArrayList selectedItems = new ArrayList<>();
                for (Object item : items) {
                    if (((ProductSelection) item).selected) {
                        selectedItems.add(item);
                    }
                }
                ArrayList states = new ArrayList<>();
                for (ProductSelection selection : (ArrayList<ProductSelection>) selectedItems) {
                    Boolean state = selection.unlockedState;
                    if (state != null) {
                        states.add(state);
                    }
                }
                if (states.size() == 1)
                    return ((Boolean) CollectionsKt.first(states)).booleanValue() ? 2 : 1;
                if (states.size() == 2)
                    return 3;
            }
        }

        return null;
    }

    /**
     * Toggles selection for a product item in the list.
     * Matches by `product` and `unlockedState`.
     */
    public final void toggleSelection(ProductSelection selectedAbleProduct) {
        Intrinsics.checkNotNullParameter(selectedAbleProduct, "selectedAbleProduct");

        MutableLiveData products = this.selectableProducts;
        Object value = products.getValue();
        // The list is modified in place, not copied.
        List<ProductSelection> list = (List<ProductSelection>) value;

        if (list != null) {
            Iterator iterator = list.iterator();
            ProductSelection item;

            // Scans for the first item with the same product reference and an equal unlocked
            // state, and leaves item null when nothing matches. The lock entries all share a null
            // product, so only the unlocked state tells them apart.
            do {
                if (!iterator.hasNext()) {
                    item = null;
                    break;
                }

                Object element = iterator.next();
                item = (ProductSelection) element;

            } while (!(item.product == selectedAbleProduct.product &&
                    Intrinsics.areEqual(item.unlockedState, selectedAbleProduct.unlockedState)));

            if (item != null) {
                // Toggle the selection
                item.selected = !item.selected;
            }
        }

        // The same list object is set again even when nothing matched, and setValue still notifies
        // observers with it.
        products.setValue(value);
    }

    /**
     * Returns true for sports-related product types.
     */
    public static boolean isSportsType(ProductType type) {
        // A null type throws NullPointerException at this switch.
        switch (type) {
            case SPORTS:
            case VIRTUAL_SPORTS:
            case E_SPORTS:
                return true;

            default:
                return false;
        }
    }

    /**
     * Bits of {@code defaultsMask}: 2 clears {@code selectedProduct}, 4 skips the extra sports entry,
     * 8 clears {@code isSelected}.
     */
    public static void loadProductItems(ProductSelectionViewModel viewModel, ProductType productType, Product selectedProduct, boolean isSelected, int defaultsMask) {
        // Example: ProductTypeLoadAction passes 2, which clears selectedProduct but keeps
        // isSelected and the extra sports entry.
        if ((defaultsMask & 2) != 0) {
            selectedProduct = null;
        }

        boolean skipExtraEntry = (defaultsMask & 4) != 0;

        if ((defaultsMask & 8) != 0) {
            isSelected = false;
        }

        MutableLiveData items = viewModel.selectableProducts;

        // Step 1: Filter product list based on type
        Iterable products = productType.getProductList();
        ArrayList filtered = new ArrayList();
        for (Object element : products) {
            Product product = (Product) element;
            // With the flag set only the IMVelderio product is kept; otherwise three aggregate
            // products are dropped.
            boolean expr = isSelected ? product == Product.IMVelderio : ((product != Product.GameSlot && product != Product.AllLiveCasino && product != Product.AllLottery) ? true : false);
            if (expr) filtered.add(product);
        }

        // Step 2: Map Product to ProductSelection
        ArrayList selections = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filtered, 10));
        // Every item gets a null unlocked state, because mask 12 drops it. When a real product
        // other than None is given, only that product starts selected; otherwise every product
        // does.
        for (Object element : filtered) {
            Product product = (Product) element;
            ProductSelection selection = selectedProduct != null && selectedProduct != Product.None
                    ? new ProductSelection(product, product == selectedProduct, null, 12)
                    : new ProductSelection(product, true, null, 12);
            selections.add(selection);
        }

        List result;

        if (isSportsType(productType)) {
            // Step 3: Sports types get extra entries without a product
            result = CollectionsKt.toMutableList(selections);
            // The two lock entries start unselected when the single-product filter is on, and
            // selected otherwise.
            boolean extraSelected = !isSelected;
            result.add(new ProductSelection(null, extraSelected, Boolean.FALSE, 8));
            result.add(new ProductSelection(null, extraSelected, Boolean.TRUE, 8));
            if (!skipExtraEntry) {
                // This entry has a null unlocked state, so getSelectionState ignores it, and its
                // null product keeps it out of getSelectedProducts.
                result.add(new ProductSelection(null, true, null, Boolean.TRUE));
            }
            // Copied into a new list before publishing; sports lists keep the product order and
            // are not sorted.
            result = CollectionsKt.toList(result);
        } else {
            // Non-sports types: sort using comparator
            result = CollectionsKt.sortedWith(selections, new SortComparator(9));
        }

        // LiveData.setValue must be called on the main thread.
        items.setValue(result);
    }
}
