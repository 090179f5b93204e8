/*
 * Binds a LinearLayout holding a tab layout and a ViewPager2, with no bound variables. The public
 * constructor lets mapBindings gather the root and both views into a three-slot array using
 * viewIndexMap. The private constructor hands the pager and tabs to TabPagerBinding2, clears the
 * root's layout tag, registers the binding on the root and calls invalidateAll. That sets
 * DirtyFlagSet and requests a rebind, and executeBindings only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selvenia.v9.R;

public final class TabPagerBindingImpl extends TabPagerBinding2 {
    public long DirtyFlagSet;
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.tab_layout, 1);
        sparseIntArray.put(R.id.pager, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.DirtyFlagSet = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.DirtyFlagSet != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.DirtyFlagSet = 1;
        }
        // Asks the library to run executeBindings on a later pass rather than at once.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public TabPagerBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private TabPagerBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        // The pager in slot 2 is passed before the tab layout in slot 1, matching
        // TabPagerBinding2's parameter order.
        super(
                bindingComponent,
                root,
                (ViewPager2) mapBindings[2],
                (TabLayout) mapBindings[1]
        );

        this.DirtyFlagSet = -1L;
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
