/*
 * Binds a dialog title layout with a left icon, a right icon and a title text. mapBindings gathers
 * the root ConstraintLayout and the three views with ids into a four-slot array, while the
 * superclass DialogToolbarBinding receives only the bindingComponent and the root. The constructor
 * then clears the root's tag, registers the binding on the root and schedules the first rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class DialogTitleBinding extends DialogToolbarBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // Slot numbers 1 to 3 follow the root at slot 0, which is why mapBindings is asked for 4
    // slots.
    viewIds.put(R.id.ivLeft, 1);
    viewIds.put(R.id.tvDialogTitle, 2);
    viewIds.put(R.id.ivRight, 3);
  }

  public long dirtyFlags = -1L;

  public DialogTitleBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
        null, viewIds));
  }

  private DialogTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    final AppCompatImageView ivLeft = (AppCompatImageView) bindings[1];
    final AppCompatImageView ivRight = (AppCompatImageView) bindings[3];
    final V9TextView tvDialogTitle = (V9TextView) bindings[2];
    final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting the flag to 1 marks one pending pass; executeBindings resets it to 0, after
        // which hasPendingBindings returns false.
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
