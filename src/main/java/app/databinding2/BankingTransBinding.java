/*
 * Binds a nine-slot layout whose root is a ConstraintLayout. mapBindings collects eight id'd child
 * views into an array, but only the root is handed up to the superclass. The static viewsWithIds
 * table decides which array slot each view lands in, and the private constructor reads those
 * slots. No variables or observed fields are bound, so mDirtyFlags is the only state: the
 * constructor's invalidateAll sets it to 1 and schedules a rebind, executeBindings clears it to 0,
 * and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BindingBase;
import app.databinding.LeagueHeaderBaseBinding2;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class BankingTransBinding extends LeagueHeaderBaseBinding2 {

    /**
     * Gives the bindings-array slot for each view id. Slot 0 belongs to the root, so the ids take
     * slots 1 to 8 and the highest fits the size 9 passed to mapBindings.
     */
    public static final SparseIntArray viewsWithIds;

    public long mDirtyFlags = -1L;

    static  {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.clBankingTrans, 1);
        viewsWithIds.put(R.id.tvTransactionType, 2);
        viewsWithIds.put(R.id.tvTransactionAmount, 3);
        viewsWithIds.put(R.id.clBankingTransInfo, 4);
        viewsWithIds.put(R.id.tvPending, 5);
        viewsWithIds.put(R.id.tvPendingAmount, 6);
        viewsWithIds.put(R.id.tvSuccessfull, 7);
        viewsWithIds.put(R.id.tvSuccessAmount, 8);
    }

    public BankingTransBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewsWithIds));
    }

    private BankingTransBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Hands up a null BindingBase, so only the root view reaches the superclass.
        super((Object) component, view, (BindingBase) null);
        // Views without a field are still type-checked.
        ConstraintLayout clBankingTrans = (ConstraintLayout) bindings[1];
        ConstraintLayout clBankingTransInfo = (ConstraintLayout) bindings[4];
        AppCompatTextView tvPending = (AppCompatTextView) bindings[5];
        AppCompatTextView tvPendingAmount = (AppCompatTextView) bindings[6];
        AppCompatTextView tvSuccessAmount = (AppCompatTextView) bindings[8];
        AppCompatTextView tvSuccessfull = (AppCompatTextView) bindings[7];
        AppCompatTextView tvTransactionAmount = (AppCompatTextView) bindings[3];
        V9TextView tvTransactionType = (V9TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Returns true for every variable id without storing anything, so callers see each
        // variable as accepted.
        return true;
    }
}
