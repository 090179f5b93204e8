/*
 * Routes a view click to the home fragment so it captures its current drag offset.
 */
package app.campaign2;

import android.view.View;

import com.v9.app.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickHandler {
    public final HomeFragment fragment;

    public HomeClickHandler(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public void onViewClick(View view) {
        // A null view throws before the fragment is touched.
        Intrinsics.checkNotNullParameter(view, "view");
        int i = HomeFragment.DEFAULT_INT;
        this.fragment.captureDragOffset();
    }
}
