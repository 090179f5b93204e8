/*
 * Binds a ConstraintLayout row that holds a filtered-date text and a calendar icon. mapBindings
 * places them in slots 1 and 2 of a three-slot array, and the constructor passes them to the base
 * class, clears the root's tag and schedules a first rebind. The only state is a dirty bit guarded
 * by synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class FilteredDateBinding extends FilteredDateBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tvFilteredDate, 1);
    sViewsWithIds.put(R.id.ivCalendar, 2);
  }

  public FilteredDateBinding(View root, DataBindingComponent bindingComponent) {
    // Three slots: the root at 0, tvFilteredDate at 1 and ivCalendar at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FilteredDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes the icon before the text, which reverses the slot numbers.
    super(bindingComponent, root, (ImageView) bindings[2], (V9TextView) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
      // True from construction or invalidateAll until the next executeBindings.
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
      // Resets the flag without touching the views.
      mDirtyFlags = 0;
    }
  }
}
