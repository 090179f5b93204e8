/*
 * Wires the bank-binding form's views into a ProfileBankBindingFragment and routes taps on them
 * back to it. The constructor finds each required view in the inflated source by id, casts it to
 * the expected widget type and stores it in the fragment's field. It also attaches debounced click
 * listeners to the two status images and the submit button, and keeps those three views here so
 * unbind can detach them. unbind may run only once: it releases the fragment's fields, removes the
 * listeners and then hands off to the base binding.
 */
package com.selvenia.v9.fragment.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class ProfileBankBindingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private ProfileBankBindingFragment target;

  private View view7f0902a6;

  private View view7f0902b5;

  private View view7f090107;

  /**
   * The base binding is built first; a missing view or one of the wrong type makes a lookup throw,
   * with the quoted description naming the field in the message.
   */
  public ProfileBankBindingFragment_ViewBinding(final ProfileBankBindingFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.spnChooseBankName = Utils.findRequiredViewAsType(source, R.id.chooseBankName, "field 'spnChooseBankName'", Spinner.class);
    target.edtBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.edtBankAccountNumber, "field 'edtBankAccountNumber'", EditText.class);
    target.edtBankAccountName = Utils.findRequiredViewAsType(source, R.id.edtBankAccountName, "field 'edtBankAccountName'", EditText.class);
    target.edtBankProvince = Utils.findRequiredViewAsType(source, R.id.edtBankProvince, "field 'edtBankProvince'", EditText.class);
    target.edtBankAccountCity = Utils.findRequiredViewAsType(source, R.id.edtBankAccountCity, "field 'edtBankAccountCity'", EditText.class);
    target.edtBankBranch = Utils.findRequiredViewAsType(source, R.id.edtBankBranch, "field 'edtBankBranch'", EditText.class);
    // Clickable views are looked up once as a plain View so one reference can be cast into the
    // field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.imgActive, "field 'imgActive' and method 'onClick'");
    target.imgActive = Utils.castView(view, R.id.imgActive, "field 'imgActive'", ImageView.class);
    view7f0902a6 = view;
    // The debouncing listener ignores clicks that follow in quick succession; both images share
    // the fragment's onClick, which gets the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgInactive, "field 'imgInactive' and method 'onClick'");
    target.imgInactive = Utils.castView(view, R.id.imgInactive, "field 'imgInactive'", ImageView.class);
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtFullnameHint = Utils.findRequiredViewAsType(source, R.id.txtFullnameHint, "field 'txtFullnameHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The submit handler takes no argument, so the clicked view is not passed on.
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileBankBindingFragment target = this.target;
    // Clearing target before anything else makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spnChooseBankName = null;
    target.edtBankAccountNumber = null;
    target.edtBankAccountName = null;
    target.edtBankProvince = null;
    target.edtBankAccountCity = null;
    target.edtBankBranch = null;
    target.imgActive = null;
    target.imgInactive = null;
    target.txtFullnameHint = null;
    target.btnSubmit = null;

    // Listeners are removed through the remembered views, since the fragment's fields were already
    // nulled above.
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;

    super.unbind();
  }
}
