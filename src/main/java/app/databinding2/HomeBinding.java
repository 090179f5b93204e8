/*
 * Binds the home screen, which embeds four child bindings through includes: a top bar in the root
 * and three layouts inside the content ConstraintLayout. The static tables give each include and
 * each plain view id a slot in an eight-slot array. The constructor casts those slots into the
 * base class fields and registers the children. Invalidation, lifecycle owner and pending-state
 * queries are forwarded to every child, and each child's changes come back through onFieldChange
 * as one flag bit. executeBindings clears the flags and then runs each child's pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class HomeBinding extends HomeBaseBinding {
  /**
   * Include table indexed by parent: index 0 is the root (slot 0) and index 1 is the content
   * layout (slot 1), and each entry lists the child layouts inside that parent.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized 8 to match the binding count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The top bar include sits directly in the root and fills slot 2.
    sIncludes.setIncludes(0, 
      new String[] {"layout_home_top_bar"},
      new int[] {2},
      new int[] {R.layout.layout_home_top_bar});
    // Three includes inside slot 1 fill slots 3, 4 and 5, in the same order as the layout names
    // and resource ids, so these three arrays must stay the same length.
    sIncludes.setIncludes(1, 
      new String[] {"dialog_sport_lobby_pip", "item_campaign", "item_event_euro_banner"},
      new int[] {3, 4, 5},
      new int[] {R.layout.dialog_sport_lobby_pip,
        R.layout.item_campaign,
        R.layout.item_event_euro_banner});
    // Plain views are numbered after the includes: nav_view at 6 and btnLoginSignup at 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_view, 6);
    sViewsWithIds.put(R.id.btnLoginSignup, 7);
  }

  /**
   * Guarded by synchronized(this); the flag mapping at the end of the class gives which bit
   * belongs to which child.
   */
  public long mDirtyFlags = -1L;

  public HomeBinding(View root, DataBindingComponent bindingComponent) {
    // Eight slots: root at 0, content at 1, includes at 2 to 5, plain views at 6 and 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Included layouts arrive as their binding types because mapBindings stores a binding object
    // in each include slot rather than its root view.
    super(bindingComponent, root, (V9TextView) bindings[7], (CampaignBinding) bindings[4]
      , (NestedScrollBinding) bindings[5], (ConstraintLayout) bindings[1], (SportLobbyPipBinding) bindings[3]
      , (AppBarBinding) bindings[2], (ConstraintLayout) bindings[0], (BottomNavigationView) bindings[6]
       );
    // Makes this binding the containing binding of each child, so a rebind requested by a child is
    // routed up to this one.
    setContainedBinding(this.campaignBinding);
    setContainedBinding(this.nestedScrollBinding);
    // The tags on the root and content views served only to let mapBindings find them, so they are
    // cleared.
    this.rootLayout.setTag(null);
    setContainedBinding(this.sportLobbyPipBinding);
    setContainedBinding(this.appBarBinding);
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Runs after the children are registered and assigned, because invalidateAll calls into every
    // child.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 4; the children are invalidated separately below, so bits 0 to 3 stay
        // clear until a child reports a change.
        mDirtyFlags = 0x10L;
    }
    appBarBinding.invalidateAll();
    sportLobbyPipBinding.invalidateAll();
    campaignBinding.invalidateAll();
    nestedScrollBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This binding's own flags are checked under the lock first; the children are queried after
      // it is released, and the first child with pending work ends the check.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (appBarBinding.hasPendingBindings()) {
        return true;
    }
    if (sportLobbyPipBinding.hasPendingBindings()) {
        return true;
    }
    if (campaignBinding.hasPendingBindings()) {
        return true;
    }
    if (nestedScrollBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Hands the same owner to all four children so they share this binding's lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    appBarBinding.setLifecycleOwner(lifecycleOwner);
    sportLobbyPipBinding.setLifecycleOwner(lifecycleOwner);
    campaignBinding.setLifecycleOwner(lifecycleOwner);
    nestedScrollBinding.setLifecycleOwner(lifecycleOwner);
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 3 are the four children, and any other id returns false; only case 0
    // passes the child object along.
    switch (localFieldId) {
      case 0 :
        return onChangeSportLobbyPip((SportLobbyPipBinding) object, fieldId);
      case 1 :
        return onChangeCampaign(fieldId);
      case 2 :
        return onChangeAppBar(fieldId);
      case 3 :
        return onChangeNestedScroll(fieldId);
    }
    return false;
  }
  private boolean onChangeSportLobbyPip(SportLobbyPipBinding SportLobbyPip,
      int fieldId) {
    // Only field id 0 sets a bit. For example, a change with field id 0 from the sport lobby child
    // ORs in 0x1, so hasPendingBindings becomes true; any other field id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * The campaign, app bar and nested scroll handlers follow the same rule with bits 0x2, 0x4 and
   * 0x8.
   */
  public boolean onChangeCampaign(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public boolean onChangeAppBar(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public boolean onChangeNestedScroll(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are cleared before the children run, so a change a child reports during its pass
    // sets a bit again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs each child's pending bindings in turn: top bar, sport lobby, campaign, then nested
    // scroll.
    executeBindingsOn(appBarBinding);
    executeBindingsOn(sportLobbyPipBinding);
    executeBindingsOn(campaignBinding);
    executeBindingsOn(nestedScrollBinding);
  }
  /* flag mapping
      flag 0 (0x1L): sportLobbyPip
      flag 1 (0x2L): campaign
      flag 2 (0x4L): appBar
      flag 3 (0x8L): nestedScroll
      flag 4 (0x10L): null
    flag mapping end*/
}
