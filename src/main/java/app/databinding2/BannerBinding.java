/*
 * Binds a ConstraintLayout root with a single banner image, which the base class keeps. The public
 * constructor maps the tree into a two-slot array and the private one hands the image to the
 * superclass. invalidateAll then sets the dirty flag and requests a rebind. executeBindings only
 * resets the flag to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class BannerBinding extends ImageOnlyBinding2 {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    public BannerBinding(View _root, DataBindingComponent _bindingComponent) {
        // Two slots: 0 for the root and 1 for ivBanner, as VIEW_IDS maps it.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, (ViewDataBinding.IncludedLayouts)null, VIEW_IDS));
    }

    private BannerBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (ImageView)bindings[1]);


        this.dirtyFlags = -1L;


        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings clears
            // it.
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
        VIEW_IDS.put(R.id.ivBanner, 1);
    }
}
