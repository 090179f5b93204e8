/*
 * Builds the settled bet statement list from a bet response. It keeps only categories with a
 * positive total stake, maps each one to a ProductType by id, and makes a Section per category.
 * Each Section has a category header row and product rows for products with a positive stake,
 * sorted by Product enum order. Ids that match no enum value are dropped. The RecyclerView's
 * layout state is saved before settledRow is replaced and restored afterwards, so the scroll
 * position survives the update. When no sections result, a single ListEndItem is shown instead.
 */
package app.jalroto;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.data.services.model.response.statement.GetBetJalroToResponse;
import com.v9.app.domain.type.Product;
import com.v9.app.domain.type.ProductType;
import com.v9.app.ui.jalroto.JalroToFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import app.databinding2.RefreshListBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.xwray.groupie.Section;
import app.product.item.ListEndItem;
import java.util.Comparator;
import app.statement.ui.JalroToProductRowItem;
import kotlin.jvm.internal.Intrinsics;

public final class BetJalroToHandler extends Lambda implements Function1 {
    public final JalroToFragment fragment;

    public BetJalroToHandler(JalroToFragment jalroToFragment) {
        super(1);
        this.fragment = jalroToFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        GetBetJalroToResponse response = (GetBetJalroToResponse) obj;
        JalroToFragment jalroToFragment = this.fragment;
        Collection groups;
        if (response != null) {
            // Runs only for a non-null response; a null response leaves the date filter's
            // unsettled count unchanged.
            jalroToFragment.getDateFilter().setUnsettledCount(response.getUnsettleWagerCount());
            Iterable productCategoryStatements = response.getProductCategory();
            ArrayList stakedCategories = new ArrayList<>();
            Iterator iterator = productCategoryStatements.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // The test is strictly greater than 0.0, so categories with a zero or negative
                // total stake are skipped entirely.
                if (((GetBetJalroToResponse.ProductCategoryStatement) next).getTotalStakeAmount() > 0.0) {
                    stakedCategories.add(next);
                }
            }
            ArrayList categoryGroups = new ArrayList<>();
            groups = categoryGroups;
            for (GetBetJalroToResponse.ProductCategoryStatement statement : (ArrayList<GetBetJalroToResponse.ProductCategoryStatement>) stakedCategories) {
                ProductType productType = null;
                // Linear search over ProductType.values() in which the first id match wins. With
                // no match, productType stays null and the category adds no Section.
                for (ProductType candidate : ProductType.values()) {
                    if (candidate.getProductId() == statement.getProductCategoryID()) {
                        productType = candidate;
                        break;
                    }
                }
                Section store;
                if (productType == null) {
                    store = null;
                } else {
                    store = new Section();
                    // The header carries the category's total win/loss with a null product, while
                    // child rows pass the matched Product.
                    store.setHeader(new JalroToProductRowItem(productType, null, statement.getTotalWinlossAmount(), true));
                    Iterable productStatements = statement.getProduct();
                    ArrayList stakedProducts = new ArrayList<>();
                    for (Object next : productStatements) {
                        if (((GetBetJalroToResponse.ProductCategoryStatement.ProductStatement) next).getStakeAmount() > 0.0) {
                            stakedProducts.add(next);
                        }
                    }
                    ArrayList productRows = new ArrayList<>();
                    for (GetBetJalroToResponse.ProductCategoryStatement.ProductStatement productStatement : (ArrayList<GetBetJalroToResponse.ProductCategoryStatement.ProductStatement>) stakedProducts) {
                        Product product = null;
                        for (Product candidate : Product.values()) {
                            if (candidate.getProductId() == productStatement.getProductID()) {
                                product = candidate;
                                break;
                            }
                        }
                        // Products whose id matches no Product value yield no row and are dropped
                        // silently.
                        JalroToProductRowItem jalroToProductRowItem = product != null ? new JalroToProductRowItem(productType, product, productStatement.getWinlossAmount(), true) : null;
                        if (jalroToProductRowItem != null) {
                            productRows.add(jalroToProductRowItem);
                        }
                    }
                    // Sorts the rows by enum compareTo, which is declaration order of Product, not
                    // by amount.
                    store.addAll(CollectionsKt.sortedWith(productRows, (Comparator) (a, b) -> ((JalroToProductRowItem) a).product.compareTo(((JalroToProductRowItem) b).product)));
                }
                if (store != null) {
                    categoryGroups.add(store);
                }
            }
        } else {
            groups = null;
        }
        int classInit = JalroToFragment.DEFAULT_VALUE8;
        RefreshListBinding binding = jalroToFragment.getBinding();
        RecyclerView recyclerView;
        RecyclerView.LayoutManager layoutManager;
        Parcelable savedState;
        // The state is saved before the update. If the binding, RecyclerView or layout manager is
        // null, null is stored and no restore happens.
        if (binding != null && (recyclerView = binding.recyclerView) != null && (layoutManager = recyclerView.getLayoutManager()) != null) {
            savedState = layoutManager.onSaveInstanceState();
        } else {
            savedState = null;
        }
        // Kept on the fragment so the restore below reads the same value.
        jalroToFragment.savedLayoutState = savedState;
        if (groups == null) {
            groups = EmptyList.INSTANCE;
        }
        // A null response and a response with no matching categories both end up here as an empty
        // collection and show the end item.
        Collection items = groups.isEmpty() ? CollectionsKt.listOf(new ListEndItem(3)) : groups;
        jalroToFragment.settledRow.update(items);
        Parcelable parcelable = jalroToFragment.savedLayoutState;
        // The state is restored after the update so the replaced list keeps its previous scroll
        // position.
        if (parcelable != null) {
            RefreshListBinding binding2 = jalroToFragment.getBinding();
            if (binding2 != null) {
                RecyclerView recyclerView2 = binding2.recyclerView;
                if (recyclerView2 != null) {
                    RecyclerView.LayoutManager layoutManager2 = recyclerView2.getLayoutManager();
                    if (layoutManager2 != null) {
                        layoutManager2.onRestoreInstanceState(parcelable);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
