/*
 * Maps the views of a dialog layout into a slot array and hands eight of them to
 * ParlayDialogBinding. The public constructor fills the array with mapBindings using the static
 * id-to-slot table, and the private one casts the chosen slots to their widget types.
 * invalidateAll sets the dirty flags, hasPendingBindings reports them and executeBindings clears
 * them without binding any expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.callback.ViewCallback;

public final class BetSubmissionBinding extends ParlayDialogBinding {

  /**
   * One shared id-to-slot table, filled once in the static block before any instance can use it;
   * slot 0 is left for the root view.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes
        .put(com.selvenia.v9.R.id.glTop, 1);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.glBottom, 2);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.llCloseDialog, 3);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.clJalveDorHeader, 4);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvJalvedor, 5);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.rvContents, 6);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.clFooter, 7);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.clBetResult, 8);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.betAmount, 9);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.betSubmission, 10);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvTotalAmount, 11);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvToWin, 12);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.clActionContainer, 13);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.btnConfirmClose, 14);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.btnAddToParlay, 15);
  }

  public BetSubmissionBinding(View root, DataBindingComponent bindingComponent) {
    // Array length 16 is the highest slot, 15, plus one for the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdIndexes));
  }

  private BetSubmissionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order must match the parent constructor's parameters; slots 1, 2, 7, 8, 9, 11 and
    // 13 are mapped but not passed on.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatButton) bindings[15]
        , (androidx.appcompat.widget.AppCompatButton) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Replaces the initial all-ones value with 0x2, so after construction hasPendingBindings
        // returns true until executeBindings writes 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Returns true only for variable id 1; a non-null value that is not a ViewCallback throws
    // ClassCastException, while null passes the cast.
    boolean variableSet = true;
    if (1 == variableId) {
      // the callback is only type-checked, nothing is bound from it
      ViewCallback vc = (ViewCallback) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
