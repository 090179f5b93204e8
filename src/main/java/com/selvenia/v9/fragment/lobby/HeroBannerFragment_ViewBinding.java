/*
 * Binds HeroBannerFragment's pagerHero field to the ViewPager with id pagerHero in the inflated
 * layout, throwing if it is missing; ButterKnife.bind in the fragment creates it. unbind clears
 * the field and throws when called twice.
 */
package com.selvenia.v9.fragment.lobby;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

public class HeroBannerFragment_ViewBinding implements Unbinder {
  private HeroBannerFragment target;

  public HeroBannerFragment_ViewBinding(HeroBannerFragment target, View source) {
    this.target = target;

    target.pagerHero = Utils.findRequiredViewAsType(source, R.id.pagerHero, "field 'pagerHero'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HeroBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerHero = null;
  }
}
