/*
 * Binds a ChangePasswordFragment's views and click handlers. The constructor looks up three
 * password inputs, three warning labels, a save button and three image buttons in the source view
 * and stores them in the fragment's fields. It then routes save clicks to onClickConfirm and
 * clicks on any of the image buttons to onClickHint. The clickable views are also kept in this
 * binding's own fields so that unbind can detach their listeners. Unbind nulls the fragment's
 * fields, removes the listeners and then lets the base binding release its own views.
 */
package com.selvenia.v9.fragment.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class ChangePasswordFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; once it is null, the bindings count as cleared.
   */
  private ChangePasswordFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the view to remove its listener
   * after the fragment's reference is nulled.
   */
  private View btnsaveView;

  private View btnPasswordView;

  private View btnPassword2View;

  private View btnPassword3View;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.currentpwd = Utils.findRequiredViewAsType(source, R.id.currentpwd, "field 'currentpwd'", EditText.class);
    target.newpwd = Utils.findRequiredViewAsType(source, R.id.newpwd, "field 'newpwd'", EditText.class);
    target.confirmpwd = Utils.findRequiredViewAsType(source, R.id.confirmpwd, "field 'confirmpwd'", EditText.class);
    target.txtCurPWWarning = Utils.findRequiredViewAsType(source, R.id.txtCurPWWarning, "field 'txtCurPWWarning'", TextView.class);
    target.txtNewPWWarning = Utils.findRequiredViewAsType(source, R.id.txtNewPWWarning, "field 'txtNewPWWarning'", TextView.class);
    target.txtConfirmPWWarning = Utils.findRequiredViewAsType(source, R.id.txtConfirmPWWarning, "field 'txtConfirmPWWarning'", TextView.class);
    // ButterKnife's findRequiredView throws when the id is absent, with a message naming both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.btnsave, "field 'btnsave' and method 'onClickConfirm'");
    target.btnsave = Utils.castView(view, R.id.btnsave, "field 'btnsave'", Button.class);
    btnsaveView = view;
    // The debouncing listener swallows repeat clicks that arrive in quick succession, so a double
    // tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPassword, "field 'btnPassword' and method 'onClickHint'");
    target.btnPassword = Utils.castView(view, R.id.btnPassword, "field 'btnPassword'", ImageView.class);
    btnPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three image buttons share onClickHint and pass the clicked view, so the fragment
        // must tell them apart by the view it receives.
        target.onClickHint(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPassword2, "field 'btnPassword2' and method 'onClickHint'");
    target.btnPassword2 = Utils.castView(view, R.id.btnPassword2, "field 'btnPassword2'", ImageView.class);
    btnPassword2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHint(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPassword3, "field 'btnPassword3' and method 'onClickHint'");
    target.btnPassword3 = Utils.castView(view, R.id.btnPassword3, "field 'btnPassword3'", ImageView.class);
    btnPassword3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHint(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentpwd = null;
    target.newpwd = null;
    target.confirmpwd = null;
    target.txtCurPWWarning = null;
    target.txtNewPWWarning = null;
    target.txtConfirmPWWarning = null;
    target.btnsave = null;
    target.btnPassword = null;
    target.btnPassword2 = null;
    target.btnPassword3 = null;

    // The anonymous listeners capture the fragment, so they are removed to stop the views from
    // keeping it reachable after unbind.
    btnsaveView.setOnClickListener(null);
    btnsaveView = null;
    btnPasswordView.setOnClickListener(null);
    btnPasswordView = null;
    btnPassword2View.setOnClickListener(null);
    btnPassword2View = null;
    btnPassword3View.setOnClickListener(null);
    btnPassword3View = null;

    // The base binding unbinds last, after this subclass has released its own fields.
    super.unbind();
  }
}
