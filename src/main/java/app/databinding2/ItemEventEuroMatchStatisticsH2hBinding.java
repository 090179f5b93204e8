/*
 * Binds a head-to-head statistics card into BaseMatchStatsBinding, without data expressions. The
 * card holds team icons, a progress bar, a previous-matches count, and home, draw and away counts
 * with percentages. mapBindings fills 15 slots from the root and viewIds. The private constructor
 * passes ten of them to the base class in its own order: away icon, home icon, progress bar, away
 * texts, draw texts, home texts, then the previous-matches count. dirtyFlags is the only state: 1
 * after construction or invalidateAll, 0 after executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class ItemEventEuroMatchStatisticsH2hBinding extends BaseMatchStatsBinding {
    /**
     * Resource id to slot, from 1 to 14, leaving 0 for the root; the 15 passed to mapBindings is
     * 14 + 1.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts with all bits set until the constructor's invalidateAll assigns 1; it is guarded by
     * this object's lock.
     */
    public long dirtyFlags = -1;

    private ItemEventEuroMatchStatisticsH2hBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (ProgressBar) bindings[4], (V9TextView) bindings[13], (V9TextView) bindings[14], (V9TextView) bindings[10], (V9TextView) bindings[11], (V9TextView) bindings[6], (V9TextView) bindings[7], (V9TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.ivTeamHome, 1);
        sparseIntArray.put(R.id.tvPreviousMatchesCount, 2);
        sparseIntArray.put(R.id.ivTeamAway, 3);
        sparseIntArray.put(R.id.progressIndicator, 4);
        sparseIntArray.put(R.id.cardHome, 5);
        sparseIntArray.put(R.id.tvHomeWonCount, 6);
        sparseIntArray.put(R.id.tvHomeWonPercentage, 7);
        sparseIntArray.put(R.id.clDraw, 8);
        sparseIntArray.put(R.id.cardDraw, 9);
        sparseIntArray.put(R.id.tvDrawCount, 10);
        sparseIntArray.put(R.id.tvDrawPercentage, 11);
        sparseIntArray.put(R.id.cardAway, 12);
        sparseIntArray.put(R.id.tvAwayWonCount, 13);
        sparseIntArray.put(R.id.tvAwayWonPercentage, 14);
    }

    public ItemEventEuroMatchStatisticsH2hBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIds));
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
