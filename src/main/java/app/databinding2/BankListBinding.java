/*
 * Binds the bank list layout: a search view, a recycler list and an empty-result container are
 * found by id in the inflated tree and handed to the SearchListBinding base as typed views. The
 * layout has no binding variables or observables, so executeBindings only clears the pending flag
 * that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.V9SearchView;
import com.selvenia.v9.R;

public final class BankListBinding extends SearchListBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 0 is kept for the root, so ids start at 1. The size passed to mapBindings must
        // exceed the largest slot: 3 + 1 = 4.
        viewIdMap.put(R.id.svBank, 1);
        viewIdMap.put(R.id.rvBankList, 2);
        viewIdMap.put(R.id.llNoBankRecordFound, 3);
    }
    public long pendingFlags = -1L;

    public BankListBinding(View _root, DataBindingComponent _bindingComponent) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, viewIdMap));
    }

    private BankListBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The base takes the views in reverse slot order: 3, then 2, then 1. If the layout holds a
        // view of another type under one of these ids, the cast throws ClassCastException.
        super(_bindingComponent, _root, (LinearLayoutCompat) bindings[3], (RecyclerView) bindings[2], (V9SearchView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into views, so a pass only marks the binding clean until
            // the next invalidateAll.
            pendingFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
