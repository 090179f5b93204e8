/*
 * Binds a dialog layout whose FrameLayout root holds a title, a description, a divider and two
 * buttons. mapBindings fills a six-slot array by id, and slots 4, 5, 2 and 1 become the base
 * class's four text views. A single dirty bit is set on construction and cleared by
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class ConfirmDialogBinding extends FourTextBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvDescription, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.btnNegative, 4);
    sViewsWithIds.put(R.id.btnPositive, 5);
  }

  public ConfirmDialogBinding(View root, DataBindingComponent bindingComponent) {
    // Six slots: the root at 0 plus ids 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base constructor: negative button, positive button,
    // description, title; slot 3 (divider) is not passed.
    super(bindingComponent, root, (V9TextView) bindings[4], (V9TextView) bindings[5]
      , (V9TextView) bindings[2]
      , (V9TextView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used, and any nonzero value means a rebind is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views; this step only resets the pending flag.
      mDirtyFlags = 0;
    }
  }
}
