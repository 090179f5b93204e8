/*
 * Binds a ConstraintLayout root that includes a second layout, whose binding becomes profileVip,
 * and locates five more views by id. Invalidation, pending checks, binding and the lifecycle owner
 * are all passed down to that child binding. In mDirtyFlags, bit 0 (value 1) marks a change
 * reported by the child and bit 1 (value 2) marks a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selvenia.v9.R;

public final class ProfileVipBackgroundBinding extends ProfileVipBaseBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The root at slot 0 includes item_profile_vip, whose binding is placed in slot 1. The id
        // views take slots 2 to 6, which fills all 7 slots.
        sIncludes.setIncludes(0, new String[]{"item_profile_vip"}, new int[]{1}, new int[]{R.layout.item_profile_vip});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vTopBgMargin, 2);
        sViewsWithIds.put(R.id.vStartBgMargin, 3);
        sViewsWithIds.put(R.id.vEndBgMargin, 4);
        sViewsWithIds.put(R.id.vBottomBgMargin, 5);
        sViewsWithIds.put(R.id.ivBg, 6);
    }

    public ProfileVipBackgroundBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProfileVipBackgroundBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ProgressStatusBinding) bindings[1]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding as the child's container, so a rebind that the child requests is
        // routed through this binding.
        setContainedBinding(this.profileVip);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The child is invalidated as well, so one call refreshes both levels.
        this.profileVip.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs after the lock is released. A child with work pending makes this return
        // true even when this binding's own flags are 0.
        if (this.profileVip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProfileVip((ProgressStatusBinding) object, fieldId);
    }

    private boolean onChangeProfileVip(ProgressStatusBinding ProfileVip, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // A change with field id 0 sets bit 0. For example, flags of 0 become 1, so
            // hasPendingBindings reports true until the next executeBindings.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(this.profileVip);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.profileVip.setLifecycleOwner(lifecycleOwner);
    }
}
