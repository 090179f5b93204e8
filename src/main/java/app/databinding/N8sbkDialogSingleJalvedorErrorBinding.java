/*
 * Wires a dialog layout into BetSlipErrorBinding's view fields in three steps. A static table
 * gives each view id a slot, the public constructor has mapBindings fill a slot array by walking
 * the tree under root, and the private constructor casts the slots and hands them to the parent.
 * Since nothing is bound, the remaining methods only keep mDirtyFlags: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it as non-zero, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import databinding.BetSlipErrorBinding;

import com.selvenia.v9.R;

/**
 * Binding of layout n8sbk_dialog_single_jalvedor_error: looks its views up by id and binds no expressions.
 */
public final class N8sbkDialogSingleJalvedorErrorBinding extends BetSlipErrorBinding {

  /**
   * Slot indices 1 to 13 keyed by R.id, with slot 0 taken by the root. A new view needs the next
   * free slot and a larger count in the public constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.topMessage, 2);
    sViewsWithIds.put(R.id.tvCompetitionName, 3);
    sViewsWithIds.put(R.id.tvCompetitionSubTeam, 4);
    sViewsWithIds.put(R.id.tvEventScore, 5);
    sViewsWithIds.put(R.id.tvBetTypePlace, 6);
    sViewsWithIds.put(R.id.tvTeamName, 7);
    sViewsWithIds.put(R.id.betPoints, 8);
    sViewsWithIds.put(R.id.tvOdds, 9);
    sViewsWithIds.put(R.id.tvBetAmount, 10);
    sViewsWithIds.put(R.id.tvEstimatedPayout, 11);
    sViewsWithIds.put(R.id.btnCancel, 12);
    sViewsWithIds.put(R.id.btnDialogConfirm, 13);
  }

  public N8sbkDialogSingleJalvedorErrorBinding(View root, DataBindingComponent bindingComponent) {
    // 14 slots: the root and the views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  /**
   * Passes slots in the parent's parameter order, not slot order, so slot 8 (betPoints) goes
   * first. Each cast throws ClassCastException if the view under that id has another class, and an
   * id absent from the tree arrives as a null slot.
   */
  private N8sbkDialogSingleJalvedorErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[12]
        , (androidx.appcompat.widget.AppCompatButton) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
    // Stores this binding on the root view once the root's plain tag is cleared. invalidateAll
    // follows, so the first rebind is requested only after all views are wired.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Non-zero flags mean invalidateAll has run since the last executeBindings.
   */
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
    // the layout has no variables
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // non-zero while a rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
