/*
 * Resolves the refresh layout's Lottie view into a two-slot array, with the root at slot 0 and
 * lavRefresh at slot 1, and hands that view to the base binding. No data is bound, so the dirty
 * flag only records whether invalidateAll has run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class RefreshAnimBindingImpl extends RefreshAnimBaseBinding  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lavRefresh, 1);
  }

  public long mDirtyFlags = -1L;

  public RefreshAnimBindingImpl(View root, DataBindingComponent bindingComponent) {
    // The private constructor takes the root first and the component last, unlike the other
    // bindings here, so the array goes in the middle.
    this(root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds), bindingComponent);
  }

  private RefreshAnimBindingImpl(View root, Object[] bindings, DataBindingComponent bindingComponent) {
    super(root, (com.airbnb.lottie.LottieAnimationView) bindings[1], bindingComponent
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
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
      mDirtyFlags = 0;
    }
  }
}
