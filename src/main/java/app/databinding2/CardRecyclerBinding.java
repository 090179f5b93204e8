/*
 * Binds a card layout that holds a RecyclerView, built from an array of root views rather than a
 * single root. mapBindings scans the roots into a two-slot array, the RecyclerView at slot 1 goes
 * to CardRecyclerBaseBinding, and the first root serves as the binding's root view. The dirty flag
 * follows a set-and-clear cycle: invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.selvenia.v9.R;

public final class CardRecyclerBinding extends CardRecyclerBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.rvList, 1);
  }

  public long dirtyFlags = -1L;

  public CardRecyclerBinding(DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2,
        null, viewIds));
  }

  private CardRecyclerBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // roots must hold at least one view, since roots[0] is read directly and setRootTag receives
    // the whole array.
    super(bindingComponent, roots[0], (RecyclerView) bindings[1]);
    final MaterialCardView mboundView0 = (MaterialCardView) bindings[0];
    mboundView0.setTag(null);
    setRootTag(roots);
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
