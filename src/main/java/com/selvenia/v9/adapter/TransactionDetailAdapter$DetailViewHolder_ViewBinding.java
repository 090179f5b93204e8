/*
 * Connects each field of a TransactionDetailAdapter.DetailViewHolder to a view found under the
 * item's root view, and later disconnects them. The constructor looks up every view by its
 * resource id under the given source view and stores it straight into the holder's package-visible
 * fields. unbind nulls those same fields and the stored target, so the holder no longer refers to
 * the item views. The constructor must run first, and unbind may run only once per instance.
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

public class TransactionDetailAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which marks the bindings as cleared.
   */
  private TransactionDetailAdapter.DetailViewHolder target;

  public TransactionDetailAdapter$DetailViewHolder_ViewBinding(
      TransactionDetailAdapter.DetailViewHolder target, View source) {
    this.target = target;

    // Each lookup is optional, so a missing id leaves the field null instead of failing, and the
    // holder still works with a layout that lacks some views; the quoted text names the field in
    // the error raised when a found view is of the wrong class.
    target.imgCotroller = Utils.findOptionalViewAsType(source, R.id.imgCotroller, "field 'imgCotroller'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layTitle = Utils.findOptionalViewAsType(source, R.id.layTitle, "field 'layTitle'", RelativeLayout.class);
    target.txtDate = Utils.findOptionalViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtBetParlayID = Utils.findOptionalViewAsType(source, R.id.txtBetParlayID, "field 'txtBetParlayID'", TextView.class);
    target.txtStake = Utils.findOptionalViewAsType(source, R.id.txtStake, "field 'txtStake'", TextView.class);
    // The two dividers are plain View fields, so they are found directly with no type check; a
    // missing id here also leaves null.
    target.divider1 = source.findViewById(R.id.divider1);
    target.txtWinLoss = Utils.findOptionalViewAsType(source, R.id.txtWinLoss, "field 'txtWinLoss'", TextView.class);
    target.txtBetType = Utils.findOptionalViewAsType(source, R.id.txtBetType, "field 'txtBetType'", TextView.class);
    target.txtResult = Utils.findOptionalViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    target.txtStatus = Utils.findOptionalViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.divider2 = source.findViewById(R.id.divider2);
    target.txtIdTitle = Utils.findOptionalViewAsType(source, R.id.txtIdTitle, "field 'txtIdTitle'", TextView.class);
    target.layParlayDetail = Utils.findOptionalViewAsType(source, R.id.layParlayDetail, "field 'layParlayDetail'", LinearLayout.class);
    target.layExpand = Utils.findOptionalViewAsType(source, R.id.layExpand, "field 'layExpand'", LinearLayout.class);
    target.layDetail = Utils.findOptionalViewAsType(source, R.id.layDetail, "field 'layDetail'", LinearLayout.class);
    target.layBetResult = Utils.findOptionalViewAsType(source, R.id.layBetResult, "field 'layBetResult'", LinearLayout.class);
    target.layBetType = Utils.findOptionalViewAsType(source, R.id.layBetType, "field 'layBetType'", LinearLayout.class);
    target.txtAdj = Utils.findOptionalViewAsType(source, R.id.txtAdj, "field 'txtAdj'", TextView.class);
    target.txtBonus = Utils.findOptionalViewAsType(source, R.id.txtBonus, "field 'txtBonus'", TextView.class);
    target.txtRemark = Utils.findOptionalViewAsType(source, R.id.txtRemark, "field 'txtRemark'", TextView.class);
    target.txtCurrentBonus = Utils.findOptionalViewAsType(source, R.id.txtCurrentBonus, "field 'txtCurrentBonus'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the fields be nulled after this.target is cleared; a second call
    // finds null and throws.
    TransactionDetailAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the holder keeps no references to the item views.
    target.imgCotroller = null;
    target.title = null;
    target.layTitle = null;
    target.txtDate = null;
    target.txtBetParlayID = null;
    target.txtStake = null;
    target.divider1 = null;
    target.txtWinLoss = null;
    target.txtBetType = null;
    target.txtResult = null;
    target.txtStatus = null;
    target.divider2 = null;
    target.txtIdTitle = null;
    target.layParlayDetail = null;
    target.layExpand = null;
    target.layDetail = null;
    target.layBetResult = null;
    target.layBetType = null;
    target.txtAdj = null;
    target.txtBonus = null;
    target.txtRemark = null;
    target.txtCurrentBonus = null;
  }
}
