/*
 * Binds a bank input layout whose root is a LinearLayoutCompat. mapBindings fills a two-slot array
 * with the root at slot 0 and the etBank input view at slot 1, and that input view is handed to
 * InputBaseBinding. With no variables or observed fields, invalidateAll in the constructor sets
 * the dirty flag to 1, and executeBindings clears it to 0 without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9InputView;
import com.selvenia.v9.R;

public final class BankInputBinding extends InputBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.etBank, 1);
  }

  /**
   * Starts at -1L, with all 64 bits set, and the constructor's invalidateAll overwrites it to 1,
   * so hasPendingBindings stays true until the first executeBindings.
   */
  public long dirtyFlags = -1L;

  public BankInputBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
        null, viewIds));
  }

  private BankInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (V9InputView) bindings[1]);
    final LinearLayoutCompat mboundView0 = (LinearLayoutCompat) bindings[0];
    mboundView0.setTag(null);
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
        dirtyFlags = 0;
    }
  }
}
