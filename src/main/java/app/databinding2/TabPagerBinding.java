/*
 * Abstract binding holding a ViewPager2, a SmartRefreshLayout and a TabLayout as public final
 * fields for subclasses. It passes 0 local fields to ViewDataBinding, so it tracks no observables.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final ViewPager2 pager;
    public final SmartRefreshLayout refreshLayout;
    public final TabLayout tabLayout;

    public TabPagerBinding(Object bindingComponent, View root, ViewPager2 pager, SmartRefreshLayout refreshLayout, TabLayout tabLayout) {
        super(bindingComponent, root, 0);
        this.pager = pager;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
    }
}
