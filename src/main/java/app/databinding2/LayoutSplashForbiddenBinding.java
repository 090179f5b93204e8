/*
 * Binds a forbidden-state splash layout whose base, EmptyBinding, takes no views. The constructor
 * calls the base first and only then maps three slots. It uses only the root from those slots,
 * clearing its tag and registering the binding on it before invalidating. executeBindings just
 * clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class LayoutSplashForbiddenBinding extends EmptyBinding {

    /**
     * Starts at -1, every bit set, so the binding reads as pending before the first rebind.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tvHeader and tvDescription take slots 1 and 2 but are not kept by this class.
        sViewsWithIds.put(R.id.tvHeader, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
    }

    public LayoutSplashForbiddenBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // The base is built before mapping, since it receives no views.
        super(bindingComponent, rootView);
        // Three slots: the root plus the two ids; only slot 0 is read afterwards.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, sViewsWithIds);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a rebind pass; executeBindings then resets the 0x1 flag to 0.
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
