/*
 * Binds a refer-a-friend layout with one image. mapBindings returns the root ConstraintLayout at
 * slot 0 and ivReferFriend at slot 1, and the image goes to ReferFriendBaseBinding. Because
 * nothing is bound to variables, executeBindings only zeroes the dirty flag that invalidateAll set
 * to 1, and hasPendingBindings reports true while the flag is nonzero.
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

import com.selvenia.v9.R;

public final class ReferFriendBinding extends ReferFriendBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.ivReferFriend, 1);
  }

  public long dirtyFlags = -1L;

  public ReferFriendBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
        null, viewIds));
  }

  private ReferFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1]);
    final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass; hasPendingBindings returns true until that pass runs.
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
    // Returns true for any variable id and keeps nothing, so setting a variable never triggers a
    // rebind.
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
