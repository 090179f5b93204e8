/*
 * Binds the complete-profile layout. The static table gives seventeen view ids slots 1 to 17. The
 * public constructor lets mapBindings fill an 18-slot array from the root, and the private one
 * casts those slots into the base class fields. Construction sets the dirty bit and asks for a
 * rebind, and executeBindings only clears that bit because it writes no values into the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.V9TextView;
import com.v9.app.common.view.v9picker.V9PickerView;
import com.selvenia.v9.R;

public final class CompleteProfileBinding extends CompleteProfileBaseBinding {
  /**
   * Maps view id to slot index in the bindings array; slot 0 is reserved for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Read and written only inside synchronized(this); nonzero means a rebind is pending, and the
   * constructor's invalidateAll replaces the -1 start value with 0x1.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.clCompleteYourProfile, 1);
    sViewsWithIds.put(R.id.tvCompleteYourProfile, 2);
    sViewsWithIds.put(R.id.tvPersonalDetail, 3);
    sViewsWithIds.put(R.id.etFullName, 4);
    sViewsWithIds.put(R.id.salutationPickerView, 5);
    sViewsWithIds.put(R.id.tvFullNameGuildline, 6);
    sViewsWithIds.put(R.id.etDOB, 7);
    sViewsWithIds.put(R.id.tvAddBank, 8);
    sViewsWithIds.put(R.id.etBank, 9);
    sViewsWithIds.put(R.id.etBankAccNumber, 10);
    sViewsWithIds.put(R.id.clDefault, 11);
    sViewsWithIds.put(R.id.tvDefaultBank, 12);
    sViewsWithIds.put(R.id.ivCheckDeposit, 13);
    sViewsWithIds.put(R.id.tvCheckDeposit, 14);
    sViewsWithIds.put(R.id.ivCheckWithdrawal, 15);
    sViewsWithIds.put(R.id.tvCheckWithdrawal, 16);
    sViewsWithIds.put(R.id.btnNext, 17);
  }

  public CompleteProfileBinding(View root, DataBindingComponent bindingComponent) {
    // The count 18 covers root slot 0 plus the highest id slot, 17; null means no included
    // layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private CompleteProfileBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers must match sViewsWithIds, so slot 17 is btnNext and slot 5 is
    // salutationPickerView; a slot holding another view type fails here with ClassCastException.
    super(bindingComponent, root, (V9Button) bindings[17], (ConstraintLayout) bindings[1]
      , (ConstraintLayout) bindings[11], (V9InputView) bindings[9]
      , (V9InputView) bindings[10], (V9InputView) bindings[7]
      , (V9InputView) bindings[4], (ImageView) bindings[13]
      , (ImageView) bindings[15], (V9PickerView) bindings[5]
      , (V9TextView) bindings[8], (V9TextView) bindings[6]
      , (V9TextView) bindings[3]);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Links the root view back to this binding through a view tag.
    setRootTag(root);
    // Schedules the first bind pass with the whole layout marked dirty.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or invalidateAll until executeBindings resets the flags.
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
      // No view values are written, so after this hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
