/*
 * Redirect screen that reuses HomeFragment's setup and then, once its view exists, pops the top
 * back-stack entry and navigates to bankingMainFragment. The inherited navController must already
 * be set by the superclass. Otherwise an uninitialized-property exception is thrown.
 */
package com.v9.app.ui.banking;

import android.os.Bundle;
import android.view.View;

import com.v9.app.ui.home.HomeFragment;
import com.selvenia.v9.R;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

public final class BankingNavigationFragment extends HomeFragment {
    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The superclass call must come first, because navController is read only after it
        // returns.
        super.onViewCreated(view, savedInstanceState);
        NavController navController = this.navController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        // The pop happens before navigating, so the banking main screen replaces the top entry
        // instead of stacking above it.
        navController.popBackStack();
        NavController navController2 = this.navController;
        if (navController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        navController2.navigate(R.id.bankingMainFragment, null, null);
    }
}
