/*
 * Maps a layout's views into 25 slots and passes fourteen of them to ParlayJalveDorBinding. The
 * id-to-slot table is filled in the static block, mapBindings fills the array in the public
 * constructor, and the private constructor casts each slot to its widget type. A dirty-flag long
 * is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, with no
 * expression evaluated in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.callback.ViewCallback;

public final class ParlayJalveDorBinding2 extends ParlayJalveDorBinding {

  /**
   * Keys are view ids and values are array slots; being static, one table serves every instance
   * and is complete before the first constructor runs.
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
        .put(com.selvenia.v9.R.id.tvJalvedorCount, 6);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvJalvedorBalance, 7);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.ivRefresh, 8);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.nestedScrollView, 9);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.clParlayBetInfo, 10);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.rvParlayInfo, 11);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvKeyboardBlocking, 12);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.rvBetKeyboards, 13);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.clActionContainer, 14);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvTotalPrincipal, 15);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvTotalPrincipalAmt, 16);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvPossibleWin, 17);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.totalBet, 18);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.frameClearJalvedor, 19);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvClear, 20);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.clPlaceBet, 21);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.pbPlaceBet, 22);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.llPlaceBet, 23);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.progressBar, 24);
  }

  public ParlayJalveDorBinding2(View root, DataBindingComponent bindingComponent) {
    // Length 25 covers slots 0 to 24: the root in slot 0 plus the 24 ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, viewIdIndexes));
  }

  private ParlayJalveDorBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts and their order must line up with the parent constructor's parameters; slots 1, 2, 4,
    // 5, 10, 14, 15, 17, 20 and 23 are mapped but not passed.
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (android.widget.FrameLayout) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (com.n8.sbk.utils.NoAutoScrollNestedScrollView) bindings[9]
        , (android.widget.ProgressBar) bindings[22]
        , (android.widget.ProgressBar) bindings[24]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // The root's tag was cleared just above; setRootTag then attaches this binding to the root
    // view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Construction leaves all-ones, then 0x2 here; hasPendingBindings answers true until
        // executeBindings writes 0.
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
    boolean variableSet = true;
    // Variable id 1 returns true after the cast, so a wrong type throws ClassCastException instead
    // of returning false; null passes.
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
    // With no observable fields, every change notification returns false.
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

  /**
   * Field initializers run after the super constructor and before invalidateAll, so this value is
   * replaced during construction.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
