/*
 * Binds a pull-to-refresh list screen with no data expressions. A three-slot scan yields the root,
 * a SmartRefreshLayout and a RecyclerView, and the last two go to the base class. Once the root's
 * layout tag is cleared, the binding registers itself on the root and marks itself dirty.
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

public final class JalroToBinding extends RefreshListBinding {
    /**
     * R.id.srSummary takes slot 1 and R.id.rvJalroTo slot 2. The constructor passes slot 2 before
     * slot 1, so the two casts depend on these exact numbers.
     */
    public static final SparseIntArray statementViewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public JalroToBinding(View view, DataBindingComponent dataBindingComponent) {

        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, statementViewIds));

    }


    private JalroToBinding(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {

        super(dataBindingComponent, view, (RecyclerView) objArr[2], (SmartRefreshLayout) objArr[1]);
        

        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        statementViewIds.put(R.id.srSummary, 1);
        statementViewIds.put(R.id.rvJalroTo, 2);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, because
            // invalidateAll leaves the flag at 1.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
