/*
 * Binds a row layout whose root ConstraintLayout and four id'd children are collected by
 * mapBindings into a five-slot array. The private constructor passes the root, the image and three
 * text views to the superclass, then clears the root tag, stores itself on the view and marks
 * itself dirty. There are no variables or observed fields, so the dirty flag alone drives
 * hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class RankItemBinding extends EuroTopListDetailsBinding {

    public static final SparseIntArray viewsWithIds;

    /**
     * Holds -1 only until the constructor calls invalidateAll, which sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static  {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvRank, 1);
        viewsWithIds.put(R.id.ivRankImage, 2);
        viewsWithIds.put(R.id.tvAccountID, 3);
        viewsWithIds.put(R.id.tvWinningMargin, 4);
    }

    public RankItemBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewsWithIds));
    }

    private RankItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The text arguments follow the superclass order, not slot order: slot 3 (tvAccountID),
        // then slot 1 (tvRank), then slot 4 (tvWinningMargin).
        super(component, view, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (V9TextView) bindings[3], (V9TextView) bindings[1], (V9TextView) bindings[4]);
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
