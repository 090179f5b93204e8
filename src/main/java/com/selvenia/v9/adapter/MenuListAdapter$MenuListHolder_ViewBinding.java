/*
 * Attaches the title, left icon, right icon and divider views of a menu row to a MenuListAdapter
 * holder, and nulls all four on unbind. The first three lookups are optional and the divider uses
 * a plain findViewById, so a missing id leaves its field null without any error.
 */
package com.selvenia.v9.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

public class MenuListAdapter$MenuListHolder_ViewBinding implements Unbinder {
  private MenuListAdapter.MenuListHolder target;

  @UiThread
  public MenuListAdapter$MenuListHolder_ViewBinding(MenuListAdapter.MenuListHolder target,
      View source) {
    this.target = target;

    target.txtItemTitle = Utils.findOptionalViewAsType(source, R.id.txtItemTitle, "field 'txtItemTitle'", TextView.class);
    target.imgItemIcon = Utils.findOptionalViewAsType(source, R.id.imgItemIcon, "field 'imgItemIcon'", ImageView.class);
    target.imgItemRightIcon = Utils.findOptionalViewAsType(source, R.id.imgItemRightIcon, "field 'imgItemRightIcon'", ImageView.class);
    target.divider = source.findViewById(R.id.divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuListAdapter.MenuListHolder target = this.target;
    // A second call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtItemTitle = null;
    target.imgItemIcon = null;
    target.imgItemRightIcon = null;
    target.divider = null;
  }
}
