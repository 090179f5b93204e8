/*
 * Checks how BetSelectionUtils.matches sorts correct-score selections by name against the GREATER,
 * DRAW and LOWER keys of MarketDetailState.
 */
package selection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.n8.sbk.model.sbkmodel.im.WagerSelection;

import java.util.Collections;

import org.junit.Test;

import app.util.MarketDetailState;

public class BetSelectionUtilsTest {
    private static WagerSelection selection(String name) {
        return new WagerSelection(null, 2.5, Collections.emptyList(), 1, 7, name, null, "w7");
    }

    @Test
    public void correctScoreGoesToTheSideOfItsScore() {
        // The separators "-", ":" and a spaced " - " are all read: 2-1 goes to GREATER, 1:1 to
        // DRAW and 0 - 3 to LOWER. A name without a score does not match DRAW.
        assertTrue(BetSelectionUtils.matches(selection("2-1"), MarketDetailState.GREATER.key));
        assertTrue(BetSelectionUtils.matches(selection("1:1"), MarketDetailState.DRAW.key));
        assertTrue(BetSelectionUtils.matches(selection("0 - 3"), MarketDetailState.LOWER.key));
        assertFalse(BetSelectionUtils.matches(selection("2-1"), MarketDetailState.LOWER.key));
        assertFalse(BetSelectionUtils.matches(selection("Any Other Score"), MarketDetailState.DRAW.key));
    }
}
