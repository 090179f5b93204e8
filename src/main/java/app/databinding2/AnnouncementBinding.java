/*
 * Binds an announcement row layout. The constructor has mapBindings collect the root
 * ConstraintLayout and two views with ids into a three-slot array, passes the image view up to
 * ListContentBinding, and registers the binding on the root. No variables are bound, so the dirty
 * flag only records that a rebind is scheduled: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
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

import app.databinding.ListContentBinding;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class AnnouncementBinding extends ListContentBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // The value is each view's slot in the mapBindings array; slot 0 is the root, so ids start at
    // 1 and an array length of 3 covers slots 0 to 2.
    viewIds.put(R.id.ivSpecialIcon, 1);
    viewIds.put(R.id.tvAnnouncement, 2);
  }

  public long dirtyFlags = -1L;

  public AnnouncementBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
        null, viewIds));
  }

  private AnnouncementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[1]);
    final V9TextView tvAnnouncement = (V9TextView) bindings[2];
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
