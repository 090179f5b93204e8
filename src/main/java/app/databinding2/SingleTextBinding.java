/*
 * Binds a layout made of a single V9TextView with no ids to look up. mapBindings is asked for one
 * slot with no include or id tables, so slot 0 is the root itself, and that root becomes
 * TitleBaseBinding's titleView.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public final class SingleTextBinding extends TitleBaseBinding {
  public long dirtyFlags = -1L;

  public SingleTextBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    super(bindingComponent, root, (V9TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    // titleView is the root, so this clears the root's tag; setRootTag then links the binding to
    // that same view.
    titleView.setTag(null);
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
