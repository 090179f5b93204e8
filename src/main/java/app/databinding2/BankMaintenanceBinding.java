/*
 * Binds a layout with one image and one text view inside a root ConstraintLayout, and it has no
 * data variables. The public constructor maps the views once and passes them through the private
 * constructor to the ImageTextBinding2 base. After that, the only state is dirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * writing to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class BankMaintenanceBinding extends ImageTextBinding2 {
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set (-1), so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.ivBank, 1);
        viewIds.put(R.id.tvMaintenance, 2);
    }

    public BankMaintenanceBinding(View view, DataBindingComponent bindingComponent) {
        // The array has three slots: index 0 is the root, and 1 and 2 hold the views that viewIds
        // maps to those positions.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 3, (IncludedLayouts) null, viewIds));
    }

    // Receives the layout's views, mapped once, and hands them to the base binding.
    private BankMaintenanceBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (V9TextView) bindings[2], bindingComponent);
        // Clears the tag that mapBindings read from this view; setRootTag then ties the root view
        // to this binding.
        this.containerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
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
        // Returns true for any variable id, yet nothing is stored or rebound.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }
}
