/*
 * Shows a game list for a product, a casino lobby category or a more lobby category, chosen by the
 * gameListType navigation argument, on top of GameListFragment2. setupViews sets the title text
 * from that type and launches the load in the view model's scope. onResume and onPause share
 * showRunnable and the firstResume flag. The first resume hides the view and posts the runnable
 * 300 ms later, later resumes run it at once, and pausing drops any pending post.
 */
package com.v9.app.ui.product.gamelist;

import android.view.View;
import android.widget.TextView;

import app.passcode.FragmentAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.v9.app.domain.type.GameListType;
import com.v9.app.domain.type.Product;
import app.databinding2.GameListBinding;
import app.gamelist.GameListFragment2;
import app.gamelist.GameListFragmentArgs;
import app.gamelist.GameListViewModel;
import app.gamelist.LoadProductBannerContinuation;
import androidx.navigation.NavArgsLazy;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelKt;
import app.lobby.events.FragmentArgumentsSupplier;

public final class GameListFragment extends GameListFragment2<GameListViewModel> {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * True until the first onResume. It is set to true only in the constructor, so a new view of
     * the same fragment instance does not get the delay again.
     */
    public boolean firstResume;
    public final NavArgsLazy args;
    public final FragmentAction showRunnable;

    public GameListFragment() {
        super();
        this.firstResume = true;
        this.args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(GameListFragmentArgs.class),
                new FragmentArgumentsSupplier(this, 22));
        this.showRunnable = new FragmentAction(this, 6);
    }

    @Override
    public final void setupViews() {
        super.setupViews();
        NavArgsLazy args = this.args;
        GameListType gameListType = ((GameListFragmentArgs) args.getValue()).getGameListType();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gameListType, "args.gameListType");
        Integer titleRes;
        // ProductGame uses its product's productName as a string resource. CasinoLobbyGame and
        // MoreLobbyGame use their type's titleRes. Any other type gives null, which leaves the
        // title text unchanged.
        if (gameListType instanceof GameListType.ProductGame) {
            GameListType productGameType = ((GameListFragmentArgs) args.getValue()).getGameListType();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(productGameType, "args.gameListType");
            // The argument is read again and checked again; a ProductGame whose product is null
            // gives no title.
            Product product =
                    productGameType instanceof GameListType.ProductGame
                            ? ((GameListType.ProductGame) productGameType).getProduct()
                            : null;
            if (product == null) {
                titleRes = null;
            } else {
                titleRes = Integer.valueOf(product.getProductName());
            }
        } else if (gameListType instanceof GameListType.CasinoLobbyGame) {
            titleRes = Integer.valueOf(((GameListType.CasinoLobbyGame) gameListType).getType().getTitleRes());
        } else if (!(gameListType instanceof GameListType.MoreLobbyGame)) {
            titleRes = null;
        } else {
            titleRes = Integer.valueOf(((GameListType.MoreLobbyGame) gameListType).getType().getTitleRes());
        }

        if (titleRes != null) {
            int title = titleRes.intValue();
            // A missing binding or title view also leaves the title unchanged.
            GameListBinding binding = this.getBinding();
            TextView titleText = binding == null ? null : binding.tvProductTitle;
            if (titleText != null) {
                titleText.setText(this.getString(title));
            }
        }

        GameListViewModel viewModel = getViewModel();
        GameListType requestedType = ((GameListFragmentArgs) args.getValue()).getGameListType();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestedType, "args.gameListType");
        viewModel.getClass();
        // The load uses the same list type that chose the title.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProductBannerContinuation(viewModel, requestedType, null));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume hides the view and runs the action after a short delay
        if (this.firstResume) {
            this.firstResume = false;
            View view = this.getView();
            if (view != null) {
                // The view is set to GONE, and showRunnable is posted to run 300 ms later.
                view.setVisibility(View.GONE);
            }

            View delayedView = this.getView();
            if (delayedView != null) {
                // With no view, nothing is posted, and the runnable does not run on this resume.
                delayedView.postDelayed(this.showRunnable, 300L);
            }
        } else {
            // Example: a pause within 300 ms of the first resume removes the post in onPause, so
            // the next resume reaches this branch and runs showRunnable immediately.
            this.showRunnable.run();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        View view = this.getView();
        if (view != null) {
            // Removing the callback keeps a pending first-resume post from running while the
            // fragment is paused.
            view.removeCallbacks(this.showRunnable);
        }
    }
}
