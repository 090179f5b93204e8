/*
 * Binds a section header: a ConstraintLayout root with a section title and a tvMore text, mapped
 * by id into a three-slot array and passed to the base class. A single dirty bit guarded by
 * synchronized(this) is set on construction and by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class SectionHeaderBinding extends SectionHeaderBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tvSectionTitle, 1);
    sViewsWithIds.put(R.id.tvMore, 2);
  }

  public SectionHeaderBinding(View root, DataBindingComponent bindingComponent) {
    // Three slots: the root at 0, tvSectionTitle at 1 and tvMore at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private SectionHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base receives tvMore (slot 2) before tvSectionTitle (slot 1).
    super(bindingComponent, root, (V9TextView) bindings[2], (V9TextView) bindings[1]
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
      // True from construction or invalidateAll until the flags are reset.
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
      // Only clears the flag; no view values are written.
      mDirtyFlags = 0;
    }
  }
}
