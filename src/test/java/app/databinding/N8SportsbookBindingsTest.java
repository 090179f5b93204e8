/*
 * Inflates three sportsbook layouts without a parent and builds their data-binding classes
 * directly. Each test checks that a binding field is the same view object that findViewById
 * returns from the root. The footer test also covers the binding lifecycle: construction takes
 * over the root's tag and registers the binding for DataBindingUtil.getBinding, and the bindings
 * stay pending until executePendingBindings.
 */
package app.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selvenia.v9.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding the sportsbook's (n8sbk_*) layouts: each binding hands out the views of the layout it was made for. */
@RunWith(RobolectricTestRunner.class)
public class N8SportsbookBindingsTest {

    /**
     * Inflates with no parent and without attaching, so the returned view is the layout's own
     * root.
     */
    private static View inflate(int layoutId) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layoutId, null, false);
    }

    @Test
    public void leagueListFooter() {
        View root = inflate(R.layout.n8sbk_item_general_league_footer);

        LoadMoreBindingImpl binding = new LoadMoreBindingImpl(root, null);

        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.tvLoadMore), binding.loadMoreText);
        // the root's layout tag is consumed, and the root now leads back to its binding
        assertNull(root.getTag());
        assertSame(binding, DataBindingUtil.getBinding(root));
        // A new binding starts with work pending, and executing it clears that state.
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void leagueFilterDialog() {
        View root = inflate(R.layout.n8sbk_dialog_league_filter);

        LeagueFilterBinding binding = new LeagueFilterBinding(root, null);

        // Several fields differ from their view ids: btnClose is ivBack, rvLeagueFilter is
        // rvLeagues and tvSelectedCount is tvLeagueCount.
        assertSame(root.findViewById(R.id.btnConfirm), binding.btnConfirm);
        assertSame(root.findViewById(R.id.cbSelectAll), binding.cbSelectAll);
        assertSame(root.findViewById(R.id.ivBack), binding.btnClose);
        assertSame(root.findViewById(R.id.progressBar), binding.progressBar);
        assertSame(root.findViewById(R.id.rvAlphabetIndex), binding.rvAlphabetIndex);
        assertSame(root.findViewById(R.id.rvLeagues), binding.rvLeagueFilter);
        assertSame(root.findViewById(R.id.tvLeagueCount), binding.tvSelectedCount);
    }

    @Test
    public void singleBetErrorDialog() {
        View root = inflate(R.layout.n8sbk_dialog_single_jalvedor_error);

        // Each field of this binding matches the view with the same id.
        N8sbkDialogSingleJalvedorErrorBinding binding = new N8sbkDialogSingleJalvedorErrorBinding(root, null);

        assertSame(root.findViewById(R.id.container), binding.container);
        assertSame(root.findViewById(R.id.topMessage), binding.topMessage);
        assertSame(root.findViewById(R.id.betPoints), binding.betPoints);
        assertSame(root.findViewById(R.id.tvEstimatedPayout), binding.tvEstimatedPayout);
        assertSame(root.findViewById(R.id.btnCancel), binding.btnCancel);
        assertSame(root.findViewById(R.id.btnDialogConfirm), binding.btnDialogConfirm);
    }
}
