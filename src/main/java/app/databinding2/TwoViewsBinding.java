/*
 * Binds a layout with several top-level roots. mapBindings scans the whole roots array without an
 * id map into a two-slot array, and both slots, an image and a text, are passed to the parent
 * binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public final class TwoViewsBinding extends ImageAndTextBinding {

    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public TwoViewsBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
    }

    private TwoViewsBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes the binding's root view, while setRootTag below records the
        // binding on every root.
        super(bindingComponent, roots[0], (ImageView) bindings[0], (V9TextView) bindings[1]);
        // Clears the tags of both mapped views before the roots are tagged.
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is accepted.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
