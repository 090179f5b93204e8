/*
 * Binds a ConstraintLayout root that holds a close icon and an image, and passes the image and the
 * root to IconBinding2. Because the root reaches the base as a field, the constructor clears its
 * tag through this.rootLayout after super returns. Like the other bindings here, it keeps only a
 * dirty flag and never writes to its views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class CloseImageBindingImpl extends IconBinding2 {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.ivClose, 1);
        viewIds.put(R.id.ivImage, 2);
    }


    public long dirtyFlags = -1L;

    public CloseImageBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private CloseImageBindingImpl(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0x0]
        );
        // views without a field in the base binding are only type-checked
        final AppCompatImageView ivClose = (AppCompatImageView) bindings[1];
        // Clears the root layout's tag after mapping; setRootTag then attaches this binding to
        // root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Any variable id is accepted and its value is dropped, so callers always get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
