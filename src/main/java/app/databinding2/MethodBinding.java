/*
 * Binds a layout with one image view. mapBindings fills a two-slot array from VIEW_ID_MAP; slot 1
 * is handed to the superclass, and slot 0, the root ConstraintLayout, only has its tag cleared.
 * The dirty flags start at -1, invalidateAll sets them to 1 and schedules a rebind, and
 * executeBindings resets them to 0, each under a lock on this. Because no variables or watched
 * fields exist, a rebind does nothing beyond clearing the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class MethodBinding extends ImageBaseBinding {

    public long dirtyFlags;
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.ivMethod, 1);
    }

    public MethodBinding(View view, DataBindingComponent dataBindingComponent) {
        // Two slots: the root at 0 and ivMethod at 1, the highest index in VIEW_ID_MAP.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, VIEW_ID_MAP));
    }

    // Receives the mapped views so they can be handed to the super constructor
    private MethodBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1]);
        // -1 keeps hasPendingBindings true until the first executeBindings.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
