/*
 * Wires the view fields of a SubMenuAdapter row holder to child views of an inflated row, and
 * releases them again. The constructor looks each field up by id in the source view and stores the
 * holder; unbind clears that reference and nulls every field. Each lookup is optional, so an id
 * missing from the layout leaves its field null instead of failing.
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

public class SubMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run, which is how a repeated unbind is detected.
   */
  private SubMenuAdapter.ViewHolder target;

  public SubMenuAdapter$ViewHolder_ViewBinding(SubMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtItemTitle = Utils.findOptionalViewAsType(source, R.id.txtItemTitle, "field 'txtItemTitle'", TextView.class);
    target.imgItemIcon = Utils.findOptionalViewAsType(source, R.id.imgItemIcon, "field 'imgItemIcon'", ImageView.class);
    target.imgItemRightIcon = Utils.findOptionalViewAsType(source, R.id.imgItemRightIcon, "field 'imgItemRightIcon'", ImageView.class);
    target.imgItemFlagIcon = Utils.findOptionalViewAsType(source, R.id.imgItemFlagIcon, "field 'imgItemFlagIcon'", ImageView.class);
    target.layItem = Utils.findOptionalViewAsType(source, R.id.layItem, "field 'layItem'", RelativeLayout.class);
    // The divider is a plain View, so a direct findViewById needs no type check.
    target.divider = source.findViewById(R.id.divider);
    target.userGem = Utils.findOptionalViewAsType(source, R.id.userGem, "field 'userGem'", GemProfileView.class);
    target.userName = Utils.findOptionalViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userBalance = Utils.findOptionalViewAsType(source, R.id.userBalance, "field 'userBalance'", TextView.class);
    target.txtLevelID = Utils.findOptionalViewAsType(source, R.id.txtLevelID, "field 'txtLevelID'", TextView.class);
    target.layProduct = Utils.findOptionalViewAsType(source, R.id.layProduct, "field 'layProduct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call hits the check above and throws.
    this.target = null;

    target.txtItemTitle = null;
    target.imgItemIcon = null;
    target.imgItemRightIcon = null;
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
