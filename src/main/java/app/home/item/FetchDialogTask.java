/*
 * Shows a list of items inside a FilterView on the sport lobby tab layout and keeps the list's
 * scroll position across rebinds. bind resubmits items through FilterView.submitFilters, wrapping
 * this item in ProductClickLambda and LambdaDispatcher for the view's callbacks. Then, when
 * savedState is set, it restores that state into the RecyclerView's layout manager. A single
 * ScrollStateSaver, built once in the constructor around this item, stays attached as a scroll
 * listener while the item is bound, and unbind detaches it.
 */
package app.home.item;

import android.os.Parcelable;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.FilterView;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.FilterViewBinding;

import app.lobby2.FragmentAction;
import app.lobby2.ProductClickLambda;
import app.lobby2.SportsProductLambda;

import app.ui.lambda.LambdaDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;
import com.xwray.groupie.databinding.GroupieViewHolder;

public final class FetchDialogTask extends BindableItem {
    public final Function0 action;
    public final Function1 callback;
    /**
     * Passed whole to submitFilters on every bind, so replacing this list takes effect on the next
     * bind.
     */
    public List items;
    public Integer lastIndex;
    public final ScrollStateSaver scrollListener;
    public Parcelable savedState;

    public FetchDialogTask(ArrayList list, FragmentAction fragmentAction, SportsProductLambda sportsProductLambda) {
        this.items = list;
        this.lastIndex = null;
        this.action = fragmentAction;
        this.callback = sportsProductLambda;
        // Created once, so the same listener instance can be removed and added again on each bind.
        this.scrollListener = new ScrollStateSaver(this);
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        FilterView filterView = ((FilterViewBinding) viewDataBinding).filterView;
        // The full items list is submitted on each bind, not only when it changes, and both
        // lambdas capture this item.
        FilterView.submitFilters(filterView, this.items, null, new ProductClickLambda(5, this), false, false, new LambdaDispatcher(filterView, 20, this), 26);
        // Restoring runs after the items are submitted and is skipped when the RecyclerView or its
        // layout manager is null.
        if (this.savedState != null) {
            RecyclerView recyclerview = filterView.getRecyclerview();
            if (recyclerview != null) {
                RecyclerView.LayoutManager layoutManager = recyclerview.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(this.savedState);
                }
            }
        }
        // Removing before adding means a rebind of the same view keeps exactly one registration of
        // this shared listener, not one per bind.
        RecyclerView recyclerview2 = filterView.getRecyclerview();
        ScrollStateSaver scrollListener = this.scrollListener;
        if (recyclerview2 != null) {
            recyclerview2.removeOnScrollListener(scrollListener);
        }
        RecyclerView recyclerview3 = filterView.getRecyclerview();
        if (recyclerview3 != null) {
            recyclerview3.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.item_sport_lobby_tab;
    }

    @Override
    public final boolean isSameAs(Item diffableItem) {
        return super.isSameAs(diffableItem);
    }

    @Override
    public final boolean hasSameContentAs(Item diffableItem) {
        // Content is compared with equals on the item itself rather than on items, savedState or
        // lastIndex.
        return equals(diffableItem);
    }

    @Override
    public final void unbind(com.xwray.groupie.GroupieViewHolder itemHolder) {
        // The listener is detached before super.unbind so a view reused for another item stops
        // reporting scrolls to this one.
        GroupieViewHolder leagueDetailsViewHolder = (GroupieViewHolder) itemHolder;
        RecyclerView recyclerview = ((FilterViewBinding) leagueDetailsViewHolder.binding).filterView.getRecyclerview();
        if (recyclerview != null) {
            recyclerview.removeOnScrollListener(this.scrollListener);
        }
        super.unbind(leagueDetailsViewHolder);
    }
}
