/*
 * Hosts the login screen: it hides the toolbar, puts a LoginFragment into layContent on first
 * creation, shows the Indo and KH close dialogs on every creation, and turns the footer off.
 */
package com.selvenia.v9.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.login.LoginFragment;

public class LoginActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mBinding.toolbar.setVisibility(View.GONE);

    if (savedInstanceState == null) {
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
      // replace runs only on first creation, so a restored LoginFragment is kept.
      ft.replace(R.id.layContent, LoginFragment.newInstance(), "LoginFragment");
      ft.commit();
    }

    // These run on every creation, restores included, not only the first.
    showIndoCloseDialog();
    showKHCloseDialog();
  }

  @Override
  public boolean getFooterEnable() {
    // false keeps the footer off on the login screen.
    return false;
  }
}
