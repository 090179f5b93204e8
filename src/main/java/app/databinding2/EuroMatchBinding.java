/*
 * Binds a screen made of a refresh layout, filter views, a recycler list, a shimmer placeholder
 * and three included layouts: a full match card, a mini match card and a no-data view. The
 * constructor maps sixteen slots, and three of them hold child bindings built from the included
 * layouts. It registers those children with setContainedBinding before calling invalidateAll.
 * Every later call to invalidateAll, hasPendingBindings, setLifecycleOwner or executeBindings is
 * passed on to all three children. Changes reported by a child set one bit in dirtyFlags: 1, 2 or
 * 4, and invalidateAll sets 8.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.v9.app.common.view.FilterView;
import com.selvenia.v9.R;

public final class EuroMatchBinding extends SportBookLobbyListener {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        // Sized for sixteen binding slots, matching the count passed to mapBindings.
        IncludedLayouts includedLayouts2 = new IncludedLayouts(16);
        includedLayouts = includedLayouts2;
        // The include stored at slot 4 sits inside the view at slot 1; the next two lines place
        // slot 5 inside slot 2 and slot 6 inside slot 3.
        includedLayouts2.setIncludes(1, new String[]{"item_event_euro_match"}, new int[]{4}, new int[]{R.layout.item_event_euro_match});
        includedLayouts.setIncludes(2, new String[]{"item_event_euro_match_mini"}, new int[]{5}, new int[]{R.layout.item_event_euro_match_mini});
        includedLayouts.setIncludes(3, new String[]{"item_no_data"}, new int[]{6}, new int[]{R.layout.item_no_data});
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Untagged views get slots 7 to 15, after the root, the three containers and the three
        // includes.
        sparseIntArray.put(R.id.srEuro, 7);
        viewIds.put(R.id.ablHeader, 8);
        viewIds.put(R.id.clTabView, 9);
        viewIds.put(R.id.fv1, 10);
        viewIds.put(R.id.fv2, 11);
        viewIds.put(R.id.fv3, 12);
        viewIds.put(R.id.mtEuroInfoMini, 13);
        viewIds.put(R.id.shimmerEuroDetailsLayout, 14);
        viewIds.put(R.id.rvDetailsEvent, 15);
    }

    public EuroMatchBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 16, includedLayouts, viewIds));
    }

    // Receives the layout's views and included bindings, mapped once, and hands them to the base binding.
    private EuroMatchBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 4, 5 and 6 hold the child bindings built from the included layouts, not plain
        // views.
        super(bindingComponent, view, (LinearLayoutCompat) bindings[1], (FilterView) bindings[10], (FilterView) bindings[11], (FilterView) bindings[12], (MatchInfoBindingBase) bindings[4], (LayoutRootBinding) bindings[5], (SingleLayoutBinding) bindings[6], (LinearLayoutCompat) bindings[3], (RecyclerView) bindings[15], (ShimmerFrameLayout) bindings[14], (SmartRefreshLayout) bindings[7]);
        this.euroMatchLayout.setTag(null);
        // Each child must be contained before invalidateAll runs below, so that a child's rebind
        // request goes through this binding.
        setContainedBinding(this.euroMatch);
        setContainedBinding(this.euroMatchMini);
        setContainedBinding(this.noData);
        this.noDataLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 8, replacing the -1 it held after construction, and invalidates every
        // child as well.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 marks a full rebind; bits 1, 2 and 4 are kept for child changes reported
            // through onFieldChange.
            this.dirtyFlags = 8;
        }
        this.euroMatch.invalidateAll();
        this.euroMatchMini.invalidateAll();
        this.noData.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits first; only if they are all clear does it ask each
            // child in turn, stopping at the first child that is pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (!this.euroMatch.hasPendingBindings()) {
            if (!this.euroMatchMini.hasPendingBindings()) {
                if (!this.noData.hasPendingBindings()) {
                    return false;
                }
                return true;
            }
            return true;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to each child, so their LiveData bindings observe the same
        // lifecycle.
        this.euroMatch.setLifecycleOwner(lifecycleOwner);
        this.euroMatchMini.setLifecycleOwner(lifecycleOwner);
        this.noData.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clears every bit, then runs any pending bindings on each child in the same order
            // used by invalidateAll.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.euroMatch);
        ViewDataBinding.executeBindingsOn(this.euroMatchMini);
        ViewDataBinding.executeBindingsOn(this.noData);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as accepted, but no value is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z;
        // Sends local field 0 to bit 1, local field 1 to onMiniMatchChanged and local field 2 to
        // onNoDataChanged; any other local field is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onNoDataChanged(fieldId);
            }
            return onMiniMatchChanged(fieldId);
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
            return z;
        }
    }

    /**
     * For example, flags holding 8 after invalidateAll become 10 (8 | 2), and the method returns
     * true; any nonzero fieldId leaves them unchanged.
     */
    public boolean onMiniMatchChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 4, so flags at 0 become 4; executeBindings clears the bit again.
     */
    public boolean onNoDataChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }
}
