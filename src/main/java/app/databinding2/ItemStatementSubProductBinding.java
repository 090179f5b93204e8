/*
 * Binding for a statement sub-product row with a LinearLayout root and three text views located by
 * id; the name view in slot 1 goes to GenericBinding with zero observable fields. With no
 * expressions or variables, the single dirty flag is set on construction or invalidateAll and
 * cleared by executeBindings, and that flag alone decides hasPendingBindings.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

public  final class ItemStatementSubProductBinding extends GenericBinding {

    public long mDirtyFlags;
    public static final android.util.SparseIntArray sViewsWithIds;
    public ItemStatementSubProductBinding(View view, DataBindingComponent component) {
        // Four slots: the root and the three ids in sViewsWithIds.
        this(component, view, mapBindings(component, view, 4, null, sViewsWithIds));
    }
    private ItemStatementSubProductBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (com.v9.app.common.view.V9TextView) objArr[1]
        );
        this.mDirtyFlags = -1;
        ((android.widget.LinearLayout) objArr[0]).setTag(null); 
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variables are declared; the id and value are ignored and true is returned.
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
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSubProductName, 1);
        sViewsWithIds.put(R.id.tvSubUnsettledStakeAmount, 2);
        sViewsWithIds.put(R.id.tvSubWinLossAmount, 3);
    }
}
