/*
 * Binds a layout with two ConstraintLayout groups, a plain view, an image and a text view, all
 * found by id inside a ConstraintLayout root, and passes five of them to NoDataToggleBaseBinding.
 * No variable or observable feeds these views. The binding's only state is mDirtyFlags, raised by
 * the constructor and invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class NoDataToggleBinding extends NoDataToggleBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.clNoData, 1);
        sViewsWithIds.put(R.id.ivNoData, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
        sViewsWithIds.put(R.id.clShowAll, 4);
        sViewsWithIds.put(R.id.tvToggleShowText, 5);
        // Six id slots plus the root at slot 0 give the 7-entry array that mapBindings fills.
        sViewsWithIds.put(R.id.tvToggleShowImage, 6);
    }

    public NoDataToggleBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private NoDataToggleBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base order differs from slot order: clNoData (1), clShowAll (4), emptyView (3) as a
        // plain View, tvToggleShowImage (6) as an ImageView, then tvToggleShowText (5). Each cast
        // must match the view type in the layout.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[4], (View) bindings[3], (ImageView) bindings[6], (V9TextView) bindings[5]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
