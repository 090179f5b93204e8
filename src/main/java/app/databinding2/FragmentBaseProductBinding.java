package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_base_product (the product list screens); its callers
 * use only the root.
 */
public class FragmentBaseProductBinding extends ViewDataBinding {
    public long dirtyFlags = -1L;

    public FragmentBaseProductBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
