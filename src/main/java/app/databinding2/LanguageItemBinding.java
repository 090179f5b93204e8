/*
 * Binds a row made of a ConstraintLayout root and one V9TextView, with no data expressions. Both
 * views go to the base class, which exposes the root as rootLayout.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class LanguageItemBinding extends EmptyStateBinding {
    /**
     * Only R.id.tvLanguage needs an entry, at slot 1. The root fills slot 0 by itself, so two
     * slots are requested.
     */
    public static final SparseIntArray languageViewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public LanguageItemBinding(View view, DataBindingComponent dataBindingComponent) {

        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 2, (ViewDataBinding.IncludedLayouts) null, languageViewIds));

    }


    private LanguageItemBinding(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {

        super(dataBindingComponent, view, (ConstraintLayout) objArr[0], (V9TextView) objArr[1]);

        // Clears the layout tag through the base-class field rootLayout instead of the scan array,
        // so this has to come after the super call.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        languageViewIds.put(R.id.tvLanguage, 1);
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
        // Returns true for any ID while storing nothing, since no binding expression here reads a
        // variable.
        return true;
    }
}
