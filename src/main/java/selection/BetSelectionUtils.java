package selection;

import com.n8.sbk.model.sbkmodel.im.WagerSelection;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads IM wager selections. */
public final class BetSelectionUtils {
    private static final Pattern SCORE = Pattern.compile("(\\d+)\\D+(\\d+)");

    private BetSelectionUtils() {
    }

    /**
     * Whether a correct-score selection (named by its score, home first, e.g. "2-1") has the home score above (key 1),
     * level with (0) or below (-1) the away score; a name without a score matches none.
     */
    public static boolean matches(WagerSelection wagerSelection, int key) {
        Matcher score = SCORE.matcher(wagerSelection.getSelectionName());
        if (!score.find()) {
            return false;
        }
        return Integer.signum(Integer.parseInt(score.group(1)) - Integer.parseInt(score.group(2))) == key;
    }
}
