/*
 * Abstract binding holding a ViewPager2 and a TabLayout as final fields assigned once by the
 * constructor, with zero observed local fields passed to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    public TabPagerBinding2(Object bindingComponent, View root, ViewPager2 pager, TabLayout tabLayout) {
        super(bindingComponent, root, 0);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
}
