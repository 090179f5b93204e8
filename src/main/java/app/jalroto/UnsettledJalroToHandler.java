/*
 * Builds the unsettled statement list. For a fixed list of four product types, in order, it makes
 * a Section whose header row shows that category's total stake from the response's unsettled
 * categories. A type with no entry shows 0.0. A null response clears the adapter with an empty
 * list.
 */
package app.jalroto;

import com.v9.app.data.services.model.response.statement.GetBetJalroToResponse;
import com.v9.app.domain.type.ProductType;
import com.v9.app.ui.jalroto.UnSettledJalroToFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.xwray.groupie.Section;
import app.statement.ui.JalroToProductRowItem;
import kotlin.jvm.internal.Intrinsics;

public final class UnsettledJalroToHandler extends Lambda implements Function1 {
    public final UnSettledJalroToFragment fragment;

    public UnsettledJalroToHandler(UnSettledJalroToFragment unSettledJalroToFragment) {
        super(1);
        this.fragment = unSettledJalroToFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        GetBetJalroToResponse response = (GetBetJalroToResponse) obj;
        Collection groups = null;
        if (response != null) {
            // Every one of these four types gets a section even when the response has no entry for
            // it. The order here is the display order.
            Iterable productTypes = kotlin.collections.CollectionsKt.listOf(new ProductType[]{ProductType.SPORTS, ProductType.VIRTUAL_SPORTS, ProductType.E_SPORTS, ProductType.LOTTERY});
            ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(productTypes, 10));
            for (ProductType productType : (Iterable<ProductType>) productTypes) {
                Iterable unsettledProductCategory = response.getUnsettledProductCategory();
                GetBetJalroToResponse.ProductCategoryStatement productCategoryStatement;
                // A null unsettled list is treated as no match, which gives a stake of 0.0.
                if (unsettledProductCategory != null) {
                    Iterator iterator = unsettledProductCategory.iterator();
                    // Scans for the first statement whose category id equals the type's id. When
                    // the iterator is exhausted, the result is null.
                    while (true) {
                        Object next;
                        if (iterator.hasNext()) {
                            next = iterator.next();
                            if (((GetBetJalroToResponse.ProductCategoryStatement) next).getProductCategoryID() != productType.getProductId()) {
                                continue;
                            }
                        } else {
                            next = null;
                        }
                        productCategoryStatement = (GetBetJalroToResponse.ProductCategoryStatement) next;
                        break;
                    }
                } else {
                    productCategoryStatement = null;
                }
                Section store = new Section();
                // The last argument is false here, whereas the settled handler passes true.
                store.setHeader(new JalroToProductRowItem(productType, null, productCategoryStatement != null ? productCategoryStatement.getTotalStake() : 0.0, false));
                arrayList.add(store);
            }
            groups = arrayList;
        }
        // Replaces the adapter contents; a null response passes an empty list rather than null.
        this.fragment.loadStateAdapter.update(groups == null ? EmptyList.INSTANCE : groups);
        return Unit.INSTANCE;
    }
}
