/*
 * Binds a profile form whose root is a LinearLayoutCompat: eight views are located by id, and four
 * of them (the inputs etDOB and etFullName, salutationPickerView and
 * tvCompleteYourProfileDescription) are handed to FormFieldsBinding. No variable is bound and no
 * field observed, so the flag cycle is invalidateAll setting bit one, requestRebind scheduling
 * executeBindings, and that pass clearing dirtyFlags to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

public final class CompleteProfileBinding2 extends FormFieldsBinding {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.clCompleteYourProfile, 1);
    viewIds.put(R.id.tvCompleteYourProfile, 2);
    viewIds.put(R.id.tvCompleteYourProfileDescription, 3);
    viewIds.put(R.id.tvPersonalDetail, 4);
    viewIds.put(R.id.etFullName, 5);
    viewIds.put(R.id.salutationPickerView, 6);
    viewIds.put(R.id.tvFullNameGuildline, 7);
    viewIds.put(R.id.etDOB, 8);
  }

  public CompleteProfileBinding2(View root, DataBindingComponent bindingComponent) {
    // Nine slots with the root at index 0, so the array has room for the highest id, 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
  }

  private CompleteProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((com.v9.app.common.view.V9InputView) bindings[8]), ((com.v9.app.common.view.V9InputView) bindings[5]), ((com.v9.app.common.view.v9picker.V9PickerView) bindings[6]), ((com.v9.app.common.view.V9TextView) bindings[3])
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // The root's plain tag, read by mapBindings during lookup, has just been cleared; setRootTag
    // now attaches this binding to the root view so it can be found from the view.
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
