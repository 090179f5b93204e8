/*
 * Binds a MyAccountFragment's tab strip and pager from its root view in the constructor. unbind
 * clears both fields, then lets the base binding unbind. Unbinding twice throws
 * IllegalStateException.
 */
package com.selvenia.v9.fragment.account;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class MyAccountFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * unbind sets this to null, which marks the binding as cleared.
   */
  private MyAccountFragment target;

  public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
    super(target, source);

    this.target = target;

    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SmartTabLayout.class);
    target.profilePager = Utils.findRequiredViewAsType(source, R.id.profilePager, "field 'profilePager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagertab = null;
    target.profilePager = null;

    super.unbind();
  }
}
