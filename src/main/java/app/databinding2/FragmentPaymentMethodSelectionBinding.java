/*
 * Binds a payment-method selection screen: a RecyclerView with an empty-state image and text, all
 * handed to ContentListBinding. The public constructor maps four slots and the private one passes
 * three of them to the base. It also clears the root's mapping tag, registers the binding on the
 * root and marks it dirty. executeBindings only clears dirtyFlags, since no values are bound here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class FragmentPaymentMethodSelectionBinding extends ContentListBinding {

    /**
     * Starts at -1, every bit set, so the binding reads as pending until executeBindings clears
     * it.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide which array index the constructor casts, so changing one shifts
        // what the base receives.
        sViewsWithIds.put(R.id.rvPaymentMethod, 1);
        sViewsWithIds.put(R.id.ivNoPaymentMethods, 2);
        sViewsWithIds.put(R.id.tvNoPaymentMethods, 3);
    }

    public FragmentPaymentMethodSelectionBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, sViewsWithIds));
    }

    private FragmentPaymentMethodSelectionBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Argument order differs from slot order: slot 2 (ivNoPaymentMethods) comes first, then
        // slot 1 (rvPaymentMethod), then slot 3 (tvNoPaymentMethods).
        super(bindingComponent, rootView,
                (ImageView) bindings[2],
                (RecyclerView) bindings[1],
                (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a pass ending in executeBindings, which resets the 0x1 flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true without reading or storing the variable.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
