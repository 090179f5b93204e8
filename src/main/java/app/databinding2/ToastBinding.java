/*
 * Binds a toast layout whose root is a CardView and passes that root to the superclass as its only
 * view. The holder layout, the title and the two description texts are mapped and cast but kept in
 * locals, not fields. Construction tags the root and marks the binding dirty, and executeBindings
 * then clears the flags without binding data.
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

public final class ToastBinding extends ToastBaseBinding  {

    /**
     * Ids start at slot 1 because slot 0 is the CardView root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHolder, 1);
        sViewsWithIds.put(R.id.toastTitle, 2);
        sViewsWithIds.put(R.id.toastDescription, 3);
        sViewsWithIds.put(R.id.toastDescriptionSingle, 4);
    }

    public ToastBinding(View root, DataBindingComponent bindingComponent) {
        // Asks for 5 slots, the root and its four children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Maps the layout's views once so they can be handed to the superclass.
    private ToastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so the superclass receives the same CardView that is the root
        // view.
        super(bindingComponent, root
                ,(CardView) bindings[0]
        );
        // These casts check that slots 1 to 4 hold the expected widget types; a mismatch throws
        // ClassCastException.
        ConstraintLayout rlHolder = (ConstraintLayout) bindings[1];
        V9TextView toastDescription = (V9TextView) bindings[3];
        V9TextView toastDescriptionSingle = (V9TextView) bindings[4];
        V9TextView toastTitle = (V9TextView) bindings[2];
        ((CardView) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Sets bit 0 so a first rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts any id while storing nothing.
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
            // With no data to bind, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
