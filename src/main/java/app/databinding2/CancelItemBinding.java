/*
 * Binds a row with a title, a count, an amount and two images, with no data expressions. A
 * seven-slot scan finds the views, five of them go to the base class, and the root's layout tag is
 * cleared before the binding registers itself and marks itself dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class CancelItemBinding extends CancelItemBaseBinding {
    /**
     * The slot numbers here and the objArr indexes in the constructor must change together. For
     * example, slot 4 (R.id.tvAmount) is passed as the third view, so renumbering it alone would
     * hand the base class the wrong view.
     */
    public static final SparseIntArray cancelViewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public CancelItemBinding(View view, DataBindingComponent dataBindingComponent) {

        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, cancelViewIds));

    }


    private CancelItemBinding(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {

        // Arguments follow the base class's parameter order, not slot order, so each index has to
        // be checked against this map.
        super(dataBindingComponent, view, (ImageView) objArr[5], (V9TextView) objArr[6], (V9TextView) objArr[4], (V9TextView) objArr[2], (V9TextView) objArr[1]);
        

        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        cancelViewIds.put(R.id.tvTitle, 1);
        cancelViewIds.put(R.id.tvCount, 2);
        cancelViewIds.put(R.id.brLeft, 3);
        cancelViewIds.put(R.id.tvAmount, 4);
        cancelViewIds.put(R.id.ivArrow, 5);
        cancelViewIds.put(R.id.ivCancel, 6);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable ID and ignores the value, because executeBindings binds nothing.
        return true;
    }
}
