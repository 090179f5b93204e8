/*
 * Binds a ConstraintLayout-rooted page layout onto EventsByLeagueBinding. Seven child ids are
 * mapped into an eight-slot array, and four of those views are passed to the parent. Binding state
 * is just a dirty-flag word: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

import app.ui.callback.ViewCallback;

@SuppressWarnings({"unchecked","deprecation"})
public final class EventsByPageBindingImpl extends EventsByLeagueBinding {

  // Slot numbers run from 1 to 7 because mapBindings puts the root in slot 0.
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clEventByPageHeader, 1);
    sViewsWithIds.put(R.id.tvAllInplay, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.tvHandicap, 4);
    sViewsWithIds.put(R.id.rvEventsByLeague, 5);
    sViewsWithIds.put(R.id.tvNoData, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
  }

  @SuppressWarnings("unchecked")
  public EventsByPageBindingImpl(View root,
      DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private EventsByPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots pass through by type and order: slot 3 (ivClose) becomes imageView, slot 7 becomes
    // progressBar, slot 5 (rvEventsByLeague) becomes recyclerView, and slot 6 (tvNoData) becomes
    // titleText.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Ties this binding to the root view, so the library can look it up again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the only bit set, and any non-zero value counts as pending.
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
    // Only variable id 1 is accepted; any other id returns false and leaves the binding untouched.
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
