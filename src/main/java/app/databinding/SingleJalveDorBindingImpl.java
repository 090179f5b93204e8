/*
 * Binds this layout by resolving its views once and passing them to the superclass; no data is
 * bound afterwards. The static map assigns 33 layout ids the slots 1 to 33, and mapBindings fills
 * a 34-slot array whose slot 0 is the CardView root. The constructor casts 26 of those slots to
 * the superclass's parameter types before requesting a first rebind. The dirty flags only mark a
 * pending rebind: invalidateAll sets them, executeBindings clears them, and the handler variable
 * is accepted without being kept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.ViewCallback;

import com.selvenia.v9.R;

public final class SingleJalveDorBindingImpl extends JalveDorBinding2 {

  /**
   * Keyed by resource id; each value is the slot in the bindings array where mapBindings puts that
   * view.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clJalveDorHeader, 1);
    sViewsWithIds.put(R.id.tvJalvedor, 2);
    sViewsWithIds.put(R.id.tvJalvedorCount, 3);
    sViewsWithIds.put(R.id.tvJalvedorBalance, 4);
    sViewsWithIds.put(R.id.ivRefresh, 5);
    sViewsWithIds.put(R.id.clJalvedorDetails, 6);
    sViewsWithIds.put(R.id.betTeamName, 7);
    sViewsWithIds.put(R.id.betPoints, 8);
    sViewsWithIds.put(R.id.tvEventScore, 9);
    sViewsWithIds.put(R.id.tvBetTypeName, 10);
    sViewsWithIds.put(R.id.tvLeagueName, 11);
    sViewsWithIds.put(R.id.teamName, 12);
    sViewsWithIds.put(R.id.closeMarket, 13);
    sViewsWithIds.put(R.id.tvOdds, 14);
    sViewsWithIds.put(R.id.lavUpArrow, 15);
    sViewsWithIds.put(R.id.lavDownArrow, 16);
    sViewsWithIds.put(R.id.tvErrorWarningMsg, 17);
    sViewsWithIds.put(R.id.rvSingleBetInfo, 18);
    sViewsWithIds.put(R.id.clKeyboardContainer, 19);
    sViewsWithIds.put(R.id.clAmountContainer, 20);
    sViewsWithIds.put(R.id.tvCurrency, 21);
    sViewsWithIds.put(R.id.etStake, 22);
    sViewsWithIds.put(R.id.tvHintLimit, 23);
    sViewsWithIds.put(R.id.jalveDorKeyboard, 24);
    sViewsWithIds.put(R.id.clActionContainer, 25);
    sViewsWithIds.put(R.id.frameAddToJalvedor, 26);
    sViewsWithIds.put(R.id.tvAddToJalvedor, 27);
    sViewsWithIds.put(R.id.tvPossibleWin, 28);
    sViewsWithIds.put(R.id.totalBet, 29);
    sViewsWithIds.put(R.id.clPlaceBet, 30);
    sViewsWithIds.put(R.id.pbPlaceBet, 31);
    sViewsWithIds.put(R.id.llPlaceBet, 32);
    sViewsWithIds.put(R.id.progressBar, 33);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true from construction until the first
   * executeBindings.
   */
  public long mDirtyFlags = -1L;

  public SingleJalveDorBindingImpl(View root,
      DataBindingComponent bindingComponent) {
    // 34 slots: the root plus the 33 mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
  }

  private SingleJalveDorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order: the first is slot 8
    // (betPoints) and the second is slot 24 (the JalveDorKeyboard). Each cast throws
    // ClassCastException if the layout holds another view type at that id.
    super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (com.n8.sbk.utils.JalveDorKeyboard) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
        , (android.widget.FrameLayout) bindings[26]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[16]
        , (com.airbnb.lottie.LottieAnimationView) bindings[15]
        , (android.widget.ProgressBar) bindings[31]
        , (android.widget.ProgressBar) bindings[33]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        );
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
    // Records this binding on the root view after the root's own tag was cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns 2 rather than OR-ing; no code here tests a particular bit, only whether the value
      // is nonzero.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // the handler variable is accepted but nothing in this layout binds to it
    if (1 == variableId) {
      // The cast still runs, so a value of another type throws ClassCastException; ids other than
      // 1 return false.
      ViewCallback handler = (ViewCallback) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;

  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole bind step, so hasPendingBindings returns false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
