/*
 * Links a StatementDetailAdapter.DetailViewHolder to the views of one inflated row and later
 * releases them. The constructor looks up each view by id in the row and stores it in the matching
 * holder field. unbind clears the same fields. It works only once per binding instance, because
 * the first call drops the stored holder reference.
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

public class StatementDetailAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind clears it, using null to detect a
   * second call.
   */
  private StatementDetailAdapter.DetailViewHolder target;

  public StatementDetailAdapter$DetailViewHolder_ViewBinding(StatementDetailAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups return null instead of throwing when the id is not in the row's layout. The
    // holder can therefore be bound to any row layout, with absent views left null.
    target.imgCotroller = Utils.findOptionalViewAsType(source, R.id.imgCotroller, "field 'imgCotroller'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layTitle = Utils.findOptionalViewAsType(source, R.id.layTitle, "field 'layTitle'", RelativeLayout.class);
    target.txtDate = Utils.findOptionalViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtBetParlayID = Utils.findOptionalViewAsType(source, R.id.txtBetParlayID, "field 'txtBetParlayID'", TextView.class);
    target.txtStake = Utils.findOptionalViewAsType(source, R.id.txtStake, "field 'txtStake'", TextView.class);
    // The dividers are kept as plain View, so no type check or cast is needed. findViewById also
    // yields null when the id is absent.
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
  }

  @Override
  public void unbind() {
    StatementDetailAdapter.DetailViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the row's views reachable after unbinding.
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
  }
}
