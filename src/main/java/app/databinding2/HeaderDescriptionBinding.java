/*
 * Binds a ConstraintLayout root holding a header and a description, keeping no view references.
 * The constructor calls the superclass first, then maps the tree only to clear the root's tag. It
 * then marks the binding dirty and requests a rebind. executeBindings only resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class HeaderDescriptionBinding extends PlaceholderBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    public HeaderDescriptionBinding(View _root, DataBindingComponent _bindingComponent) {
        // The superclass takes no views, so mapping can wait until after it; the three-slot array
        // is used only for slot 0, the root.
        super(_bindingComponent, _root);


        this.dirtyFlags = -1L;


        ((ConstraintLayout)mapBindings(_bindingComponent, _root, 3, (ViewDataBinding.IncludedLayouts)null, VIEW_IDS)[0]).setTag((Object)null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it; the binding holds no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvHeader, 1);
        VIEW_IDS.put(R.id.tvDescription, 2);
    }
}
