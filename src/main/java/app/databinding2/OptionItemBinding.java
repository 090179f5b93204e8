/*
 * Binds an option row under a ConstraintLayout root: four id'd views, two ImageViews and two
 * V9TextViews, are found and all passed to ImageTextBinding. With no variables or observed fields,
 * invalidateAll sets dirtyFlags to one and requests a rebind, and executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

public final class OptionItemBinding extends ImageTextBinding {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ivOption, 1);
    viewIds.put(R.id.tvNew, 2);
    viewIds.put(R.id.tvOptionTitle, 3);
    viewIds.put(R.id.ivSelect, 4);
  }

  public OptionItemBinding(View root, DataBindingComponent bindingComponent) {
    // Five slots: the root at 0, then ivOption, tvNew, tvOptionTitle and ivSelect at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
  }

  private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Images go first (slots 1 then 4), then the text views (2 then 3), so the argument order is
    // not slot order.
    super(bindingComponent, root, ((android.widget.ImageView) bindings[1]), ((android.widget.ImageView) bindings[4]), ((com.v9.app.common.view.V9TextView) bindings[2]), ((com.v9.app.common.view.V9TextView) bindings[3])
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
