/*
 * Binds a ConstraintLayout root with one category-name text view, kept through the title-text base
 * class. The public constructor maps the tree into two slots and the private one passes the text
 * view up. invalidateAll then marks the binding dirty and requests a rebind. executeBindings
 * clears the flag without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class CategoryNameBinding extends TitleTextBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    public CategoryNameBinding(View _root, DataBindingComponent _bindingComponent) {
        // Slot 0 is the root; VIEW_IDS puts tvCategoryName in slot 1, which is cast and handed to
        // the superclass.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, (ViewDataBinding.IncludedLayouts)null, VIEW_IDS));
    }

    private CategoryNameBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (V9TextView)bindings[1]);


        this.dirtyFlags = -1L;


        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is only read and written under this object's monitor, so threads see a
        // consistent value.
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
        VIEW_IDS.put(R.id.tvCategoryName, 1);
    }
}
