/*
 * Binds a menu list holder's view fields to the views of one inflated row, then clears them again.
 * The constructor looks up each field by its resource id in the given source view. unbind nulls
 * the same fields and works only once: a second call finds the target already cleared and throws.
 */
package com.selvenia.v9.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.widget.GemProfileView;

public class LeftMenuAdapter$MenuListHolder_ViewBinding implements Unbinder {
  private LeftMenuAdapter.MenuListHolder target;

  public LeftMenuAdapter$MenuListHolder_ViewBinding(LeftMenuAdapter.MenuListHolder target,
      View source) {
    this.target = target;

    // Each optional lookup leaves the field null when the row's layout lacks that id. This lets
    // one holder class serve all the different row layouts, but callers must null-check the fields
    // before using them.
    target.txtItemTitle = Utils.findOptionalViewAsType(source, R.id.txtItemTitle, "field 'txtItemTitle'", TextView.class);
    target.imgItemIcon = Utils.findOptionalViewAsType(source, R.id.imgItemIcon, "field 'imgItemIcon'", ImageView.class);
    target.imgItemRightIcon = Utils.findOptionalViewAsType(source, R.id.imgItemRightIcon, "field 'imgItemRightIcon'", ImageView.class);
    target.txtBadge = Utils.findOptionalViewAsType(source, R.id.txtBadge, "field 'txtBadge'", TextView.class);
    target.imgInfohint = Utils.findOptionalViewAsType(source, R.id.imgInfohint, "field 'imgInfohint'", ImageView.class);
    target.imgItemFlagIcon = Utils.findOptionalViewAsType(source, R.id.imgItemFlagIcon, "field 'imgItemFlagIcon'", ImageView.class);
    target.layItem = Utils.findOptionalViewAsType(source, R.id.layItem, "field 'layItem'", RelativeLayout.class);
    // The divider is looked up with plain findViewById and no type check, so it is also null when
    // the layout has no divider.
    target.divider = source.findViewById(R.id.divider);
    target.userGem = Utils.findOptionalViewAsType(source, R.id.userGem, "field 'userGem'", GemProfileView.class);
    target.userName = Utils.findOptionalViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userBalance = Utils.findOptionalViewAsType(source, R.id.userBalance, "field 'userBalance'", TextView.class);
    target.txtLevelID = Utils.findOptionalViewAsType(source, R.id.txtLevelID, "field 'txtLevelID'", TextView.class);
    target.layProduct = Utils.findOptionalViewAsType(source, R.id.layProduct, "field 'layProduct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeftMenuAdapter.MenuListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the holder once unbind has started.
    this.target = null;

    target.txtItemTitle = null;
    target.imgItemIcon = null;
    target.imgItemRightIcon = null;
    target.txtBadge = null;
    target.imgInfohint = null;
    target.imgItemFlagIcon = null;
    target.layItem = null;
    target.divider = null;
    target.userGem = null;
    target.userName = null;
    target.userBalance = null;
    target.txtLevelID = null;
    target.layProduct = null;
  }
}
