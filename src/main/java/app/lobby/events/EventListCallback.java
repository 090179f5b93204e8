/*
 * Turns a loaded Resource into the event rows shown by EventsByLeagueDialog, acting as a
 * one-argument Kotlin callback whose invoke passes the result to handleResult. The kind fixed at
 * construction picks the parser. Kind 0 reads a GetEventInfoByPageModel and builds each
 * GeneralEvent field by field from sports, events, market lines and wager selections. Any other
 * kind hands the records of a BBResponse to BBEventMapper. Both paths read the dialog's favourite
 * counts and event filter, scroll the list to the top and pass a non-empty result to showEvents,
 * while a failed load shows its message as a toast and lets the activity take touches again.
 */
package app.lobby.events;

import android.view.WindowManager;
import android.util.Log;

import com.n8.sbk.model.sbkmodel.ClockingTimer;
import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralEvent;
import com.n8.sbk.model.sbkmodel.GeneralEventTeam;
import com.n8.sbk.model.sbkmodel.GeneralFavCount;
import com.n8.sbk.model.sbkmodel.GeneralLobbyBetOptionGroup;
import com.n8.sbk.model.sbkmodel.GeneralScore;
import com.n8.sbk.model.sbkmodel.IMBetData;
import com.n8.sbk.model.sbkmodel.StreamVideoGroup;
import com.n8.sbk.model.sbkmodel.bb.BBGetListDataModel;
import com.n8.sbk.model.sbkmodel.bb.BBGetListRecordModel;
import com.n8.sbk.model.sbkmodel.bb.responses.BBResponse;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.GetEventInfoByPageModel;
import com.n8.sbk.model.sbkmodel.im.IMSport;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.StreamVideo;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

import app.sbk.util.SbkUtils;
import app.util.AppConfig;
import app.util.BetListFilter;
import app.util.BetPreferences;
import app.util.BetTypeOption;
import app.util.SharedUtils;
import app.util.PeriodKind;
import app.util.ProductCategory;
import app.util.Resource;
import app.util.SelectionType;
import app.util.SportKind;
import app.util.UiHelper;
import app.util.Views;
import dates.DateFormatter;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import analytics.AppHelper;
import mapping.BBEventMapper;
import app.sbk.util2.OddsFormatter;
import app.view.ViewUtils;

/**
 * Callback of arity one whose dialog and parser kind are both final, so one instance always serves
 * the same dialog with the same payload type.
 */
public final class EventListCallback extends Lambda implements Function1 {
    /**
     * 0 selects the page-model parser in handleResult; every other value selects the BBResponse
     * parser.
     */
    public final int kind;
    /**
     * Dialog whose settings provider, event filter, live stream list, binding and list are read or
     * updated by handleResult.
     */
    public final EventsByLeagueDialog fragment;

    /**
     * Works from the status minus one: 0 means loaded data and 1 means failure, and any other
     * status returns without doing anything. For example status 1 gives 0 and parses
     * resource.data, status 2 gives 1 and shows resource.message, and status 3 gives 2 and is
     * ignored. A loaded result with a null payload also does nothing.
     */
    public final void handleResult(Resource resource) {
        // Empty Kotlin list used where market lines or BB records are missing, so the loops over
        // them run zero times instead of failing on null.
        EmptyList emptyList = EmptyList.INSTANCE;
        int variant = this.kind;
        EventsByLeagueDialog dialog = this.fragment;
        switch (variant) {
            // Page-model path: each event of group type 1 in each sport becomes one GeneralEvent,
            // appended in the order the model lists them.
            case 0: {
                int status = (resource.status - 1);
                if (status != 0) {
                    if (status == 1) {
                        // Clears FLAG_NOT_TOUCHABLE, so the activity takes
                        // touches again after a failed load. The flag is cleared only on failure.
                        dialog.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // The message goes through String.valueOf, so a null message shows as the
                        // text "null".
                        UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(resource.message), 3, 48);
                    }
                } else {
                    // A loaded result without a payload ends here: no scroll, no events and no
                    // change to the touch flag.
                    Object payload = resource.data;
                    if (payload != null) {
                        AppHelper.getMainHandler();
                        // The cast expects kind 0 results to carry a GetEventInfoByPageModel; any
                        // other type throws ClassCastException here, before the try block starts.
                        GetEventInfoByPageModel model = (GetEventInfoByPageModel) payload;
                        // Favourite counts for the dialog's provider, read once and then scanned
                        // for every event to set isFavorite.
                        ArrayList favCounts = new java.util.ArrayList(dialog.getSettingsProvider()
                                .getFavCounts(dialog.provider));
                        Iterable sports = model.getSports();
                        BetListFilter eventFilter = dialog.eventFilter;
                        Iterable liveStreams = dialog.liveStreamSources;
                        ArrayList events = new ArrayList<>();
                        // firstOption is the first constant of BetTypeOption and is null only when
                        // the enum declares none; it steers which market lines, which bet type and
                        // which selections are used for every event.
                        BetTypeOption[] options = BetTypeOption.values();
                        BetTypeOption firstOption;
                        if (options.length > 0) {
                            firstOption = options[0];
                        } else {
                            firstOption = null;
                        }
                        // Selection mode whose code matches the first bet type option; 0 when none matches
                        int[] selectionModes = SharedUtils.createCodes4();
                        int selectionMode = 0;
                        // The loop stops at the first match, so an earlier code in the array wins
                        // over a later one. A null option or a selectionCount of 0 skips every
                        // code and leaves selectionMode at 0, which later disables both the home
                        // and the away selections.
                        for (int mode : selectionModes) {
                            int selectionCount;
                            if (firstOption != null && (selectionCount = firstOption.selectionCount) != 0
                                    && SharedUtils.toLevelCode(mode) == SharedUtils.toTierCode(selectionCount)) {
                                selectionMode = mode;
                                break;
                            }
                        }
                        // This category is passed to every OddsFormatter call below and is stored
                        // on each event.
                        ProductCategory category = ProductCategory.IM;
                        // Saved parlay selections for this category; each event takes the first
                        // one whose event id equals its own, to mark which of its options is
                        // already picked.
                        Iterable betOptions = OddsFormatter.getSavedParlays(category);
                        // Any exception thrown while building events, including the
                        // NoSuchElementException from the selection searches, leaves the loop over
                        // all sports at once. Events added before it are still scrolled to and
                        // shown after the catch.
                        try {
                            for (Object sportItem : sports) {
                                IMSport sport = (IMSport) sportItem;
                                // The sport id drives the kind lookup, the favourite and stream
                                // matching, and the OddsFormatter score helpers.
                                int sportId = sport.getSportId();
                                SportKind sportKind = null;
                                // Linear search of each SportKind's imId for the sport id. An id
                                // that no kind claims falls back to UNKNOWN, so the ordinal checks
                                // for the clock then see UNKNOWN's ordinal.
                                for (SportKind candidateKind : SportKind.values()) {
                                    if (candidateKind.imId == sportId) {
                                        sportKind = candidateKind;
                                        break;
                                    }
                                }
                                if (sportKind == null) {
                                    sportKind = SportKind.UNKNOWN;
                                }
                                Iterable sportEvents = sport.getEvents();
                                ArrayList mainEvents = new ArrayList<>();
                                // Only events whose group type id is 1 are kept; all others
                                // produce no row.
                                for (Object eventItem : sportEvents) {
                                    if (((Event) eventItem).getEventGroupTypeId() == 1) {
                                        mainEvents.add(eventItem);
                                    }
                                }
                                for (Object eventItem : mainEvents) {
                                    Event event = (Event) eventItem;
                                    GeneralBetOptionData betOptionData = null;
                                    for (Object optionItem : betOptions) {
                                        if (((GeneralBetOptionData) optionItem).getEventId() == event.getEventId()) {
                                            betOptionData = (GeneralBetOptionData) optionItem;
                                            break;
                                        }
                                    }
                                    Iterable marketLines;
                                    // Corner lines are read only when the first option is CORNER.
                                    // A null list from either getter becomes the empty list, so
                                    // the search below finds no line.
                                    if (firstOption == BetTypeOption.CORNER) {
                                        marketLines = event.getCornerMarketLines();
                                    } else {
                                        marketLines = event.getMarketLines();
                                    }
                                    if (marketLines == null) {
                                        marketLines = emptyList;
                                    }
                                    // First full-time line of the option's bet type, or the first line when there is no option
                                    MarketLine marketLine = null;
                                    // With no option every line qualifies, so the first line is
                                    // taken. When nothing matches, marketLine stays null and the
                                    // event still gets a row, but with no options, period UNKNOWN
                                    // and a group id of 0.
                                    for (Object lineItem : marketLines) {
                                        MarketLine candidateLine = (MarketLine) lineItem;
                                        if (firstOption == null
                                                || (candidateLine.getBetTypeId() == SharedUtils.toGroupCode(firstOption.selectionCount)
                                                && candidateLine.getPeriodId() == 1)) {
                                            marketLine = candidateLine;
                                            break;
                                        }
                                    }
                                    // marketlineId feeds both option ids and the group id; it is
                                    // null when no line was chosen.
                                    Integer marketlineId;
                                    if (marketLine != null) {
                                        marketlineId = marketLine.getMarketlineId();
                                    } else {
                                        marketlineId = null;
                                    }
                                    PeriodKind periodKind;
                                    // UNKNOWN covers both a missing line and a period id that
                                    // toPeriod maps to null.
                                    if (marketLine == null
                                            || (periodKind = OddsFormatter.toPeriod(marketLine.getPeriodId(), category)) == null) {
                                        periodKind = PeriodKind.UNKNOWN;
                                    }
                                    Integer selectedMarketId;
                                    if (betOptionData != null) {
                                        selectedMarketId = betOptionData.getMarketId();
                                    } else {
                                        selectedMarketId = null;
                                    }
                                    Integer lineMarketId;
                                    if (marketLine != null) {
                                        lineMarketId = marketLine.getMarketlineId();
                                    } else {
                                        lineMarketId = null;
                                    }
                                    // True when the saved parlay option points at this event's
                                    // chosen line, and only then can a side be marked selected.
                                    // With no saved option and no line both sides are null and
                                    // this is true, but no option is built without a line.
                                    boolean sameMarket = Intrinsics.areEqual(selectedMarketId, lineMarketId);
                                    boolean isFavorite = false;
                                    // An event is a favourite when any count for the same sport
                                    // lists its event id; with no counts the scan is skipped and
                                    // the event stays unmarked.
                                    if (!favCounts.isEmpty()) {
                                        for (Object countItem : favCounts) {
                                            GeneralFavCount count = (GeneralFavCount) countItem;
                                            if (count.getSportId() == sportId
                                                    && count.getEventMatchIds().contains(event.getEventId())) {
                                                isFavorite = true;
                                                break;
                                            }
                                        }
                                    }
                                    Iterable homeSelections;
                                    WagerSelection homeSelection;
                                    // The home selection is the first wager selection whose
                                    // selection id equals toChannelCount(selectionMode). If the
                                    // line has selections but none matches, the loop throws
                                    // NoSuchElementException, which the catch below turns into the
                                    // end of the whole build. Mode 0, no line or a null selection
                                    // list give no home selection.
                                    if (selectionMode != 0 && marketLine != null
                                            && (homeSelections = marketLine.getWagerSelections()) != null) {
                                        Iterator selectionIterator = homeSelections.iterator();
                                        WagerSelection candidateSelection;
                                        do {
                                            if (!selectionIterator.hasNext()) {
                                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                            }
                                            candidateSelection = (WagerSelection) selectionIterator.next();
                                        } while (candidateSelection.getSelectionId() != SharedUtils.toChannelCount(selectionMode));
                                        homeSelection = candidateSelection;
                                    } else {
                                        homeSelection = null;
                                    }
                                    Iterable awaySelections;
                                    WagerSelection awaySelection;
                                    // The away selection is found the same way but against
                                    // toSquareCode(selectionMode), with the same throw when
                                    // nothing matches.
                                    if (selectionMode != 0 && marketLine != null
                                            && (awaySelections = marketLine.getWagerSelections()) != null) {
                                        Iterator selectionIterator = awaySelections.iterator();
                                        WagerSelection candidateSelection;
                                        do {
                                            if (!selectionIterator.hasNext()) {
                                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                            }
                                            candidateSelection = (WagerSelection) selectionIterator.next();
                                        } while (candidateSelection.getSelectionId() != SharedUtils.toSquareCode(selectionMode));
                                        awaySelection = candidateSelection;
                                    } else {
                                        awaySelection = null;
                                    }
                                    // Bet type 1 gives the handicap layout and bet type 2 the
                                    // over/under layout. The group-type test is true for every
                                    // event here, since only group type 1 events reach this loop.
                                    boolean isHandicap = event.getEventGroupTypeId() == 1
                                            && marketLine != null && 1 == marketLine.getBetTypeId();
                                    boolean isOverUnder = event.getEventGroupTypeId() == 1
                                            && marketLine != null && 2 == marketLine.getBetTypeId();
                                    ArrayList matchingGroups = new ArrayList<>();
                                    // All stream groups for this sport and event are gathered, and
                                    // there may be more than one. Their sources are flattened into
                                    // one list that becomes a new StreamVideoGroup for the row.
                                    for (Object groupItem : liveStreams) {
                                        StreamVideoGroup streamVideoGroup = (StreamVideoGroup) groupItem;
                                        if (streamVideoGroup.getSportId() == sportId
                                                && streamVideoGroup.getEventId() == event.getEventId()) {
                                            matchingGroups.add(groupItem);
                                        }
                                    }
                                    ArrayList<StreamVideo> sources = new ArrayList<>();
                                    for (StreamVideoGroup streamVideoGroup : (ArrayList<StreamVideoGroup>) matchingGroups) {
                                        kotlin.collections.CollectionsKt.addAll(sources, streamVideoGroup.getSources());
                                    }
                                    // Running clock from the "mm:ss" part of the in-play time
                                    ClockingTimer clockingTimer;
                                    // A timer is built only when the in-play time holds at least
                                    // one digit and the sport kind's ordinal is 1 or 9; every
                                    // other case leaves clockingTimer null.
                                    if (event.getRBTime() != null) {
                                        String rbTime = event.getRBTime();
                                        Pattern pattern = Pattern.compile("[0-9]");
                                        if (pattern.matcher(rbTime).find()) {
                                            int ordinal = sportKind.ordinal();
                                            if (ordinal == 1 || ordinal == 9) {
                                                // The clock is the second space-separated part, so
                                                // "2H 35:12" gives "35:12". A time with no space,
                                                // such as "35:12" alone, has no second part and gets
                                                // no timer.
                                                String clock = kotlin.collections.CollectionsKt.getOrNull(kotlin.text.StringsKt.split(event.getRBTime(), new String[]{" "}, false, 0), 1);
                                                if (clock != null) {
                                                    List clockParts = kotlin.text.StringsKt.split(clock, new String[]{":"}, false, 0);
                                                    String minutesText = (String) kotlin.collections.CollectionsKt.getOrNull(clockParts, 0);
                                                    Integer minutes;
                                                    int minuteValue;
                                                    if (minutesText != null && (minutes = StringsKt.toIntOrNull(minutesText)) != null) {
                                                        minuteValue = minutes;
                                                    } else {
                                                        minuteValue = 0;
                                                    }
                                                    // Minutes or seconds that are missing or not whole
                                                    // numbers count as 0. "35:12" gives 35 * 60 + 12 =
                                                    // 2112 seconds, "35" alone gives 2100, and "ab:12"
                                                    // gives 12.
                                                    int minuteSeconds = minuteValue * 60;
                                                    String secondsText = (String) kotlin.collections.CollectionsKt.getOrNull(clockParts, 1);
                                                    Integer seconds;
                                                    int secondValue;
                                                    if (secondsText != null && (seconds = StringsKt.toIntOrNull(secondsText)) != null) {
                                                        secondValue = seconds;
                                                    } else {
                                                        secondValue = 0;
                                                    }
                                                    // The timer starts from the total seconds, and the
                                                    // flag passed is true for every timer built on this
                                                    // path.
                                                    clockingTimer = new ClockingTimer(minuteSeconds + secondValue, true);
                                                } else {
                                                    clockingTimer = null;
                                                }
                                            } else {
                                                clockingTimer = null;
                                            }
                                        } else {
                                            clockingTimer = null;
                                        }
                                    } else {
                                        clockingTimer = null;
                                    }
                                    // Scores are built once and reused for the score board, the
                                    // first-half score and the corner score below.
                                    ArrayList eventScores = SbkUtils.buildScores(event, sportKind);
                                    GeneralBetOption homeOption;
                                    // The home option needs both a home selection and a line;
                                    // otherwise the option group carries null for the home side.
                                    if (homeSelection != null && marketLine != null) {
                                        Double handicap = homeSelection.getHandicap();
                                        // The last argument marks the home side; the away call
                                        // passes false.
                                        String handicapText = SbkUtils.formatHandicap(handicap, isHandicap, isOverUnder, true);
                                        String optionName;
                                        // In the handicap layout the label is the handicap text
                                        // and the team name is the event's home team. Otherwise
                                        // teamName takes the selection name before the label is
                                        // rebuilt, so the team name never carries the handicap
                                        // text.
                                        if (isHandicap) {
                                            optionName = handicapText;
                                        } else {
                                            optionName = homeSelection.getSelectionName();
                                        }
                                        long optionId = marketlineId.intValue();
                                        int eventGroupTypeId = event.getEventGroupTypeId();
                                        int selectionId = homeSelection.getSelectionId();
                                        SelectionType selectionType = SelectionType.HOME;
                                        marketLine.getBetTypeName();
                                        String teamName = isHandicap ? event.getHomeTeam() : optionName;
                                        if (!isHandicap) {
                                            // The non-handicap label joins the selection name and
                                            // the handicap text with one space: the name "Over"
                                            // and the text "2.5" give "Over 2.5".
                                            optionName = String.format("%s %s",
                                                    Arrays.copyOf(new Object[]{optionName, handicapText}, 2));
                                        }
                                        double odds = homeSelection.getOdds();
                                        // The option is locked when the line is locked or its odds
                                        // fail ViewUtils.isValidOdds; the same test is repeated
                                        // for the bet data below.
                                        boolean locked = marketLine.getIsLocked() || !ViewUtils.isValidOdds(homeSelection.getOdds());
                                        String oddsText = OddsFormatter.formatAmount(homeSelection.getOdds());
                                        boolean selected;
                                        // The side is selected only when the saved option sits on
                                        // this line and its IM bet data names this wager selection
                                        // id; a saved option without bet data compares null with
                                        // the id.
                                        if (sameMarket) {
                                            IMBetData selectedBet;
                                            String selectedWagerId;
                                            if (betOptionData != null && (selectedBet = betOptionData.getIMBetData()) != null) {
                                                selectedWagerId = selectedBet.getWagerSelectionId();
                                            } else {
                                                selectedWagerId = null;
                                            }
                                            selected = Intrinsics.areEqual(selectedWagerId, homeSelection.getWagerSelectionId());
                                        } else {
                                            selected = false;
                                        }
                                        int betEventGroupTypeId = event.getEventGroupTypeId();
                                        int betTypeId = marketLine.getBetTypeId();
                                        int periodId = marketLine.getPeriodId();
                                        int marketlineStatusId = marketLine.getMarketlineStatusId();
                                        String wagerSelectionId = homeSelection.getWagerSelectionId();
                                        int oddsType = homeSelection.getOddsType();
                                        String specifiers = homeSelection.getSpecifiers();
                                        String specifierText = specifiers == null ? "" : specifiers;
                                        int market = event.getMarket();
                                        boolean betLocked = marketLine.getIsLocked() || !ViewUtils.isValidOdds(homeSelection.getOdds());
                                        // The bet data copies the line and selection fields a bet
                                        // needs, and missing specifiers become an empty string.
                                        // The true flag here is false for the away side.
                                        IMBetData betData = new IMBetData(betEventGroupTypeId, betTypeId,
                                                periodId, marketlineStatusId, wagerSelectionId, handicap,
                                                oddsType, market, specifierText, betLocked, true, null);
                                        // optionId widens the line id to long, so both options of
                                        // one row share the same id and differ only by selectionId
                                        // and selectionType.
                                        homeOption = new GeneralBetOption(optionId, eventGroupTypeId, betData,
                                                selectionId, selectionType, "", optionName, teamName, handicapText, odds,
                                                locked, oddsText, isHandicap, isOverUnder, selected,
                                                false);
                                    } else {
                                        homeOption = null;
                                    }
                                    GeneralBetOption awayOption;
                                    // The away option is built like the home one, but with the
                                    // away team, the away selection and false in the side flags.
                                    if (awaySelection != null && marketLine != null) {
                                        Double handicap = awaySelection.getHandicap();
                                        String handicapText = SbkUtils.formatHandicap(handicap, isHandicap, isOverUnder, false);
                                        String optionName;
                                        if (isHandicap) {
                                            optionName = handicapText;
                                        } else {
                                            optionName = awaySelection.getSelectionName();
                                        }
                                        long optionId = marketlineId.intValue();
                                        int eventGroupTypeId = event.getEventGroupTypeId();
                                        int betEventGroupTypeId = event.getEventGroupTypeId();
                                        int betTypeId = marketLine.getBetTypeId();
                                        int periodId = marketLine.getPeriodId();
                                        int marketlineStatusId = marketLine.getMarketlineStatusId();
                                        String wagerSelectionId = awaySelection.getWagerSelectionId();
                                        int oddsType = awaySelection.getOddsType();
                                        String specifiers = awaySelection.getSpecifiers();
                                        String specifierText = specifiers == null ? "" : specifiers;
                                        int market = event.getMarket();
                                        boolean betLocked = marketLine.getIsLocked() || !ViewUtils.isValidOdds(awaySelection.getOdds());
                                        IMBetData betData = new IMBetData(betEventGroupTypeId, betTypeId,
                                                periodId, marketlineStatusId, wagerSelectionId, handicap,
                                                oddsType, market, specifierText, betLocked, false, null);
                                        int selectionId = awaySelection.getSelectionId();
                                        SelectionType selectionType = SelectionType.AWAY;
                                        marketLine.getBetTypeName();
                                        String teamName = isHandicap ? event.getAwayTeam() : optionName;
                                        if (!isHandicap) {
                                            optionName = String.format("%s %s",
                                                    Arrays.copyOf(new Object[]{optionName, handicapText}, 2));
                                        }
                                        double odds = awaySelection.getOdds();
                                        boolean locked = marketLine.getIsLocked() || !ViewUtils.isValidOdds(awaySelection.getOdds());
                                        String oddsText = OddsFormatter.formatAmount(awaySelection.getOdds());
                                        boolean selected;
                                        if (sameMarket) {
                                            IMBetData selectedBet;
                                            String selectedWagerId;
                                            if (betOptionData != null && (selectedBet = betOptionData.getIMBetData()) != null) {
                                                selectedWagerId = selectedBet.getWagerSelectionId();
                                            } else {
                                                selectedWagerId = null;
                                            }
                                            selected = Intrinsics.areEqual(selectedWagerId,
                                                    awaySelection.getWagerSelectionId());
                                        } else {
                                            selected = false;
                                        }
                                        awayOption = new GeneralBetOption(optionId, eventGroupTypeId, betData,
                                                selectionId, selectionType, "", optionName, teamName, handicapText, odds,
                                                locked, oddsText, isHandicap, isOverUnder, selected,
                                                false);
                                    } else {
                                        awayOption = null;
                                    }
                                    // Competition, team and logo fields come straight from the
                                    // event. Each logo URL is the configured base, then the id,
                                    // then ".png", so team id 42 gives the base followed by
                                    // "42.png".
                                    int competitionId = event.getCompetition().getCompetitionId();
                                    String competitionName = event.getCompetition().getCompetitionName();
                                    String leagueLogo = AppConfig.leagueLogoUrl + event.getCompetition().getCompetitionId()
                                            + ".png";
                                    int eventId = event.getEventId();
                                    // The match id repeats the event id.
                                    int matchId = event.getEventId();
                                    int homeTeamId = event.getHomeTeamId();
                                    String homeTeamName = event.getHomeTeam();
                                    String teamLogoBase = AppConfig.teamLogoUrl;
                                    String homeTeamLogo = teamLogoBase + event.getHomeTeamId() + ".png";
                                    GeneralEventTeam homeTeam = new GeneralEventTeam(homeTeamId, homeTeamName, null,
                                            homeTeamLogo);
                                    int awayTeamId = event.getAwayTeamId();
                                    String awayTeamName = event.getAwayTeam();
                                    String awayTeamLogo = teamLogoBase + event.getAwayTeamId() + ".png";
                                    GeneralEventTeam awayTeam = new GeneralEventTeam(awayTeamId, awayTeamName,
                                            null, awayTeamLogo);
                                    // The group id falls back to 0 when no line was chosen, and in
                                    // that case both options are null.
                                    int groupMarketId = marketlineId != null ? marketlineId.intValue() : 0;
                                    boolean openParlay = event.getOpenParlay();
                                    GeneralLobbyBetOptionGroup optionGroup = new GeneralLobbyBetOptionGroup(groupMarketId,
                                            openParlay, homeOption, awayOption, null);
                                    int streamEventId = event.getEventId();
                                    // The stream group is built even when no sources were found,
                                    // and then it holds an empty list.
                                    StreamVideoGroup streamGroup = new StreamVideoGroup(sportId, streamEventId, sources);
                                    boolean isThirdMarket = event.getMarket() == SharedUtils.toStepCount(3);
                                    String timeText;
                                    // In-play events show their in-play time, except "!live" in
                                    // any letter case, which is replaced by the localized live
                                    // label. Events without an in-play time show their formatted
                                    // start date.
                                    if (event.getRBTime() != null) {
                                        timeText = event.getRBTime();
                                        String lowered = timeText.toLowerCase(Locale.ROOT);
                                        if (Intrinsics.areEqual(lowered, "!live")) {
                                            timeText = UiHelper.INSTANCE.getString(R.string.n8sbk_sport_game_type_eng_live);
                                        }
                                    } else {
                                        timeText = DateFormatter.formatEventDate(event.getEventDate());
                                    }
                                    int totalMarketLineCount = event.getTotalMarketLineCount();
                                    // Only ground type 0 counts as the default ground; every other
                                    // id makes this false.
                                    boolean isDefaultGround = event.getGroundTypeId() == 0;
                                    // The score board, the first-half score (which uses the period
                                    // found above) and the corner score all read the same built
                                    // scores.
                                    List scoreBoard = OddsFormatter.getPeriodScores(sportId, eventScores, category);
                                    GeneralScore score = OddsFormatter.getFirstHalfScore(sportId, eventScores, category, periodKind);
                                    GeneralScore alternativeScore = OddsFormatter.getCornerScore(sportId, eventScores, category);
                                    Integer boxedEventId = eventId;
                                    Boolean defaultFlag = Boolean.FALSE;
                                    // Arguments passed as a literal null or false are left unset
                                    // for this source. Rows are appended in the order sports and
                                    // events arrive.
                                    events.add(new GeneralEvent(category, eventFilter, periodKind, sportId, sportKind,
                                            boxedEventId, matchId, competitionId, competitionName, leagueLogo, eventScores,
                                            homeTeam, awayTeam, timeText, clockingTimer, streamGroup, totalMarketLineCount,
                                            optionGroup, null, isDefaultGround, defaultFlag, isFavorite, null, scoreBoard,
                                            score, alternativeScore, isThirdMarket, false));
                                }
                            }
                        } catch (Exception exception) {
                            // Only the message is logged, and the partial list built before the
                            // failure is kept.
                            Log.e("Failed toGeneralIM", String.valueOf(exception.getMessage()));
                        }
                        // The scroll runs even when nothing was built. An empty list skips
                        // showEvents, leaving whatever the dialog already shows.
                        dialog.scrollListToTop();
                        if (events.isEmpty()) {
                            return;
                        }
                        dialog.showEvents(events);
                        return;
                    }
                }
                return;
            }
            // Any kind other than 0: the payload is a BBResponse whose list records are mapped by
            // BBEventMapper.
            default: {
                int status = (resource.status - 1);
                // Status handling matches kind 0: status 1 loads, status 2 shows a toast, and
                // every other status does nothing.
                if (status != 0) {
                    if (status == 1) {
                        dialog.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(resource.message), 3, 48);
                    }
                } else {
                    // A loaded reload: the activity takes touches again and the progress bar goes.
                    dialog.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The progress bar is hidden only on a loaded result; the failure branch
                    // leaves it as it is.
                    Views.hide(dialog.getBinding().progressBar);
                    Object payload = resource.data;
                    if (payload != null) {
                        AppHelper.getMainHandler();
                        // The cast expects non-zero kinds to carry a BBResponse, and no try block
                        // surrounds this path.
                        BBResponse response = (BBResponse) payload;
                        ArrayList favCounts = new java.util.ArrayList(dialog.getSettingsProvider()
                                .getFavCounts(dialog.provider));
                        // Missing data or missing records give the empty list, so nothing is
                        // shown.
                        BBGetListDataModel listData = (BBGetListDataModel) response.getData();
                        List<BBGetListRecordModel> records;
                        List bbEvents;
                        if (listData != null && (records = listData.getRecords()) != null) {
                            // The mapper receives the same event filter and favourite counts that
                            // the page-model path applies inline.
                            bbEvents = BBEventMapper.toGeneralEvents(records, dialog.eventFilter, favCounts);
                        } else {
                            bbEvents = emptyList;
                        }
                        // As in kind 0, the list scrolls to the top first, and only a non-empty
                        // list is passed to showEvents.
                        dialog.scrollListToTop();
                        if (!bbEvents.isEmpty()) {
                            dialog.showEvents(bbEvents);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Entry point of the callback: result must be a Resource, or the cast throws
     * ClassCastException. Both branches do the same thing, since handleResult does its own switch
     * on kind, and Unit is returned as the Kotlin function result.
     */
    @Override
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                handleResult((Resource) result);
                return unit;
            default:
                handleResult((Resource) result);
                return unit;
        }
    }

    /**
     * super(1) declares to Kotlin that this lambda takes one argument; kind and dialog are set
     * once here and never change.
     */
    EventListCallback(EventsByLeagueDialog eventsByLeagueDialog, int i) {
        super(1);
        this.kind = i;
        this.fragment = eventsByLeagueDialog;
    }
}
