/*
 * Every entry point is static and keeps no state of its own; the only outside state read is
 * OddsFormatter's saved BB parlays, which decide which option comes out marked as selected.
 * toGeneralEvents walks the lobby records one at a time and picks one market per event from the
 * chosen bet type's configuration, building a lobby group of up to three options. toMatchDetails
 * keeps every market of one event. Both share toGeneralScores, toStreamVideos, the same handicap
 * flags and the same clock and start-time logic. findBetOptionData runs toMatchDetails first and
 * then searches its groups, so it depends on the groups that call builds.
 */
package mapping;

import android.util.Log;

import com.n8.sbk.model.sbkmodel.ClockingTimer;
import com.n8.sbk.model.sbkmodel.GeneralBetMarketData;
import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionGroup;
import com.n8.sbk.model.sbkmodel.GeneralEvent;
import com.n8.sbk.model.sbkmodel.GeneralEventTeam;
import com.n8.sbk.model.sbkmodel.GeneralFavCount;
import com.n8.sbk.model.sbkmodel.GeneralLobbyBetOptionGroup;
import com.n8.sbk.model.sbkmodel.GeneralMatchDetails;
import com.n8.sbk.model.sbkmodel.GeneralScore;
import com.n8.sbk.model.sbkmodel.StreamVideoGroup;
import com.n8.sbk.model.sbkmodel.bb.BBGameplayModel;
import com.n8.sbk.model.sbkmodel.bb.BBGameplayOptionsModel;
import com.n8.sbk.model.sbkmodel.bb.BBGetListRecordModel;
import com.n8.sbk.model.sbkmodel.bb.BBLobbySelectionType;
import com.n8.sbk.model.sbkmodel.bb.BBMatchClockModel;
import com.n8.sbk.model.sbkmodel.bb.BBMatchDetailDataModel;
import com.n8.sbk.model.sbkmodel.bb.BBOddsDataModel;
import com.n8.sbk.model.sbkmodel.bb.BBStageDataModel;
import com.n8.sbk.model.sbkmodel.bb.BBTeamDataModel;
import com.n8.sbk.model.sbkmodel.bb.BBVideoStreamModel;
import com.n8.sbk.model.sbkmodel.im.StreamVideo;
import com.selvenia.v9.R;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.sbk.util2.OddsFormatter;
import app.util.BetListFilter;
import app.util.BetOptionBuilder;
import app.util.BetOptionStatus;
import app.util.BetOptionType;
import app.util.BetSelection;
import app.util.BetStatus;
import app.util.BetType;
import app.util.BetTypeMap;
import app.util.BetTypeOption;
import app.util.CorrectScoreMarket;
import app.util.MarketKind;
import app.util.MarketTag;
import app.util.MatchStatus;
import app.util.OddsOutcome;
import app.util.PeriodKind;
import app.util.ProductCategory;
import app.util.ScoreType;
import app.util.SelectionType;
import app.util.SportKind;
import app.util.SportType;
import app.util.UiHelper;
import dates.DateFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The BB sportsbook's answers as the lobby, the details screens and the slip read them (moved out of the merged
 * app.util3.FileTypeUtils): the lobby records as events with their lobby market, a detail's markets as option groups,
 * a match detail with all its markets (correct scores split into the GREATER/DRAW/LOWER columns by the option's
 * outcome code) and the saved parlay leg found again in a fresh detail. Display odds are OddsFormatter.formatAmount,
 * start times DateFormatter's.
 */
public final class BBEventMapper {
    /**
     * Private, so the class is used only through its static methods.
     */
    private BBEventMapper() {
    }

    /** The lobby's events with no bet type and no sport filter. */
    public static ArrayList toGeneralEvents(List list, BetListFilter betListFilter, ArrayList favCounts) {
        // Passing null for both betTypeId and sportId makes the full overload take the first
        // BetTypeOption and keep records of every sport.
        return toGeneralEvents(list, betListFilter, null, null, favCounts);
    }

    /** The selection side of a BB selection type; HOME when no side holds it. */
    private static SelectionType findSelectionType(int typeId) {
        // Checks the SelectionType values in declaration order, so a type id listed under two
        // sides resolves to the earlier side.
        for (SelectionType candidate : SelectionType.values()) {
            if (candidate.typeIds.contains(typeId)) {
                return candidate;
            }
        }
        return SelectionType.HOME;
    }

    /**
     * Flattens a detail's market types into one list of option groups, with one group per BB
     * market and one GeneralBetOption per market option, in input order. Each group carries its
     * market type's name. The list must be non-null, as checked first.
     */
    public static final ArrayList toBetOptionGroups(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList = new ArrayList<>();
        for (BBOddsDataModel bBOddsDataModel : (List<BBOddsDataModel>) list) {
            List<String> tps = bBOddsDataModel.getTps();
            // A market type counts as handicap-like when its tags hold the HANDICAP_OU key or its
            // mty is in the OU or HANDICAP ids; a null tag list falls back to the id check alone.
            boolean isHandicapMarket = Intrinsics.areEqual(tps != null ? Boolean.valueOf(tps.contains(MarketTag.HANDICAP_OU.key)) : null, Boolean.TRUE)
                    || CollectionsKt.plus(MarketKind.OU.ids, MarketKind.HANDICAP.ids).contains(bBOddsDataModel.getMty());
            // isHandicap narrows to the HANDICAP ids, and showHandicap covers the rest of the
            // handicap-like types unless PREVENT_HANDICAP_IDS lists them. Example: an mty only in
            // the OU ids and not prevented gives isHandicap false and showHandicap true.
            boolean isHandicap = isHandicapMarket && MarketKind.HANDICAP.ids.contains(bBOddsDataModel.getMty());
            boolean showHandicap = isHandicapMarket && !isHandicap
                    && !BetOptionType.PREVENT_HANDICAP_IDS.options.contains(bBOddsDataModel.getMty());
            for (BBGameplayModel bBGameplayModel : bBOddsDataModel.getMks()) {
                ArrayList arrayList2 = new ArrayList<>();
                for (BBGameplayOptionsModel bBGameplayOptionsModel : bBGameplayModel.getOp()) {
                    long id = bBGameplayModel.getId();
                    int ty = bBGameplayOptionsModel.getTy();
                    int mty = bBOddsDataModel.getMty();
                    int selectionTy = bBGameplayOptionsModel.getTy();
                    ProductCategory productCategory = ProductCategory.BB;
                    SelectionType selectionType = null;
                    // The same lookup as findSelectionType, written out: the first side whose
                    // typeIds hold the option's ty, else HOME.
                    for (SelectionType candidate : SelectionType.values()) {
                        if (candidate.typeIds.contains(selectionTy)) {
                            selectionType = candidate;
                            break;
                        }
                    }
                    if (selectionType == null) {
                        selectionType = SelectionType.HOME;
                    }
                    String nm = bBOddsDataModel.getNm();
                    String na = bBGameplayOptionsModel.getNa();
                    // An option without na shows its nm in that slot instead.
                    if (na == null) {
                        na = bBGameplayOptionsModel.getNm();
                    }
                    String optionNm = bBGameplayOptionsModel.getNm();
                    String li = bBGameplayOptionsModel.getLi();
                    double od = bBGameplayOptionsModel.getOd();
                    Integer ss = bBGameplayModel.getSs();
                    // An option is locked unless its market's ss is exactly 1 and its odds are not
                    // negative; a null ss locks it too. Example: ss 1 with od -1.0 gives a locked
                    // option.
                    boolean isLocked = ss == null || ss.intValue() != 1 || bBGameplayOptionsModel.getOd() < 0.0;
                    String formattedOdds = OddsFormatter.formatAmount(bBGameplayOptionsModel.getOd());
                    // The fifteenth argument, which carries the selected flag in the other
                    // builders, is always false here because this method never reads saved
                    // parlays.
                    arrayList2.add(new GeneralBetOption(id, mty, null, ty, selectionType, nm, optionNm, na, li, od,
                            isLocked, formattedOdds, isHandicap, showHandicap, false, false));
                }
                // Group status is OPEN only for an ss of exactly 1 and CLOSED otherwise, while
                // toMatchDetails maps ss through BetOptionStatus.
                Integer marketStatus = bBGameplayModel.getSs();
                arrayList.add(new GeneralBetOptionGroup(bBGameplayModel.getId(), null,
                        marketStatus == null || marketStatus.intValue() != 1 ? BetOptionStatus.CLOSED : BetOptionStatus.OPEN,
                        bBGameplayModel.getAu() == 1, arrayList2, bBOddsDataModel.getNm()));
            }
        }
        return arrayList;
    }

    /**
     * Builds the lobby list: one GeneralEvent per kept record, each with the home, away and draw
     * options of at most one market, chosen by the bet type's configured selections. Any exception
     * inside the loop is logged, and the events built up to that point are returned.
     */
    public static final ArrayList toGeneralEvents(List list, BetListFilter betListFilter, Integer betTypeId,
            Integer sportId, ArrayList favCounts) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(betListFilter, "eventType");
        ArrayList events = new ArrayList<>();
        BetTypeOption betTypeOption = null;
        // With a null betTypeId the first BetTypeOption matches at once. With an id that no option
        // has, betTypeOption stays null and no market is chosen for any record.
        for (BetTypeOption candidate : BetTypeOption.values()) {
            if (betTypeId == null || candidate.getId() == betTypeId.intValue()) {
                betTypeOption = candidate;
                break;
            }
        }
        ProductCategory productCategory = ProductCategory.BB;
        // Read once for the whole list; each event looks up its saved parlay leg in it by event
        // id.
        Iterable cachedParleys = OddsFormatter.getSavedParlays(productCategory);
        try {
            ArrayList<BBGetListRecordModel> records = new ArrayList<>();
            // Records with no teams are dropped. With a sportId, only records whose league sid
            // equals it are kept.
            for (Object item : list) {
                BBGetListRecordModel record = (BBGetListRecordModel) item;
                if ((sportId == null || record.getLg().getSid() == sportId.intValue()) && !record.getTs().isEmpty()) {
                    records.add(record);
                }
            }
            for (BBGetListRecordModel record : records) {
                int sport;
                // With a sportId the sport is forced to that id; otherwise each record's own sid
                // drives every sport-based lookup below.
                if (sportId != null) {
                    sport = sportId;
                } else {
                    sport = record.getSid();
                }
                // Market type configured for this sport in the selected bet type
                Integer marketTypeId = null;
                if (betTypeOption != null) {
                    BetTypeMap betTypeMap = betTypeOption.getBetTypeMap();
                    if (betTypeMap != null) {
                        Map typesBySport = betTypeMap.getTypesBySport();
                        if (typesBySport != null) {
                            // Keeps the bet type's entries whose sport-id list contains this
                            // sport, in map order; the first kept value decides the market type.
                            LinkedHashMap matching = new LinkedHashMap<>();
                            for (Object item : typesBySport.entrySet()) {
                                Map.Entry entry = (Map.Entry) item;
                                if (((List) entry.getKey()).contains(sport)) {
                                    matching.put(entry.getKey(), entry.getValue());
                                }
                            }
                            BetType betType = (BetType) CollectionsKt.firstOrNull(matching.values());
                            if (betType != null) {
                                Object value = betType.getValue();
                                // An Integer value is used as the market type id as it stands.
                                if (value instanceof Integer) {
                                    marketTypeId = (Integer) value;
                                } else if (value instanceof String && ((CharSequence) value).length() > 0) {
                                    String format = String.format("",
                                            Arrays.copyOf(new Object[]{Integer.valueOf(sport), value}, 2));
                                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                                    marketTypeId = StringsKt.toIntOrNull(format);
                                }
                            }
                        }
                    }
                }
                // The first and last entries of ts stand for home and away, so a record with a
                // single team gets the same team on both sides.
                BBTeamDataModel homeTeam = CollectionsKt.firstOrNull(record.getTs());
                BBTeamDataModel awayTeam = CollectionsKt.lastOrNull(record.getTs());
                BBOddsDataModel oddsData = null;
                // Takes the first market type whose mty equals the configured id. Without a
                // configured id no market type is picked and the event carries no odds.
                for (BBOddsDataModel candidate : record.getMg()) {
                    int mty = candidate.getMty();
                    if (marketTypeId != null && mty == marketTypeId.intValue()) {
                        oddsData = candidate;
                        break;
                    }
                }
                boolean isLive = record.getMs() == MatchStatus.LIVE.code;
                Iterable<BBGameplayModel> markets = oddsData != null ? oddsData.getMks() : null;
                BetTypeMap lobbyTypeMap;
                BBLobbySelectionType lobbySelection;
                if (betTypeOption != null && (lobbyTypeMap = betTypeOption.getBetTypeMap()) != null) {
                    lobbySelection = lobbyTypeMap.getSelectionType();
                } else {
                    lobbySelection = null;
                }
                // These are the lobby layout's three selection codes. Each stays null when the bet
                // type, its map, the layout or that selection is missing.
                BetSelection firstSelection;
                Integer firstSelectionId;
                if (lobbySelection != null && (firstSelection = lobbySelection.getFirstSelection()) != null) {
                    firstSelectionId = firstSelection.getCode();
                } else {
                    firstSelectionId = null;
                }
                BetSelection secondSelection;
                Integer secondSelectionId;
                if (lobbySelection != null && (secondSelection = lobbySelection.getSecondSelection()) != null) {
                    secondSelectionId = secondSelection.getCode();
                } else {
                    secondSelectionId = null;
                }
                BetSelection thirdSelection;
                Integer thirdSelectionId;
                if (lobbySelection != null && (thirdSelection = lobbySelection.getThirdSelection()) != null) {
                    thirdSelectionId = thirdSelection.getCode();
                } else {
                    thirdSelectionId = null;
                }
                SportKind sportKind = null;
                // The sport kind is looked up by its BB sport id, with UNKNOWN when no kind has
                // that bbId.
                for (SportKind candidate : SportKind.values()) {
                    if (candidate.bbId == sport) {
                        sportKind = candidate;
                        break;
                    }
                }
                if (sportKind == null) {
                    sportKind = SportKind.UNKNOWN;
                }
                ArrayList scores = toGeneralScores(record.getNsg());
                boolean isFavourite = false;
                // The event is a favourite when a favourite count for this sport lists its id.
                for (Object item : favCounts) {
                    GeneralFavCount count = (GeneralFavCount) item;
                    if (count.getSportId() == sport && count.getEventMatchIds().contains(record.getId())) {
                        isFavourite = true;
                        break;
                    }
                }
                List<String> tps;
                Boolean hasHandicapOu;
                if (oddsData != null && (tps = oddsData.getTps()) != null) {
                    hasHandicapOu = tps.contains(MarketTag.HANDICAP_OU.key);
                } else {
                    hasHandicapOu = null;
                }
                Integer marketType = oddsData != null ? Integer.valueOf(oddsData.getMty()) : null;
                // These follow the same handicap rules as toBetOptionGroups, applied to the chosen
                // market type, so with no market type both flags are false.
                boolean isHandicapMarket = Intrinsics.areEqual(hasHandicapOu, Boolean.TRUE) || CollectionsKt
                        .contains(CollectionsKt.plus(MarketKind.OU.ids, MarketKind.HANDICAP.ids), marketType);
                boolean isHandicap = isHandicapMarket
                        && CollectionsKt.contains(MarketKind.HANDICAP.ids, marketType);
                boolean showHandicap = isHandicapMarket && !isHandicap
                        && !CollectionsKt.contains(BetOptionType.PREVENT_HANDICAP_IDS.options, marketType);
                // First market offering one of the configured selections, or any market when none is configured
                BBGameplayModel market = null;
                if (markets != null) {
                    for (BBGameplayModel candidate : markets) {
                        boolean matches = false;
                        for (BBGameplayOptionsModel option : candidate.getOp()) {
                            // A market matches when any of its options has a ty equal to one of
                            // the three codes, or when the first and second codes are both null.
                            // Null entries in the list never equal a boxed ty. Example: codes 1, 2
                            // and none pick the first market holding an option with ty 1 or 2.
                            if (CollectionsKt.listOf(new Integer[]{firstSelectionId, secondSelectionId, thirdSelectionId})
                                    .contains(Integer.valueOf(option.getTy()))
                                    || (firstSelectionId == null && secondSelectionId == null)) {
                                matches = true;
                                break;
                            }
                        }
                        if (matches) {
                            market = candidate;
                            break;
                        }
                    }
                }
                Integer selectedMarketId = market != null ? Integer.valueOf(market.getId()) : null;
                BBGameplayOptionsModel homeOption = null;
                List<BBGameplayOptionsModel> homeOptions = market != null ? market.getOp() : null;
                if (homeOptions != null) {
                    for (BBGameplayOptionsModel option : homeOptions) {
                        // Home is the first option with the first code, or simply the first option
                        // when that code is null. Away below follows the same rule with the second
                        // code, so without codes home and away are the same option.
                        if (firstSelectionId == null || option.getTy() == firstSelectionId.intValue()) {
                            homeOption = option;
                            break;
                        }
                    }
                }
                BBGameplayOptionsModel awayOption = null;
                List<BBGameplayOptionsModel> awayOptions = market != null ? market.getOp() : null;
                if (awayOptions != null) {
                    for (BBGameplayOptionsModel option : awayOptions) {
                        if (secondSelectionId == null || option.getTy() == secondSelectionId.intValue()) {
                            awayOption = option;
                            break;
                        }
                    }
                }
                BBGameplayOptionsModel drawOption = null;
                List<BBGameplayOptionsModel> drawOptions = market != null ? market.getOp() : null;
                if (drawOptions != null) {
                    for (BBGameplayOptionsModel option : drawOptions) {
                        // The draw needs a third code; without one, drawOption stays null and the
                        // lobby group has no draw.
                        if (thirdSelectionId != null && option.getTy() == thirdSelectionId.intValue()) {
                            drawOption = option;
                            break;
                        }
                    }
                }
                // Picks the first saved leg with this event's id, if there is one.
                GeneralBetOptionData parley = null;
                for (Object item : cachedParleys) {
                    if (((GeneralBetOptionData) item).getEventId() == record.getId()) {
                        parley = (GeneralBetOptionData) item;
                        break;
                    }
                }
                Integer parleyMarketId = parley != null ? Integer.valueOf(parley.getMarketId()) : null;
                Integer chosenMarketId = market != null ? Integer.valueOf(market.getId()) : null;
                // True when the saved leg's market is the chosen market. It is also true when both
                // are null, but isSelected below still requires a leg.
                boolean isParleyMarket = Intrinsics.areEqual(parleyMarketId, chosenMarketId);
                BBMatchClockModel clock = record.getMc();
                PeriodKind periodKind;
                // The period falls back to UNKNOWN when the record has no clock or OddsFormatter
                // maps its pe to null.
                if (clock == null || (periodKind = OddsFormatter.toPeriod(clock.getPe(), productCategory)) == null) {
                    periodKind = PeriodKind.UNKNOWN;
                }
                ClockingTimer clockingTimer;
                String startTime = null;
                BBMatchClockModel matchClock = record.getMc();
                if (matchClock != null) {
                    // A ClockingTimer is made only for a running clock and a sport kind whose
                    // ordinal is 1 or 9; it takes the clock's s value and whether tp equals 1.
                    if (matchClock.getR()) {
                        int ordinal = sportKind.ordinal();
                        if (ordinal == 1 || ordinal == 9) {
                            clockingTimer = new ClockingTimer(matchClock.getS(), matchClock.getTp() == 1);
                        } else {
                            clockingTimer = null;
                        }
                    } else {
                        clockingTimer = null;
                    }
                    // The live period label is not known for BB: the start time stays the date.
                } else {
                    clockingTimer = null;
                }
                if (startTime == null) {
                    long bt = record.getBt();
                    // A formatting failure becomes an InvalidParameterException, which the outer
                    // catch turns into a logged early return of the events built so far.
                    try {
                        startTime = DateFormatter.formatDate(new Date(bt));
                        Intrinsics.checkNotNullExpressionValue(startTime, "dateFormat.format(Date(timestamp))");
                    } catch (Exception e) {
                        throw new InvalidParameterException("timeStampToDate error: " + e.getMessage());
                    }
                }
                // Lobby options compare ss with BetStatus.ACTIVE's code, where toBetOptionGroups
                // compares it with 1.
                BetStatus activeStatus = BetStatus.ACTIVE;
                GeneralBetOption homeBetOption;
                // Each side is built only when both its option and the chosen market exist. A
                // non-null market also means oddsData is non-null, since the market came from its
                // list.
                if (homeOption != null && selectedMarketId != null) {
                    Integer ss = market.getSs();
                    boolean isLocked = ss == null || ss.intValue() != activeStatus.getCode() || homeOption.getOd() < 0.0;
                    // The option is marked selected only when the saved leg is on this market and
                    // names this option's ty as its selection.
                    boolean isSelected = isParleyMarket && parley != null && homeOption.getTy() == parley.getSelectionId();
                    homeBetOption = new GeneralBetOption(market.getId(), oddsData.getMty(), null, homeOption.getTy(),
                            SelectionType.HOME, oddsData.getNm(), homeOption.getNm(), homeOption.getNa(),
                            homeOption.getLi(), homeOption.getOd(), isLocked,
                            OddsFormatter.formatAmount(homeOption.getOd()), isHandicap, showHandicap,
                            isSelected, false);
                } else {
                    homeBetOption = null;
                }
                GeneralBetOption awayBetOption;
                if (awayOption != null && selectedMarketId != null) {
                    Integer ss = market.getSs();
                    boolean isLocked = ss == null || ss.intValue() != activeStatus.getCode() || awayOption.getOd() < 0.0;
                    boolean isSelected = isParleyMarket && parley != null && awayOption.getTy() == parley.getSelectionId();
                    awayBetOption = new GeneralBetOption(market.getId(), oddsData.getMty(), null, awayOption.getTy(),
                            SelectionType.AWAY, oddsData.getNm(), awayOption.getNm(), awayOption.getNa(),
                            awayOption.getLi(), awayOption.getOd(), isLocked,
                            OddsFormatter.formatAmount(awayOption.getOd()), isHandicap, showHandicap,
                            isSelected, false);
                } else {
                    awayBetOption = null;
                }
                GeneralBetOption drawBetOption;
                // The draw follows the home and away pattern, built with SelectionType.DRAW.
                if (drawOption != null && selectedMarketId != null) {
                    Integer ss = market.getSs();
                    boolean isLocked = ss == null || ss.intValue() != activeStatus.getCode() || drawOption.getOd() < 0.0;
                    boolean isSelected = isParleyMarket && parley != null && drawOption.getTy() == parley.getSelectionId();
                    drawBetOption = new GeneralBetOption(market.getId(), oddsData.getMty(), null, drawOption.getTy(),
                            SelectionType.DRAW, oddsData.getNm(), drawOption.getNm(), drawOption.getNa(),
                            drawOption.getLi(), drawOption.getOd(), isLocked,
                            OddsFormatter.formatAmount(drawOption.getOd()), isHandicap, showHandicap,
                            isSelected, false);
                } else {
                    drawBetOption = null;
                }
                // Ten sports are listed, and isUnlistedSport is true for any sport id outside
                // their ids.
                Iterable listedSports = CollectionsKt.listOf(new SportType[]{SportType.BASKETBALL, SportType.TENNIS,
                        SportType.VOLLEYBALL, SportType.SNOOKER, SportType.BOXING, SportType.BADMINTON, SportType.BEACH_VOLLEYBALL,
                        SportType.E_BASKETBALL, SportType.BASEBALL, SportType.MMA});
                ArrayList listedSportIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listedSports, 10));
                for (SportType listedSport : (Iterable<SportType>) listedSports) {
                    listedSportIds.add(Integer.valueOf(listedSport.getId()));
                }
                boolean isUnlistedSport = true;
                for (Object listedSportId : listedSportIds) {
                    if (((Number) listedSportId).intValue() == sport) {
                        isUnlistedSport = false;
                        break;
                    }
                }
                int leagueId = record.getLg().getId();
                int leagueIdValue = record.getLg().getId();
                int eventId = record.getId();
                String leagueName = record.getLg().getNa();
                String leagueLogo = record.getLg().getLurl();
                GeneralEventTeam homeEventTeam;
                if (homeTeam != null) {
                    homeEventTeam = new GeneralEventTeam(homeTeam.getId(), homeTeam.getNa(), null, homeTeam.getLurl());
                } else {
                    homeEventTeam = null;
                }
                GeneralEventTeam awayEventTeam;
                if (awayTeam != null) {
                    awayEventTeam = new GeneralEventTeam(awayTeam.getId(), awayTeam.getNa(), null, awayTeam.getLurl());
                } else {
                    awayEventTeam = null;
                }
                // The formatted date is trimmed before it goes into the event.
                String trimmedTime = StringsKt.trim(startTime).toString();
                int tms = record.getTms();
                int groupMarketId;
                // Without a chosen market, the lobby group gets market id 0 and, through the null
                // market, auto-accept false.
                if (selectedMarketId != null) {
                    groupMarketId = selectedMarketId;
                } else {
                    groupMarketId = 0;
                }
                boolean autoAccept = market != null && market.getAu() == 1;
                GeneralLobbyBetOptionGroup lobbyGroup = new GeneralLobbyBetOptionGroup(groupMarketId, autoAccept,
                        homeBetOption, awayBetOption, drawBetOption);
                boolean isNeutral = record.getNe() == 1;
                boolean hot = record.getLg().getHot();
                int videoEventId = record.getId();
                // Stream choices come from the record's SD and HD links through toStreamVideos,
                // which rejects a null vs argument.
                ArrayList videos = toStreamVideos(record.getVs());
                StreamVideoGroup videoGroup = new StreamVideoGroup(sport, videoEventId, videos);
                // Scores are parsed from nsg once, and that list feeds the event and every
                // OddsFormatter score helper below.
                List scoreList = OddsFormatter.getPeriodScores(sport, scores, productCategory);
                Integer nullableCount = OddsFormatter.getSetPeriodId(sport, record.getSsi());
                GeneralScore periodScore = OddsFormatter.getFirstHalfScore(sport, scores, productCategory, periodKind);
                GeneralScore cornerScore = OddsFormatter.getCornerScore(sport, scores, productCategory);
                // The last argument carries isUnlistedSport, which toMatchDetails always passes as
                // false.
                events.add(new GeneralEvent(productCategory, betListFilter, periodKind, sport, sportKind,
                        Integer.valueOf(leagueIdValue), eventId, leagueId, leagueName, leagueLogo, scores, homeEventTeam,
                        awayEventTeam, trimmedTime, clockingTimer, videoGroup, tms, lobbyGroup, null, isNeutral,
                        Boolean.valueOf(hot), isFavourite, nullableCount, scoreList, periodScore, cornerScore, isLive,
                        isUnlistedSport));
            }
        } catch (Exception e) {
            // Events added before the failing record are kept and returned.
            Log.e("Failed toGeneral", String.valueOf(e.getMessage()));
            return events;
        }
        return events;
    }

    /**
     * Builds one event's detail page: the GeneralEvent header plus one GeneralBetMarketData per
     * market type, in mg order. The list argument holds the favourite counts. mergeCorrectScore
     * false spreads correct-score options over three column group lists.
     */
    public static final GeneralMatchDetails toMatchDetails(BBMatchDetailDataModel bBMatchDetailDataModel,
            BetListFilter betListFilter, boolean mergeCorrectScore, List list, boolean useProductFormat) {
        ArrayList<GeneralBetMarketData> marketDataList = new ArrayList<>();
        // first and last throw on an empty ts list, and nothing here catches that, so a detail
        // needs at least one team.
        BBTeamDataModel homeTeam = CollectionsKt.first(bBMatchDetailDataModel.getTs());
        BBTeamDataModel awayTeam = CollectionsKt.last(bBMatchDetailDataModel.getTs());
        ArrayList scores = toGeneralScores(bBMatchDetailDataModel.getNsg());
        ProductCategory productCategory = ProductCategory.BB;
        GeneralBetOptionData generalBetOptionData = null;
        // Finds this event's saved leg, which is used below to mark the option the slip already
        // holds.
        for (Object item : OddsFormatter.getSavedParlays(productCategory)) {
            if (((GeneralBetOptionData) item).getEventId() == bBMatchDetailDataModel.getId()) {
                generalBetOptionData = (GeneralBetOptionData) item;
                break;
            }
        }
        int sid = bBMatchDetailDataModel.getSid();
        // Unlike the lobby, the sport kind here comes from OddsFormatter.toSportKind.
        SportKind sportKind = OddsFormatter.toSportKind(sid, productCategory);
        BBMatchClockModel mc = bBMatchDetailDataModel.getMc();
        PeriodKind periodKind;
        if (mc == null || (periodKind = OddsFormatter.toPeriod(mc.getPe(), productCategory)) == null) {
            periodKind = PeriodKind.UNKNOWN;
        }
        boolean isLive = bBMatchDetailDataModel.getMs() == MatchStatus.LIVE.code;
        boolean isFavourite = false;
        for (Object item : list) {
            GeneralFavCount generalFavCount = (GeneralFavCount) item;
            // The favourite check matches the sport sid and the event id, as the lobby's does.
            if (generalFavCount.getSportId() == sid
                    && generalFavCount.getEventMatchIds().contains(Integer.valueOf(bBMatchDetailDataModel.getId()))) {
                isFavourite = true;
                break;
            }
        }
        BBMatchClockModel clock = bBMatchDetailDataModel.getMc();
        String startTime = null;
        ClockingTimer clockingTimer;
        if (clock != null) {
            if (clock.getR()) {
                int ordinal = sportKind.ordinal();
                if (ordinal == 1 || ordinal == 9) {
                    clockingTimer = new ClockingTimer(clock.getS(), clock.getTp() == 1);
                } else {
                    clockingTimer = null;
                }
            } else {
                clockingTimer = null;
            }
            // The live period label is not known for BB: the start time stays the date.
        } else {
            clockingTimer = null;
        }
        // Formatting failures propagate from here as InvalidParameterException, since this method
        // has no catch.
        if (startTime == null) {
            long bt = bBMatchDetailDataModel.getBt();
            try {
                startTime = DateFormatter.formatDate(new Date(bt));
                Intrinsics.checkNotNullExpressionValue(startTime, "dateFormat.format(Date(timestamp))");
            } catch (Exception e) {
                throw new InvalidParameterException(Intrinsics.stringPlus("timeStampToDate error: ", e.getMessage()));
            }
        }
        int leagueId = bBMatchDetailDataModel.getLg().getId();
        int leagueIdValue = bBMatchDetailDataModel.getLg().getId();
        int eventId = bBMatchDetailDataModel.getId();
        String leagueName = bBMatchDetailDataModel.getLg().getNa();
        String leagueLogo = bBMatchDetailDataModel.getLg().getLurl();
        ArrayList eventScores = toGeneralScores(bBMatchDetailDataModel.getNsg());
        GeneralEventTeam homeEventTeam = new GeneralEventTeam(homeTeam.getId(), homeTeam.getNa(), null,
                homeTeam.getLurl());
        GeneralEventTeam awayEventTeam = new GeneralEventTeam(awayTeam.getId(), awayTeam.getNa(), null,
                awayTeam.getLurl());
        StreamVideoGroup streamVideoGroup = new StreamVideoGroup(sid, bBMatchDetailDataModel.getId(),
                toStreamVideos(bBMatchDetailDataModel.getVs()));
        String trimmedTime = StringsKt.trim(startTime).toString();
        int tms = bBMatchDetailDataModel.getTms();
        boolean isNeutral = bBMatchDetailDataModel.getNe() == 1;
        boolean hot = bBMatchDetailDataModel.getLg().getHot();
        List scoreList = OddsFormatter.getPeriodScores(sid, scores, productCategory);
        GeneralScore periodScore = OddsFormatter.getFirstHalfScore(sid, scores, productCategory, periodKind);
        GeneralScore cornerScore = OddsFormatter.getCornerScore(sid, scores, productCategory);
        // The header gets no lobby group and no set-period id, and isUnlistedSport is always false
        // for details.
        GeneralEvent generalEvent = new GeneralEvent(productCategory, betListFilter, periodKind, sid, sportKind,
                Integer.valueOf(leagueIdValue), eventId, leagueId, leagueName, leagueLogo, eventScores, homeEventTeam,
                awayEventTeam, trimmedTime, clockingTimer, streamVideoGroup, tms, null, null, isNeutral,
                Boolean.valueOf(hot), isFavourite, null, scoreList, periodScore, cornerScore, isLive, false);
        for (BBOddsDataModel bBOddsDataModel : bBMatchDetailDataModel.getMg()) {
            ArrayList groups = new ArrayList<>();
            ArrayList firstColumnGroups = new ArrayList<>();
            ArrayList secondColumnGroups = new ArrayList<>();
            ArrayList thirdColumnGroups = new ArrayList<>();
            // contains marks a correct-score market type, whose options may go to the three
            // columns instead of the flat groups.
            boolean contains = CorrectScoreMarket.CORRECT_SCORES.marketIds.contains(bBOddsDataModel.getMty());
            List<String> tps = bBOddsDataModel.getTps();
            boolean isHandicapMarket = Intrinsics.areEqual(tps != null ? Boolean.valueOf(tps.contains(MarketTag.HANDICAP_OU.key)) : null, Boolean.TRUE)
                    || CollectionsKt.plus(MarketKind.OU.ids, MarketKind.HANDICAP.ids).contains(bBOddsDataModel.getMty());
            boolean isHandicap = isHandicapMarket && MarketKind.HANDICAP.ids.contains(bBOddsDataModel.getMty());
            boolean showHandicap = isHandicapMarket && !isHandicap
                    && !BetOptionType.PREVENT_HANDICAP_IDS.options.contains(bBOddsDataModel.getMty());
            // Each BB market of the type becomes one group, or one group per column for a
            // correct-score type.
            for (BBGameplayModel bBGameplayModel : bBOddsDataModel.getMks()) {
                ArrayList options = new ArrayList<>();
                ArrayList firstColumnOptions = new ArrayList<>();
                ArrayList secondColumnOptions = new ArrayList<>();
                ArrayList thirdColumnOptions = new ArrayList<>();
                // The saved leg belongs to this market when its market id equals the market's id.
                boolean isParleyMarket = generalBetOptionData != null
                        && generalBetOptionData.getMarketId() == bBGameplayModel.getId();
                for (BBGameplayOptionsModel bBGameplayOptionsModel : bBGameplayModel.getOp()) {
                    SelectionType selectionType = findSelectionType(bBGameplayOptionsModel.getTy());
                    if (selectionType == null) {
                        selectionType = SelectionType.HOME;
                    }
                    long id = bBGameplayModel.getId();
                    int mty = bBOddsDataModel.getMty();
                    int ty = bBGameplayOptionsModel.getTy();
                    // Market, option and line texts are trimmed here, while the lobby passes them
                    // as they come. A null na or li stays null rather than falling back to nm.
                    String marketName = StringsKt.trim(bBOddsDataModel.getNm()).toString();
                    String na = bBGameplayOptionsModel.getNa();
                    String optionNa = na != null ? StringsKt.trim(na).toString() : null;
                    String optionNm = StringsKt.trim(bBGameplayOptionsModel.getNm()).toString();
                    String li = bBGameplayOptionsModel.getLi();
                    String optionLi = li != null ? StringsKt.trim(li).toString() : null;
                    double od = bBGameplayOptionsModel.getOd();
                    Integer ss = bBGameplayModel.getSs();
                    boolean isLocked = ss == null || ss.intValue() != 1 || bBGameplayOptionsModel.getOd() < 0.0;
                    double odds = bBGameplayOptionsModel.getOd();
                    String formattedOdds = useProductFormat ? OddsFormatter.formatAmount(odds)
                            : OddsFormatter.formatAmount(odds);
                    boolean isSelected = isParleyMarket && generalBetOptionData != null
                            && bBGameplayOptionsModel.getTy() == generalBetOptionData.getSelectionId();
                    GeneralBetOption generalBetOption = new GeneralBetOption(id, mty, null, ty, selectionType,
                            marketName, optionNm, optionNa, optionLi, od, isLocked, formattedOdds, isHandicap,
                            showHandicap, isSelected, false);
                    if (contains && !mergeCorrectScore) {
                        int columnIndex = 0;
                        // The column is the outcome's ordinal plus one, and a ty that no outcome
                        // lists gives 0, so such an option lands in no column. Example: a ty held
                        // by the second OddsOutcome goes into secondColumnOptions.
                        for (OddsOutcome outcome : OddsOutcome.values()) {
                            if (outcome.codes.contains(bBGameplayOptionsModel.getTy())) {
                                columnIndex = outcome.ordinal() + 1;
                                break;
                            }
                        }
                        if (columnIndex == 1) {
                            firstColumnOptions.add(generalBetOption);
                        } else if (columnIndex == 2) {
                            secondColumnOptions.add(generalBetOption);
                        } else if (columnIndex == 3) {
                            thirdColumnOptions.add(generalBetOption);
                        }
                    } else {
                        options.add(generalBetOption);
                    }
                }
                BetOptionStatus betOptionStatus = null;
                // Status is the first BetOptionStatus whose statuses include a BetStatus with ss
                // as its code; a null or unmatched ss leaves it CLOSED.
                for (BetOptionStatus candidate : BetOptionStatus.values()) {
                    boolean matches = false;
                    for (Object status : candidate.statuses) {
                        int code = ((BetStatus) status).code;
                        Integer ss = bBGameplayModel.getSs();
                        if (ss != null && code == ss.intValue()) {
                            matches = true;
                            break;
                        }
                    }
                    if (matches) {
                        betOptionStatus = candidate;
                        break;
                    }
                }
                if (betOptionStatus == null) {
                    betOptionStatus = BetOptionStatus.CLOSED;
                }
                boolean autoAccept = bBGameplayModel.getAu() == 1;
                // A correct-score market yields three groups that share its id, status and
                // auto-accept flag, one per column list, and groups stays empty for that type.
                if (contains) {
                    firstColumnGroups.add(new GeneralBetOptionGroup(bBGameplayModel.getId(), null, betOptionStatus,
                            autoAccept, firstColumnOptions, null));
                    secondColumnGroups.add(new GeneralBetOptionGroup(bBGameplayModel.getId(), null, betOptionStatus,
                            autoAccept, secondColumnOptions, null));
                    thirdColumnGroups.add(new GeneralBetOptionGroup(bBGameplayModel.getId(), null, betOptionStatus,
                            autoAccept, thirdColumnOptions, null));
                } else {
                    groups.add(new GeneralBetOptionGroup(bBGameplayModel.getId(), null, betOptionStatus, autoAccept,
                            options, null));
                }
            }
            // mty is passed twice, widened to long for the first argument.
            long marketTypeId = bBOddsDataModel.getMty();
            String nm = bBOddsDataModel.getNm();
            int mty = bBOddsDataModel.getMty();
            int pe = bBOddsDataModel.getPe();
            List<String> marketTps = bBOddsDataModel.getTps();
            boolean isHandicap1x2 = BetOptionType.IS_HANDICAP_1X2.options.contains(bBOddsDataModel.getMty());
            marketDataList.add(new GeneralBetMarketData(marketTypeId, isHandicap, nm, mty, pe, marketTps, groups,
                    firstColumnGroups, secondColumnGroups, thirdColumnGroups, isHandicap1x2, false));
        }
        return new GeneralMatchDetails(generalEvent, marketDataList);
    }

    /**
     * Turns the nsg stage list into GeneralScore entries in order, and a null or empty list gives
     * an empty result. Each stage's first sc value is the home score and its last is the away
     * score, so an empty sc throws and a one-value sc repeats that value.
     */
    private static ArrayList toGeneralScores(List list) {
        ArrayList arrayList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return arrayList;
        }
        for (BBStageDataModel bBStageDataModel : (List<BBStageDataModel>) list) {
            int pe = bBStageDataModel.getPe();
            ScoreType scoreType = null;
            // An unknown tyg becomes SCORE_UNKNOWN rather than being skipped.
            for (ScoreType candidate : ScoreType.values()) {
                if (candidate.code == bBStageDataModel.getTyg()) {
                    scoreType = candidate;
                    break;
                }
            }
            ScoreType resolvedType = scoreType == null ? ScoreType.SCORE_UNKNOWN : scoreType;
            int homeScore = ((Number) CollectionsKt.first(bBStageDataModel.getSc())).intValue();
            int awayScore = ((Number) CollectionsKt.last(bBStageDataModel.getSc())).intValue();
            arrayList.add(new GeneralScore(pe, resolvedType, homeScore, awayScore, false));
        }
        return arrayList;
    }

    /**
     * Builds up to two stream choices, SD before HD. Null or blank links are dropped before
     * numbering, so a blank SD and a valid HD give one choice labelled with 1 at index 0.
     */
    private static ArrayList toStreamVideos(BBVideoStreamModel bBVideoStreamModel) {
        Intrinsics.checkNotNullParameter(bBVideoStreamModel, "<this>");
        ArrayList arrayList = new ArrayList<>();
        ArrayList urls = (ArrayList) CollectionsKt.filterNotNull(
                CollectionsKt.listOf(new String[]{bBVideoStreamModel.getM3u8SD(), bBVideoStreamModel.getM3u8HD()}));
        ArrayList nonBlankUrls = new ArrayList<>();
        for (Object url : urls) {
            if (!StringsKt.isBlank((String) url)) {
                nonBlankUrls.add(url);
            }
        }
        for (IndexedValue indexedItem : (Iterable<IndexedValue>) CollectionsKt.withIndex(nonBlankUrls)) {
            // The label is the livestream choice string filled with the 1-based position, while
            // the 0-based index goes into both int fields.
            String template = UiHelper.INSTANCE.getString(R.string.n8sbk_livestream_choice);
            String label = app.misc.CommonUtils2.formatChecked(new Object[]{String.valueOf(indexedItem.getIndex() + 1)}, 1, template,
                    "format(format, *args)");
            String url = (String) indexedItem.getValue();
            int index = indexedItem.getIndex();
            arrayList.add(new StreamVideo(label, index, index, url));
        }
        return arrayList;
    }

    /**
     * Finds a saved slip leg again in a fresh detail. It takes the first leg with this detail's
     * event id, then the first option, in market, group and option order, with the leg's selection
     * id and type id. That option is rebuilt through BetOptionBuilder with the leg's parlay flag,
     * team names and sport id. Returns null for an empty leg list, no leg for this event or no
     * matching option.
     */
    public static final GeneralBetOptionData findBetOptionData(BBMatchDetailDataModel bBMatchDetailDataModel,
            List list, boolean z10) {
        Intrinsics.checkNotNullParameter(list, "betOptions");
        if (list.isEmpty()) {
            return null;
        }
        // Built with mergeCorrectScore true and no favourites; only the bet groups are searched
        // below, and z10 is passed on as useProductFormat.
        GeneralMatchDetails matchDetails = toMatchDetails(bBMatchDetailDataModel, BetListFilter.UNKNOWN, true,
                EmptyList.INSTANCE, z10);
        GeneralBetOptionData generalBetOptionData = null;
        for (Object item : list) {
            if (((GeneralBetOptionData) item).getEventId() == matchDetails.getEventData().getEventId()) {
                generalBetOptionData = (GeneralBetOptionData) item;
                break;
            }
        }
        if (generalBetOptionData != null) {
            // The first option of all groups of all markets, in order, with the saved leg's selection and type
            GeneralBetOption generalBetOption = null;
            search:
            for (GeneralBetMarketData market : matchDetails.getBetMarketData()) {
                // A market with null groups is skipped.
                if (market.getBetGroups() == null) {
                    continue;
                }
                for (GeneralBetOptionGroup group : market.getBetGroups()) {
                    for (GeneralBetOption option : group.getBetOptions()) {
                        if (option.getSelectionId() == generalBetOptionData.getSelectionId()
                                && option.getTypeId() == generalBetOptionData.getTypeId()) {
                            generalBetOption = option;
                            break search;
                        }
                    }
                }
            }
            if (generalBetOption != null) {
                GeneralEvent eventData = matchDetails.getEventData();
                // The market id is narrowed from long to int for the builder.
                return new BetOptionBuilder(eventData, (int) generalBetOption.getMarketId(),
                        generalBetOptionData.getAllowParlay(), generalBetOptionData.getTeamsName())
                        .buildBetOption(generalBetOption, generalBetOptionData.getSportId());
            }
            return null;
        }
        return null;
    }
}
