/*
 * Connects a LoginFragment to the views of its inflated layout and later releases them. The
 * constructor first lets the base binding do its work. It then looks up each view by id and
 * assigns it to the fragment's field. For six clickable views it also installs a listener that
 * forwards to the fragment's onClick. unbind reverses this and may run only once: it clears the
 * fragment's fields, removes the listeners, then releases the base binding.
 */
package com.selvenia.v9.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LoginFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after it has cleared the fragment's references.
   */
  private View txtLoginView;
  private View txtSignUpView;
  private View txtForgetPWView;
  private View btnPasswordView;
  private View btnQuickPasswordView;
  private View btnSwitchView;

  /**
   * Lookups fail fast: the required-view helpers throw when an id is missing from source or the
   * view has the wrong type, and the quoted description names the field or method in that error.
   * The whole constructor completes before the fragment can rely on any of these fields.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    super(target, source);

    this.target = target;

    target.inputAccount = Utils.findRequiredViewAsType(source, R.id.inputAccount, "field 'inputAccount'", EditText.class);
    target.inputPW = Utils.findRequiredViewAsType(source, R.id.inputPW, "field 'inputPW'", EditText.class);
    // view is reused for each clickable element: found once, cast for the fragment's field,
    // remembered for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.txtLogin, "field 'txtLogin' and method 'onClick'");
    target.txtLogin = Utils.castView(view, R.id.txtLogin, "field 'txtLogin'", TextView.class);
    txtLoginView = view;
    // The debouncing listener drops further clicks until it re-enables itself on a later
    // main-thread pass. Its enabled flag is shared by all such listeners, so a fast double tap,
    // even across two of these buttons, reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, so the clicked view passed in is what
        // distinguishes them.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSignUp, "field 'txtSignUp' and method 'onClick'");
    target.txtSignUp = Utils.castView(view, R.id.txtSignUp, "field 'txtSignUp'", TextView.class);
    txtSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtGreeting = Utils.findRequiredViewAsType(source, R.id.txtGreeting, "field 'txtGreeting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtForgetPW, "field 'txtForgetPW' and method 'onClick'");
    target.txtForgetPW = Utils.castView(view, R.id.txtForgetPW, "field 'txtForgetPW'", TextView.class);
    txtForgetPWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPassword, "field 'btnPassword' and method 'onClick'");
    target.btnPassword = Utils.castView(view, R.id.btnPassword, "field 'btnPassword'", ImageView.class);
    btnPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userGem = Utils.findRequiredViewAsType(source, R.id.userGem, "field 'userGem'", ImageView.class);
    target.userGemGray = Utils.findRequiredViewAsType(source, R.id.userGemGray, "field 'userGemGray'", ImageView.class);
    target.txtAccountWarning = Utils.findRequiredViewAsType(source, R.id.txtAccountWarning, "field 'txtAccountWarning'", TextView.class);
    target.txtPWWarning = Utils.findRequiredViewAsType(source, R.id.txtPWWarning, "field 'txtPWWarning'", TextView.class);
    target.layHintAccount = Utils.findRequiredViewAsType(source, R.id.layHintAccount, "field 'layHintAccount'", RelativeLayout.class);
    target.layHintPw = Utils.findRequiredViewAsType(source, R.id.layHintPw, "field 'layHintPw'", RelativeLayout.class);
    target.layNormalLogin = Utils.findRequiredViewAsType(source, R.id.layNormalLogin, "field 'layNormalLogin'", LinearLayout.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txtAccount, "field 'txtAccount'", TextView.class);
    target.inputQuickPW = Utils.findRequiredViewAsType(source, R.id.inputQuickPW, "field 'inputQuickPW'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnQuickPassword, "field 'btnQuickPassword' and method 'onClick'");
    target.btnQuickPassword = Utils.castView(view, R.id.btnQuickPassword, "field 'btnQuickPassword'", ImageView.class);
    btnQuickPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtQuickPWWarning = Utils.findRequiredViewAsType(source, R.id.txtQuickPWWarning, "field 'txtQuickPWWarning'", TextView.class);
    target.layQuickHintPw = Utils.findRequiredViewAsType(source, R.id.layQuickHintPw, "field 'layQuickHintPw'", RelativeLayout.class);
    target.layQuickLogin = Utils.findRequiredViewAsType(source, R.id.layQuickLogin, "field 'layQuickLogin'", LinearLayout.class);
    // btnSwitch gets only a click handler and the fragment has no field for it, so the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.btnSwitch, "method 'onClick'");
    btnSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the fragment's fields can still be cleared
    // below.
    LoginFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputAccount = null;
    target.inputPW = null;
    target.txtLogin = null;
    target.txtSignUp = null;
    target.txtGreeting = null;
    target.txtForgetPW = null;
    target.btnPassword = null;
    target.userGem = null;
    target.userGemGray = null;
    target.txtAccountWarning = null;
    target.txtPWWarning = null;
    target.layHintAccount = null;
    target.layHintPw = null;
    target.layNormalLogin = null;
    target.txtAccount = null;
    target.inputQuickPW = null;
    target.btnQuickPassword = null;
    target.txtQuickPWWarning = null;
    target.layQuickHintPw = null;
    target.layQuickLogin = null;

    // Each anonymous listener holds the fragment, so without removing them a view that outlives
    // the binding would keep the fragment reachable.
    txtLoginView.setOnClickListener(null);
    txtLoginView = null;
    txtSignUpView.setOnClickListener(null);
    txtSignUpView = null;
    txtForgetPWView.setOnClickListener(null);
    txtForgetPWView = null;
    btnPasswordView.setOnClickListener(null);
    btnPasswordView = null;
    btnQuickPasswordView.setOnClickListener(null);
    btnQuickPasswordView = null;
    btnSwitchView.setOnClickListener(null);
    btnSwitchView = null;

    // The base binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}
