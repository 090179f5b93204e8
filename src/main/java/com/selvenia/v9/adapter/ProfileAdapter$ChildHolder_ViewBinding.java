/*
 * Links ProfileAdapter.ChildHolder to its row. The constructor finds the required text and divider
 * views in the source view and stores them on the holder, and unbind clears them again.
 * ButterKnife.bind in the holder reaches this class, and a second unbind throws
 * IllegalStateException.
 */
package com.selvenia.v9.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

public class ProfileAdapter$ChildHolder_ViewBinding implements Unbinder {
  private ProfileAdapter.ChildHolder target;

  public ProfileAdapter$ChildHolder_ViewBinding(ProfileAdapter.ChildHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    ProfileAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.divider = null;
  }
}
