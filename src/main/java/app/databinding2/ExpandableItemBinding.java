/*
 * Binds an expandable row. mapBindings fills a five-slot array with the root ConstraintLayout, the
 * expand view, the title, the arrow icon and the Lottie loading view. The four child views go to
 * MarketLineBindingBase in an order that differs from their slot numbers, so each cast must stay
 * paired with its slot. No variables are bound, and the dirty flag only records that a rebind was
 * requested.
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

import com.airbnb.lottie.LottieAnimationView;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class ExpandableItemBinding extends MarketLineBindingBase {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.vExpand, 1);
    viewIds.put(R.id.tvTitle, 2);
    viewIds.put(R.id.ivArrow, 3);
    viewIds.put(R.id.lavLoading, 4);
  }

  public long dirtyFlags = -1L;

  public ExpandableItemBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
        null, viewIds));
  }

  private ExpandableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order is arrow (slot 3), loading animation (slot 4), title (slot 2) and expand
    // view (slot 1); pairing a cast with the wrong slot would throw ClassCastException.
    super(bindingComponent, root, (ImageView) bindings[3], (LottieAnimationView) bindings[4],
        (V9TextView) bindings[2], (View) bindings[1]);
    final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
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
