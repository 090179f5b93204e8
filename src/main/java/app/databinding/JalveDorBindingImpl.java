/*
 * Binds a CardView-rooted layout with twenty id-mapped children onto JalveDorBaseBinding. The
 * constructor passes eleven of them, nine AppCompatTextViews and two AppCompatButtons, in the
 * order that constructor's parameters expect. After construction a rebind is pending, and
 * executeBindings only clears the flag, so view contents come from whoever holds the binding and
 * not from bound variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

import app.ui.callback.ViewCallback;

@SuppressWarnings({"unchecked","deprecation"})
public final class JalveDorBindingImpl extends JalveDorBaseBinding {

  // Twenty ids fill slots 1 through 20, and slot 0 holds the CardView root.
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clJalveDorHeader, 1);
    sViewsWithIds.put(R.id.tvJalvedor, 2);
    sViewsWithIds.put(R.id.clJalvedorDetails, 3);
    sViewsWithIds.put(R.id.tvBetTypeName, 4);
    sViewsWithIds.put(R.id.tvSelectedTeamName, 5);
    sViewsWithIds.put(R.id.tvLeagueName, 6);
    sViewsWithIds.put(R.id.teamName, 7);
    sViewsWithIds.put(R.id.clCloseMarket, 8);
    sViewsWithIds.put(R.id.llPointsScoreOdds, 9);
    sViewsWithIds.put(R.id.betPoints, 10);
    sViewsWithIds.put(R.id.tvEventScore, 11);
    sViewsWithIds.put(R.id.tvOdds, 12);
    sViewsWithIds.put(R.id.clBetResult, 13);
    sViewsWithIds.put(R.id.betAmount, 14);
    sViewsWithIds.put(R.id.betSubmission, 15);
    sViewsWithIds.put(R.id.tvTotalAmount, 16);
    sViewsWithIds.put(R.id.tvToWin, 17);
    sViewsWithIds.put(R.id.clActionContainer, 18);
    sViewsWithIds.put(R.id.btnConfirmClose, 19);
    sViewsWithIds.put(R.id.btnShowSingleBetInfo, 20);
  }

  @SuppressWarnings("unchecked")
  public JalveDorBindingImpl(View root, DataBindingComponent bindingComponent) {
    // The array size of 21 must equal the root plus the highest slot number; a slot number of 21
    // or more would not fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }

  private JalveDorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are chosen by slot, not by id order; for example betPoints in slot 10 is passed
    // first and tvToWin in slot 17 last.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatButton) bindings[19]
        , (androidx.appcompat.widget.AppCompatButton) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        );
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any non-zero value marks a pending rebind; 0x2 is used here.
      mDirtyFlags = 0x2L;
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
    // Id 1 is the only accepted variable, and it is cast to ViewCallback and then dropped.
    if (1 == variableId) {
      // the value is only type-checked, not stored
      ViewCallback viewModel = (ViewCallback) variable;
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
    // Lock on this so a concurrent invalidateAll cannot be lost between its write and this clear.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // non-zero while a rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
