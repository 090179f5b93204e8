/*
 * Binds a summary layout with an unsettled section and a cash-out section, each made of a
 * container, a label or count text and a divider. mapBindings fills an eight-slot array from the
 * root ConstraintLayout and seven views with ids. The two section containers and three text views
 * go to JalroToCountBinding, and the two dividers and the root are handled in the constructor. The
 * dirty flag only marks a scheduled rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class SummaryUnsettledBinding extends JalroToCountBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.clSummaryUnsettled, 1);
    viewIds.put(R.id.tvUnsettleLabel, 2);
    viewIds.put(R.id.vUnSettledDivider, 3);
    viewIds.put(R.id.tvUnSettledCount, 4);
    viewIds.put(R.id.clCashOut, 5);
    viewIds.put(R.id.vCashOutDivider, 6);
    viewIds.put(R.id.tvCashOutCount, 7);
  }

  public long dirtyFlags = -1L;

  public SummaryUnsettledBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
        null, viewIds));
  }

  private SummaryUnsettledBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order is cash-out block (slot 5), unsettled block (slot 1), cash-out count
    // (slot 7), unsettled count (slot 4) and unsettled label (slot 2); each cast must match its
    // slot's view type.
    super(bindingComponent, root, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[1],
        (V9TextView) bindings[7], (V9TextView) bindings[4], (V9TextView) bindings[2]);
    final View vCashOutDivider = (View) bindings[6];
    final View vUnSettledDivider = (View) bindings[3];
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
