/*
 * Binds a three-slot layout whose CardView root is the only view given to the superclass; the
 * holder layout and the text view are mapped but kept only in locals. After construction the dirty
 * flag is 1 until executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class ToastBinding2 extends ToastBaseBinding {

    public static final SparseIntArray viewsWithIds;

    public long mDirtyFlags = -1L;

    static  {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rlHolder, 1);
        viewsWithIds.put(R.id.toast_text, 2);
    }

    public ToastBinding2(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewsWithIds));
    }

    private ToastBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (CardView) bindings[0]);
        // Views without a field are still type-checked.
        ConstraintLayout rlHolder = (ConstraintLayout) bindings[1];
        // If the layout holds another view type in either slot, this cast throws
        // ClassCastException while the binding is built.
        V9TextView toastText = (V9TextView) bindings[2];
        // card is the slot 0 root set by the superclass, so its tag can be cleared only after the
        // super call.
        card.setTag(null);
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
