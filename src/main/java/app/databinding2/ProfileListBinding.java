/*
 * Binds a profile screen that holds a refresh layout and a recycler list, both handed to the
 * RefreshListBinding base. No variables or observables exist, so pendingFlags is the only state:
 * invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvenia.v9.R;

public final class ProfileListBinding extends RefreshListBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Two ids take slots 1 and 2. Counting the root at slot 0, mapBindings is given a size of
        // 3.
        viewIdMap.put(R.id.srlProfile, 1);
        viewIdMap.put(R.id.rvProfile, 2);
    }
    public long pendingFlags = -1L;

    public ProfileListBinding(View _root, DataBindingComponent _bindingComponent) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, viewIdMap));
    }

    private ProfileListBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // RefreshListBinding takes the list before the refresh layout, which is the reverse of
        // their slot order.
        super(_bindingComponent, _root, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag was cleared just above, and setRootTag stores this binding on the root.
        // invalidateAll comes last, once the base already holds its views.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
