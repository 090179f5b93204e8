/*
 * Binds a layout with one RecyclerView, found by the rvSetting id and handed to BaseSettingBinding
 * as settingList. With no variables or watched fields, the flag methods only record and clear a
 * pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingBinding extends BaseSettingBinding {
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // rvSetting goes to slot 1; slot 0 of the two-slot array holds the root ConstraintLayout.
        sViewsWithIds.put(com.selvenia.v9.R.id.rvSetting, 1);
    }

    public long mDirtyFlags = -1L;

    public SettingBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SettingBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The cast throws ClassCastException if the view with the rvSetting id is not a
        // RecyclerView.
        super(bindingComponent, root, (RecyclerView) bindings[1]);

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
            // Setting 1 overrides the starting -1 and keeps hasPendingBindings true until the next
            // executeBindings.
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
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
