/*
 * Binds a ConstraintLayout root holding an add-bank label and two input views, keeping the inputs
 * through the base class. The public constructor maps the tree into slots and the private one
 * hands the inputs to the superclass. The dirty flag is then set and a rebind requested. With no
 * variables, executeBindings only clears that flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9InputView;
import com.selvenia.v9.R;

public final class BankAccountBinding extends InputFieldsBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    public BankAccountBinding(View _root, DataBindingComponent _bindingComponent) {
        // Four slots: 0 holds the root, and VIEW_IDS sends etBankAccNumber to 3 and etBankList to
        // 2; tvAddBank fills slot 1 but is not kept.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, (ViewDataBinding.IncludedLayouts)null, VIEW_IDS));
    }

    private BankAccountBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (V9InputView)bindings[3], (V9InputView)bindings[2]);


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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since the binding keeps no variables.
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
        VIEW_IDS.put(R.id.tvAddBank, 1);
        VIEW_IDS.put(R.id.etBankList, 2);
        VIEW_IDS.put(R.id.etBankAccNumber, 3);
    }
}
