/*
 * Binds a payment method item inside a ConstraintLayout root: an image, five texts and the
 * clOverlay layout. The views are mapped once and handed to the superclass, and the root is tagged
 * with this binding before the binding is marked dirty. The rebind only clears the flags because
 * the layout binds no data.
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

public final class PaymentMethodBinding extends PaymentBaseBinding  {

    /**
     * Maps seven ids to slots 1 to 7; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPaymentMethod, 1);
        sViewsWithIds.put(R.id.tvPreferred, 2);
        sViewsWithIds.put(R.id.tvTnc, 3);
        sViewsWithIds.put(R.id.clOverlay, 4);
        sViewsWithIds.put(R.id.tvHint, 5);
        sViewsWithIds.put(R.id.tvMaintenance, 6);
        sViewsWithIds.put(R.id.tvMinAmount, 7);
    }

    public PaymentMethodBinding(View root, DataBindingComponent bindingComponent) {
        // Asks for 8 slots in all; null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Maps the layout's views once so they can be handed to the superclass.
    private PaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in alphabetical id order, clOverlay (4), ivPaymentMethod (1), then the
        // texts from tvHint (5) to tvTnc (3); five are V9TextView, so only their position keeps
        // them apart.
        super(bindingComponent, root
                ,(ConstraintLayout) bindings[4]
                ,(ImageView) bindings[1]
                ,(V9TextView) bindings[5]
                ,(V9TextView) bindings[6]
                ,(V9TextView) bindings[7]
                ,(V9TextView) bindings[2]
                ,(V9TextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so it can be fetched from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the item dirty and requestRebind schedules the rebind.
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
        // Reports any id as set while keeping nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor resets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
