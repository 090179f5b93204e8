/*
 * Binds a layout with a ConstraintLayout root to a close image and a bank card list. Construction
 * maps the view tree into a three-slot array and hands slots 1 and 2 to the parent class. It then
 * tags the root with this binding and schedules a first pass. No variables are held, so each pass
 * only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class BankCardListBinding extends ImageRecyclerBinding {

    /**
     * Maps R.id.ivClose to slot 1 and R.id.rvSettingBankCard to slot 2; slot 0 is always the root.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Any nonzero value means a rebind is pending; the constructor's call to invalidateAll
     * replaces the initial -1 with 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivClose, 1);
        viewIdMap.put(R.id.rvSettingBankCard, 2);
    }

    public BankCardListBinding(@NonNull View view, @NonNull DataBindingComponent dbComponent) {
        this(dbComponent, view, ViewDataBinding.mapBindings(dbComponent, view, 3,
                null, viewIdMap));
    }

    private BankCardListBinding(DataBindingComponent dbComponent, View view, Object[] bindings) {
        // The parent receives slot 1 as the image and slot 2 as the list; the root in slot 0 must
        // be a ConstraintLayout or the cast on the next line fails before its tag is cleared.
        super(dbComponent, view, (AppCompatImageView) bindings[1], (RecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;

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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id but stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written because there is nothing to bind.
            this.dirtyFlags = 0;
        }
    }
}
