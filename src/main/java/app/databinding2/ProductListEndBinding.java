/*
 * Binds the end-of-list item layout, which holds an end-of-list block and a no-data block.
 * mapBindings fills a six-slot array: the two ConstraintLayout blocks, the burger icon and the end
 * text go to CardBaseBinding, while the no-data icon at slot 5 and the root at slot 0 are handled
 * in this constructor. The dirty flag has no variables behind it and only marks a scheduled
 * rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class ProductListEndBinding extends CardBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.clItemProductListEnd, 1);
    viewIds.put(R.id.ivBurger, 2);
    viewIds.put(R.id.tvProductListEnd, 3);
    viewIds.put(R.id.clNoData, 4);
    viewIds.put(R.id.ivNoData, 5);
  }

  public long dirtyFlags = -1L;

  public ProductListEndBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
        null, viewIds));
  }

  private ProductListEndBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order passed up is slot 1 end block, slot 4 no-data block, slot 2 icon and slot 3 text;
    // each cast must match the view type at its slot.
    super(bindingComponent, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[4],
        (ImageView) bindings[2], (V9TextView) bindings[3]);
    final ImageView ivNoData = (ImageView) bindings[5];
    final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1L with 1, so exactly one pending pass is recorded until
        // executeBindings sets 0.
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
        dirtyFlags = 0;
    }
  }
}
