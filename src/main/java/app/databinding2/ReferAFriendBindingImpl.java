/*
 * Binds a ConstraintLayout whose single mapped child is a RecyclerView, which is passed to
 * RecyclerBinding3; no variables are bound. The public constructor has mapBindings fill a two-slot
 * array through viewIndexMap. The private constructor clears the root's layout tag, registers the
 * binding on the root and calls invalidateAll, which sets DirtyFlagSet and requests a rebind.
 * executeBindings only resets that flag, and hasPendingBindings returns true while it is nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class ReferAFriendBindingImpl extends RecyclerBinding3 {
    public long DirtyFlagSet;
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.rvReferAFriend, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.DirtyFlagSet = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.DirtyFlagSet != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.DirtyFlagSet = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No field change leads to a rebind here; every call returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public ReferAFriendBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 2 covers the root at slot 0 and rvReferAFriend at slot 1.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    private ReferAFriendBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        super(bindingComponent, root,
                ((RecyclerView) mapBindings[1])
        );
        this.DirtyFlagSet = -1L;

        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
