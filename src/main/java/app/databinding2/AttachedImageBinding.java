/*
 * Binds a layout whose ConstraintLayout root holds two image views, finds them once through a
 * static id table and hands them to DualImageBinding. No variables or observed fields are bound,
 * so the dirty-flag cycle is only invalidateAll setting one bit, requestRebind scheduling a pass,
 * and executeBindings clearing it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

public final class AttachedImageBinding extends DualImageBinding {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1;

  static {
    // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
    // ids start at 1.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ivAttached, 1);
    viewIds.put(R.id.ivAttachedCancel, 2);
  }

  public AttachedImageBinding(View root, DataBindingComponent bindingComponent) {
    // Three slots: index 0 for the root, then 1 and 2 for the two image ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private AttachedImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((android.widget.ImageView) bindings[1]), ((android.widget.ImageView) bindings[2])
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
