/*
 * Binds the views and click handlers of QuickSignUpFragmentStep1 with ButterKnife, and releases
 * them in unbind. The constructor finds each required view in source, stores it in the fragment's
 * fields, and wires four views to the fragment's onClick through DebouncingOnClickListener. Those
 * four views are also kept here so unbind can detach their listeners. unbind nulls every fragment
 * field, removes the listeners and then calls the base unbind; a second call throws
 * IllegalStateException.
 */
package com.selvenia.v9.fragment.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class QuickSignUpFragmentStep1_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, which tests it to catch a repeated call.
   */
  private QuickSignUpFragmentStep1 target;

  /**
   * Each of these four fields keeps a view that has a click listener, so unbind can remove it.
   */
  private View view7f0900f5;

  private View view7f09072b;

  private View view7f0900e4;

  private View view7f09076b;

  public QuickSignUpFragmentStep1_ViewBinding(final QuickSignUpFragmentStep1 target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a fragment field and a click listener.
    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has another type; the
    // quoted string names the field in that error.
    target.inputLoginName = Utils.findRequiredViewAsType(source, R.id.inputLoginName, "field 'inputLoginName'", EditText.class);
    target.txtLoginNameWarning = Utils.findRequiredViewAsType(source, R.id.txtLoginNameWarning, "field 'txtLoginNameWarning'", TextView.class);
    target.inputPW = Utils.findRequiredViewAsType(source, R.id.inputPW, "field 'inputPW'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnPassword, "field 'btnPassword' and method 'onClick'");
    target.btnPassword = Utils.castView(view, R.id.btnPassword, "field 'btnPassword'", ImageView.class);
    view7f0900f5 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // runs the fragment's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtSubmit, "field 'txtSubmit' and method 'onClick'");
    target.txtSubmit = Utils.castView(view, R.id.txtSubmit, "field 'txtSubmit'", TextView.class);
    view7f09076b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageView.class);
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtEmailWarning = Utils.findRequiredViewAsType(source, R.id.txtEmailWarning, "field 'txtEmailWarning'", TextView.class);
    target.layHintEmail = Utils.findRequiredViewAsType(source, R.id.layHintEmail, "field 'layHintEmail'", RelativeLayout.class);
    target.layHintAccount = Utils.findRequiredViewAsType(source, R.id.layHintAccount, "field 'layHintAccount'", RelativeLayout.class);
    target.txtPWWarning = Utils.findRequiredViewAsType(source, R.id.txtPWWarning, "field 'txtPWWarning'", TextView.class);
    target.layHintPW = Utils.findRequiredViewAsType(source, R.id.layHintPW, "field 'layHintPW'", RelativeLayout.class);
    target.txtTerms = Utils.findRequiredViewAsType(source, R.id.txtTerms, "field 'txtTerms'", TextView.class);
    target.txtPromote = Utils.findRequiredViewAsType(source, R.id.txtPromote, "field 'txtPromote'", TextView.class);
    target.bgLobby = Utils.findRequiredViewAsType(source, R.id.bgLobby, "field 'bgLobby'", ImageView.class);
    // txtGoLogin gets only a listener and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.txtGoLogin, "method 'onClick'");
    view7f09072b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second call fails on the
    // check above it.
    QuickSignUpFragmentStep1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLoginName = null;
    target.txtLoginNameWarning = null;
    target.inputPW = null;
    target.btnPassword = null;
    target.inputEmail = null;
    target.txtSubmit = null;
    target.btnClose = null;
    target.txtEmailWarning = null;
    target.layHintEmail = null;
    target.layHintAccount = null;
    target.txtPWWarning = null;
    target.layHintPW = null;
    target.txtTerms = null;
    target.txtPromote = null;
    target.bgLobby = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f09076b.setOnClickListener(null);
    view7f09076b = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f09072b.setOnClickListener(null);
    view7f09072b = null;

    // The base class bindings are released last, after this class's own.
    super.unbind();
  }
}
