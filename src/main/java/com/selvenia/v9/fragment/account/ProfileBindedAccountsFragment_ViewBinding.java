/*
 * Attaches the account list fragment's list, filter box and add button to its fields, with no
 * click handlers; unbind clears them once and then releases the base binding.
 */
package com.selvenia.v9.fragment.account;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class ProfileBindedAccountsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProfileBindedAccountsFragment target;

  public ProfileBindedAccountsFragment_ViewBinding(ProfileBindedAccountsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.editcontent = Utils.findRequiredViewAsType(source, R.id.editcontent, "field 'editcontent'", EditText.class);
    // No cast is applied, so any view with this id satisfies the field.
    target.btnAddBankAccount = Utils.findRequiredView(source, R.id.btnAddBankAccount, "field 'btnAddBankAccount'");
  }

  @Override
  public void unbind() {
    ProfileBindedAccountsFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.editcontent = null;
    target.btnAddBankAccount = null;

    super.unbind();
  }
}
