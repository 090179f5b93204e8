/*
 * Binds an inbox row with a ConstraintLayout root: seven views are found by id, and all seven (a
 * LinearLayoutCompat delete area and six text views) are passed to BaseInboxItemBinding. No
 * variables or observed fields exist, so invalidateAll only sets one dirty bit and schedules
 * executeBindings, which clears the flags so that hasPendingBindings turns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

public final class InboxItemBinding extends BaseInboxItemBinding {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tvSubject, 1);
    viewIds.put(R.id.tvDate, 2);
    viewIds.put(R.id.tvUnreadDot, 3);
    viewIds.put(R.id.tvTitle, 4);
    viewIds.put(R.id.tvMessage, 5);
    viewIds.put(R.id.tvUnreadCount, 6);
    viewIds.put(R.id.llDelete, 7);
  }

  public InboxItemBinding(View root, DataBindingComponent bindingComponent) {
    // Eight slots: the root at 0 and the seven ids at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
  }

  private InboxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order: llDelete (slot 7) leads, then the text slots 2, 5,
    // 1, 4, 6 and 3.
    super(bindingComponent, root, ((androidx.appcompat.widget.LinearLayoutCompat) bindings[7]),
        ((com.v9.app.common.view.V9TextView) bindings[2]), ((com.v9.app.common.view.V9TextView) bindings[5]), ((com.v9.app.common.view.V9TextView) bindings[1]), ((com.v9.app.common.view.V9TextView) bindings[4]), ((com.v9.app.common.view.V9TextView) bindings[6]), ((com.v9.app.common.view.V9TextView) bindings[3])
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
