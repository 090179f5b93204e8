/*
 * Binds a bank-info layout that declares no variables and no observed fields. The public
 * constructor maps the inflated views into a three-slot array, and the private constructor hands
 * two text views to BankInfoBaseBinding. After that, dirtyFlags only records whether a rebind is
 * pending: invalidateAll sets it, executeBindings clears it, and both do so under this object's
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class BankInfoBinding extends BankInfoBaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // Slot 0 belongs to the ConstraintLayout root, so mapped ids start at 1.
                sViewsWithIds.put(R.id.tvBankName, 1);
                sViewsWithIds.put(R.id.tvBankAccount, 2);
                }
    public long dirtyFlags;
    
    public BankInfoBinding(View varlet, DataBindingComponent Id) {
        this(varlet, Id, ViewDataBinding.mapBindings(Id, varlet, 3, null, sViewsWithIds));
        }

    // Takes the views mapped once by the public constructor.
    private BankInfoBinding(View varlet, DataBindingComponent Id, Object[] bindings) {
        // Slot 2 (tvBankAccount) goes to bankAccountView and slot 1 (tvBankName) goes to
        // tvBankName; a different view type in either slot fails the cast.
        super(Id, varlet, (V9TextView) bindings[2],
                (V9TextView) bindings[1]);
                dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                setRootTag(varlet);
            // Replaces the -1 above with the single flag bit and schedules the first binding pass.
            invalidateAll();
        }
        @Override
        public final void executeBindings() {
            synchronized(this) {
                dirtyFlags = 0L;
              }
        }
        
        @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags != 0) return true;
                }
          return false;
            }
        
        @Override
        public final void invalidateAll() {
            synchronized(this) {
                dirtyFlags = 0x1L;
                }
                requestRebind();
            }
            @Override
        public final boolean setVariable(int variableId, final Object variable) {
                    return true;
              }
              @Override
        public final boolean onFieldChange(int localFieldId, final Object observable, final int switch1) {
            return false;
            }
}
