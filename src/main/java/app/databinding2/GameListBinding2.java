/*
 * Binds the game list screen, with no data expressions. It covers a top bar with close, title,
 * search icon and search view, two filter views, the games RecyclerView and a shimmer placeholder.
 * The eleven-slot scan supplies nine views to the base class. Both the root and a
 * LinearLayoutCompat in slot 1 have their layout tags cleared before the binding registers on the
 * root and marks itself dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.v9.app.common.view.V9SearchView;
import com.v9.app.common.view.V9TextView;
import com.v9.app.ui.product.gamelist.items.GameFilterView;
import com.selvenia.v9.R;

public final class GameListBinding2 extends GameListBinding {
    /**
     * Numbering starts at 2 because slot 0 is the root and slot 1 is the LinearLayoutCompat. That
     * view has no entry in this map, so the scan fills slot 1 from the view's own binding tag.
     */
    public static final SparseIntArray gameListViewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public GameListBinding2(View view, DataBindingComponent dataBindingComponent) {

        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 11, (IncludedLayouts) null, gameListViewIds));

    }


    private GameListBinding2(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {

        // Slot 7 (R.id.gameFilter) and slot 8 (R.id.categoryFilter) are both GameFilterView, and
        // slot 8 is passed first. Swapping these two indexes would still compile but would quietly
        // exchange the filters.
        super(dataBindingComponent, view, (GameFilterView) objArr[8], (ConstraintLayout) objArr[2], (GameFilterView) objArr[7], (AppCompatImageView) objArr[3], (ImageView) objArr[5], (RecyclerView) objArr[9], (ShimmerFrameLayout) objArr[10], (V9SearchView) objArr[6], (V9TextView) objArr[4]);



        ((ConstraintLayout) objArr[0]).setTag(null);
        ((LinearLayoutCompat) objArr[1]).setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and schedules a rebind, which only clears the flag again.
        invalidateAll();
    }

    static {
        gameListViewIds.put(R.id.clTopBar, 2);
        gameListViewIds.put(R.id.ivClose, 3);
        gameListViewIds.put(R.id.tvProductTitle, 4);
        gameListViewIds.put(R.id.ivSearch, 5);
        gameListViewIds.put(R.id.svGameList, 6);
        gameListViewIds.put(R.id.gameFilter, 7);
        gameListViewIds.put(R.id.categoryFilter, 8);
        gameListViewIds.put(R.id.rvGames, 9);
        gameListViewIds.put(R.id.shimmerLayout, 10);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
