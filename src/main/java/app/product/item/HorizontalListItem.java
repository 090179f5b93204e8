/*
 * Hosts a nested horizontal RecyclerView as one row of an outer Groupie list, feeding it the
 * item's products through its own GroupieAdapter. unbind saves the nested layout manager's state
 * into savedLayoutState and detaches the adapter. bind creates the layout manager and divider only
 * when the recycled view has none, updates the adapter and restores the saved state.
 * hasSameContentAs copies the saved state from the item it is compared with, so the scroll
 * position carries over when the outer list swaps this row for an equivalent item.
 */
package app.product.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import app.databinding2.RecyclerBinding4;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;
import com.xwray.groupie.databinding.GroupieViewHolder;

/**
 * Horizontal scrolling list item with a nested horizontal RecyclerView.
 * The scroll position is saved on unbind and restored on bind.
 */
public final class HorizontalListItem extends BindableItem {
    /**
     * Identity for diffing: rows with equal ids count as the same row.
     */
    public final String id;
    public final List products;
    /**
     * Owned by this item and created in the constructor; it is attached to whichever RecyclerView
     * this item is bound to.
     */
    public final GroupieAdapter adapter;
    /**
     * Set in bind and cleared to null in unbind.
     */
    public RecyclerBinding4 boundBinding;

    @Override
    public int getLayout() {
        return R.layout.item_product_horizontal_list;
    }

    @Override
    public boolean isSameAs(Item other) {
        HorizontalListItem horizontalListItem;
        Intrinsics.checkNotNullParameter(other, "other");
        HorizontalListItem horizontalListItem2 = null;
        if (other instanceof HorizontalListItem) {
            horizontalListItem = (HorizontalListItem) other;
        } else {
            horizontalListItem = null;
        }
        if (horizontalListItem != null) {
            horizontalListItem2 = horizontalListItem;
        }
        if (horizontalListItem2 != null) {
            return Intrinsics.areEqual(horizontalListItem2.id, this.id);
        }
        return super.isSameAs(other);
    }

    @Override
    public boolean hasSameContentAs(Item other) {
        HorizontalListItem horizontalListItem;
        Intrinsics.checkNotNullParameter(other, "other");
        if (other instanceof HorizontalListItem) {
            horizontalListItem = (HorizontalListItem) other;
        } else {
            horizontalListItem = null;
        }
        if (horizontalListItem != null) {
            // Takes over the other row's saved scroll state before comparing; the result itself
            // still comes from equals.
            this.savedLayoutState = horizontalListItem.savedLayoutState;
        }
        return equals(other);
    }

    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder itemHolder) {
        GroupieViewHolder viewHolder = (GroupieViewHolder) itemHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.unbind(viewHolder);
        RecyclerBinding4 recyclerBinding = (RecyclerBinding4) viewHolder.binding;
        RecyclerView.LayoutManager layoutManager = recyclerBinding.recyclerView.getLayoutManager();
        // Captured before setAdapter(null), so the state reflects the current scroll position;
        // when there is no layout manager, null is stored.
        this.savedLayoutState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        recyclerBinding.recyclerView.setAdapter(null);
        this.boundBinding = null;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, int i) {
        RecyclerBinding4 recyclerBinding = (RecyclerBinding4) viewDataBinding;
        Intrinsics.checkNotNullParameter(recyclerBinding, "viewBinding");
        this.boundBinding = recyclerBinding;

        RecyclerView rvList = recyclerBinding.recyclerView;
        Parcelable parcelable = this.savedLayoutState;
        // On a first bind with nothing saved, a reused layout manager is moved back to the start.
        if (parcelable == null) {
            RecyclerView.LayoutManager layoutManager = rvList.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        }
        // The layout manager and divider are added once per RecyclerView. A recycled view keeps
        // both, so this check keeps divider decorations from stacking up.
        if (rvList.getLayoutManager() == null) {
            Context context = recyclerBinding.getRoot().getContext();
            rvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            Context context2 = recyclerBinding.getRoot().getContext();
            // 0 is DividerItemDecoration.HORIZONTAL, matching the horizontal layout manager. The
            // 10dp divider drawable replaces the default only when it resolves.
            DividerItemDecoration divider = new DividerItemDecoration(context2, 0);
            Context context3 = recyclerBinding.getRoot().getContext();
            Drawable resolveDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context3, R.drawable.divider_10dp);
            if (resolveDrawable != null) {
                divider.setDrawable(resolveDrawable);
            }
            rvList.addItemDecoration(divider);
        }

        rvList.setAdapter(this.adapter);
        GroupieAdapter groupAdapter = this.adapter;
        List list = this.products;
        groupAdapter.update(list);
        // Restoring after update lets the layout manager apply the saved position to the new
        // items; on a first bind the state is null.
        Parcelable parcelable2 = this.savedLayoutState;
        RecyclerView.LayoutManager layoutManager2 = rvList.getLayoutManager();
        if (layoutManager2 != null) {
            layoutManager2.onRestoreInstanceState(parcelable2);
        }
    }

    public Parcelable savedLayoutState;
    public HorizontalListItem(String id, ArrayList products) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.products = products;
        this.adapter = new GroupieAdapter();
    }
}
