package app.campaign2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;

import androidx.databinding.ViewDataBinding;

import app.popup.FloatingPipController;
import app.popup.PipStartTask;

import com.v9.app.ui.home.HomeFragment;

import app.ui.lambda.e0_2;
import app.ui.lambda.i0_2;

import kotlin.jvm.internal.Intrinsics;

import app.view.c0_2;
import app.view.s2_2;

/**
 * One object serving as bottom-menu selection listener, activity-result callback and window-insets
 * listener for the home fragment.
 */
public final class HomeFragmentCallbacks implements x9.j_2, androidx.activity.result.b_2, c0_2 {
    public final HomeFragment fragment;

    @Override // x9.j_2
    public final boolean b(MenuItem item) {
        int i = HomeFragment.DEFAULT_INT;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "item");
        i0_2 navController = homeFragment.navController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        e0_2 currentDestination = navController.f();
        boolean isCurrent = false;
        if (currentDestination != null && currentDestination.h == item.getItemId()) {
            isCurrent = true;
        }
        // Replace the current destination with the selected one unless it is already shown
        if (!isCurrent) {
            i0_2 popController = homeFragment.navController;
            if (popController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            e0_2 topDestination = popController.f();
            // Pops up to and including the top destination, or to -1 when there is none, before
            // navigating to the selected item.
            popController.m(topDestination != null ? topDestination.h : -1, true);
            i0_2 targetController = homeFragment.navController;
            if (targetController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            targetController.j(item.getItemId(), null, null);
        }
        return false;
    }

    @Override // androidx.activity.result.b_2
    public final void c(Object obj) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        int i = HomeFragment.DEFAULT_INT;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Context context = homeFragment.getContext();
        if (!Settings.canDrawOverlays(context)) {
            // Without overlay permission, the last tab index is re-notified instead of starting
            // the floating view.
            homeFragment.notifyEuroDetailsChanged(homeFragment.lastTabIndex);
            return;
        }
        // Overlay permission granted: run the pending start once
        FloatingPipController floatingPipController = homeFragment.floatingPipController;
        if (floatingPipController != null) {
            PipStartTask pipStartTask = floatingPipController.pendingStart;
            if (pipStartTask != null) {
                pipStartTask.run();
                // Cleared after running so a later permission result cannot start it again.
                floatingPipController.pendingStart = null;
            }
        }
    }

    @Override // p0.c0_2
    public final s2_2 g(View v, s2_2 insets) {
        int systemWindowInsetBottom;
        int i = HomeFragment.DEFAULT_INT;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(v, "v");
        if (Build.VERSION.SDK_INT >= 30) {
            // The status bar top is read but not used.
            int statusBarTop = insets.a(WindowInsets.Type.statusBars()).b;
        } else {
            insets.e();
        }
        if (Build.VERSION.SDK_INT >= 30) {
            systemWindowInsetBottom = insets.a(WindowInsets.Type.systemBars()).d;
        } else {
            systemWindowInsetBottom = insets.b();
        }
        // Keep the content above the bottom system bar
        ViewDataBinding binding = homeFragment.binding;
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                root.setPadding(0, 0, 0, systemWindowInsetBottom);
            }
        }
        // Returns the insets after passing them to c on the wrapped field.
        return insets.a.c();
    }

    public HomeFragmentCallbacks(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
