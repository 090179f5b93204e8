/*
 * Binds a language dialog layout whose slot 0 view includes a toolbar layout as a child binding at
 * slot 1, with a cursor view at slot 2 and a RecyclerView at slot 3. Its own state is a dirty-flag
 * word in which bit 0x1 records a toolbar change and bit 0x2 a full invalidation.
 * hasPendingBindings, invalidateAll, executeBindings and setLifecycleOwner each also pass through
 * to the toolbar binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class DialogLanguageBinding extends MarketBasketBallSpecialAdapter {

    /**
     * Declares that the view at slot 0 holds the layout_dialog_toolbar include, whose binding goes
     * in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This check sits outside the lock because the toolbar keeps its own flags. A pending
        // toolbar rebind counts even when this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public DialogLanguageBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private DialogLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (DialogToolbarBinding) bindings[1]);
        // Only cast-checked, not kept
        RecyclerView languageList = (RecyclerView) bindings[3];
        View cursorView = (View) bindings[2];
        // Makes this the containing binding of the toolbar, so the toolbar's rebind requests go
        // through this binding.
        setContainedBinding(this.toolbar);
        ConstraintLayout muLayout = (ConstraintLayout) bindings[0];
        muLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 so it stays apart from 0x1, which onChangeToolbar sets.
            dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeToolbar((DialogToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(DialogToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change of the toolbar (BR._all) sets bit 0x1 and reports the change.
        // Any other field id returns false and leaves the flags as they are.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    static {
        final ViewDataBinding.IncludedLayouts muIncludes = new ViewDataBinding.IncludedLayouts(4);
        muIncludes.setIncludes(0, new String[] {"layout_dialog_toolbar"}, new int[] {1}, new int[] {R.layout.layout_dialog_toolbar});
        final SparseIntArray muViewsWithIds = new SparseIntArray();
        muViewsWithIds.put(R.id.viewCursor, 2);
        muViewsWithIds.put(R.id.rvLanguage, 3);

        includes = muIncludes;
        viewIds = muViewsWithIds;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
