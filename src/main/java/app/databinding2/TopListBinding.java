/*
 * Binds a list layout that includes a separate item_no_data layout whose binding is nested inside
 * this one. mapBindings uses INCLUDES and VIEW_ID_MAP to fill a 12-slot array, placing the
 * included binding in slot 2. Each lifecycle call is forwarded to that nested binding:
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner. Dirty flags under a
 * lock on this take the value 2 on invalidateAll, or have bit 1 set when the nested binding
 * reports a field change, and are cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class TopListBinding extends ViewBindingBaseTwo {

    public long dirtyFlags;
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        // 12 is the slot count shared with mapBindings.
        IncludedLayouts includedLayouts = new IncludedLayouts(12);
        INCLUDES = includedLayouts;
        int noDataLayoutId = R.layout.item_no_data;
        // Declares that the view in slot 1 includes item_no_data, whose binding is stored in slot
        // 2, so no ID for it appears in VIEW_ID_MAP.
        includedLayouts.setIncludes(1, new String[]{"item_no_data"}, new int[]{2}, new int[]{noDataLayoutId});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.llInfo, 3);
        sparseIntArray.put(R.id.tvLastUpdated, 4);
        sparseIntArray.put(R.id.tvLastUpdatedTime, 5);
        sparseIntArray.put(R.id.tvTnC, 6);
        sparseIntArray.put(R.id.clTopListHeader, 7);
        sparseIntArray.put(R.id.tvRank, 8);
        sparseIntArray.put(R.id.tvAccountID, 9);
        sparseIntArray.put(R.id.tvWinningMargin, 10);
        sparseIntArray.put(R.id.rvTopList, 11);
    }

    public TopListBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, INCLUDES, VIEW_ID_MAP));
    }

    // Receives the mapped views so they can be handed to the super constructor
    private TopListBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 0 is the SmartRefreshLayout root and slot 2 is the included binding. Arguments
        // follow the superclass parameter order, not slot order.
        super(dataBindingComponent, view, (ConstraintLayout) bindings[7], (SingleLayoutBinding) bindings[2],
                (ConstraintLayout) bindings[3], (LinearLayoutCompat) bindings[1], (RecyclerView) bindings[11],
                (SmartRefreshLayout) bindings[0], (V9TextView) bindings[5], (V9TextView) bindings[6]);
        this.dirtyFlags = -1;
        // Registers this binding as the nested binding's container so the two bind together.
        setContainedBinding(this.noDataBinding);
        this.contentLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other ID is refused.
        if (localFieldId != 0) {
            return false;
        }
        SingleLayoutBinding singleLayoutBinding = (SingleLayoutBinding) object;
        // fieldId 0 is the all-properties ID. It sets bit 1 and reports a change, while other
        // field IDs are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared, so the nested binding updates in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.noDataBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flags or the nested binding has work. The nested check
        // runs outside the lock.
        if (this.noDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 differs from bit 1 set in onFieldChange; any nonzero value means
            // pending.
            this.dirtyFlags = 2;
        }
        // Invalidates the nested binding too, so both rebind on the next pass.
        this.noDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding receives the same lifecycle owner as this one.
        this.noDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
