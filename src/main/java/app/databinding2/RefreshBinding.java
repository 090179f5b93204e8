/*
 * Binds a layout with one LottieAnimationView (lavRefresh) under a ConstraintLayout root, found by
 * id and passed to RefreshAnimBaseBinding. Without variables or observed fields, the rebind cycle
 * only sets and clears dirtyFlags: invalidateAll marks one bit and requests a pass, and
 * executeBindings zeroes it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding.RefreshAnimBaseBinding;
import com.selvenia.v9.R;

public final class RefreshBinding extends RefreshAnimBaseBinding {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.lavRefresh, 1);
  }

  public RefreshBinding(View root, DataBindingComponent bindingComponent) {
    // Two slots: the root at 0 and lavRefresh at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private RefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // This parent takes the root first and the binding component last, unlike the other bindings
    // in this package, which pass the component first.
    super(root, ((com.airbnb.lottie.LottieAnimationView) bindings[1]), bindingComponent);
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
