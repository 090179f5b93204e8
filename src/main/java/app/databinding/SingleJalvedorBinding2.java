/*
 * Maps a layout whose root is a CardView into 22 slots and passes thirteen views, including an
 * IMJalveDorKeyboard and an AppCompatEditText, to SingleJalvedorBinding. Construction runs
 * mapBindings, the typed casts, root tagging and invalidateAll in that order, leaving the binding
 * dirty. The dirty-flag methods follow the same set, report and clear cycle with no expressions
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.callback.ViewCallback;

public final class SingleJalvedorBinding2 extends SingleJalvedorBinding {

  /**
   * Slot numbers 1 to 21 come from this table; slot 0 holds the root, which has no entry here.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes
        .put(com.selvenia.v9.R.id.clJalveDorHeader, 1);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvJalvedor, 2);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvJalvedorCount, 3);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvJalvedorBalance, 4);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.ivRefresh, 5);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.rvSingleBetInfo, 6);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.clKeyboardContainer, 7);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.clAmountContainer, 8);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvCurrency, 9);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.etStake, 10);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvHintLimit, 11);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.jalveDorKeyboard, 12);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.clActionContainer, 13);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.frameAddToJalvedor, 14);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvAddToJalvedor, 15);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvPossibleWin, 16);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.totalBet, 17);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.clPlaceBet, 18);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.pbPlaceBet, 19);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.llPlaceBet, 20);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.progressBar, 21);
  }

  public SingleJalvedorBinding2(View root, DataBindingComponent bindingComponent) {
    // Length 22 is the highest slot, 21, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIdIndexes));
  }

  private SingleJalvedorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent's parameters, not slot numbers, so the keyboard in slot 12
    // is the first argument; slots 1, 2, 3, 7, 13, 15, 16 and 20 are mapped but not passed.
    super(bindingComponent, root
        , (com.n8.sbk.utils.im.IMJalveDorKeyboard) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
        , (android.widget.FrameLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.ProgressBar) bindings[19]
        , (android.widget.ProgressBar) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
    // Runs after the root tag is cleared; setRootTag ties this binding to the root, and
    // invalidateAll then schedules the first rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Any nonzero value marks pending work; 0x2 stays until executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Read under the same lock as the writes, so values written by invalidateAll and
      // executeBindings on other threads are visible here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Returns true for id 1 and false for any other id, which tells the caller the layout has no
    // such variable.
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
    // Clearing is the only work, since this layout binds no expressions; hasPendingBindings then
    // returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
