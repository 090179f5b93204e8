/*
 * Binds a ConstraintLayout root and its tagged text views, keeping the amount and currency views
 * through the base class. The public constructor maps the tree into slots and the private one
 * hands views to the superclass. The dirty flag is then set and a rebind requested. With no
 * variables, executeBindings only clears that flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class AmountSummaryBinding extends TwoTextBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    public AmountSummaryBinding(View _root, DataBindingComponent _bindingComponent) {
        // Four slots: 0 holds the root, and VIEW_IDS sends tvAmount to 3 and tvCurrency to 2,
        // which go to the superclass in that order.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, (ViewDataBinding.IncludedLayouts)null, VIEW_IDS));
    }

    private AmountSummaryBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (V9TextView)bindings[3], (V9TextView)bindings[2]);


        this.dirtyFlags = -1L;


        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because invalidateAll leaves the
            // flag at 1.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        VIEW_IDS.put(R.id.tvTotalSuccess, 1);
        VIEW_IDS.put(R.id.tvCurrency, 2);
        VIEW_IDS.put(R.id.tvAmount, 3);
    }
}
