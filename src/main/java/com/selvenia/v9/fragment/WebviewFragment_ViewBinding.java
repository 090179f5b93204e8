/*
 * Binds WebviewFragment's two RelativeLayout fields and two clickable LinearLayouts, btnDeposit
 * and btnWithdrawal, with ButterKnife's required lookups, which throw on a missing or mistyped
 * view. Both clicks go through debouncing listeners to the fragment's onClick. The two clickable
 * views are kept in private fields so unbind can detach their listeners after clearing the
 * fragment's fields.
 */
package com.selvenia.v9.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

public class WebviewFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WebviewFragment target;

  private View view7f0900e6;

  private View view7f09010d;

  public WebviewFragment_ViewBinding(WebviewFragment target, View source) {
    super(target, source);

    this.target = target;

    target.webviewLayout = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'webviewLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnDeposit, "field 'btnDeposit' and method 'onClick'");
    target.btnDeposit = Utils.castView(view, R.id.btnDeposit, "field 'btnDeposit'", LinearLayout.class);
    view7f0900e6 = view;
    // Both listeners call target.onClick, so the fragment tells deposit from withdrawal by the id
    // of the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWithdrawal, "field 'btnWithdrawal' and method 'onClick'");
    target.btnWithdrawal = Utils.castView(view, R.id.btnWithdrawal, "field 'btnWithdrawal'", LinearLayout.class);
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layTransection = Utils.findRequiredViewAsType(source, R.id.layTransection, "field 'layTransection'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebviewFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewLayout = null;
    target.btnDeposit = null;
    target.btnWithdrawal = null;
    target.layTransection = null;

    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;

    // The base binding is released only after this class's fields and listeners.
    super.unbind();
  }
}
