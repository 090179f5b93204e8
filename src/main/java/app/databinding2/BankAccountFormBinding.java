/*
 * Binds a bank-account form layout: the constructor looks up nine id'd views under a
 * ConstraintLayout root and passes five of them (a button, two input views and two image views) to
 * BaseBankAccountFormBinding. With no variables or observed fields, a rebind pass only clears
 * dirtyFlags, so invalidateAll and executeBindings just flip the pending state that
 * hasPendingBindings reports.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

public final class BankAccountFormBinding extends BaseBankAccountFormBinding {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.etBankList, 1);
    viewIds.put(R.id.etBankAccNumber, 2);
    viewIds.put(R.id.clDefault, 3);
    viewIds.put(R.id.tvDefaultBank, 4);
    viewIds.put(R.id.ivCheckDeposit, 5);
    viewIds.put(R.id.tvCheckDeposit, 6);
    viewIds.put(R.id.ivCheckWithdrawal, 7);
    viewIds.put(R.id.tvCheckWithdrawal, 8);
    viewIds.put(R.id.btnSubmit, 9);
  }

  public BankAccountFormBinding(View root, DataBindingComponent bindingComponent) {
    // Ten slots: the root at index 0 plus the nine ids numbered 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
  }

  private BankAccountFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are not in slot order: slot 9 (btnSubmit) goes first, then slots 2, 1, 5 and 7.
    super(bindingComponent, root, ((com.v9.app.common.view.V9Button) bindings[9]), ((com.v9.app.common.view.V9InputView) bindings[2]), ((com.v9.app.common.view.V9InputView) bindings[1]), ((android.widget.ImageView) bindings[5]), ((android.widget.ImageView) bindings[7])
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
