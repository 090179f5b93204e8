/*
 * Binds a two-icon timeline header row into DualIconBinding, with nothing to compute. mapBindings
 * fills four slots: the root at 0 and the home icon, away icon and divider at 1 to 3. The private
 * constructor passes slot 2 before slot 1, so the away icon comes first. dirtyFlags is 1 after
 * construction or invalidateAll and 0 after executeBindings, and that is all hasPendingBindings
 * looks at.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class ItemEuroMatchStatisticsTimelineTopBinding extends DualIconBinding {
    public static final SparseIntArray viewIds;
    /**
     * Read and written only inside synchronized blocks on this object.
     */
    public long dirtyFlags = -1;

    private ItemEuroMatchStatisticsTimelineTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.ivTeamHome, 1);
        sparseIntArray.put(R.id.ivTeamAway, 2);
        sparseIntArray.put(R.id.vDivider, 3);
    }

    public ItemEuroMatchStatisticsTimelineTopBinding(View root, DataBindingComponent bindingComponent) {
        // The slot count must be the largest index in viewIds plus one, here 3 + 1 = 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change notice is declined, so none of them triggers a rebind.
        return false;
    }
}
