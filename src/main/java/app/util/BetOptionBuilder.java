/*
 * Builds GeneralBetOptionData records from GeneralBetOption entries and fills in event-level
 * values the builder holds from construction: provider, league, event id, market type, in-play
 * flag and teams text. A builder is made once per event and market, either from a GeneralEvent or
 * from raw values. buildBetOption is then called for each option with its display order. For the
 * provider whose ordinal is 0, the display name, team name or handicap flag is rewritten according
 * to the option's type id; other providers keep the option's own text.
 */
package app.util;

import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralEvent;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.List;

public final class BetOptionBuilder {

    /**
     * The new record copies the option's fields and the builder's shared values, with the
     * remaining booleans false and the two trailing strings empty. Only the provider rewrite below
     * can change the display name, team name or handicap flag.
     */
    public final GeneralBetOptionData buildBetOption(GeneralBetOption betOption, int displayOrder) {
        String newBetOptionDisplayName = null;

        if (!initialized) {
            throw new IllegalStateException("You may need to initial properly, check your code");
        }
        //建立 BetOptionData
        GeneralBetOptionData generalBetOptionData = new GeneralBetOptionData(
            sbkProvider,
            marketType,
            eventId,
            betOption.getTypeId(),
            betOption.getIMBetData(),
            betOption.getSelectionId(),
            displayOrder,
            null,
            betOption.getSelectionName(),
            betOption.getBetTeamName(),
            betOption.getDisplayName(),
            betOption.getHandicap(),
            leagueName,
            teamsName,
            betOption.getOdds(),
            false,
            false,
            false,
            inPlay,
            betOption.getDisplayOdds(),
            betOption.getIsHandicap(),
            betOption.getIsOverUnder(),
            false,
            "",
            ""
        );

        //針對每個 provider 建立不同顯示文字
        switch (sbkProvider.ordinal()) {
            // only the first provider constant rewrites its display text
            case 0:
                // The type id is checked against three option sets in order, and the first match
                // decides the rewrite.
                int tid = generalBetOptionData.getTypeId();
                if (BetOptionType.REPLACE_TEAM_NAME_BET_OPTION.options.contains(tid)) {
                    // Splits on " vs ": "A vs B" gives teams0 "A" and teams1 "B". Without the
                    // separator the list holds only the whole text, so both sides equal teamsName.
                    List<String> teams = StringsKt.split(teamsName, new String[]{" vs "}, false, 0);
                    String teams0 = String.valueOf(CollectionsKt.firstOrNull(teams));
                    String teams1 = String.valueOf(CollectionsKt.lastOrNull(teams));
                    generalBetOptionData.setBetTeamName("");
                    // Longer tokens are replaced first, because replacing "主" before "主队" would
                    // leave "A队". With "A vs B", "主队 +0.5" becomes "A +0.5".
                    newBetOptionDisplayName = StringsKt.replace(
                        StringsKt.replace(
                            StringsKt.replace(
                                StringsKt.replace(
                                    generalBetOptionData.getDisplayName(),
                                    "主队", teams0, false),
                                "客队", teams1, false
                            ),
                            "主", teams0, false
                        ),
                        "客", teams1, false
                    );
                } else if (BetOptionType.PREVENT_HANDICAP_IDS.options.contains(tid)) {
                    // The team name is cleared and the display name is kept unchanged.
                    generalBetOptionData.setBetTeamName("");
                    newBetOptionDisplayName = generalBetOptionData.getDisplayName();
                } else if (BetOptionType.CORNER_HANDICAP.options.contains(tid)) {
                    // These ids are marked as handicap even when the source option is not.
                    generalBetOptionData.setIsHandicap(true);
                    newBetOptionDisplayName = generalBetOptionData.getDisplayName();
                } else {
                    // A display name that mentions either side is replaced by the option's team
                    // name; if that team name is null, the check below falls back to the display
                    // name.
                    if (StringsKt.contains(betOption.getDisplayName(), "主", false) ||
                        StringsKt.contains(betOption.getDisplayName(), "客", false)) {
                        newBetOptionDisplayName = betOption.getBetTeamName();
                    }
                    if (newBetOptionDisplayName == null) {
                        newBetOptionDisplayName = betOption.getDisplayName();
                    }
                }
                break;
            default:
                break;
        }

        //產生新的 displayName
        if (newBetOptionDisplayName != null) {
            generalBetOptionData.setDisplayName(newBetOptionDisplayName);
        }

        return generalBetOptionData;
    }

    /**
     * teamsName is expected in the form "home vs away" for the name rewrite; the provider, league
     * and id come from the event.
     */
    public BetOptionBuilder(GeneralEvent event, int marketType, boolean isInPlay, String teamsName) {
        this.sbkProvider = event.getProvider();
        this.leagueName = event.getLeagueName();
        this.eventId    = event.getEventId();
        this.marketType = marketType;
        this.inPlay    = isInPlay;
        this.teamsName  = teamsName;

        this.initialized = true;
    }

    public BetOptionBuilder(ProductCategory sbkProvider, String leagueName, int eventId, int marketType, boolean inPlay, String teamsName) {
        this.sbkProvider = sbkProvider;
        this.leagueName = leagueName;
        this.eventId    = eventId;
        this.marketType = marketType;
        this.inPlay    = inPlay;
        this.teamsName  = teamsName;

        this.initialized = true;
    }

    public final ProductCategory sbkProvider;
    public final String leagueName;
    public final int eventId;
    public final int marketType;
    public final boolean inPlay;
    public final String teamsName;

    /**
     * Both constructors set this to true.
     */
    public final boolean initialized;
}
