/*
 * Keeps the home screen's chrome in step with navigation. For destinations where isImsbkOrHome is
 * false, it removes the insets listener it may have installed, resets the navigator, updates the
 * main view model, may start a balance load, and refreshes popups. For other destinations it hides
 * the bottom navigation view and sets up either the settings app bar or the insets listener. It
 * then updates activity, navigator, banner and config state. The fragment's initialized flag
 * records whether its root currently holds the HomeFragmentCallbacks insets listener.
 */
package app.campaign2;

import android.view.View;

import com.v9.app.MainActivity;
import com.v9.app.ui.banking.BankingNavigationFragment;
import com.v9.app.ui.home.HomeFragment;
import com.selvenia.v9.R;

import java.util.WeakHashMap;

import app.common.base.BaseFragment;
import app.databinding2.HomeBaseBinding;
import app.koin.AppGlobals;
import app.koin.SportBookNavigator;
import app.popup.AppConfig;
import app.popup.CampaignBanner;

import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;


/**
 * Reacts to destination changes: velderio or home destinations hide the bottom bar and install
 * insets handling, others undo it.
 */
public final class HomeNavigationListener implements NavController.OnDestinationChangedListener {
    public final HomeFragment fragment;

    public HomeNavigationListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        int i = HomeFragment.DEFAULT_INT;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        SportBookNavigator sportBookNavigator = AppGlobals.serviceLocator;
        // Example: moving to a destination where isImsbkOrHome is false, with initialized true,
        // clears the flag, removes the root's insets listener, resets the navigator, and ends
        // after refreshPopups.
        if (!SportBookNavigator.isImsbkOrHome(destination)) {
            // Leaving the velderio: drop the insets listener installed for it
            if (homeFragment.isInitialized()) {
                homeFragment.setInitialized(false);
                HomeBaseBinding binding = homeFragment.getBinding();
                if (binding != null) {
                    View root = binding.getRoot();
                    if (root != null) {
                        ViewCompat.setOnApplyWindowInsetsListener(root, null);
                    }
                }
            }
            SportBookNavigator.reset();
            // A fragment that is a BankingNavigationFragment skips the single-shown reset and the
            // balance load, but still gets its popups refreshed.
            if (!(homeFragment instanceof BankingNavigationFragment)) {
                MainActivity host = homeFragment.getMainActivity();
                if (host != null) host.getMainViewModel().isSbkBeingSingleShown.setValue(false);
                BaseFragment currentNavigationFragment = homeFragment.getCurrentNavigationFragment();
                if (currentNavigationFragment != null && currentNavigationFragment.isHomeLevelPage()) {
                    CampaignViewModel viewModel = homeFragment.getViewModel();
                    // Starts a member balance load only when the current navigation page is home
                    // level. The coroutine runs in the view model's scope, so it is cancelled when
                    // that view model is cleared.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BalanceLoader(viewModel.memberBalanceUseCase));
                }
            }
            homeFragment.refreshPopups();
            return;
        }
        HomeBaseBinding navBinding = homeFragment.getBinding();
        View view = navBinding != null ? navBinding.navView : null;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // The settings destination shows the app bar with its own title and installs no insets
        // listener, so a listener from an earlier destination stays as it was.
        if (destination.getId() == R.id.IMSBKSettingFragment) {
            homeFragment.toggleAppBar(true);
            String string = homeFragment.getString(R.string.n8sbk_setting);
            Intrinsics.checkNotNullExpressionValue(string, "getString(com.n8.sbk.R.string.n8sbk_setting)");
            homeFragment.setAppBarTitle(string);
        } else {
            HomeBaseBinding binding = homeFragment.getBinding();
            if (binding != null) {
                View root = binding.getRoot();
                if (root != null) {
                    // initialized becomes true only when a root exists to hold the listener; with
                    // no binding, the flag keeps its old value.
                    ViewCompat.setOnApplyWindowInsetsListener(root, new HomeFragmentCallbacks(homeFragment));
                    homeFragment.setInitialized(true);
                }
            }
            homeFragment.toggleAppBar(false);
        }
        // From here on, every destination where isImsbkOrHome is true, settings included, hides
        // the balance, disables swiping and marks the sportsbook as shown alone.
        homeFragment.updateBalanceVisibility(false);
        MainActivity mainActivity = homeFragment.getMainActivity();
        if (mainActivity != null) {
            mainActivity.setSwipeEnabled(false);
            // The sportsbook is shown on its own (no bottom bar): MainActivity checks its maintenance on return.
            mainActivity.getMainViewModel().isSbkBeingSingleShown.setValue(true);
        }
        // navController must be set by now, or this path throws
        // UninitializedPropertyAccessException after the earlier UI changes have already been
        // applied.
        NavController navController = homeFragment.navController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        SportBookNavigator.updateJob(navController.getCurrentDestination(), false);
        CampaignBanner campaignBanner = CampaignBanner.INSTANCE;
        CampaignBanner.setVisible(false);
        AppConfig appConfig = AppConfig.instance;
        // Runs on every velderio destination after the banner is hidden.
        AppConfig.setInitialized(true);
    }
}
