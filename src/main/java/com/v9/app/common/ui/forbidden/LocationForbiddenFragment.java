/*
 * Configures a BaseLanguageFragment screen that shows the language picker and the social contact
 * entry, hides the blog icon, sets its own pair of backgrounds and reveals the menu include of the
 * shared ListScreenBinding layout.
 */
package com.v9.app.common.ui.forbidden;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

import app.databinding2.ListScreenBinding;

import app.languagepicker.BaseLanguageFragment;

import language.LanguageViewModel;

public final class LocationForbiddenFragment extends BaseLanguageFragment<LanguageViewModel> {
    @Override
    public boolean isVisibleLanguagePicker() {
        return true;
    }

    @Override
    public boolean isVisibleSocialContactUs() {
        return true;
    }

    @Override
    public void setupObservers() {
        super.setupObservers();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // The blog icon is turned off here as in MaintenanceFragment, while NoNetworkFragment's
        // setupViews leaves this call out.
        setBlogIconVisibility(false);
        updateBackground(R.drawable.bg_splash_access_forbidden, R.drawable.bg_bottom_forbidden);
        ListScreenBinding binding = getBinding();
        if (binding != null) {
            ViewDataBinding viewDataBinding = binding.menu;
            if (viewDataBinding != null) {
                View root = viewDataBinding.getRoot();
                // The menu include is only shown on this screen, and
                // a null binding or include skips it silently.
                root.setVisibility(View.VISIBLE);
            }
        }
    }
}
