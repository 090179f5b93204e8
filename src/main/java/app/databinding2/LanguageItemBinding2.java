/*
 * Binds a language list item: a ConstraintLayout root with one tvLanguage text, mapped into a
 * two-slot array and passed to the base class as the layout and its text. The only state is a
 * dirty bit guarded by synchronized(this). It is set at construction and by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class LanguageItemBinding2 extends ConstraintTextBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tvLanguage, 1);
  }

  public LanguageItemBinding2(View root, DataBindingComponent bindingComponent) {
    // Two slots: the root at 0 and tvLanguage at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LanguageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root is passed as the layout view, so that base field and the root are the same object.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (V9TextView) bindings[1]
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
      // True until executeBindings has run after the last invalidateAll.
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
      // No view values are assigned; clearing the bit ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
