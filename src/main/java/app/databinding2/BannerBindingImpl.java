/*
 * Maps a banner layout rooted at a ConstraintLayout into a four-slot array and passes the circle
 * indicator in slot 3 to the superclass. The host and pager in slots 1 and 2 are located but not
 * stored. After construction the dirty flag is set and a rebind is requested. Since the binding
 * has no variables, executeBindings only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

import me.relex.circleindicator.CircleIndicator3;

public final class BannerBindingImpl extends GenericBinding {

    // View ids mapped to their indexes in the bindings array
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.vpBannerHost, 1);
        viewIndexes.put(R.id.vpBanner, 2);
        viewIndexes.put(R.id.circle_indicator, 3);
    }
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * narrows the value to 1.
     */
    public long dirtyFlags = -1;
    public BannerBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 4 is the highest index, 3, plus one for the root in slot 0.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4
                , null, viewIndexes));
    }
    private BannerBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleIndicator3) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            // Every variable id is reported as set, although nothing is stored.
            boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
