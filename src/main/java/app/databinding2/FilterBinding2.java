/*
 * Binds a ConstraintLayout root holding an icon and a filter-count text, keeping only the count
 * through the base class. The public constructor maps the tree into three slots and the private
 * one passes the text up. invalidateAll then sets the flag and requests a rebind. executeBindings
 * only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class FilterBinding2 extends CaptionTextBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    public FilterBinding2(View _root, DataBindingComponent _bindingComponent) {
        // Three slots: 0 is the root, ivIcon fills 1 and tvFilterCount fills 2; only slot 2 is
        // kept.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, (ViewDataBinding.IncludedLayouts)null, VIEW_IDS));
    }

    private FilterBinding2(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (V9TextView)bindings[2]);


        this.dirtyFlags = -1L;


        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets rather than combines the flag, since a single bit stands for the whole binding.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, so no observable change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ivIcon, 1);
        VIEW_IDS.put(R.id.tvFilterCount, 2);
    }
}
