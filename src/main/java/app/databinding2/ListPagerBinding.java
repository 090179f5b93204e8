/*
 * Abstract binding base that keeps a RecyclerView, subtitle and title V9TextViews and a ViewPager2
 * as final fields set once by its constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.v9.app.common.view.V9TextView;

public abstract class ListPagerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final V9TextView subtitleView;

  public final V9TextView titleView;

  public final ViewPager2 pager;

  public ListPagerBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, V9TextView subtitleView, V9TextView titleView, ViewPager2 pager) {
    // Subclasses must pass the views in recycler, subtitle, title, pager order; no local fields
    // are observed.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.pager = pager;
  }
}
