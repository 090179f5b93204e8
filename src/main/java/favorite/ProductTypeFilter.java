/*
 * A LiveData mapping function that narrows a list to the products belonging to one ProductType,
 * chosen by an int kind. Kind 0 filters GameProduct lists by product id. Any other kind filters
 * ProductStatus lists by product, with an added SPORTS case.
 */
package favorite;

import com.v9.app.domain.entity.GameProduct;
import com.v9.app.domain.entity.ProductStatus;
import com.v9.app.domain.type.Product;
import com.v9.app.domain.type.ProductType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.arch.core.util.Function;

/**
 * Meant for LiveData transformations: it takes the source value and returns the filtered list, or
 * null.
 */
public final class ProductTypeFilter implements Function {
    public final int kind;
    public final ProductType productType;

    public ProductTypeFilter(int kind, ProductType productType) {
        this.kind = kind;
        this.productType = productType;
    }

    // kind 0 filters game products, any other kind filters product statuses
    public final Object apply(Object value) {
        int kind = this.kind;
        ProductType productType = this.productType;
        List list = null;
        switch (kind) {
            case 0:
                List games = (List) value;
                // In the game branch, a null type returns null for any input, and ALL returns the
                // same list instance unfiltered.
                if (productType != null) {
                    if (productType != ProductType.ALL) {
                        if (games != null) {
                            list = new ArrayList();
                            for (Object next : games) {
                                GameProduct gameProduct = (GameProduct) next;
                                Iterable<Product> productList = productType.getProductList();
                                // The id list is rebuilt for every game. Example: a type whose
                                // products have ids 5 and 7, applied to games with ids 5 and 9,
                                // keeps only the first game. Order is preserved.
                                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(productList, 10));
                                for (Product product : productList) {
                                    arrayList.add(Integer.valueOf(product.getProductId()));
                                }
                                if (arrayList.contains(gameProduct.getProductId())) {
                                    list.add(next);
                                }
                            }
                        } else {
                            return null;
                        }
                    } else {
                        list = games;
                    }
                }
                break;
            default:
                // Input order is preserved, and a null input list yields null, not an empty list.
                Iterable<ProductStatus> statuses = (List) value;
                if (statuses != null) {
                    list = new ArrayList();
                    for (Object next : statuses) {
                        ProductStatus productStatus = (ProductStatus) next;
                        boolean matches = false;
                        // A null type has no product list, so every status fails the first test
                        // and the result is an empty list.
                        List<Product> products = productType != null ? productType.getProductList() : null;
                        if (products == null ? false : products.contains(productStatus.getProduct())) {
                            matches = true;
                        }
                        // SPORTS also keeps IMVelderioNative even when its product list lacks
                        // it.
                        if (matches || (productType == ProductType.SPORTS && productStatus.getProduct() == Product.IMVelderioNative)) {
                            matches = true;
                        }
                        if (matches) {
                            list.add(next);
                        }
                    }
                    break;
                } else {
                    return null;
                }
        }
        return list;
    }
}
