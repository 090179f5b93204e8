/*
 * Binds a date filter layout by mapping its root and three text views into a four-slot array and
 * passing the text views to DateFilterBaseBinding; no expressions are evaluated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.callback.ViewCallback;

public final class DateFilterBinding extends DateFilterBaseBinding {

  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvAll, 1);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvDay, 2);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvDate, 3);
  }

  public DateFilterBinding(View root, DataBindingComponent bindingComponent) {
    // Length 4 is root slot 0 plus the three mapped ids in slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndexes));
  }

  private DateFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the parent's parameter order: tvAll is slot 1, tvDate slot 3
    // and tvDay slot 2, so bindings[3] goes second.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Replaces the all-ones initial value with 0x2 and schedules a rebind; executeBindings
        // later resets the flags to 0.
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
    // Only variable id 1 is accepted; every other id returns false.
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
