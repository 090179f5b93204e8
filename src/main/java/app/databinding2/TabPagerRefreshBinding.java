/*
 * Binds a layout whose root is a SmartRefreshLayout holding a TabLayout and a ViewPager2.
 * mapBindings fills a three-slot array with the root at slot 0, the tab layout at slot 1 and the
 * pager at slot 2. All three go to TabPagerBinding in the order pager, refresh layout, tabs. No
 * variables are bound, so the dirty flag only records a scheduled rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvenia.v9.R;

public final class TabPagerRefreshBinding extends TabPagerBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.tab_layout, 1);
    viewIds.put(R.id.pager, 2);
  }

  public long dirtyFlags = -1L;

  public TabPagerRefreshBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
        null, viewIds));
  }

  private TabPagerRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ViewPager2) bindings[2], (SmartRefreshLayout) bindings[0],
        (TabLayout) bindings[1]);
    // Clears the tag on refreshLayout once mapping is done, since tags are what mapBindings reads,
    // and before setRootTag attaches this binding to root.
    refreshLayout.setTag(null);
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
