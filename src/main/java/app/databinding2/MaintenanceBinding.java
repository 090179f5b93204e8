/*
 * Binds a layout with several text views, a divider line and images inside a root
 * ConstraintLayout, and it keeps none of them as fields. The constructor first passes zero
 * observable fields to the LeagueHeaderBaseBinding2 base. It then maps nine slots only to clear
 * the root's tag and register the binding on the view. dirtyFlags is the only state: invalidateAll
 * sets it to 1, hasPendingBindings reports whether it is nonzero, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding.LeagueHeaderBaseBinding2;

import com.selvenia.v9.R;

public final class MaintenanceBinding extends LeagueHeaderBaseBinding2 {
    public static final SparseIntArray viewIds;
    /**
     * -1 means every bit is set, so the binding counts as pending before the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.clMaintenance, 1);
        viewIds.put(R.id.tvGlobalVersion, 2);
        viewIds.put(R.id.tvTitleGlobal, 3);
        viewIds.put(R.id.viewLine, 4);
        viewIds.put(R.id.tvGlobalMsg, 5);
        viewIds.put(R.id.tvMainDate, 6);
        viewIds.put(R.id.ivMaintenance, 7);
        viewIds.put(R.id.ivFeedback, 8);
    }

    public MaintenanceBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view, 0);
        // Nine slots: the root at index 0 and the eight ids from viewIds at 1 to 8; only slot 0 is
        // read afterwards.
        Object[] mapBindings = mapBindings(bindingComponent, view, 9, (IncludedLayouts) null, viewIds);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Asks for executeBindings to run on the next rebind pass.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            if (j == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }
}
