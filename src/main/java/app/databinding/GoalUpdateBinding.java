/*
 * Binds a layout whose root is a FrameLayout holding three goal item views, which it finds by id
 * and passes to BaseGoalUpdateBinding. No variables or observable fields are bound, so the
 * dirty-flag methods only track whether a rebind is pending, and executeBindings just clears that
 * mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.n8.sbk.view.soundtoast.GoalUpdateItemView;

public final class GoalUpdateBinding extends BaseGoalUpdateBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; for example, goalView2
     * lands in slot 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvenia.v9.R.id.goalView1, 1);
        sViewsWithIds.put(com.selvenia.v9.R.id.goalView2, 2);
        sViewsWithIds.put(com.selvenia.v9.R.id.goalView3, 3);
    }

    public long mDirtyFlags = -1L;

    public GoalUpdateBinding(View root, DataBindingComponent bindingComponent) {
        // Four slots: 0 for the root and 1 to 3 for the ids in sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GoalUpdateBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // A cast throws ClassCastException if the layout has a different view type under one of
        // these ids.
        super(bindingComponent, root, (GoalUpdateItemView) bindings[1], (GoalUpdateItemView) bindings[2],
                (GoalUpdateItemView) bindings[3]);

        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted but stores nothing, so setting a variable never
        // changes the views.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
