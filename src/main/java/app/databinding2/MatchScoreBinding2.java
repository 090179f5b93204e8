/*
 * Binds a match score layout: the id table covers fourteen views of the home, away and score
 * areas, but only the ConstraintLayout root at slot 0 is handed to LayoutRootBinding. No variables
 * or observed fields exist, so a rebind pass only resets dirtyFlags, and hasPendingBindings is
 * true from invalidateAll until that pass runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

public final class MatchScoreBinding2 extends LayoutRootBinding {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.clHome, 1);
    viewIds.put(R.id.llHomeInfo, 2);
    viewIds.put(R.id.tvHomeName, 3);
    viewIds.put(R.id.ivTeamHome, 4);
    viewIds.put(R.id.clMidInfo, 5);
    viewIds.put(R.id.clScoringInfo, 6);
    viewIds.put(R.id.tvTeamHomeScore, 7);
    viewIds.put(R.id.tvGameTime, 8);
    viewIds.put(R.id.tvMatchTimeHalf, 9);
    viewIds.put(R.id.tvTeamAwayScore, 10);
    viewIds.put(R.id.clAway, 11);
    viewIds.put(R.id.llAwayInfo, 12);
    viewIds.put(R.id.tvAwayName, 13);
    viewIds.put(R.id.ivTeamAway, 14);
  }

  public MatchScoreBinding2(View root, DataBindingComponent bindingComponent) {
    // Fifteen slots: the root at 0 plus ids 1 to 14, the last being ivTeamAway.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIds));
  }

  private MatchScoreBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])
        );
    // The tag is cleared through the parent's rootLayout field rather than bindings[0]; setRootTag
    // then attaches this binding to root.
    this.rootLayout.setTag(null);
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
  public final boolean setVariable(int variableId, Object variable) {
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
      this.dirtyFlags = 0;
    }
  }
}
