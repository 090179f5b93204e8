/*
 * Shows a BaseLanguageFragment screen with the language picker but without the social contact
 * entry, sets its backgrounds and reveals the loading include. Each time it resumes it asks the
 * view model's network check, and when the network is reported available it passes itself and its
 * activity to BottomSheets.dismissBottomSheet to request its dismissal.
 */
package com.v9.app.common.ui.nonetwork;

import network.NetworkStatusViewModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.util.BottomSheets;
import com.selvenia.v9.R;

import app.databinding2.ListScreenBinding;

import app.languagepicker.BaseLanguageFragment;

public final class NoNetworkFragment extends BaseLanguageFragment<NetworkStatusViewModel> {
    @Override
    public void onResume() {
        super.onResume();
        // Checked only on resume, so this class does not react to a connection that returns while
        // the screen stays in the foreground.
        if (getViewModel().isNetworkAvailableUseCase.isNetworkAvailable()) {
            FragmentActivity requireActivity = requireActivity();
            BottomSheets.dismissBottomSheet(this, requireActivity);
        }
    }

    @Override
    public boolean isVisibleLanguagePicker() {
        return true;
    }

    @Override
    public boolean isVisibleSocialContactUs() {
        return false;
    }

    @Override
    public void setupObservers() {
        super.setupObservers();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        updateBackground(R.drawable.bg_splash_no_network, R.drawable.bg_bottom_no_network);
        ListScreenBinding binding = getBinding();
        if (binding != null) {
            ViewDataBinding viewDataBinding = binding.loadingView;
            if (viewDataBinding != null) {
                View root = viewDataBinding.getRoot();
                // The loading include is shown only if the binding and include
                // exist.
                root.setVisibility(View.VISIBLE);
            }
        }
    }
}
