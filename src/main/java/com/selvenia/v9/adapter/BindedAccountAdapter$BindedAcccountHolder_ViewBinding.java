/*
 * Connects a BindedAcccountHolder to the views of one inflated row. The constructor looks up each
 * holder field by id in the source view and wires four of them to click methods on the holder;
 * unbind undoes all of this. The holder serves content, header and empty-row layouts, so every
 * lookup tolerates a missing view and leaves its field null. The four View fields keep the
 * clickable views so unbind can detach their listeners, and unbind may run only once per binding.
 */
package com.selvenia.v9.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

public class BindedAccountAdapter$BindedAcccountHolder_ViewBinding implements Unbinder {
  private BindedAccountAdapter.BindedAcccountHolder target;

  /**
   * Held only so unbind can remove the listener. It stays null when the layout has no btnaction.
   */
  private View btnactionView;

  private View btncollapseView;

  private View imgDepositView;

  private View imgWithdrawalView;

  public BindedAccountAdapter$BindedAcccountHolder_ViewBinding(
      final BindedAccountAdapter.BindedAcccountHolder target, View source) {
    this.target = target;

    View view;
    // findViewById returns null for an id that is not in this layout, so the listener below is
    // attached only when the view exists.
    view = source.findViewById(R.id.btnaction);
    target.btnaction = Utils.castView(view, R.id.btnaction, "field 'btnaction'", ImageView.class);
    if (view != null) {
      btnactionView = view;
      // DebouncingOnClickListener drops a second click that arrives before the first one has been
      // handled, so one tap calls onActionClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onActionClick();
        }
      });
    }
    // Optional lookups: each of these fields is null when the inflated layout lacks that id. The
    // adapter checks label and lineLeft before using them.
    target.bankname = Utils.findOptionalViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cardno = Utils.findOptionalViewAsType(source, R.id.cardno, "field 'cardno'", TextView.class);
    target.bankprovince = Utils.findOptionalViewAsType(source, R.id.bankprovince, "field 'bankprovince'", TextView.class);
    target.bankcity = Utils.findOptionalViewAsType(source, R.id.bankcity, "field 'bankcity'", TextView.class);
    target.bankbranch = Utils.findOptionalViewAsType(source, R.id.bankbranch, "field 'bankbranch'", TextView.class);
    view = source.findViewById(R.id.btncollapse);
    target.btncollapse = Utils.castView(view, R.id.btncollapse, "field 'btncollapse'", ImageView.class);
    if (view != null) {
      btncollapseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCollapseClick();
        }
      });
    }
    // The holder shows or hides these three groups together in its expand and collapse methods.
    target.provincegroup = source.findViewById(R.id.provincegroup);
    target.citygroup = source.findViewById(R.id.citygroup);
    target.branchgroup = source.findViewById(R.id.branchgroup);
    target.label = Utils.findOptionalViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.lineLeft = source.findViewById(R.id.lineLeft);
    target.lineRight = source.findViewById(R.id.lineRight);
    target.layTitle = Utils.findOptionalViewAsType(source, R.id.layTitle, "field 'layTitle'", RelativeLayout.class);
    view = source.findViewById(R.id.imgDeposit);
    target.imgDeposit = Utils.castView(view, R.id.imgDeposit, "field 'imgDeposit'", ImageView.class);
    if (view != null) {
      imgDepositView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDefaultDepositClick();
        }
      });
    }
    view = source.findViewById(R.id.imgWithdrawal);
    target.imgWithdrawal = Utils.castView(view, R.id.imgWithdrawal, "field 'imgWithdrawal'", ImageView.class);
    if (view != null) {
      imgWithdrawalView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDefaultWithdrawalClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BindedAccountAdapter.BindedAcccountHolder target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every holder field releases the holder's references to this row's views.
    target.btnaction = null;
    target.bankname = null;
    target.name = null;
    target.cardno = null;
    target.bankprovince = null;
    target.bankcity = null;
    target.bankbranch = null;
    target.btncollapse = null;
    target.provincegroup = null;
    target.citygroup = null;
    target.branchgroup = null;
    target.label = null;
    target.lineLeft = null;
    target.lineRight = null;
    target.layTitle = null;
    target.imgDeposit = null;
    target.imgWithdrawal = null;

    // Detaching the listeners drops the references the anonymous listeners hold to the holder, so
    // the views no longer keep it reachable.
    if (btnactionView != null) {
      btnactionView.setOnClickListener(null);
      btnactionView = null;
    }
    if (btncollapseView != null) {
      btncollapseView.setOnClickListener(null);
      btncollapseView = null;
    }
    if (imgDepositView != null) {
      imgDepositView.setOnClickListener(null);
      imgDepositView = null;
    }
    if (imgWithdrawalView != null) {
      imgWithdrawalView.setOnClickListener(null);
      imgWithdrawalView = null;
    }
  }
}
