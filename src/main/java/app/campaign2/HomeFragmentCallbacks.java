/*
 * Serves one home fragment in three roles: bottom navigation item selection, an activity result,
 * and window inset dispatch. Item selection swaps the current navigation destination for the
 * chosen one. The activity result runs the floating pip controller's pending start only once
 * overlay drawing is allowed. Inset handling pads the fragment's root by the bottom system bar
 * height. Each handler reads the fragment's navController, controller or binding when it fires, so
 * these must be set up first.
 */
package app.campaign2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.popup.FloatingPipController;
import app.popup.PipStartTask;

import com.v9.app.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.navigation.NavigationBarView;

public final class HomeFragmentCallbacks implements NavigationBarView.OnItemSelectedListener, ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {
    public final HomeFragment fragment;

    /**
     * The already-shown check compares the current destination's id with the menu item id, so
     * items and graph destinations must share ids for a reselect to be ignored.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int i = HomeFragment.DEFAULT_INT;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "item");
        NavController navController = homeFragment.navController;
        // Each access re-reads navController and throws UninitializedPropertyAccessException if it
        // was never assigned.
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        NavDestination currentDestination = navController.getCurrentDestination();
        boolean isCurrent = false;
        if (currentDestination != null && currentDestination.getId() == item.getItemId()) {
            isCurrent = true;
        }
        // Replace the current destination with the selected one unless it is already shown
        if (!isCurrent) {
            NavController popController = homeFragment.navController;
            if (popController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            NavDestination topDestination = popController.getCurrentDestination();
            // Pops the current destination itself (inclusive true) before navigating, so switching
            // tabs does not pile up entries; going from tab A to tab B leaves B where A was.
            popController.popBackStack(topDestination != null ? topDestination.getId() : -1, true);
            NavController targetController = homeFragment.navController;
            if (targetController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            targetController.navigate(item.getItemId(), null, null);
        }
        // Returns false in every case, which NavigationBarView takes as not marking the tapped
        // item as selected.
        return false;
    }

    /**
     * The ActivityResult contents are never read; only the current overlay permission decides the
     * outcome.
     */
    @Override
    public final void onActivityResult(ActivityResult result) {
        int i = HomeFragment.DEFAULT_INT;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Context context = homeFragment.getContext();
        if (!Settings.canDrawOverlays(context)) {
            // Without overlay permission, nothing pending is run; the fragment is asked to refresh
            // using its last tab index instead.
            homeFragment.notifyEuroDetailsChanged(homeFragment.lastTabIndex);
            return;
        }
        // Overlay permission granted: run the pending start once
        FloatingPipController floatingPipController = homeFragment.getFloatingPipController();
        if (floatingPipController != null) {
            PipStartTask pipStartTask = floatingPipController.pendingStart;
            if (pipStartTask != null) {
                pipStartTask.run();
                // Cleared after run so a later result cannot start it twice. If run throws, the
                // task stays pending.
                floatingPipController.pendingStart = null;
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int systemWindowInsetBottom;
        int i = HomeFragment.DEFAULT_INT;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(v, "v");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            int statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        } else {
            insets.getSystemWindowInsetTop();
        }
        // API 30 and later read the systemBars type; older releases use the system window inset
        // getter. Both give the bottom inset in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            systemWindowInsetBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        } else {
            systemWindowInsetBottom = insets.getSystemWindowInsetBottom();
        }
        // Keep the content above the bottom system bar
        ViewDataBinding binding = homeFragment.getBinding();
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                // Replaces all root padding. For example, a 48 px bottom bar gives padding 0, 0,
                // 0, 48, wiping any left, top or right padding set earlier. A missing binding or
                // root leaves padding unchanged.
                root.setPadding(0, 0, 0, systemWindowInsetBottom);
            }
        }
        // Returns the insets with the system window insets consumed.
        return insets.consumeSystemWindowInsets();
    }

    /**
     * Holds the fragment that every callback reads and acts on.
     */
    public HomeFragmentCallbacks(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
