/*
 * Binds a ConstraintLayout-rooted settings layout onto ImageListBinding. Three child ids are
 * mapped into a four-slot array; the close icon and the settings list are passed to the parent as
 * imageView and recyclerView. The binding has no variables, and its dirty flag only records
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

@SuppressWarnings({"unchecked","deprecation"})
public final class SettingBindingImpl extends ImageListBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // ivHandle takes slot 1 but is not passed to the parent, so no field refers to it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivHandle, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.rvSetting, 3);
  }

  @SuppressWarnings("unchecked")
  public SettingBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 (ivClose) becomes imageView and slot 3 (rvSetting) becomes recyclerView.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any non-zero value counts as pending; 0x1 is the bit this binding uses.
      mDirtyFlags = 0x1L;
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
    // Every id is reported as set, and the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Resetting to 0 is the whole rebind; no view is changed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // non-zero while a rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
