package jalvedor;

import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralPlacedBetGroup;
import com.n8.sbk.model.sbkmodel.GeneralPlacedBetInfo;

import app.misc.CommonUtils2;
import app.util.BetMode;
import kotlin.collections.CollectionsKt;

/**
 * The placed-bet summary a single bet slip hands to the success dialog (BetOptionListener.showPlacedBets), built
 * as the parlay slip builds its own (JalveDorDialog): one entry of the option at its odds with the stake, a
 * handicap bet labelled "team handicap", any other bet by its display name.
 */
public final class PlacedBetGroups {
    private PlacedBetGroups() {
    }

    public static GeneralPlacedBetGroup single(GeneralBetOptionData option, double stake) {
        String name = option.getIsHandicap()
                ? CommonUtils2.formatChecked(new Object[]{option.getBetTeamName(), option.getHandicap()}, 2, "%s %s", "format(format, *args)")
                : option.getDisplayName();
        return new GeneralPlacedBetGroup(CollectionsKt.listOf(new GeneralPlacedBetInfo(name, option.getOdds(), stake, 0, 0)), BetMode.SINGLE);
    }
}
