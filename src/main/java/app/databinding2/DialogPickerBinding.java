/*
 * Binds a picker dialog that includes a toolbar layout with its own binding. mapBindings uses
 * sIncludes to create the included toolbar binding in slot 1, and sViewsWithIds to place the
 * cursor view, the RecyclerView and the done button in slots 2 to 4. The toolbar is local field 0:
 * a change to it sets bit 0x1 and invalidateAll sets bit 0x2. Invalidation, pending checks, the
 * lifecycle owner and binding execution are all passed on to the toolbar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class DialogPickerBinding extends DialogSaveTask {
  public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, contains one include of layout_dialog_toolbar, and that include's binding
    // lands in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"layout_dialog_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_dialog_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewCursor, 2);
    sViewsWithIds.put(R.id.rvPicker, 3);
    sViewsWithIds.put(R.id.btnDone, 4);
  }

  public long mDirtyFlags = -1L;

  public DialogPickerBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, which gives field id 0 to the toolbar binding that
    // onFieldChange handles.
    super(bindingComponent, root, 1, (DialogToolbarBinding) bindings[1],
        (RecyclerView) bindings[3]);
    final AppCompatButton btnDone = (AppCompatButton) bindings[4];
    final View viewCursor = (View) bindings[2];
    // Makes this binding the toolbar binding's container, so the child's rebind requests go
    // through this parent.
    setContainedBinding(toolbar);
    final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((DialogToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbar(DialogToolbarBinding Toolbar, int fieldId) {
    // field id 0 means every field of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings after clearing this binding's own flags, so the child is
    // updated even though this binding sets no views.
    executeBindingsOn(toolbar);
  }
}
