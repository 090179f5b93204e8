/*
 * Binds a ConstraintLayout item whose only named child is a name text, with no bound variables.
 * The public constructor maps the root and that text into a two-slot array through viewIndexMap.
 * The private constructor hands just the component and root to ContainerBaseBinding2, clears the
 * root's layout tag, registers the binding on the root and calls invalidateAll. The rebind this
 * requests runs executeBindings, which resets DirtyFlagSet, and hasPendingBindings stays true
 * until that happens.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class NameItemBindingImpl extends ContainerBaseBinding2 {
    public long DirtyFlagSet;
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.tvName, 1);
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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing anything.
        return true;
    }

    public NameItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two slots: the root at 0 and tvName at 1.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    private NameItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        super(bindingComponent, root);
        this.DirtyFlagSet = -1L;
        // The cast only checks the name's view type; the view is not kept.
        TextView tvName = (TextView) mapBindings[1];

        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
