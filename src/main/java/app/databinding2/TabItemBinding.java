/*
 * Binds a tab item layout with an icon and a title. mapBindings puts ivIcon and tvTabTitle in
 * slots 1 and 2, and the constructor passes them to IconTitleBaseBinding in that order.
 * Construction tags the root with this binding and sets the dirty bit that executeBindings resets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class TabItemBinding extends IconTitleBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.ivIcon, 1);
    sViewsWithIds.put(R.id.tvTabTitle, 2);
  }

  public TabItemBinding(View root, DataBindingComponent bindingComponent) {
    // Three slots: the root at 0, ivIcon at 1 and tvTabTitle at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order matches the base constructor's icon-then-title order.
    super(bindingComponent, root, (ImageView) bindings[1], (V9TextView) bindings[2]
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
      // True from construction until executeBindings runs, and again after each invalidateAll.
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
      // No view values are set; this pass only resets the flag.
      mDirtyFlags = 0;
    }
  }
}
