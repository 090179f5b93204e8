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

/** Binding the league list footer of the sportsbook lobby (layout n8sbk_item_general_league_footer). */
@RunWith(RobolectricTestRunner.class)
public class LeagueFooterBindingTest {

    @Test
    public void bindsTheLoadMoreTextOfTheInflatedFooter() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.n8sbk_item_general_league_footer, null, false);

        LoadMoreBindingImpl binding = new LoadMoreBindingImpl(root, null);

        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.tvLoadMore), binding.loadMoreText);
        // the root's layout tag is consumed, and the root now leads back to its binding
        assertNull(root.getTag());
        assertSame(binding, DataBindingUtil.getBinding(root));
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
