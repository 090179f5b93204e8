/*
 * Binds a ConstraintLayout root with a single V9TextView for LabelBaseBinding, mapping them into
 * slots 0 and 1. The root is tagged and a bind requested at construction, and each bind only
 * clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class TagBinding extends LabelBaseBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTag, 1);
    }

    public TagBinding(@NonNull View view, @NonNull DataBindingComponent dbComponent) {
        // Two slots: the root at 0 and tvTag at 1.
        this(dbComponent, view, ViewDataBinding.mapBindings(dbComponent, view, 2,
                null, viewIdMap));
    }

    private TagBinding(DataBindingComponent dbComponent, View view, Object[] bindings) {
        // Slot 0 must hold a ConstraintLayout; any other root type fails the cast on the following
        // line.
        super(dbComponent, view, (V9TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;

        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag, set by invalidateAll, is the only pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the lock ends the pass; no text is set on tvTag here.
            this.dirtyFlags = 0;
        }
    }
}
