/*
 * Checks that ProductTypeFilter, built with 1 and a product type, keeps from a list of statuses
 * those whose product falls under that type, in their input order: SPORTS keeps IBCVelderio and
 * IMVelderioNative, while SLOT keeps only PGSlot.
 */
package favorite;

import static org.junit.Assert.assertEquals;

import com.v9.app.domain.entity.ProductStatus;
import com.v9.app.domain.type.Product;
import com.v9.app.domain.type.ProductType;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The favourite-games tab's product statuses kept for one product type. */
public class ProductTypeFilterTest {
    /**
     * Every other constructor argument is fixed, so the three statuses differ only in their
     * product.
     */
    private static ProductStatus status(Product product) {
        return new ProductStatus(false, null, null, null, 0, product, false);
    }

    @Test
    public void sportsKeepTheirProductsAndTheNativeSportsbook() {
        ProductStatus ibc = status(Product.IBCVelderio);
        ProductStatus nativeSbk = status(Product.IMVelderioNative);
        ProductStatus slot = status(Product.PGSlot);

        // The same three-element list is filtered twice, so each assertion sees the filter's
        // result for one type alone.
        List kept = (List) new ProductTypeFilter(1, ProductType.SPORTS).apply(Arrays.asList(ibc, nativeSbk, slot));
        assertEquals(Arrays.asList(ibc, nativeSbk), kept);

        List slots = (List) new ProductTypeFilter(1, ProductType.SLOT).apply(Arrays.asList(ibc, nativeSbk, slot));
        assertEquals(Arrays.asList(slot), slots);
    }
}
