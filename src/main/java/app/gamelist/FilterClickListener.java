/*
 * Handles clicks for two buttons of the filter fragment, selected by the action code given at
 * construction. Action 0 closes the screen and, when filters were changed, first sends a fragment
 * result under the filter fragment's class name. The key matches the one GameListFragment2 listens
 * on. Any other code resets every option so that only SortByRecommended stays selected, marks the
 * filters as changed and republishes the options.
 */
package app.gamelist;

import android.os.Bundle;
import android.view.View;


import com.v9.app.domain.entity.GameFilterOption;
import com.v9.app.domain.type.GameFilterType;
import com.v9.app.ui.product.gamelist.GameListFilterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
    public final int action;
    public final GameListFilterFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = action;
        GameListFilterFragment gameListFilterFragment = fragment;
        switch (i) {
            case 0:
                int defaultZero = GameListFilterFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(gameListFilterFragment, "this$0");
                // The result is sent only when something changed, so the list screen is not told
                // to reload after a visit that changed nothing.
                if (gameListFilterFragment.filtersDirty) {
                    String str = GameListFilterFragment.class.getName();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(str, true);
                    // The result must be set before popping so it is queued for the listening
                    // fragment.
                    gameListFilterFragment.getParentFragmentManager().setFragmentResult(str, bundle);
                }
                gameListFilterFragment.popToBackStack();
                return;
            default:
                int defaultValue = GameListFilterFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(gameListFilterFragment, "this$0");
                // Marked dirty even if nothing was selected beforehand, so closing after a reset
                // always notifies the list screen.
                gameListFilterFragment.filtersDirty = true;
                GameListFilterViewModel viewModel = gameListFilterFragment.getViewModel();
                for (Object optionList : viewModel.filterOptions) {
                    for (GameFilterOption selected : ((GameFilterType) optionList).getOptionList()) {
                        // Assigns selection to every option in every group, provider and type
                        // options included. Only the option whose id equals SortByRecommended ends
                        // up selected.
                        selected.setSelected(Intrinsics.areEqual(selected.getId(), "SortByRecommended"));
                    }
                }
                // The same list is republished after in-place edits so observers redraw it.
                viewModel.filterOptionsLive.postValue(viewModel.filterOptions);
                return;
        }
    }

    public FilterClickListener(GameListFilterFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
