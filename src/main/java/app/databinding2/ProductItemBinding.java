/*
 * Binds a product tile whose root is a FrameLayout: six views are located by id, and all six go to
 * BaseProductItemBinding, including the inner ConstraintLayout clProduct. No variables or observed
 * fields are bound, so the only state is dirtyFlags, which invalidateAll sets to one and
 * executeBindings sets back to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

public final class ProductItemBinding extends BaseProductItemBinding {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.clProduct, 1);
    viewIds.put(R.id.ivProduct, 2);
    viewIds.put(R.id.ivMaintenance, 3);
    viewIds.put(R.id.tvNew, 4);
    viewIds.put(R.id.tvMaintenance, 5);
    viewIds.put(R.id.tvProduct, 6);
  }

  public ProductItemBinding(View root, DataBindingComponent bindingComponent) {
    // Seven slots: slot 0 is the FrameLayout root, and slots 1 to 6 hold the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
  }

  private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // clProduct (slot 1) leads, then images 3 and 2, then texts 5, 4 and 6; slot 0 stays with this
    // class as the root.
    super(bindingComponent, root, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]), ((android.widget.ImageView) bindings[3]), ((android.widget.ImageView) bindings[2]), ((com.v9.app.common.view.V9TextView) bindings[5]), ((com.v9.app.common.view.V9TextView) bindings[4]), ((com.v9.app.common.view.V9TextView) bindings[6])
        );
    ((FrameLayout) bindings[0]).setTag(null);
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
