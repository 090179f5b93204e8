/*
 * Binds a section layout with a title text at slot 1 and a detail view at slot 2. Only the detail
 * view, cast to ImageView, goes to the parent binding. There are no variables or observed fields,
 * so rebinding just clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class SectionDetailBinding extends ImageOnlyBinding {

    public static final SparseIntArray viewIds;

    /**
     * Starts with every bit set, so the binding is pending from the start; the constructor then
     * narrows the value to 1.
     */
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

    public SectionDetailBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private SectionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view mapped from tvDetail must be an ImageView, or this cast throws while the
        // binding is built.
        super(bindingComponent, root, (ImageView) bindings[2]);
        // Only cast-checked, not kept
        V9TextView sectionTitle = (V9TextView) bindings[1];
        ConstraintLayout muLayout = (ConstraintLayout) bindings[0];
        muLayout.setTag(null);
        setRootTag(root);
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
        return false;
    }

    static {
        final SparseIntArray muViewsWithIds = new SparseIntArray();
        muViewsWithIds.put(R.id.tvSectionTitle, 1);
        muViewsWithIds.put(R.id.tvDetail, 2);

        // The highest slot is 2, matching the array size 3 given to mapBindings.
        viewIds = muViewsWithIds;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
