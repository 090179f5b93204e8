/*
 * Binds a LiveMatchItem to a LiveMatchCardBinding built on an inflated item_live_stream view and
 * checks the card's texts and visibilities. It then checks how two items compare when a list is
 * diffed. With one stream entry, the watch card and its label are visible. The badges with counts
 * of 2 and 4 show those numbers, while the away red-card and corner badges are gone.
 */
package app.home.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding2.LiveMatchCardBinding;
import com.bumptech.glide.Glide;
import com.selvenia.v9.R;
import com.v9.app.data.services.model.response.sports.SportLiveMatchResponse;
import com.v9.app.data.services.model.response.sports.StreamDetails;

import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's live-match card: watch button only for a streamed match, badges only for counts above zero. */
@RunWith(RobolectricTestRunner.class)
public class LiveMatchItemTest {
    @Test
    public void showsWatchButtonAndCardBadges() {
        Application app = RuntimeEnvironment.getApplication();
        // Pausing Glide's requests for the application keeps bind from starting image loads during
        // the test.
        Glide.with(app).pauseRequests();
        View root = LayoutInflater.from(app).inflate(R.layout.item_live_stream, new FrameLayout(app), false);
        LiveMatchCardBinding binding = new LiveMatchCardBinding(root, null);
        SportLiveMatchResponse match = new SportLiveMatchResponse(7,
                Collections.singletonList(new StreamDetails("HD", 1, 3, "https://stream.example/7")),
                "Premier League", "45'", 0, "", "Arsenal", 2, "", "Chelsea", 1, false, null, 0, 2, null, 4);
        // The click callback is a Kotlin function returning Unit, so the Java lambda has to return
        // Unit.INSTANCE.
        LiveMatchItem item = new LiveMatchItem(match, m -> Unit.INSTANCE);

        item.bind(binding, 0);

        assertEquals("Premier League", binding.tvMatchTitle.getText().toString());
        assertEquals("2", binding.tvTeamHomeScore.getText().toString());
        assertEquals(View.VISIBLE, binding.cvWatchMatch.getVisibility());
        assertEquals(View.VISIBLE, binding.tvWatch.getVisibility());
        assertEquals(View.VISIBLE, binding.tvTeamHomeRedCard.getVisibility());
        assertEquals("2", binding.tvTeamHomeRedCard.getText().toString());
        assertEquals(View.GONE, binding.tvTeamAwayRedCard.getVisibility());
        assertEquals("4", binding.tvTeamHomeCorner.getText().toString());
        assertEquals(View.GONE, binding.tvTeamAwayCorner.getVisibility());
    }

    @Test
    public void aNewScoreKeepsTheMatchAsTheSameItemWithNewContent() {
        LiveMatchItem item = new LiveMatchItem(match(7, 2), m -> Unit.INSTANCE);
        LiveMatchItem scored = new LiveMatchItem(match(7, 3), m -> Unit.INSTANCE);

        // Same id 7 with a new home score must count as the same item with changed content. A
        // different id, 8, must not count as the same item.
        assertTrue(scored.isSameAs(item));
        assertFalse(scored.hasSameContentAs(item));
        assertFalse(new LiveMatchItem(match(8, 2), m -> Unit.INSTANCE).isSameAs(item));
    }

    private static SportLiveMatchResponse match(int matchId, int homeScore) {
        // The helper passes null streams and null values in the later nullable slots, so only the
        // id and home score differ between items.
        return new SportLiveMatchResponse(matchId, null, "Premier League", "45'", 0, "", "Arsenal", homeScore, "", "Chelsea", 1,
                false, null, null, null, null, null);
    }
}
