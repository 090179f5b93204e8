/*
 * Binds a layout holding a single Lottie animation view inside a ConstraintLayout root and passes
 * that view to the superclass. The public constructor maps the views once and forwards the array
 * to a private one, which clears the root's tag, registers the binding on the root and marks it
 * dirty. Rebinding only resets the dirty flags because the layout binds no data.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;

public final class LottieRefreshBinding extends LottieBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lavRefresh, 1);
    }

    public LottieRefreshBinding(View root, DataBindingComponent bindingComponent) {
        // Asks for 2 slots, the root at 0 and lavRefresh at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Maps the layout's views once so they can be handed to the superclass.
    private LottieRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LottieAnimationView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be retrieved later from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit covers the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for every id without storing anything.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views change here; the call only ends the pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, and the constructor sets it to 0x1 before any rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
