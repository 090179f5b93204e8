/*
 * Checks when SelectionDiffCallback.areContentsTheSame calls an old row and a new row equal, using
 * model objects parsed by Gson. For event lists it is built with 4, and the result depends on the
 * start time and on the old row's index. For selection lists it is built with 3, and the result
 * depends on the market line status.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SelectionDiffCallbackTest {

    /**
     * Every event gets id 7, a 1–0 score and no market lines, so EventDate is the only thing that
     * differs between calls.
     */
    private static Event event(String date) {
        return new Gson().fromJson("{\"EventId\":7,\"HomeScore\":1,\"AwayScore\":0,\"MarketLines\":[],\"EventDate\":\"" + date + "\"}", Event.class);
    }

    @Test
    public void anEventRowChangesWithItsStartTime() {
        // The two old events differ only in start time, so swapping their order puts the noon
        // event at index 0 or index 1.
        Event other = event("2024-05-01T10:00:00+00:00");
        Event noon = event("2024-05-01T12:00:00+00:00");
        // A separately parsed event with the noon time, so equal contents cannot come from object
        // identity.
        List<Event> newList = Collections.singletonList(event("2024-05-01T12:00:00+00:00"));
        // A row that keeps its parity is the same row as long as id, score, start time and odds agree.
        assertTrue(new SelectionDiffCallback(4, Arrays.asList(noon, other), newList).areContentsTheSame(0, 0));
        // Moved to a row of the other parity, its look changes.
        assertFalse(new SelectionDiffCallback(4, Arrays.asList(other, noon), newList).areContentsTheSame(1, 0));
        // The same old row at index 0 compared with a row one day and 3.5 hours later must differ.
        List<Event> moved = Collections.singletonList(event("2024-05-02T15:30:00+00:00"));
        assertFalse(new SelectionDiffCallback(4, Arrays.asList(noon, other), moved).areContentsTheSame(0, 0));
    }

    /**
     * Event id, odds 1.9 and the wager selection id are fixed, so only the two status numbers vary
     * between calls.
     */
    private static ResponseWagerSelectionInfo selection(int status, int lineStatus) {
        return new Gson().fromJson("{\"EventId\":7,\"Odds\":1.9,\"Status\":" + status + ",\"MarketlineStatusId\":" + lineStatus
                + ",\"WagerSelectionId\":\"W1\"}", ResponseWagerSelectionInfo.class);
    }

    @Test
    public void aSelectionRowChangesWithItsMarketLineStatus() {
        assertTrue(new SelectionDiffCallback(3, Collections.singletonList(selection(0, 1)),
                Collections.singletonList(selection(0, 1))).areContentsTheSame(0, 0));
        // Status 2 matches on both sides, so the change of line status from 1 to 2 alone makes the
        // row differ.
        assertFalse(new SelectionDiffCallback(3, Collections.singletonList(selection(2, 1)),
                Collections.singletonList(selection(2, 2))).areContentsTheSame(0, 0));
    }
}
