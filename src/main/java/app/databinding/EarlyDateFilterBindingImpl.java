/*
 * Binds a layout whose root is a CardView holding one RecyclerView, and hands that list to
 * ListContentBinding as its content view. The constructor maps the view tree and then calls
 * invalidateAll, so a rebind is requested as soon as the object exists. executeBindings only
 * clears the dirty flags and writes nothing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

import app.ui.callback.ViewCallback;

@SuppressWarnings({"unchecked","deprecation"})
public final class EarlyDateFilterBindingImpl extends ListContentBinding {

  // Maps child view ids to slots in the bindings array, with slot 0 kept for the root, so
  // rvEarlyDateFilter lands in slot 1.
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvEarlyDateFilter, 1);
  }

  @SuppressWarnings("unchecked")
  public EarlyDateFilterBindingImpl(View root,
      DataBindingComponent bindingComponent) {
    // The count of 2 sizes the array for the root plus the one mapped id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private EarlyDateFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The cast to RecyclerView makes Java pick the RecyclerView overload of the ListContentBinding
    // constructor.
    super(bindingComponent, root
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // When called from the constructor, this replaces the all-ones initial value with the single
      // bit 0x2.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // For example, setVariable(1, callback) returns true and setVariable(2, callback) returns
    // false; a value of the wrong type for id 1 throws ClassCastException, while null passes the
    // cast.
    if (1 == variableId) {
      // the value is only type-checked, not stored
      ViewCallback viewModel = (ViewCallback) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // non-zero while a rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
