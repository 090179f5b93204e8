/*
 * Binds a ConstraintLayout-rooted league header onto LeagueHeaderBaseBinding. Six child ids are
 * mapped, and five views are passed to the parent: an inner ConstraintLayout, a separator View,
 * two ImageViews and an N8TextView. There are no bound variables; the dirty flag is set on
 * construction and cleared by executeBindings without any view being updated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

@SuppressWarnings({"unchecked","deprecation"})
public final class LeagueHeaderBindingImpl extends LeagueHeaderBaseBinding {

  // Ids map to slots 1 to 6; cvLeagueIcon is mapped to slot 2 but is not passed to the parent.
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clLeagueHeader, 1);
    sViewsWithIds.put(R.id.cvLeagueIcon, 2);
    sViewsWithIds.put(R.id.ivLeagueIcon, 3);
    sViewsWithIds.put(R.id.ivCollapseEvent, 4);
    sViewsWithIds.put(R.id.tvLeagueTitle, 5);
    sViewsWithIds.put(R.id.headerSeparator, 6);
  }

  @SuppressWarnings("unchecked")
  public LeagueHeaderBindingImpl(View root,
      DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private LeagueHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order matters: slot 4 (ivCollapseEvent) comes before slot 3 (ivLeagueIcon) among the two
    // ImageView arguments.
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (com.n8.sbk.view.common.N8TextView) bindings[5]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This binding uses 0x1 as its pending bit, where the bindings that accept variable id 1 use
      // 0x2.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // No view is written here, so the only effect of a rebind is that hasPendingBindings becomes
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // non-zero while a rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
