/*
 * Binds a six-slot item layout rooted at a ConstraintLayout and hands the copy icon and three text
 * views to the superclass in the order it expects. viewsWithIds fixes each view's slot, and the
 * private constructor reads slots 1 to 5 from the array built by mapBindings. Only mDirtyFlags is
 * tracked: invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings reads it.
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

public final class BetItemBinding extends IconTitleSubtitleAmountBinding {

    public static final SparseIntArray viewsWithIds;

    public long mDirtyFlags = -1L;

    static  {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvProductName, 1);
        viewsWithIds.put(R.id.tvDateTime, 2);
        viewsWithIds.put(R.id.tvBetID, 3);
        viewsWithIds.put(R.id.ivCopy, 4);
        viewsWithIds.put(R.id.hackMargin, 5);
    }

    public BetItemBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewsWithIds));
    }

    private BetItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The order is the icon, then slots 3, 2, 1 (tvBetID, tvDateTime, tvProductName). All
        // three are V9TextView, so swapping them would pass the casts but bind the wrong views.
        super(component, view, (ImageView) bindings[4], (V9TextView) bindings[3], (V9TextView) bindings[2], (V9TextView) bindings[1]);
        // The margin view has no field but is still type-checked.
        View hackMargin = (View) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
