/*
 * Turns sportsbook market, selection and score data into display text, and resolves provider ids
 * into the app's enums for either of two providers. Most lookups branch on the ProductCategory
 * ordinal, using one set of enum fields for ordinal 0 and another for ordinal 1, and throw
 * NoWhenBranchMatchedException for any other ordinal. The score helpers call toSportKind with the
 * caller's provider and then findScore, which reads AppConfig.currentTab instead, so the two
 * should agree. State lives outside the class: the "globalValue" SharedPreferences, the
 * BetPreferences favourites and the activity from UiHelper.getCurrentActivity, which several
 * methods need before doing anything. The label builders chain: formatSelectionNameDefault and
 * formatBetTypeLabelDefault feed the instance methods, and formatHandicap and formatAmountText
 * underlie the number texts.
 */
package app.sbk.util2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;
import com.n8.sbk.model.sbkmodel.GeneralBetMarketData;
import com.n8.sbk.model.sbkmodel.GeneralEvent;
import com.n8.sbk.model.sbkmodel.GeneralFavCount;
import com.n8.sbk.model.sbkmodel.GeneralScore;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.selvenia.v9.R;

import app.util.UnboxedEnums;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import app.util.BetTypeOption;
import app.util.BetListFilter;
import sbk.ImPeriod;
import app.util.GameTimePeriod;
import app.util.SportCode;
import app.util.OddsFormat;
import app.util.GeneralBetOptionListToken;
import app.util.PeriodKind;
import app.util.PriceSpan;
import app.util.ProductCategory;
import sbk.SbkCodes;
import app.util.ScoreType;
import sbk.SportGroup;
import app.util.SportKind;
import app.util.SportType;
import app.util.SelectionType;
import app.util.UiHelper;
import app.util.PriceNumbers;
import app.util.AppConfig;
import app.util.BetPreferences;
import app.sbk.util.SbkUtils;
import helper.BetOptionHelper;
import androidx.core.content.ContextCompat;
import app.util.VersusTitle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Pair;

/**
 * Stateless: every method except formatSelectionWithHandicap and formatBetType is static. Those
 * two only pass this on to the static *Default helpers, which require it to be non-null.
 */
public final class OddsFormatter {
    /** The shared instance the callers pass to the *Default helpers. */
    public static final OddsFormatter INSTANCE = new OddsFormatter();

    public OddsFormatter() {}

    /**
     * Compiles the one-class pattern on each call and reports whether any ASCII digit 0 to 9
     * occurs anywhere. "O 2.5" and "Set 1" both give true, "Draw" gives false, and a null text
     * fails the Kotlin not-null check first.
     */
    public static boolean containsDigit(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Pattern pattern = Pattern.compile("[0-9]");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        return pattern.matcher(text).find();
    }

    /**
     * Resolves the user's odds format from the int stored under "currentOdds" in the "globalValue"
     * preferences, matched against OddsFormat.code. HK is the result when no activity is current
     * or when no format has the stored code. A missing key reads as 0, so it only selects a format
     * whose code is 0.
     */
    public static OddsFormat getCurrentOddsFormat() {
        {
            Context context = UiHelper.getCurrentActivity();
            if (context != null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("globalValue", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026UE, Context.MODE_PRIVATE)");
                OddsFormat found = null;
                for (OddsFormat oddsFormat : OddsFormat.values()) {
                    if (oddsFormat.code == sharedPreferences.getInt("currentOdds", 0)) {
                        found = oddsFormat;
                        break;
                    }
                }
                return found == null ? OddsFormat.HK : found;
            }
        }
        return OddsFormat.HK;
    }

    /**
     * The text is rebuilt only for sport id 3 with bet type id 1 or 2; every other call returns it
     * unchanged. A fully numeric text keeps no prefix. Otherwise the first word plus a space is
     * kept, and the last word, taken after its last "/", decides whether a number follows.
     * Example: "Home +0.5" with isHome true and handicap 0.5 gives prefix "Home " and a sign in
     * the text. The amount is above zero, so the home pattern is "-%s" and the result is "Home
     * -0.5".
     */
    public static String formatSelectionHandicap(int sportId, int betTypeId, String text, boolean isHome, Double handicap) {
        Intrinsics.checkNotNullParameter(text, "default");
        List allowedBetTypes = CollectionsKt.listOf(new Integer[]{1, 2});
        if (sportId == 3 && allowedBetTypes.contains(Integer.valueOf(betTypeId))) {
            List parts = StringsKt.split(text, new String[]{" "}, false, 0);
            int size = parts.size();
            boolean isNumber;
            try {
                Double.parseDouble(text);
                isNumber = true;
            } catch (Exception e) {
                isNumber = TextUtils.isDigitsOnly(text);
            }
            String value = "";
            String prefix;
            boolean hasNumber;
            if (!isNumber) {
                prefix = CollectionsKt.first(parts) + " ";
                if (size > 1) {
                    String lastPart = CollectionsKt.last(StringsKt.split((CharSequence) CollectionsKt.last(parts), new String[]{"/"}, false, 0));
                    Intrinsics.checkNotNullParameter(lastPart, "<this>");
                    try {
                        Double.parseDouble(lastPart);
                        hasNumber = true;
                    } catch (Exception e) {
                        hasNumber = TextUtils.isDigitsOnly(lastPart);
                    }
                } else {
                    // A one-word, non-numeric text has no number to replace, so the result is that
                    // word followed by a space.
                    hasNumber = false;
                }
            } else {
                try {
                    Double.parseDouble(text);
                    hasNumber = true;
                } catch (Exception e) {
                    hasNumber = TextUtils.isDigitsOnly(text);
                }
                prefix = "";
            }
            double defaultValue = 0.0;
            // The sign in the text only says that a signed line is wanted; the sign itself comes
            // from isHome and the handicap. A positive amount shows "-" for home and "+" for away,
            // and zero or negative shows "+" for home and "-" for away. formatHandicap works on
            // the absolute value, so its text has no "-" and the test depends on amount > 0.
            // Example: away with -0.75 takes the "-" pattern and gives "-0.5/1".
            if (hasNumber && (StringsKt.contains(text, "+", false) || StringsKt.contains(text, "-", false))) {
                double amount = handicap != null ? handicap : 0.0;
                String negativePattern = (isHome ? "+" : "-").concat("%s");
                String positivePattern = (isHome ? "-" : "+").concat("%s");
                String pattern = !StringsKt.contains(formatHandicap(amount), "-", false) && amount > 0.0 ? positivePattern : negativePattern;
                value = String.format(pattern, Arrays.copyOf(new Object[]{formatHandicap(amount)}, 1));
            } else if (hasNumber) {
                value = formatHandicap(handicap != null ? handicap.doubleValue() : defaultValue);
            }
            text = Intrinsics.stringPlus(prefix, value);
        }
        return text;
    }

    /**
     * The sign goes before the symbol, and the digits come from the absolute value. So -1234.567
     * becomes "-", then the symbol from UiHelper, then "1,234.56", which formatAmountText
     * truncates to two places for a value PriceNumbers.toDecimalText leaves as it is.
     */
    public static String formatCurrency(double amount) {
        String currency = UiHelper.getCurrencySymbol();
        String sign = amount < 0.0 ? "-" : "";
        String formatted = String.format("%s%s", Arrays.copyOf(new Object[]{currency, formatAmountText(String.valueOf(Math.abs(amount)))}, 2));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
        return sign.concat(formatted);
    }

    /**
     * Keeps the SportType entries whose id is one of 1, 2, 8, 3, 7, 11 or 36 and returns their
     * ids. The order follows SportType.values(), not the listed order, and an id with no SportType
     * entry is left out.
     */
    public static ArrayList getSupportedSportIds() {
        Integer[] ids = new Integer[7];
        ids[0] = 1;
        ids[1] = 2;
        ids[2] = 8;
        ids[3] = 3;
        ids[4] = 7;
        ids[5] = 11;
        ids[6] = 36;
        List supportedIds = CollectionsKt.listOf(ids);
        ArrayList matching = new ArrayList<>();
        for (SportType sportType : SportType.values()) {
            if (supportedIds.contains(sportType.id)) {
                matching.add(sportType);
            }
        }
        // collectionSizeOrDefault only sizes the list; the result holds one id per matched
        // SportType.
        ArrayList sportIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
        for (SportType sportType : (ArrayList<SportType>) matching) {
            sportIds.add(Integer.valueOf(sportType.id));
        }
        return sportIds;
    }

    /**
     * Builds the selected-bet record for an event and market line. marketType is mapped to a
     * market value only to decide whether the score is attached. On the IM tab 1 gives 2, 2 gives
     * 1 and anything else gives 3. Off the IM tab 1, 2, 4 and the rest become codes 3, 4, 5 and 2,
     * which bbMarketValue turns into 2, 1, 4 and 3. Example: marketType 3 off the IM tab gives
     * code 2 and value 3, so a 1-0 event gets "(1-0)". The record itself receives the raw
     * marketType.
     */
    public static JalveDorSelectedDetails buildJalveDorDetails(Event event, MarketLine marketLine, Integer betTypeId, int marketType,
            String wagerPoint, boolean isSelected, boolean isParlay) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(marketLine, "marketLine");
        Intrinsics.checkNotNullParameter(wagerPoint, "wagerPoint");
        int marketlineId = marketLine.getMarketlineId();
        int periodId = marketLine.getPeriodId();
        String homeTeam = event.getHomeTeam();
        String awayTeam = event.getAwayTeam();
        int marketValue;
        if (AppConfig.currentTab == ProductCategory.IM) {
            int code;
            if (marketType == 1) {
                code = 2;
            } else if (marketType == 2) {
                code = 1;
            } else {
                code = 3;
            }
            marketValue = code;
        } else {
            int code;
            if (marketType == 1) {
                code = 3;
            } else if (marketType == 2) {
                code = 4;
            } else if (marketType == 4) {
                code = 5;
            } else {
                code = 2;
            }
            marketValue = bbMarketValue(code);
        }
        // in-play selections carry the current score
        String score = marketValue == 3
                ? String.format("(%s-%s)", Arrays.copyOf(new Object[]{Integer.valueOf(event.getHomeScore()),
                Integer.valueOf(event.getAwayScore())}, 2)) : "";
        // A null betTypeId matches none of the four handicap option ids, so isHandicap is false.
        boolean isHandicap = CollectionsKt.listOf(new Integer[]{BetTypeOption.HANDICAP.id, BetTypeOption.HANDICAP_PAN.id, BetTypeOption.HANDICAP_JU.id,
                BetTypeOption.HANDICAP_FEN.id}).contains(betTypeId);
        // The name comes from the market line's own bet type id rather than the betTypeId
        // argument. withMarket false leaves it without an early, today or in-play prefix.
        String betTypeName = formatBetTypeName(marketLine.getBetTypeName(), marketLine.getBetTypeId(), event.getMarket(), false);
        String competitionName = event.getCompetition().getCompetitionName();
        return new JalveDorSelectedDetails(marketlineId, periodId, homeTeam, awayTeam, score, wagerPoint, isHandicap, betTypeName, isSelected,
                marketType, competitionName, isParlay, betTypeId);
    }

    /**
     * The bet slip line's market value (1 early, 2 today, 3 in-play, as formatBetTypeName reads it) for the BB codes
     * buildJalveDorDetails makes: 2 in-play, 3 today, 4 early; 5 (outright) has no market prefix and gives 4.
     */
    private static int bbMarketValue(int code) {
        switch (code) {
            case 2:
                return 3;
            case 3:
                return 2;
            case 4:
                return 1;
            default:
                return 4;
        }
    }

    /**
     * Maps a market id to the list filter for the current tab. 0 gives IN_PLAY on both tabs, and 1
     * and 2 give TODAY and EARLY on both. 3 gives FAV only on the IM tab and 4 gives OUTRIGHT only
     * off it. Null and every other id give UNKNOWN; for example, 4 on the IM tab is UNKNOWN.
     */
    public static BetListFilter toBetListFilter(Integer marketId) {
        if (AppConfig.currentTab == ProductCategory.IM) {
            // The null test comes first so that a null id enters this branch and ends as UNKNOWN
            // instead of being unboxed.
            if (marketId == null || marketId.intValue() != 0) {
                if (marketId != null && marketId.intValue() == 1) {
                    return BetListFilter.TODAY;
                }
                if (marketId != null && marketId.intValue() == 2) {
                    return BetListFilter.EARLY;
                }
                if (marketId != null && marketId.intValue() == 3) {
                    return BetListFilter.FAV;
                }
                return BetListFilter.UNKNOWN;
            }
        } else if (marketId == null || marketId.intValue() != 0) {
            if (marketId != null && marketId.intValue() == 1) {
                return BetListFilter.TODAY;
            }
            if (marketId != null && marketId.intValue() == 2) {
                return BetListFilter.EARLY;
            }
            if (marketId != null && marketId.intValue() == 4) {
                return BetListFilter.OUTRIGHT;
            }
            return BetListFilter.UNKNOWN;
        }
        return BetListFilter.IN_PLAY;
    }

    /**
     * Keys a market as "id-periodId", for instance "12-1". A name containing "," or "&" extends
     * the key with the name from one character before the first such separator. So "Home, Draw"
     * with the key above gives "12-1-e, Draw", and markets sharing id and period but differing in
     * such names get different keys.
     */
    public static String buildMarketKey(GeneralBetMarketData marketDt) {
        Intrinsics.checkNotNullParameter(marketDt, "marketDt");
        String key = String.format("%s-%s", Arrays.copyOf(new Object[]{marketDt.getId(), marketDt.getPeriodId()}, 2));
        String name = marketDt.getName();
        if (StringsKt.contains(name, ",", false) || StringsKt.contains(name, "&", false)) {
            Object[] args = new Object[2];
            args[0] = key;
            Pair match = StringsKt.findAnyOf(name, CollectionsKt.listOf(new String[]{",", "&"}), 0, false);
            // findAnyOf finds a match here because the contains checks above passed.
            String suffix = name.substring((match != null ? ((Number) match.getFirst()).intValue() : -1) - 1);
            Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
            args[1] = suffix;
            key = String.format("%s-%s", Arrays.copyOf(args, 2));
        }
        return key;
    }

    /**
     * Returns the first-half full-match score found by findScore, but only when the sport kind
     * sits at ordinal 1 or 9 and the period at ordinal 3, 4 or 5; any other combination gives
     * null. The sport kind follows the provider argument, while findScore matches period ids by
     * AppConfig.currentTab.
     */
    public static GeneralScore getFirstHalfScore(int sportId, ArrayList scores, ProductCategory provider, PeriodKind period) {
        Intrinsics.checkNotNullParameter(period, "period");
        SportKind sportKind = toSportKind(sportId, provider);
        int ordinal = sportKind.ordinal();
        if (ordinal == 1 || ordinal == 9) {
            int periodOrdinal = period.ordinal();
            if (periodOrdinal == 3 || periodOrdinal == 4 || periodOrdinal == 5) {
                return findScore(scores, sportKind, PeriodKind.FIRST_HALF, ScoreType.SCORE_MATCH);
            }
        }
        return null;
    }

    /**
     * Turns a provider period id into a PeriodKind. Provider ordinal 1 matches PeriodKind.id
     * directly. Ordinal 0 first picks an ImPeriod, then takes the first PeriodKind whose imPeriods
     * map holds it as a value. When nothing matches the result is UNKNOWN, and any other provider
     * ordinal throws NoWhenBranchMatchedException.
     */
    public static PeriodKind toPeriod(int periodId, ProductCategory provider) {
        int ordinal = provider.ordinal();
        PeriodKind found = null;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            for (PeriodKind period : PeriodKind.values()) {
                if (period.id == periodId) {
                    found = period;
                    break;
                }
            }
            if (found != null) {
                return found;
            }
        } else {
            ImPeriod imPeriod = null;
            for (ImPeriod candidate : ImPeriod.values()) {
                candidate.getClass();
                if (-1 == periodId) {
                    imPeriod = candidate;
                    break;
                }
            }
            for (PeriodKind period : PeriodKind.values()) {
                if (period.imPeriods.containsValue(imPeriod)) {
                    found = period;
                    break;
                }
            }
            if (found != null) {
                return found;
            }
        }
        return PeriodKind.UNKNOWN;
    }

    /**
     * Gives a period's display name, or "" when none is found. Provider ordinal 1 finds the
     * SbkCodes period type whose UnboxedEnums ordinal equals periodType and reads its label
     * resource, ignoring periodId. Ordinal 0 with periodType 0 uses the label of the
     * GameTimePeriod whose index is periodId. Any other periodType becomes the number followed by
     * a fixed suffix.
     */
    public static String getPeriodName(int periodType, int periodId, ProductCategory sbkProvider) {
        Intrinsics.checkNotNullParameter(sbkProvider, "sbkProvider");
        int ordinal = sbkProvider.ordinal();
        String name = null;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            int kind = 0;
            for (int value : SbkCodes.periodTypes()) {
                if (UnboxedEnums.ordinal(value) == periodType) {
                    kind = value;
                    break;
                }
            }
            // 0 doubles as "not found", so the name stays null and the method returns "".
            if (kind != 0) {
                name = UiHelper.INSTANCE.getString(SbkCodes.labelRes(kind));
            }
        } else if (periodType == 0) {
            GameTimePeriod label = null;
            for (GameTimePeriod candidate : GameTimePeriod.values()) {
                if (candidate.index == periodId) {
                    label = candidate;
                    break;
                }
            }
            if (label != null) {
                name = label.label;
            }
        } else {
            name = periodType + "\u4e321";
        }
        return name == null ? "" : name;
    }

    /**
     * The provider comes from AppConfig.currentTab, not from the caller, so the expected
     * period id follows the session. Returns the first score with both the matching period id and
     * type, or null.
     */
    public static GeneralScore findScore(ArrayList scores, SportKind sportKind, PeriodKind period, ScoreType scoreType) {
        // Scores are checked in list order, so the earliest of several matches wins. Each item
        // must be a GeneralScore or the cast throws ClassCastException.
        for (Object item : scores) {
            GeneralScore score = (GeneralScore) item;
            int periodId = score.getPeriodId();
            ProductCategory provider = AppConfig.currentTab;
            PeriodKind matched = null;
            // The loop leaves matched equal to period, or null when period is null. In that case
            // no id is expected and the fallback -1 applies.
            for (PeriodKind candidate : PeriodKind.values()) {
                if (candidate == period) {
                    matched = candidate;
                    break;
                }
            }
            int ordinal = provider.ordinal();
            Integer expectedId = null;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                if (matched != null) {
                    expectedId = matched.id;
                }
            } else if (matched != null) {
                // On provider ordinal 0 the id stays null unless the period's imPeriods map has an
                // entry for the sport's imId; a null id falls back to -1 below.
                Map imPeriods = matched.imPeriods;
                if (imPeriods != null && imPeriods.get(sportKind.imId) != null) {
                    expectedId = -1;
                }
            }
            int expected = expectedId != null ? expectedId : -1;
            if (periodId == expected && score.getType() == scoreType) {
                return score;
            }
        }
        return null;
    }

    /**
     * Returns the first SportGroup, in declaration order, whose bbIds (provider ordinal 1) or
     * imIds (ordinal 0) list holds sportId, or null when no group does.
     */
    public static SportGroup findSportGroup(int sportId, ProductCategory provider) {
        for (SportGroup group : SportGroup.values()) {
            int ordinal = provider.ordinal();
            List ids;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                ids = group.bbIds;
            } else {
                ids = group.imIds;
            }
            if (ids.contains(sportId)) {
                return group;
            }
        }
        return null;
    }

    /**
     * Delegates to VersusTitle, which builds the styled home-versus-away text; only the two team
     * names are checked for null here.
     */
    public static SpannableString buildVersusTitle(Activity activity, boolean isHighlighted, String homeTeam, String awayTeam) {
        Intrinsics.checkNotNullParameter(homeTeam, "homeTeam");
        Intrinsics.checkNotNullParameter(awayTeam, "awayTeam");
        return (SpannableString) new VersusTitle(activity, isHighlighted, homeTeam, awayTeam).invoke();
    }

    /**
     * Parlays are stored as JSON, one entry per provider, under BetOptionHelper.getParlayKey. Without an
     * activity, or with a blank value, the result is the shared empty list.
     */
    public static List getSavedParlays(ProductCategory sbkProvider) {
        Intrinsics.checkNotNullParameter(sbkProvider, "sbkProvider");
        UiHelper uiHelper = UiHelper.INSTANCE;
        Context context = UiHelper.getCurrentActivity();
        List parlays = EmptyList.INSTANCE;
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("globalValue", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026UE, Context.MODE_PRIVATE)");
            // The Type from GeneralBetOptionListToken tells Gson which element type to build the
            // list of.
            Type type = new GeneralBetOptionListToken().getType();
            String string = sharedPreferences.getString(BetOptionHelper.getParlayKey(sbkProvider), "");
            if (string != null && !StringsKt.isBlank(string)) {
                // Malformed JSON makes Gson throw JsonSyntaxException. A stored JSON null makes
                // fromJson return null, which the following check turns into a
                // NullPointerException.
                Object parsed = new Gson().fromJson(string, type);
                Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(parley, type)");
                parlays = (List) parsed;
            }
        }
        return parlays;
    }

    /**
     * Collects the per-period scores of an event. Sport kinds at ordinals 3, 4, 5, 7 and 8 use
     * game periods one to seven plus overtime, with GAME scores for 4 and 5 and SET scores
     * otherwise. Ordinals 2 and 10 use the four quarters plus overtime with MATCH scores, and any
     * other kind gives an empty list. Periods without a score are dropped, so a list index is not
     * a period number.
     */
    public static List getPeriodScores(int sportId, ArrayList scores, ProductCategory provider) {
        SportKind sportKind = toSportKind(sportId, provider);
        int ordinal = sportKind.ordinal();
        List periodScores;
        if (ordinal == 3 || ordinal == 4 || ordinal == 5 || ordinal == 7 || ordinal == 8) {
            int kindOrdinal = sportKind.ordinal();
            ScoreType scoreType;
            if (kindOrdinal != 4 && kindOrdinal != 5) {
                scoreType = ScoreType.SCORE_SET;
            } else {
                scoreType = ScoreType.SCORE_GAME;
            }
            periodScores = ArraysKt.filterNotNull(new GeneralScore[]{findScore(scores, sportKind, PeriodKind.FIRST_GAME, scoreType),
                    findScore(scores, sportKind, PeriodKind.SECOND_GAME, scoreType), findScore(scores, sportKind, PeriodKind.THIRD_GAME, scoreType),
                    findScore(scores, sportKind, PeriodKind.FOURTH_GAME, scoreType), findScore(scores, sportKind, PeriodKind.FIFTH_GAME, scoreType),
                    findScore(scores, sportKind, PeriodKind.SIXTH_GAME, scoreType), findScore(scores, sportKind, PeriodKind.SEVENTH_GAME, scoreType),
                    findScore(scores, sportKind, PeriodKind.OVERTIME, scoreType)});
        } else if (ordinal == 2 || ordinal == 10) {
            ScoreType scoreType = ScoreType.SCORE_MATCH;
            periodScores = ArraysKt.filterNotNull(new GeneralScore[]{findScore(scores, sportKind, PeriodKind.FIRST_QUARTER, scoreType),
                    findScore(scores, sportKind, PeriodKind.SECOND_QUARTER, scoreType), findScore(scores, sportKind, PeriodKind.THIRD_QUARTER, scoreType),
                    findScore(scores, sportKind, PeriodKind.FOURTH_QUARTER, scoreType), findScore(scores, sportKind, PeriodKind.OVERTIME, scoreType)});
        } else {
            periodScores = EmptyList.INSTANCE;
        }
        // The flag is set on the GeneralScore objects taken from scores. The caller's items
        // therefore change, and an earlier highlight on another item is not cleared.
        if (!periodScores.isEmpty() && ((GeneralScore) CollectionsKt.first(periodScores)).getType() != ScoreType.SCORE_UNKNOWN) {
            boolean hasUnknownPeriod = false;
            for (Object item : periodScores) {
                if (((GeneralScore) item).getPeriodId() == PeriodKind.UNKNOWN.id) {
                    hasUnknownPeriod = true;
                    break;
                }
            }
            // highlight the last period that has been reached
            int highlightIndex = -1;
            // Example: with three scores where the first carrying PeriodKind.UNKNOWN.id is at
            // index 2, the index found is 2 and the highlight moves back to index 1. Such a score
            // at index 0 highlights index 0, and with none the last score is highlighted.
            if (hasUnknownPeriod) {
                int index = 0;
                for (GeneralScore score : (List<GeneralScore>) periodScores) {
                    if (score.getPeriodId() == PeriodKind.UNKNOWN.id) {
                        highlightIndex = index;
                        break;
                    }
                    index++;
                }
                if (highlightIndex > 0) {
                    highlightIndex--;
                }
            } else {
                highlightIndex = periodScores.size() - 1;
            }
            ((GeneralScore) periodScores.get(highlightIndex)).setIsHighlighted(true);
        }
        return periodScores;
    }

    /**
     * Scans SportKind in declaration order for the first entry whose bbId (provider ordinal 1) or
     * imId (ordinal 0) equals sportId, returning UNKNOWN when none does. The provider is only read
     * inside the loop, so an unexpected ordinal throws on the first SportKind checked.
     */
    public static SportKind toSportKind(int sportId, ProductCategory provider) {
        for (SportKind sportKind : SportKind.values()) {
            int ordinal = provider.ordinal();
            int id;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                id = sportKind.bbId;
            } else {
                id = sportKind.imId;
            }
            if (id == sportId) {
                return sportKind;
            }
        }
        return SportKind.UNKNOWN;
    }

    /**
     * Moneyline names go through SbkUtils.replaceMoneylineLabel. Ids 78, 79 and 80 get "Home ",
     * "Away " or "Any " put in front without checking for the word; formatBetTypeName uses
     * prefixIfMissing instead. All other ids, null included, return the name unchanged. Example:
     * id 79 and "Goals" give "Away Goals".
     */
    public static String formatBetTypeLabel(String teamName, String periodName, String betTypeName, String typeName, Integer betTypeId) {
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(periodName, "periodName");
        Intrinsics.checkNotNullParameter(betTypeName, "betTypeName");
        Intrinsics.checkNotNullParameter(typeName, "typeName");
        int moneylineId = BetTypeOption.MONEYLINE.id;
        if (betTypeId != null && betTypeId.intValue() == moneylineId) {
            return SbkUtils.replaceMoneylineLabel(betTypeName);
        }
        String pattern;
        if (betTypeId != null && betTypeId.intValue() == 78) {
            pattern = "Home %s";
        } else if (betTypeId != null && betTypeId.intValue() == 79) {
            pattern = "Away %s";
        } else if (betTypeId != null && betTypeId.intValue() == 80) {
            pattern = "Any %s";
        } else {
            return betTypeName;
        }
        betTypeName = String.format(pattern, Arrays.copyOf(new Object[]{betTypeName}, 1));
        Intrinsics.checkNotNullExpressionValue(betTypeName, "format(format, *args)");
        return betTypeName;
    }

    /**
     * Looks up a name resource by sport id. Provider ordinal 0 matches SportType.id and ordinal 1
     * matches SportCode.code. An unmatched id reads R.string.n8sbk_empty_string, and other
     * ordinals throw NoWhenBranchMatchedException.
     */
    public static String getSportName(int sportId, ProductCategory sbkProvider) {
        Intrinsics.checkNotNullParameter(sbkProvider, "sbkProvider");
        UiHelper uiHelper = UiHelper.INSTANCE;
        int ordinal = sbkProvider.ordinal();
        Integer nameRes = null;
        // BB's sports are named by SportType's ids, IM's by SportCode's (IM sport 2 is basketball, as the lobby's
        // navigation reads it)
        if (ordinal != 1) {
            if (ordinal != 0) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            SportType found = null;
            for (SportType sportType : SportType.values()) {
                if (sportType.id == sportId) {
                    found = sportType;
                    break;
                }
            }
            if (found != null) {
                nameRes = found.nameResId;
            }
        } else {
            SportCode found = null;
            for (SportCode sport : SportCode.values()) {
                if (sport.code == sportId) {
                    found = sport;
                    break;
                }
            }
            if (found != null) {
                nameRes = found.nameResId;
            }
        }
        return uiHelper.getString(nameRes != null ? nameRes.intValue() : R.string.n8sbk_empty_string);
    }

    /**
     * A leading space and the localized total-score label, ready to append to a score text.
     */
    public static String getTotalScoreSuffix() {
        return String.format(" %s", Arrays.copyOf(new Object[]{UiHelper.INSTANCE.getString(R.string.n8sbk_total_score)}, 1));
    }

    /* Quarter lines such as 0.75 are shown as the split "0.5/1". */
    public static String formatHandicap(double handicap) {
        // Zero returns "0" at once. Every other value loses its sign through Math.abs, so callers
        // add the sign themselves, as formatSelectionHandicap does.
        if (handicap == 0.0) {
            return "0";
        }
        double abs = Math.abs(handicap);
        String text;
        if (StringsKt.substringAfter(String.valueOf(abs), ".", String.valueOf(abs)).length() >= 2) {
            double lower = abs - 0.25;
            double upper = abs + 0.25;
            if (abs > 0.0) {
                text = String.format("%s/%s", Arrays.copyOf(new Object[]{formatNumber(lower), formatNumber(upper)}, 2));
            } else {
                formatNumber(lower);
                formatNumber(upper);
                text = String.format("-%s/%s", Arrays.copyOf(new Object[]{formatNumber(lower), formatNumber(upper)}, 2));
            }
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
        } else if (Math.ceil(abs) == Math.floor(abs)) {
            text = String.valueOf((int) abs);
        } else {
            text = String.valueOf(abs);
        }
        return text;
    }

    /**
     * Puts an optional "@ " in front of the price; PriceSpan builds the styled text.
     */
    public static SpannableString buildPriceSpan(double price, boolean withAtSign) {
        String prefix = withAtSign ? "@ " : "";
        return (SpannableString) new PriceSpan(prefix, price).invoke();
    }

    /**
     * The search is case-sensitive and looks anywhere in the text, not just at its start. ("Home",
     * "Goals") gives "Home Goals", while ("Home", "Team Home Goals") is returned unchanged.
     */
    public static String prefixIfMissing(String prefix, String text) {
        if (StringsKt.indexOf(text, prefix, 0, false) == -1) {
            String pattern = prefix.concat(" %s");
            text = String.format(pattern, Arrays.copyOf(new Object[]{text}, 1));
        }
        return text;
    }

    /**
     * Combines an optional market prefix with the bet type name. withMarket false or a null market
     * gives no prefix, and markets 1, 2 and 3 give the early, today and in-play labels followed by
     * ", ". The name then gets the moneyline and Home/Away/Any handling of formatBetTypeLabel,
     * except that prefixIfMissing skips a word already present. Example: market 3, id 78 and
     * "Goals" give the in-play label, then ", Home Goals".
     */
    public static String formatBetTypeName(String betTypeName, Integer betTypeId, Integer market, boolean withMarket) {
        Intrinsics.checkNotNullParameter(betTypeName, "betTypeName");
        String marketPrefix;
        if (withMarket && market != null) {
            int marketValue = market;
            if (marketValue == 1) {
                marketPrefix = UiHelper.INSTANCE.getString(R.string.n8sbk_early).concat(", ");
            } else if (marketValue == 3) {
                marketPrefix = UiHelper.INSTANCE.getString(R.string.n8sbk_in_play).concat(", ");
            } else if (marketValue == 2) {
                marketPrefix = UiHelper.INSTANCE.getString(R.string.n8sbk_today).concat(", ");
            } else {
                marketPrefix = null;
            }
        } else {
            marketPrefix = "";
        }
        int moneylineId = BetTypeOption.MONEYLINE.id;
        if (betTypeId != null && betTypeId.intValue() == moneylineId) {
            betTypeName = SbkUtils.replaceMoneylineLabel(betTypeName);
        } else if (betTypeId != null && betTypeId.intValue() == 78) {
            betTypeName = prefixIfMissing("Home", betTypeName);
        } else if (betTypeId != null && betTypeId.intValue() == 79) {
            betTypeName = prefixIfMissing("Away", betTypeName);
        } else if (betTypeId != null && betTypeId.intValue() == 80) {
            betTypeName = prefixIfMissing("Any", betTypeName);
        }
        return Intrinsics.stringPlus(marketPrefix, betTypeName);
    }

    /**
     * Flashes a text view's background in the given colour for five seconds while the text turns
     * white. Two 500 ms frames, one opaque and one at alpha 102 of 255, loop throughout. The
     * text's default colour is read before it changes, so the delayed task can restore it; that
     * task also stops the animation and removes the background. A current activity is needed to
     * resolve the colour, and without one the not-null check throws.
     */
    public static void flashBackground(TextView textView, int colorRes) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Activity activity = UiHelper.getCurrentActivity();
        Intrinsics.checkNotNull(activity);
        int color = ContextCompat.getColor(activity, colorRes);
        int defaultColor = textView.getTextColors().getDefaultColor();
        AnimationDrawable drawable = new AnimationDrawable();
        ColorDrawable solidFrame = new ColorDrawable(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)));
        ColorDrawable fadedFrame = new ColorDrawable(Color.argb(102, Color.red(color), Color.green(color), Color.blue(color)));
        UiHelper uiHelper = UiHelper.INSTANCE;
        UiHelper.setTextColorRes(textView, R.color.n8sbk_text_white_1);
        drawable.addFrame(solidFrame, 500);
        drawable.addFrame(fadedFrame, 500);
        drawable.setOneShot(false);
        textView.setBackground(drawable);
        // start is posted to the view's message queue, so the animation begins on a later pass,
        // after setBackground has taken effect.
        textView.post(drawable::start);
        textView.postDelayed(() -> {
            drawable.stop();
            textView.setBackground(null);
            textView.setTextColor(defaultColor);
        }, 5000L);
    }

    /**
     * Joins the formatted selection name and the unsigned handicap. The name is formatted with id
     * -1, so the any-other-score override never applies. "Over" with 2.5 gives "O 2.5", and a null
     * handicap shows "0".
     */
    public String formatSelectionWithHandicap(WagerSelection selection) {
        String pattern = formatSelectionNameDefault(this, selection.getSelectionName()).concat(" %s");
        Object[] args = new Object[1];
        Double handicap = selection.getHandicap();
        args[0] = formatHandicap(handicap != null ? handicap.doubleValue() : 0.0);
        return String.format(pattern, Arrays.copyOf(args, 1));
    }

    /**
     * Mask 8 keeps team and period and supplies " " as the type name, so the not-null check in
     * formatBetTypeLabel passes.
     */
    public String formatBetType(String teamName, String periodName, String betTypeName, Integer betTypeId) {
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(periodName, "periodName");
        Intrinsics.checkNotNullParameter(betTypeName, "betTypeName");
        return formatBetTypeLabelDefault(this, teamName, periodName, betTypeName, betTypeId, 8);
    }

    /**
     * isFavorite is the state before the toggle: false adds eventId under sportId in the BB
     * favourite store, and true removes it. A new sport gets its own GeneralFavCount, an event id
     * already listed is not added twice, and a sport left with no events is dropped. The list is
     * saved and returned; without a current activity nothing is stored and the empty list comes
     * back. Removing from a sport with no entry shows no toast but still saves the unchanged list.
     */
    public static List toggleFavorite(int sportId, int eventId, boolean isFavorite) {
        UiHelper uiHelper = UiHelper.INSTANCE;
        Activity activity = UiHelper.getCurrentActivity();
        if (activity != null) {
            BetPreferences store = new BetPreferences(activity);
            ProductCategory provider = ProductCategory.BB;
            List favCounts = CollectionsKt.toMutableList(store.getFavCounts(provider));
            GeneralFavCount count = null;
            for (Object item : favCounts) {
                if (((GeneralFavCount) item).getSportId() == sportId) {
                    count = (GeneralFavCount) item;
                    break;
                }
            }
            if (!isFavorite) {
                if (count == null) {
                    favCounts.add(new GeneralFavCount(sportId, CollectionsKt.mutableListOf(new Integer[]{Integer.valueOf(eventId)})));
                } else if (!count.getEventMatchIds().contains(eventId)) {
                    count.getEventMatchIds().add(Integer.valueOf(eventId));
                }
                UiHelper helper = UiHelper.INSTANCE;
                UiHelper.showToast(helper, helper.getString(R.string.n8sbk_sport_event_fav_added), 1, 38);
            } else if (count != null) {
                // Boxing the id makes this List.remove(Object), so it removes the value eventId
                // rather than the element at index eventId.
                count.getEventMatchIds().remove(Integer.valueOf(eventId));
                if (count.getEventMatchIds().isEmpty()) {
                    favCounts.remove(count);
                }
                UiHelper helper = UiHelper.INSTANCE;
                UiHelper.showToast(helper, helper.getString(R.string.n8sbk_sport_event_fav_removed), 1, 38);
            }
            store.saveFavCounts(favCounts, provider);
            return favCounts;
        }
        return EmptyList.INSTANCE;
    }

    /** An odds value as the rows and slips show it: the same text as the other price texts (formatAmount). */
    public static String formatOdds(double odds) {
        return formatAmount(odds);
    }

    /**
     * The side a selection backs: BB options by their selection type, IM ones by their selection id; null when no side
     * holds it (the callers read that as HOME).
     */
    public static SelectionType toSelectionType(int id, ProductCategory provider) {
        for (SelectionType candidate : SelectionType.values()) {
            if ((provider == ProductCategory.BB ? candidate.typeIds : candidate.selectionIds).contains(id)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * String.valueOf turns the double into text first, so 1234.5 reaches formatAmountText as
     * "1234.5".
     */
    public static String formatAmount(double amount) {
        return formatAmountText(String.valueOf(amount));
    }

    /**
     * Formats with grouping and exactly two decimals, using English symbols so "," groups and "."
     * separates whatever the device locale. The amount is truncated, not rounded: text that
     * PriceNumbers.toDecimalText leaves as "2.999" shows as "2.99". Text that cannot be parsed
     * gives "0.00".
     */
    public static String formatAmountText(String price) {
        Intrinsics.checkNotNullParameter(price, "price");
        Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
        String text;
        try {
            text = format.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
            Intrinsics.checkNotNullExpressionValue(text, "{\n            val amount\u2026.format(amount)\n        }");
        } catch (NumberFormatException e) {
            text = format.format(BigDecimal.ZERO);
            Intrinsics.checkNotNullExpressionValue(text, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
        }
        return text;
    }

    /**
     * The combo name of a parlay stake row (the general parlay slip, JalveDorAdapter2). An IM row's series value is
     * its BetSetting comboSelection, an ordinal of the 19 combo codes: its name is that code's combo string, as the IM
     * slip's adapter shows it. How a BB series value (the batch answer's sn) and the row count make a name is lost:
     * not in the tree, so a BB row shows no name.
     */
    public static String formatSeries(int seriesValue, int rowCount, ProductCategory provider) {
        if (provider == ProductCategory.IM && seriesValue >= 0 && seriesValue < 19) {
            // The combo ordinal 0 to 18 is passed on as 1 to 19; values outside that range fall
            // through to "".
            return UiHelper.getString(app.util.SharedUtils.getComboNameRes(seriesValue + 1));
        }
        return "";
    }

    /**
     * Ids 439 and 634 show the localized any-other-score label, and -1, which
     * formatSelectionNameDefault passes, skips that check. Otherwise the name decides. The nine
     * half-time/full-time pairs of H, D and A expand, so "H/D" becomes "Home/Draw". "Over" and
     * "Under" shorten to "O" and "U". The six Win Yes/No names keep their last word, so "Home Win
     * No" gives "No". Anything else is returned unchanged.
     */
    public static String formatSelectionName(Integer selectionId, String selectionName) {
        Intrinsics.checkNotNullParameter(selectionName, "selectionName");
        if (selectionId == null || selectionId.intValue() != -1) {
            String anyOtherScore = null;
            if (selectionId != null && (selectionId.intValue() == 439 || selectionId.intValue() == 634)) {
                anyOtherScore = UiHelper.INSTANCE.getString(R.string.n8sbk_selectin_any_other_score);
            }
            if (anyOtherScore != null) {
                return anyOtherScore;
            }
        }
        Locale locale = Locale.ROOT;
        String upper = selectionName.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upper, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        boolean isHalfTimeFullTime;
        switch (upper) {
            case "A/D":
            case "A/H":
            case "D/A":
            case "D/D":
            case "D/H":
            case "H/A":
            case "H/D":
            case "H/H":
                isHalfTimeFullTime = true;
                break;
            default:
                isHalfTimeFullTime = Intrinsics.areEqual(upper, "A/A");
                break;
        }
        String from;
        String to;
        if (isHalfTimeFullTime) {
            selectionName = StringsKt.replace(StringsKt.replace(selectionName, "H", "Home", false), "D", "Draw", false);
            from = "A";
            to = "Away";
        } else if (Intrinsics.areEqual(upper, "OVER")) {
            from = "Over";
            to = "O";
        } else if (!Intrinsics.areEqual(upper, "UNDER")) {
            String homeWinYes = "Home Win Yes".toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(homeWinYes, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            boolean isWinMarket = Intrinsics.areEqual(upper, homeWinYes);
            if (!isWinMarket) {
                String homeWinNo = "Home Win No".toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(homeWinNo, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                isWinMarket = Intrinsics.areEqual(upper, homeWinNo);
            }
            if (!isWinMarket) {
                String awayWinYes = "Away Win Yes".toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(awayWinYes, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                isWinMarket = Intrinsics.areEqual(upper, awayWinYes);
            }
            if (!isWinMarket) {
                String awayWinNo = "Away Win No".toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(awayWinNo, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                isWinMarket = Intrinsics.areEqual(upper, awayWinNo);
            }
            if (!isWinMarket) {
                String anyTeamWinYes = "Any Team Win Yes".toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(anyTeamWinYes, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                isWinMarket = Intrinsics.areEqual(upper, anyTeamWinYes);
            }
            if (!isWinMarket) {
                String anyTeamWinNo = "Any Team Win No".toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(anyTeamWinNo, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                isWinMarket = Intrinsics.areEqual(upper, anyTeamWinNo);
            }
            if (isWinMarket) {
                // keep only the trailing "Yes"/"No"
                selectionName = CollectionsKt.lastOrNull(StringsKt.split(selectionName, new String[]{" "}, false, 0));
                if (selectionName == null) {
                    return "";
                }
            }
            return selectionName;
        } else {
            from = "Under";
            to = "U";
        }
        // Half-time/full-time names arrive here with H and D already expanded and have A replaced
        // last; "Over" and "Under" are shortened through the same call.
        selectionName = StringsKt.replace(selectionName, from, to, false);
        return selectionName;
    }

    /**
     * Always passes selection id -1, so only the name rules of formatSelectionName apply.
     * getClass() throws NullPointerException when formatter is null.
     */
    public static String formatSelectionNameDefault(OddsFormatter formatter, String selectionName) {
        Integer selectionId = -1;
        formatter.getClass();
        return formatSelectionName(selectionId, selectionName);
    }

    /**
     * Only the text "!live", in any letter case, is replaced by the localized live label; every
     * other in-play time is returned as given.
     */
    public static String formatRbTime(String rbTime) {
        Intrinsics.checkNotNullParameter(rbTime, "rbTime");
        String lowerCase = rbTime.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return Intrinsics.areEqual(lowerCase, "!live") ? UiHelper.INSTANCE.getString(R.string.n8sbk_sport_game_type_eng_live) : rbTime;
    }

    /**
     * The "mm:ss" clock of an in-play time such as "1H 45:10": the part after the period name (the whole text when
     * there is none), so running clocks compare as text.
     */
    public static String extractClock(String rbTime) {
        // Only the first space splits, so the remainder keeps later spaces: "2H 12:00 ET" gives
        // "12:00 ET".
        return StringsKt.substringAfter(rbTime, " ", rbTime).trim();
    }

    /**
     * Writes the calendar's instant as year, month, day, hour and minute digits and parses them,
     * so later times give larger numbers, to the minute. The formatter uses the default time zone,
     * not the calendar's own zone, and the twelve-digit value fits in a long.
     */
    public static long toDateNumber(Calendar cal) {
        Intrinsics.checkParameterIsNotNull(cal, "cal");
        String str = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(cal.getTime());
        Intrinsics.checkExpressionValueIsNotNull(str, "str");
        return Long.parseLong(str);
    }

    /**
     * Only sport kinds at ordinals 1 and 9 have a corner score; others give null. Provider ordinal
     * 1 takes the first score whose period id is 2, and ordinal 0 the first of type SCORE_CORNER.
     */
    public static GeneralScore getCornerScore(int sportId, ArrayList scores, ProductCategory provider) {
        int ordinal = toSportKind(sportId, provider).ordinal();
        if (ordinal != 1 && ordinal != 9) {
            return null;
        }
        int providerOrdinal = provider.ordinal();
        if (providerOrdinal != 0) {
            if (providerOrdinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            for (Object item : scores) {
                if (((GeneralScore) item).getPeriodId() == 2) {
                    return (GeneralScore) item;
                }
            }
        } else {
            for (Object item : scores) {
                if (((GeneralScore) item).getType() == ScoreType.SCORE_CORNER) {
                    return (GeneralScore) item;
                }
            }
        }
        return null;
    }

    /**
     * Both providers are handled alike; the ordinal test only rejects any other. Sport ordinals 4
     * and 5 give the last GAME score, and 3, 7 and 8 the last SET score, each searched from the
     * end of the list. Every other sport gives the first MATCH score, and the result is null when
     * no score has the type.
     */
    public static GeneralScore getLatestScore(GeneralEvent generalEvent) {
        Intrinsics.checkNotNullParameter(generalEvent, "generalEvent");
        int ordinal = generalEvent.getProvider().ordinal();
        ScoreType setType = ScoreType.SCORE_SET;
        ScoreType matchType = ScoreType.SCORE_MATCH;
        ScoreType gameType = ScoreType.SCORE_GAME;
        if (ordinal != 0 && ordinal != 1) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        int sportOrdinal = generalEvent.getGeneralSport().ordinal();
        if (sportOrdinal == 4 || sportOrdinal == 5) {
            List<GeneralScore> scores = generalEvent.getScores();
            ListIterator<GeneralScore> iterator = scores.listIterator(scores.size());
            while (iterator.hasPrevious()) {
                GeneralScore score = iterator.previous();
                if (score.getType() == gameType) {
                    return score;
                }
            }
            return null;
        }
        if (sportOrdinal != 3 && sportOrdinal != 7 && sportOrdinal != 8) {
            for (GeneralScore score : generalEvent.getScores()) {
                if (score.getType() == matchType) {
                    return score;
                }
            }
            return null;
        }
        List<GeneralScore> scores = generalEvent.getScores();
        ListIterator<GeneralScore> iterator = scores.listIterator(scores.size());
        while (iterator.hasPrevious()) {
            GeneralScore score = iterator.previous();
            if (score.getType() == setType) {
                return score;
            }
        }
        return null;
    }

    /**
     * Returns the first MATCH score in list order, or null; the provider only has to be one of the
     * two known ordinals.
     */
    public static GeneralScore getMatchScore(GeneralEvent generalEvent) {
        Intrinsics.checkNotNullParameter(generalEvent, "generalEvent");
        int ordinal = generalEvent.getProvider().ordinal();
        ScoreType matchType = ScoreType.SCORE_MATCH;
        if (ordinal != 0 && ordinal != 1) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        for (GeneralScore score : generalEvent.getScores()) {
            if (score.getType() == matchType) {
                return score;
            }
        }
        return null;
    }

    /**
     * The sport kind is always resolved with BB ids. For kinds at ordinals 3, 4, 5 and 7 or 8, the
     * set- or game-based sports of getPeriodScores, the period id is returned unchanged; every
     * other sport gives null.
     */
    public static Integer getSetPeriodId(int sportId, int periodId) {
        int ordinal = toSportKind(sportId, ProductCategory.BB).ordinal();
        return ordinal != 3 && ordinal != 4 && ordinal != 5 && ordinal != 7 && ordinal != 8 ? null : Integer.valueOf(periodId);
    }

    /**
     * Bit 1 of mask blanks the team, bit 2 the period, and bit 8 supplies " " as the type name.
     * With bit 8 clear the type name is null, which formatBetTypeLabel rejects with a
     * NullPointerException. Example: mask 8, as formatBetType passes, keeps team and period.
     */
    public static String formatBetTypeLabelDefault(OddsFormatter formatter, String teamName, String periodName, String betTypeName,
            Integer betTypeId, int mask) {
        String team = (mask & 1) != 0 ? "" : teamName;
        String period = (mask & 2) != 0 ? "" : periodName;
        String typeName = (mask & 8) != 0 ? " " : null;
        formatter.getClass();
        return formatBetTypeLabel(team, period, betTypeName, typeName, betTypeId);
    }

    /**
     * Returns the last space-separated word, so "Over 2.5" gives "2.5" and a text ending in a
     * space gives "".
     */
    public static String lastToken(String text) {
        try {
            Intrinsics.checkNotNullParameter(text, "<this>");
            String last = CollectionsKt.lastOrNull(StringsKt.split(text, new String[]{" "}, false, 0));
            if (last != null) {
                int length = last.length();
                int start = 0;
                while (true) {
                    if (start >= length) {
                        start = -1;
                        break;
                    }
                    if (Character.isDigit(last.charAt(start))) {
                        break;
                    }
                    start++;
                }
                int end = -1;
                for (int index = last.length() - 1; index >= 0; index--) {
                    if (Character.isDigit(last.charAt(index))) {
                        end = index;
                        break;
                    }
                }
                String digits = start == -1 ? "" : last.substring(start, end + 1);
                Intrinsics.checkNotNullExpressionValue(digits, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                StringBuilder builder = new StringBuilder();
                int digitsLength = digits.length();
                for (int index = 0; index < digitsLength; index++) {
                    char c = digits.charAt(index);
                    if (Character.isDigit(c) || c == ':') {
                        ((Appendable) builder).append(c);
                    }
                }
                Intrinsics.checkNotNullExpressionValue(builder.toString(), "filterTo(StringBuilder(), predicate).toString()");
                text = last;
                return text;
            }
            return text;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is rethrown as it is through sneakyThrow, not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Whole values lose their ".0", so 1.0 gives "1" while 0.5 gives "0.5". formatHandicap uses
     * this for both halves of a split line.
     */
    public static String formatNumber(double value) {
        return value % 1 != 0.0 ? String.valueOf(value) : String.valueOf((int) value);
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown even when it is
     * checked and undeclared. The RuntimeException return type lets a caller write throw
     * sneakyThrow(t), so the branch counts as ending in a throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
