/*
 * Maps a league header layout into nine slots but keeps none of the mapped views, passing only the
 * binding component and root to the parent; it binds no expressions and accepts any variable id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class LeagueHeaderBinding extends LeagueHeaderBaseBinding2 {

  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes
        .put(com.selvenia.v9.R.id.clLeagueHeader, 1);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.cvLeagueIcon, 2);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.ivLeagueIcon, 3);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.ivCollapseEvent, 4);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvLeagueTitle, 5);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.headerSeparator, 6);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.rvLeagueEvents, 7);
    viewIdIndexes
        .put(com.selvenia.v9.R.id.tvLoadMore, 8);
  }

  public LeagueHeaderBinding(View root, DataBindingComponent bindingComponent) {
    // Length 9 is the eight mapped ids in slots 1 to 8 plus the root in slot 0; only slot 0 is
    // read afterwards.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdIndexes));
  }

  private LeagueHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Uses 0x1 rather than 0x2 as the pending flag; any nonzero value makes hasPendingBindings
        // return true until executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Returns true for every variable id and ignores the value, so no setter call here is ever
    // rejected.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
