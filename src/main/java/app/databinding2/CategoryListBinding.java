/*
 * Binds a screen holding a divider line and a RecyclerView, with no data expressions. The
 * three-slot scan yields the root, the line and the list, and only the list is handed to the base
 * class.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class CategoryListBinding extends RecyclerListBinding {
    /**
     * Two IDs fill slots 1 and 2 next to the root in slot 0, which is why three slots are
     * requested.
     */
    public static final SparseIntArray categoryViewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public CategoryListBinding(View view, DataBindingComponent dataBindingComponent) {

        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, categoryViewIds));

    }


    private CategoryListBinding(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {

        // Slot 2, mapped from R.id.rvCategory, is the only view the base class receives.
        super(dataBindingComponent, view, (RecyclerView) objArr[2]);

        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        categoryViewIds.put(R.id.line, 1);
        categoryViewIds.put(R.id.rvCategory, 2);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flag without touching any view, since there are no bound values.
            // hasPendingBindings then returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
