/*
 * Binds a saved bank-account row: the ConstraintLayout root's eight id'd views are found through
 * viewIds, and seven of them (three images, a switch and three text views) go to
 * BaseBankAccountItemBinding. The binding has no variables or observed fields, so invalidateAll
 * only marks one dirty bit and schedules a pass, and executeBindings only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

public final class BankAccountItemBinding extends BaseBankAccountItemBinding {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ivBank, 1);
    viewIds.put(R.id.switchSavedCard, 2);
    viewIds.put(R.id.tvSavedBankAccount, 3);
    viewIds.put(R.id.ivReveal, 4);
    viewIds.put(R.id.llBankDefault, 5);
    viewIds.put(R.id.tvIsDeposit, 6);
    viewIds.put(R.id.tvIsWithdrawal, 7);
    viewIds.put(R.id.ivArrow, 8);
  }

  public BankAccountItemBinding(View root, DataBindingComponent bindingComponent) {
    // Nine slots: index 0 for the root and 1 to 8 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
  }

  private BankAccountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go out of order, starting with 8 (ivArrow), then 1, 4, 2, 6, 7 and finally 3
    // (tvSavedBankAccount).
    super(bindingComponent, root, ((android.widget.ImageView) bindings[8]), ((android.widget.ImageView) bindings[1]), ((android.widget.ImageView) bindings[4]), ((androidx.appcompat.widget.SwitchCompat) bindings[2]), ((com.v9.app.common.view.V9TextView) bindings[6]), ((com.v9.app.common.view.V9TextView) bindings[7]), ((com.v9.app.common.view.V9TextView) bindings[3])
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
