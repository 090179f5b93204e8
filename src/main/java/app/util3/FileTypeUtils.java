/*
 * Static helpers, most of which turn BB-category match, odds and bet models into the app's general
 * event, market, option and parlay-setting models; toGeneralScores and toStreamVideos feed both
 * event converters, and findBetOptionData reruns toMatchDetails to rebuild one saved bet option.
 * Several converters look up parlays saved in SharedPreferences, directly or through
 * OddsFormatter, to mark the selected option or remap an event id. Alongside sit standalone
 * Android helpers for theme rebasing, window insets, font weight, colour blending through the sRGB
 * curves, RecyclerView scrollbar sizes, locale-aware month and day names, file sharing types, and
 * recursive conversion of Java values into measurement value objects. rebaseTheme caches a
 * reflected method in ThemeRebaseApi23 fields under that class's lock.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AppHelper;
import app.jalvedor.net.CommonUtils2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.IndexedValue;
import androidx.customview.poolingcontainer.PoolingContainerListener;
import app.crash.ShutdownTask;
import app.dialog.EnumHelper;
import app.insets.PaddingInsetsCallback;
import app.insets.RequestInsetsOnAttach;
import app.layout.PaddingValues;
import app.misc.DispatchLambda;
import app.module.EnumSwitchMaps;
import androidx.navigation.NavDestination;
import app.net.HttpResponseException;
import app.pooling.ListenerHolder;
import helper.BetOptionHelper;
import app.res.ThemeRebaseApi23;
import app.sbk.util2.OddsFormatter;
import app.state.StateHolder;
import app.support.MixedTaskHelper;
import kotlin.text.StringsKt;
import app.threads.NamedThreadFactory;
import app.ui.ViewUtils;
import app.upload.FileType;
import app.util.BetListFilter;
import app.util.BetOptionBuilder;
import app.util.BetOptionStatus;
import app.util.BetSelection;
import app.util.BetStatus;
import app.util.BetType;
import app.util.BetTypeMap;
import app.util.BetTypeOption;
import app.util.CorrectScoreColumn;
import app.util.GeneralBetOptionListToken;
import app.util.CorrectScoreMarket;
import app.util.BetOptionType;
import app.util.MarketKind;
import app.util.MarketTag;
import app.util.MatchStatus;
import app.util.OddsFormat;
import app.util.PeriodKind;
import app.util.ProductCategory;
import app.util.ScoreType;
import app.util.SelectionType;
import app.util.SportType;
import app.util.SportKind;
import app.util.ToastManager;
import app.util.UiHelper;
import app.util.UnknownType;
import app.view.AnimateMarginContinuation;
import app.view.ViewAttachCompat;
import app.view.ViewInsetsCompat;
import app.view.ViewInsetsRequester;
import androidx.core.view.ViewCompat;

import com.google.android.gms.internal.measurement.e3_2;
import com.google.gson.Gson;
import com.evdedex.lpdatepicker.DatePickerActivity;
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
import com.n8.sbk.model.sbkmodel.bb.BBMatchBetData;
import com.n8.sbk.model.sbkmodel.bb.BBMatchBetDetail;
import com.n8.sbk.model.sbkmodel.bb.BBMatchBetParlayData;
import com.n8.sbk.model.sbkmodel.bb.BBMatchClockModel;
import com.n8.sbk.model.sbkmodel.bb.BBMatchDetailDataModel;
import com.n8.sbk.model.sbkmodel.bb.BBOddsDataModel;
import com.n8.sbk.model.sbkmodel.bb.BBStageDataModel;
import com.n8.sbk.model.sbkmodel.bb.BBTeamDataModel;
import com.n8.sbk.model.sbkmodel.bb.BBVideoStreamModel;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorInfo;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorOption;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorSetting;
import com.n8.sbk.model.sbkmodel.im.StreamVideo;
import com.selvenia.v9.R;

import generator.SequenceBuilderIterator;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.sync.Empty;

import org.json.JSONObject;

public abstract class FileTypeUtils {
    /**
     * Digit table that toHexString indexes by nibble value, once with the high four bits of each
     * byte and once with the low four.
     */
    public static final char[] HEX_CHARS = new char[0];
    public static final char[] EMPTY_CHARS = new char[0];
    /**
     * Shared marker symbols created once at class load; EMPTY_LOCKED and EMPTY_UNLOCKED wrap the
     * LOCKED and UNLOCKED markers in kotlinx.coroutines Empty objects so every user gets the same
     * instances.
     */
    public static final Symbol UNLOCK_FAIL = new Symbol("UNLOCK_FAIL");
    public static final Symbol LOCKED = new Symbol("LOCKED");
    public static final Symbol UNLOCKED = new Symbol("UNLOCKED");
    public static final Empty EMPTY_LOCKED = new Empty(FileTypeUtils.LOCKED);
    public static final Empty EMPTY_UNLOCKED = new Empty(FileTypeUtils.UNLOCKED);
    public static final StateHolder STATE_HOLDER = new StateHolder();

    /**
     * Builds a message in two passes: first every argument is turned into a String, then the
     * template is copied with arguments placed at each match. It never throws because of an
     * argument's toString(); a failing argument is logged and replaced by a marker text. A null
     * template becomes the text "null" through String.valueOf.
     */
    public static String lenientFormat(String template, Object... args) {
        String templateText = String.valueOf(template);
        int i = 0;
        // First pass converts arguments ahead of time so the substitution pass below only appends
        // plain strings; a null argument becomes the literal text "null".
        for (int argIndex = 0; argIndex < args.length; argIndex++) {
            Object arg = args[argIndex];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    // Describe the argument by class and identity hash instead of its failing toString()
                    String className = arg.getClass().getName();
                    String hash = Integer.toHexString(System.identityHashCode(arg));
                    // Capacity is only a StringBuilder size hint: class name plus one for the '@',
                    // plus the hash length, e.g. a 3-character class name and an 8-digit hash give
                    // 4 + 8 = 12.
                    int nameLength = className.length() + 1;
                    int capacity = String.valueOf(hash).length() + nameLength;
                    String objectDescription = new StringBuilder(capacity).append(className).append('@').append(hash)
                            .toString();
                    // The failure is logged at WARNING with the exception attached, so the cause
                    // is kept even though formatting goes on with a placeholder.
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String description = String.valueOf(objectDescription);
                    logger.log(level,
                            description.length() != 0 ? "Exception during lenientFormat for ".concat(description)
                            : new String("Exception during lenientFormat for "), e);
                    String exceptionName = e.getClass().getName();
                    // The 9 extra characters cover "<" (1), " threw " (7) and ">" (1) around the
                    // object description.
                    int descriptionLength = String.valueOf(objectDescription).length() + 9;
                    int resultCapacity = exceptionName.length() + descriptionLength;
                    arg = new StringBuilder(resultCapacity).append("<").append(objectDescription).append(" threw ")
                            .append(exceptionName).append(">").toString();
                }
            }
            // Writes the converted value back into args, so the caller's varargs array holds
            // strings after the call.
            args[argIndex] = arg;
        }
        int length = templateText.length();
        // Size hint of 16 characters per argument on top of the template length; StringBuilder
        // grows past it when needed.
        int capacity = args.length * 16 + length;
        StringBuilder sb2 = new StringBuilder(capacity);
        int start = 0;
        // Stops at the first search that finds no match; at that point i counts the arguments
        // already placed into the text.
        for (; i < args.length; i++) {
            int indexOf = templateText.indexOf("", start);
            if (indexOf == -1) {
                break;
            }
            sb2.append(templateText, start, indexOf);
            sb2.append(args[i]);
            start = indexOf + 2;
        }
        // Copies whatever template text follows the last substitution point.
        sb2.append(templateText, start, templateText.length());
        // Arguments the template had no room for are not dropped but appended as a bracketed list,
        // e.g. leftover a and b give " [a, b]".
        if (i < args.length) {
            sb2.append(" [");
            sb2.append(args[i]);
            for (int j = i + 1; j < args.length; j++) {
                sb2.append(", ");
                sb2.append(args[j]);
            }
            sb2.append(']');
        }
        return sb2.toString();
    }

    /**
     * Returns true as soon as any destination in that chain has the given id, and false when none
     * does.
     */
    public static final boolean hasItemWithId(NavDestination destination, int id) {
        Intrinsics.checkNotNullParameter(destination, "<this>");
        // Walks the destination and all of its parents
        Iterator iterator = NavDestination.getHierarchy(destination).iterator();
        while (iterator.hasNext()) {
            if (((NavDestination) iterator.next()).getId() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebases the theme by the best means the running API level allows; below API 23 the call does
     * nothing.
     */
    public static void rebaseTheme(Resources.Theme theme) {
        int sdk = Build.VERSION.SDK_INT;
        // From API 29 the public Theme.rebase() is used directly, with no reflection or locking.
        if (sdk >= 29) {
            theme.rebase();
        } else if (sdk >= 23) {
            // The lock guards the shared static fields, so concurrent callers look up the hidden
            // method once and never see a half-set state.
            synchronized (ThemeRebaseApi23.LOCK) {
                // The reflective lookup of the hidden rebase() runs only on the first call in the
                // process.
                if (!ThemeRebaseApi23.rebaseMethodFetched) {
                    try {
                        (ThemeRebaseApi23.rebaseMethod = Resources.Theme.class.getDeclaredMethod("rebase"))
                                .setAccessible(true);
                    } catch (NoSuchMethodException e1) {
                        Log.i("ResourcesCompat", "Failed to retrieve rebase() method", e1);
                    }
                    // The flag is set even after a failed lookup, so a missing method is not
                    // searched for again; rebaseMethod stays null and later calls skip the invoke.
                    ThemeRebaseApi23.rebaseMethodFetched = true;
                }
                Method method = ThemeRebaseApi23.rebaseMethod;
                if (method != null) {
                    try {
                        method.invoke(theme);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e);
                        // After one failed invoke the cached method is dropped, so every later
                        // call on this process does nothing instead of failing again.
                        ThemeRebaseApi23.rebaseMethod = null;
                    }
                }
            }
        }
    }

    /**
     * Converts BB match bet data into a JalveDorInfo holding one JalveDorOption per bet detail
     * that has an option, plus one JalveDorSetting per parlay entry in sos. Needs a current
     * activity whenever sos is non-null, because saved parlays are read from its
     * SharedPreferences.
     */
    public static final JalveDorInfo toJalveDorInfo(BBMatchBetData bBMatchBetData) {
        Intrinsics.checkNotNullParameter(bBMatchBetData, "<this>");
        ArrayList<JalveDorOption> arrayList = new ArrayList<>();
        ArrayList<JalveDorSetting> arrayList2 = new ArrayList<>();
        for (BBMatchBetDetail bBMatchBetDetail : bBMatchBetData.getBms()) {
            BBGameplayOptionsModel op = bBMatchBetDetail.getOp();
            // Details without an option are skipped, so the options list can be shorter than bms
            // and its positions need not line up with bms indices.
            if (op != null) {
                BetOptionStatus betOptionStatus = null;
                // Picks the first BetOptionStatus whose statuses list contains a BetStatus with a
                // code equal to the detail's ss value; enum declaration order decides when several
                // match.
                for (BetOptionStatus candidate : BetOptionStatus.values()) {
                    boolean matches = false;
                    for (Object status : candidate.statuses) {
                        if (((BetStatus) status).code == bBMatchBetDetail.getSs()) {
                            matches = true;
                            break;
                        }
                    }
                    if (matches) {
                        betOptionStatus = candidate;
                        break;
                    }
                }
                // An ss value matched by no status is treated as CLOSED.
                if (betOptionStatus == null) {
                    betOptionStatus = BetOptionStatus.CLOSED;
                }
                int ss = bBMatchBetDetail.getSs();
                int mid = bBMatchBetDetail.getMid();
                Integer omid = bBMatchBetDetail.getOmid();
                int ty = op.getTy();
                int smin = bBMatchBetDetail.getSmin();
                int smax = bBMatchBetDetail.getSmax();
                // smin and smax are widened from int to double because JalveDorOption takes double
                // stake limits.
                double sminValue = smin;
                double smaxValue = smax;
                String na = op.getNa();
                String nm = op.getNm();
                String li = op.getLi();
                double od = op.getOd();
                String re = bBMatchBetDetail.getRe();
                String formatPrice = OddsFormatter.formatPrice(op.getOd());
                // Only an ip value of exactly 1 marks the option as parlay; any other value gives
                // false.
                boolean isParlay = bBMatchBetDetail.getIp() == 1;
                arrayList.add(new JalveDorOption(betOptionStatus, ss, mid, null, omid, Integer.valueOf(ty), na, nm,
                        sminValue, smaxValue, li, od, re, formatPrice, isParlay));
            }
        }
        // sos may be null, in which case the settings list stays empty.
        List<BBMatchBetParlayData> sos = bBMatchBetData.getSos();
        if (sos != null) {
            for (IndexedValue indexedItem : CollectionsKt.withIndex(sos)) {
                BBMatchBetParlayData parlayData = (BBMatchBetParlayData) indexedItem.getValue();
                UiHelper uiHelper = UiHelper.INSTANCE;
                // Intrinsics.checkNotNull throws when there is no current activity, which aborts
                // the whole conversion.
                Context context = UiHelper.getCurrentActivity();
                Intrinsics.checkNotNull(context);
                SharedPreferences sharedPreferences = context.getSharedPreferences("globalValue", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026UE, Context.MODE_PRIVATE)");
                ProductCategory productCategory = ProductCategory.BB;
                Type type = new GeneralBetOptionListToken().getType();
                // The saved parlay list lives under a per-category key in the private
                // "globalValue" preferences; an empty default stands for nothing saved.
                String string = sharedPreferences.getString(BetOptionHelper.getParlayKey(productCategory), "");
                List cachedParleys;
                // A missing or blank entry becomes an empty list, which skips the event id
                // remapping below. The preferences are read and parsed again for each sos entry.
                if (string != null && !StringsKt.isBlank(string)) {
                    Object parsed = new Gson().fromJson(string, type);
                    Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(parley, type)");
                    cachedParleys = (List) parsed;
                } else {
                    cachedParleys = EmptyList.INSTANCE;
                }
                // sos entries are paired with bms by position, so each sos index must also exist
                // in bms or get() throws IndexOutOfBoundsException.
                BBMatchBetDetail bBMatchBetDetail = (BBMatchBetDetail) bBMatchBetData.getBms().get(indexedItem.getIndex());
                Integer omid = bBMatchBetDetail.getOmid();
                // The omid value is preferred when present; otherwise mid is used.
                int eventId;
                if (omid != null) {
                    eventId = omid;
                } else {
                    eventId = bBMatchBetDetail.getMid();
                }
                // When a saved parlay has a market id equal to that value, its event id replaces
                // it; e.g. value 50 and a saved entry with market id 50 and event id 900 give
                // eventId 900.
                if (!cachedParleys.isEmpty()) {
                    GeneralBetOptionData generalBetOptionData = null;
                    for (Object cached : cachedParleys) {
                        if (((GeneralBetOptionData) cached).getMarketId() == eventId) {
                            generalBetOptionData = (GeneralBetOptionData) cached;
                            break;
                        }
                    }
                    if (generalBetOptionData != null) {
                        eventId = generalBetOptionData.getEventId();
                    }
                }
                double mi = parlayData.getMi();
                double mx = parlayData.getMx();
                int sn = parlayData.getSn();
                int in = parlayData.getIn();
                double sodd = parlayData.getSodd();
                // The last two settings arguments are always 0.0 and an empty string here.
                arrayList2.add(new JalveDorSetting(eventId, mi, mx, sn, in, sodd, 0.0, ""));
            }
        }
        return new JalveDorInfo(arrayList, arrayList2);
    }

    /**
     * Turns a list of BBOddsDataModel into GeneralBetOptionGroups, one group per market inside
     * each odds group, in input order, with every option formatted for the BB category.
     */
    public static final ArrayList toBetOptionGroups(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList = new ArrayList<>();
        ToastManager sharedInstance = AppHelper.getSharedInstance();
        Context context;
        if (sharedInstance != null && (context = sharedInstance.activity) != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("globalValue", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026UE, Context.MODE_PRIVATE)");
            OddsFormat oddsFormat = null;
            for (OddsFormat candidate : OddsFormat.values()) {
                if (candidate.code == sharedPreferences.getInt("currentOdds", 0)) {
                    oddsFormat = candidate;
                    break;
                }
            }
            if (oddsFormat == null) {
                OddsFormat fallbackFormat = OddsFormat.EURO;
            }
        } else {
            OddsFormat fallbackFormat = OddsFormat.EURO;
        }
        // Handicap flags are worked out once per odds group and shared by all of its options.
        for (BBOddsDataModel bBOddsDataModel : (List<BBOddsDataModel>) list) {
            List<String> tps = bBOddsDataModel.getTps();
            // A market counts as handicap-type when its tps tags contain the HANDICAP_OU key or
            // its mty is in the OU or HANDICAP ids. isHandicap also needs mty in HANDICAP ids;
            // showHandicap needs a handicap-type market outside HANDICAP ids and not in
            // PREVENT_HANDICAP_IDS. E.g. an mty only in OU ids and not prevented gives isHandicap
            // false, showHandicap true.
            boolean isHandicapMarket = Intrinsics.areEqual(tps != null ? Boolean.valueOf(tps.contains(MarketTag.HANDICAP_OU.key)) : null, Boolean.TRUE)
                    || CollectionsKt.plus(MarketKind.OU.ids, MarketKind.HANDICAP.ids).contains(bBOddsDataModel.getMty());
            boolean isHandicap = isHandicapMarket && MarketKind.HANDICAP.ids.contains(bBOddsDataModel.getMty());
            boolean showHandicap = isHandicapMarket && !isHandicap
                    && !BetOptionType.PREVENT_HANDICAP_IDS.options.contains(bBOddsDataModel.getMty());
            // Each market becomes its own group with its own option list.
            for (BBGameplayModel bBGameplayModel : bBOddsDataModel.getMks()) {
                ArrayList arrayList2 = new ArrayList<>();
                for (BBGameplayOptionsModel bBGameplayOptionsModel : bBGameplayModel.getOp()) {
                    long id = bBGameplayModel.getId();
                    int ty = bBGameplayOptionsModel.getTy();
                    int mty = bBOddsDataModel.getMty();
                    int selectionTy = bBGameplayOptionsModel.getTy();
                    ProductCategory productCategory = ProductCategory.BB;
                    SelectionType selectionType = null;
                    // The first SelectionType whose typeIds contain the option's ty wins; an
                    // unmatched ty falls back to HOME.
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
                    // When na is null the option's nm is used in its place, so the na argument of
                    // GeneralBetOption is non-null whenever nm is.
                    if (na == null) {
                        na = bBGameplayOptionsModel.getNm();
                    }
                    String optionNm = bBGameplayOptionsModel.getNm();
                    String li = bBGameplayOptionsModel.getLi();
                    double od = bBGameplayOptionsModel.getOd();
                    Integer ss = bBGameplayModel.getSs();
                    // An option is locked when the market has no ss, its ss is not 1, or the odds
                    // are negative, so a market with ss 1 and odds 1.85 stays unlocked.
                    boolean isLocked = ss == null || ss.intValue() != 1 || bBGameplayOptionsModel.getOd() < 0.0;
                    String formattedOdds = ViewUtils.formatOdds(bBGameplayOptionsModel.getOd(), productCategory, false);
                    arrayList2.add(new GeneralBetOption(id, mty, null, ty, selectionType, nm, optionNm, na, li, od,
                            isLocked, formattedOdds, isHandicap, showHandicap, false, false));
                }
                // The group is OPEN only when the market ss equals 1; null or any other value
                // gives CLOSED, and auto-accept is set only when au equals 1.
                Integer marketStatus = bBGameplayModel.getSs();
                arrayList.add(new GeneralBetOptionGroup(bBGameplayModel.getId(), null,
                        marketStatus == null || marketStatus.intValue() != 1 ? BetOptionStatus.CLOSED : BetOptionStatus.OPEN,
                        bBGameplayModel.getAu() == 1, arrayList2, bBOddsDataModel.getNm()));
            }
        }
        return arrayList;
    }

    /**
     * Builds one GeneralEvent per BB list record that has teams and matches the optional sport
     * filter. Each event carries a lobby group of up to three options (home, away, draw) taken
     * from the market the chosen bet type maps to for that sport. Favourites come from favCounts,
     * and saved parlays mark which option is selected.
     */
    public static final ArrayList toGeneralEvents(List list, BetListFilter betListFilter, Integer betTypeId,
            Integer sportId, ArrayList favCounts) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(betListFilter, "eventType");
        ArrayList events = new ArrayList<>();
        BetTypeOption betTypeOption = null;
        // With no betTypeId the first BetTypeOption is taken; with an id that no option has,
        // betTypeOption stays null and no market is chosen for any record.
        for (BetTypeOption candidate : BetTypeOption.values()) {
            if (betTypeId == null || candidate.getId() == betTypeId.intValue()) {
                betTypeOption = candidate;
                break;
            }
        }
        ProductCategory productCategory = ProductCategory.BB;
        // Saved parlays are read once, before the loop; this call sits outside the try, so its
        // failures reach the caller.
        Iterable cachedParleys = OddsFormatter.getSavedParlays(productCategory);
        // Any exception while converting ends the loop; the catch below returns the events built
        // so far, not an empty list.
        try {
            ArrayList<BBGetListRecordModel> records = new ArrayList<>();
            for (Object item : list) {
                BBGetListRecordModel record = (BBGetListRecordModel) item;
                // Records are kept only when their league sport id equals sportId (or no filter is
                // given) and their team list is non-empty.
                if ((sportId == null || record.getLg().getSid() == sportId.intValue()) && !record.getTs().isEmpty()) {
                    records.add(record);
                }
            }
            for (BBGetListRecordModel record : records) {
                int sport;
                // The filter sport id, when given, is used in place of the record's own sid value.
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
                            // Keeps the map entries whose key list holds this sport; the first
                            // value in iteration order of typesBySport then supplies the market
                            // type.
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
                                // An Integer value is used as is; a non-empty String is run
                                // through String.format with the sport and value and parsed, and
                                // toIntOrNull yields null for a non-numeric result, leaving no
                                // market type.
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
                // The first team is home and the last is away; a record with a single team uses
                // that team on both sides.
                BBTeamDataModel homeTeam = (BBTeamDataModel) CollectionsKt.firstOrNull(record.getTs());
                BBTeamDataModel awayTeam = (BBTeamDataModel) CollectionsKt.lastOrNull(record.getTs());
                BBOddsDataModel oddsData = null;
                // Takes the first odds group whose mty equals the market type; when no market type
                // was resolved nothing matches and all lobby options end up null.
                for (BBOddsDataModel candidate : record.getMg()) {
                    int mty = candidate.getMty();
                    if (marketTypeId != null && mty == marketTypeId.intValue()) {
                        oddsData = candidate;
                        break;
                    }
                }
                boolean isLive = record.getMs() == MatchStatus.LIVE.getCode();
                Iterable<BBGameplayModel> markets = oddsData != null ? oddsData.getMks() : null;
                BetTypeMap lobbyTypeMap;
                BBLobbySelectionType lobbySelection;
                // The three selection codes come from the bet type's selection type; each stays
                // null when the bet type, its map or that selection is missing.
                if (betTypeOption != null && (lobbyTypeMap = betTypeOption.getBetTypeMap()) != null) {
                    lobbySelection = lobbyTypeMap.getSelectionType();
                } else {
                    lobbySelection = null;
                }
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
                // The SportKind whose bbId equals the sport id is used, with UNKNOWN when none has
                // it.
                SportKind sportKind = null;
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
                // The event is a favourite when an entry for the same sport lists this record's id
                // among its event match ids.
                for (Object item : favCounts) {
                    GeneralFavCount count = (GeneralFavCount) item;
                    if (count.getSportId() == sport && count.getEventMatchIds().contains(record.getId())) {
                        isFavourite = true;
                        break;
                    }
                }
                List<String> tps;
                Boolean hasHandicapOu;
                // Same handicap rules as in toBetOptionGroups, applied to the chosen odds group;
                // with no odds group marketType is null and all three flags are false.
                if (oddsData != null && (tps = oddsData.getTps()) != null) {
                    hasHandicapOu = tps.contains(MarketTag.HANDICAP_OU.getKey());
                } else {
                    hasHandicapOu = null;
                }
                Integer marketType = oddsData != null ? Integer.valueOf(oddsData.getMty()) : null;
                boolean isHandicapMarket = Intrinsics.areEqual(hasHandicapOu, Boolean.TRUE) || CollectionsKt
                        .contains(CollectionsKt.plus(MarketKind.OU.getIds(), MarketKind.HANDICAP.getIds()), marketType);
                boolean isHandicap = isHandicapMarket
                        && CollectionsKt.contains(MarketKind.HANDICAP.getIds(), marketType);
                boolean showHandicap = isHandicapMarket && !isHandicap
                        && !CollectionsKt.contains(BetOptionType.PREVENT_HANDICAP_IDS.getOptions(), marketType);
                // First market offering one of the configured selections, or any market when none is configured
                BBGameplayModel market = null;
                if (markets != null) {
                    // The listOf may hold nulls, but a boxed ty is never null, so null codes never
                    // match; when both the first and second codes are null, any market with at
                    // least one option is taken. A market with no options never qualifies.
                    for (BBGameplayModel candidate : markets) {
                        boolean matches = false;
                        for (BBGameplayOptionsModel option : candidate.getOp()) {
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
                        // With no first code, the market's first option becomes the home option.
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
                        // With no second code, the market's first option becomes the away option
                        // too.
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
                        // Unlike home and away, a draw option is only picked when a third code is
                        // configured.
                        if (thirdSelectionId != null && option.getTy() == thirdSelectionId.intValue()) {
                            drawOption = option;
                            break;
                        }
                    }
                }
                GeneralBetOptionData parley = null;
                // The saved parlay for this event is found by event id; only the first match is
                // used.
                for (Object item : cachedParleys) {
                    if (((GeneralBetOptionData) item).getEventId() == record.getId()) {
                        parley = (GeneralBetOptionData) item;
                        break;
                    }
                }
                Integer parleyMarketId = parley != null ? Integer.valueOf(parley.getMarketId()) : null;
                Integer chosenMarketId = market != null ? Integer.valueOf(market.getId()) : null;
                // areEqual is true when both ids are null, so the isSelected checks below also
                // require parley to be non-null.
                boolean isParleyMarket = Intrinsics.areEqual(parleyMarketId, chosenMarketId);
                BBMatchClockModel clock = record.getMc();
                PeriodKind periodKind;
                // A missing clock, or a period OddsFormatter cannot map, gives PeriodKind.UNKNOWN.
                if (clock == null || (periodKind = OddsFormatter.toPeriod(clock.getPe(), productCategory)) == null) {
                    periodKind = PeriodKind.UNKNOWN;
                }
                ClockingTimer clockingTimer;
                String startTime = null;
                BBMatchClockModel matchClock = record.getMc();
                if (matchClock != null) {
                    // A running clock timer is only made for the sport kinds at ordinals 1 and 9;
                    // every other case leaves clockingTimer null.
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
                    UnknownType periodLabel = null;
                    for (UnknownType candidate : UnknownType.values()) {
                        if (-1 == matchClock.getPe()) {
                            periodLabel = candidate;
                            break;
                        }
                    }
                    if (isLive) {
                        String prefix = periodLabel != null ? "" : null;
                        if (prefix != null && !StringsKt.isBlank(prefix)) {
                            String labelText = periodLabel == null ? null : "";
                            startTime = labelText + " " + ViewUtils.formatClock(matchClock.getS());
                        }
                    }
                } else {
                    clockingTimer = null;
                }
                // Without a live label the start time is formatted from bt as a Date; a formatting
                // failure becomes InvalidParameterException, which the outer catch turns into an
                // early return of the list built so far.
                if (startTime == null) {
                    long bt = record.getBt();
                    try {
                        startTime = new SimpleDateFormat("").format(new Date(bt));
                        Intrinsics.checkNotNullExpressionValue(startTime, "dateFormat.format(Date(timestamp))");
                    } catch (Exception e) {
                        throw new InvalidParameterException("timeStampToDate error: " + e.getMessage());
                    }
                }
                BetStatus activeStatus = BetStatus.ACTIVE;
                GeneralBetOption homeBetOption;
                // selectedMarketId is non-null only when market is, so market.getSs() below cannot
                // be called on null; oddsData is non-null whenever market is.
                if (homeOption != null && selectedMarketId != null) {
                    Integer ss = market.getSs();
                    // Locked when the market ss is missing or differs from BetStatus.ACTIVE's
                    // code, or the odds are negative.
                    boolean isLocked = ss == null || ss.intValue() != activeStatus.getCode() || homeOption.getOd() < 0.0;
                    // Selected only when the saved parlay is on this same market and its selection
                    // id equals this option's ty.
                    boolean isSelected = isParleyMarket && parley != null && homeOption.getTy() == parley.getSelectionId();
                    homeBetOption = new GeneralBetOption(market.getId(), oddsData.getMty(), null, homeOption.getTy(),
                            SelectionType.HOME, oddsData.getNm(), homeOption.getNm(), homeOption.getNa(),
                            homeOption.getLi(), homeOption.getOd(), isLocked,
                            ViewUtils.formatOddsValue(homeOption.getOd(), productCategory), isHandicap, showHandicap,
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
                            ViewUtils.formatOddsValue(awayOption.getOd(), productCategory), isHandicap, showHandicap,
                            isSelected, false);
                } else {
                    awayBetOption = null;
                }
                GeneralBetOption drawBetOption;
                if (drawOption != null && selectedMarketId != null) {
                    Integer ss = market.getSs();
                    boolean isLocked = ss == null || ss.intValue() != activeStatus.getCode() || drawOption.getOd() < 0.0;
                    boolean isSelected = isParleyMarket && parley != null && drawOption.getTy() == parley.getSelectionId();
                    drawBetOption = new GeneralBetOption(market.getId(), oddsData.getMty(), null, drawOption.getTy(),
                            SelectionType.DRAW, oddsData.getNm(), drawOption.getNm(), drawOption.getNa(),
                            drawOption.getLi(), drawOption.getOd(), isLocked,
                            ViewUtils.formatOddsValue(drawOption.getOd(), productCategory), isHandicap, showHandicap,
                            isSelected, false);
                } else {
                    drawBetOption = null;
                }
                // Ten sports form the listed set; the event flag below is true for every sport id
                // outside it.
                Iterable listedSports = CollectionsKt.listOf(new SportType[]{SportType.BASKETBALL, SportType.TENNIS,
                        SportType.VOLLEYBALL, SportType.SNOOKER, SportType.BOXING, SportType.BADMINTON, SportType.BEACH_VOLLEYBALL,
                        SportType.E_BASKETBALL, SportType.BASEBALL, SportType.MMA});
                ArrayList listedSportIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listedSports, 10));
                for (SportType listedSport : (Iterable<SportType>) listedSports) {
                    listedSportIds.add(Integer.valueOf(listedSport.getId()));
                }
                // Starts true and turns false on the first listed id equal to the sport, e.g.
                // sport equal to BASKETBALL's id gives false.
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
                // The start time is trimmed before it goes into the event.
                String trimmedTime = StringsKt.trim(startTime).toString();
                int tms = record.getTms();
                int groupMarketId;
                // With no chosen market the lobby group gets market id 0.
                if (selectedMarketId != null) {
                    groupMarketId = selectedMarketId;
                } else {
                    groupMarketId = 0;
                }
                // Auto-accept is true only when a market was chosen and its au value equals
                // EnumHelper.flagOf(1).
                boolean autoAccept = market != null && market.getAu() == EnumHelper.flagOf(1);
                GeneralLobbyBetOptionGroup lobbyGroup = new GeneralLobbyBetOptionGroup(groupMarketId, autoAccept,
                        homeBetOption, awayBetOption, drawBetOption);
                // The event is neutral only when ne equals 1.
                boolean isNeutral = record.getNe() == 1;
                boolean hot = record.getLg().getHot();
                int videoEventId = record.getId();
                // Video labels and indices come from toStreamVideos, so only non-blank stream URLs
                // appear.
                ArrayList videos = toStreamVideos(record.getVs());
                StreamVideoGroup videoGroup = new StreamVideoGroup(sport, videoEventId, videos);
                // Period scores, set period id, first-half score and corner score are all derived
                // by OddsFormatter from the sport id and the scores built above.
                List scoreList = OddsFormatter.getPeriodScores(sport, scores, productCategory);
                Integer nullableCount = OddsFormatter.getSetPeriodId(sport, record.getSsi());
                GeneralScore periodScore = OddsFormatter.getFirstHalfScore(sport, scores, productCategory, periodKind);
                GeneralScore cornerScore = OddsFormatter.getCornerScore(sport, scores, productCategory);
                events.add(new GeneralEvent(productCategory, betListFilter, periodKind, sport, sportKind,
                        Integer.valueOf(leagueIdValue), eventId, leagueId, leagueName, leagueLogo, scores, homeEventTeam,
                        awayEventTeam, trimmedTime, clockingTimer, videoGroup, tms, lobbyGroup, null, isNeutral,
                        Boolean.valueOf(hot), isFavourite, nullableCount, scoreList, periodScore, cornerScore, isLive,
                        isUnlistedSport));
            }
        } catch (Exception e) {
            // Only the exception message is logged; events already added are returned, so one bad
            // record drops itself and every record after it.
            Log.e("Failed toGeneral", String.valueOf(e.getMessage()));
            return events;
        }
        return events;
    }

    /**
     * Builds the full match details for one BB event: a GeneralEvent header (with no lobby group)
     * plus one GeneralBetMarketData per odds group. Correct-score markets are split into three
     * column groups unless mergeCorrectScore is true, and useProductFormat chooses between the two
     * odds text formats.
     */
    public static final GeneralMatchDetails toMatchDetails(BBMatchDetailDataModel bBMatchDetailDataModel,
            BetListFilter betListFilter, boolean mergeCorrectScore, List list, boolean useProductFormat) {
        ArrayList<GeneralBetMarketData> marketDataList = new ArrayList<>();
        // CollectionsKt.first and last throw NoSuchElementException on an empty team list; there
        // is no catch here, so the caller sees it.
        BBTeamDataModel homeTeam = (BBTeamDataModel) CollectionsKt.first(bBMatchDetailDataModel.getTs());
        BBTeamDataModel awayTeam = (BBTeamDataModel) CollectionsKt.last(bBMatchDetailDataModel.getTs());
        ArrayList scores = toGeneralScores(bBMatchDetailDataModel.getNsg());
        ProductCategory productCategory = ProductCategory.BB;
        GeneralBetOptionData generalBetOptionData = null;
        // The saved parlay for this event marks the selected option in its market; with none, no
        // option is selected.
        for (Object item : OddsFormatter.getSavedParlays(productCategory)) {
            if (((GeneralBetOptionData) item).getEventId() == bBMatchDetailDataModel.getId()) {
                generalBetOptionData = (GeneralBetOptionData) item;
                break;
            }
        }
        int sid = bBMatchDetailDataModel.getSid();
        // The sport kind comes from OddsFormatter here, not from the SportKind bbId lookup that
        // toGeneralEvents uses.
        SportKind sportKind = OddsFormatter.toSportKind(sid, productCategory);
        BBMatchClockModel mc = bBMatchDetailDataModel.getMc();
        PeriodKind periodKind;
        if (mc == null || (periodKind = OddsFormatter.toPeriod(mc.getPe(), productCategory)) == null) {
            periodKind = PeriodKind.UNKNOWN;
        }
        boolean isLive = bBMatchDetailDataModel.getMs() == MatchStatus.LIVE.code;
        boolean isFavourite = false;
        // Favourite when any entry for the same sport lists this event's id.
        for (Object item : list) {
            GeneralFavCount generalFavCount = (GeneralFavCount) item;
            if (generalFavCount.getSportId() == sid
                    && generalFavCount.getEventMatchIds().contains(Integer.valueOf(bBMatchDetailDataModel.getId()))) {
                isFavourite = true;
                break;
            }
        }
        BBMatchClockModel clock = bBMatchDetailDataModel.getMc();
        String startTime = null;
        ClockingTimer clockingTimer;
        // Same clock rules as the list conversion: a timer only for a running clock at sport kind
        // ordinal 1 or 9.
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
            UnknownType periodLabel = null;
            for (UnknownType candidate : UnknownType.values()) {
                if (-1 == clock.getPe()) {
                    periodLabel = candidate;
                    break;
                }
            }
            if (isLive) {
                String prefix = periodLabel != null ? "" : null;
                if (prefix != null && !StringsKt.isBlank(prefix)) {
                    startTime = CommonUtils2.concat(periodLabel == null ? null : "", " ",
                            ViewUtils.formatClock(clock.getS()));
                }
            }
        } else {
            clockingTimer = null;
        }
        // Unlike toGeneralEvents, a formatting failure here is not caught and reaches the caller
        // as InvalidParameterException.
        if (startTime == null) {
            long bt = bBMatchDetailDataModel.getBt();
            try {
                startTime = new SimpleDateFormat("").format(new Date(bt));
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
        // The header has no lobby group and no set period id, and its last flag is always false.
        GeneralEvent generalEvent = new GeneralEvent(productCategory, betListFilter, periodKind, sid, sportKind,
                Integer.valueOf(leagueIdValue), eventId, leagueId, leagueName, leagueLogo, eventScores, homeEventTeam,
                awayEventTeam, trimmedTime, clockingTimer, streamVideoGroup, tms, null, null, isNeutral,
                Boolean.valueOf(hot), isFavourite, null, scoreList, periodScore, cornerScore, isLive, false);
        // Each odds group yields one market entry, holding either plain groups or three column
        // group lists.
        for (BBOddsDataModel bBOddsDataModel : bBMatchDetailDataModel.getMg()) {
            ArrayList groups = new ArrayList<>();
            ArrayList firstColumnGroups = new ArrayList<>();
            ArrayList secondColumnGroups = new ArrayList<>();
            ArrayList thirdColumnGroups = new ArrayList<>();
            // Correct-score markets are recognised by mty alone.
            boolean contains = CorrectScoreMarket.CORRECT_SCORES.marketIds.contains(bBOddsDataModel.getMty());
            List<String> tps = bBOddsDataModel.getTps();
            boolean isHandicapMarket = Intrinsics.areEqual(tps != null ? Boolean.valueOf(tps.contains(MarketTag.HANDICAP_OU.key)) : null, Boolean.TRUE)
                    || CollectionsKt.plus(MarketKind.OU.ids, MarketKind.HANDICAP.ids).contains(bBOddsDataModel.getMty());
            boolean isHandicap = isHandicapMarket && MarketKind.HANDICAP.ids.contains(bBOddsDataModel.getMty());
            boolean showHandicap = isHandicapMarket && !isHandicap
                    && !BetOptionType.PREVENT_HANDICAP_IDS.options.contains(bBOddsDataModel.getMty());
            for (BBGameplayModel bBGameplayModel : bBOddsDataModel.getMks()) {
                ArrayList options = new ArrayList<>();
                ArrayList firstColumnOptions = new ArrayList<>();
                ArrayList secondColumnOptions = new ArrayList<>();
                ArrayList thirdColumnOptions = new ArrayList<>();
                // The saved parlay only selects options inside the market whose id equals its
                // market id.
                boolean isParleyMarket = generalBetOptionData != null
                        && generalBetOptionData.getMarketId() == bBGameplayModel.getId();
                for (BBGameplayOptionsModel bBGameplayOptionsModel : bBGameplayModel.getOp()) {
                    SelectionType selectionType = OddsFormatter.findSelectionType(bBGameplayOptionsModel.getTy(),
                            productCategory);
                    // findSelectionType may return null; HOME is the fallback.
                    if (selectionType == null) {
                        selectionType = SelectionType.HOME;
                    }
                    long id = bBGameplayModel.getId();
                    int mty = bBOddsDataModel.getMty();
                    int ty = bBGameplayOptionsModel.getTy();
                    // Market, option and line names are trimmed; na and li stay null when absent.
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
                    // useProductFormat picks ViewUtils.formatOdds for the BB category; otherwise
                    // the plain OddsFormatter.formatPrice text is used.
                    String formattedOdds = useProductFormat ? ViewUtils.formatOdds(odds, productCategory, false)
                            : OddsFormatter.formatPrice(odds);
                    boolean isSelected = isParleyMarket && generalBetOptionData != null
                            && bBGameplayOptionsModel.getTy() == generalBetOptionData.getSelectionId();
                    GeneralBetOption generalBetOption = new GeneralBetOption(id, mty, null, ty, selectionType,
                            marketName, optionNm, optionNa, optionLi, od, isLocked, formattedOdds, isHandicap,
                            showHandicap, isSelected, false);
                    // When splitting is on, each option goes to the column whose outcome typeIds
                    // contain its ty.
                    if (contains && !mergeCorrectScore) {
                        CorrectScoreColumn column = null;
                        for (CorrectScoreColumn candidate : CorrectScoreColumn.values()) {
                            if (candidate.outcome.typeIds.contains(bBGameplayOptionsModel.getTy())) {
                                column = candidate;
                                break;
                            }
                        }
                        int columnIndex;
                        if (column == null) {
                            columnIndex = -1;
                        } else {
                            // The switch map turns the column into 1, 2 or 3; an option matching
                            // no column gets -1.
                            columnIndex = EnumSwitchMaps.$SwitchMap$app$util$CorrectScoreColumn[column.ordinal()];
                        }
                        // An option whose column index is not 1, 2 or 3 is added to no list and so
                        // is dropped.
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
                // Market status is the first BetOptionStatus with a code equal to ss; a null ss or
                // no match gives CLOSED.
                BetOptionStatus betOptionStatus = null;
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
                // Correct-score markets add one group to each of the three column lists, sharing
                // market id, status and auto-accept, even when a column is empty.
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
            // The mty is passed twice, once widened to long as the market type id; isHandicap is
            // the value from this odds group.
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
     * Turns BB stage entries into GeneralScores in input order; a null or empty list gives an
     * empty list.
     */
    public static final ArrayList toGeneralScores(List list) {
        ArrayList arrayList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return arrayList;
        }
        for (BBStageDataModel bBStageDataModel : (List<BBStageDataModel>) list) {
            int pe = bBStageDataModel.getPe();
            ScoreType scoreType = null;
            for (ScoreType candidate : ScoreType.values()) {
                // The first ScoreType whose code, passed through EnumHelper.codeOf, equals tyg
                // wins; with no match SCORE_UNKNOWN is used.
                if (EnumHelper.codeOf(candidate.code) == bBStageDataModel.getTyg()) {
                    scoreType = candidate;
                    break;
                }
            }
            ScoreType resolvedType = scoreType == null ? ScoreType.SCORE_UNKNOWN : scoreType;
            // Home is the first sc value and away the last; e.g. [2, 1] gives 2 and 1, a single
            // [3] gives 3 and 3, and an empty sc list throws NoSuchElementException.
            int homeScore = ((Number) CollectionsKt.first(bBStageDataModel.getSc())).intValue();
            int awayScore = ((Number) CollectionsKt.last(bBStageDataModel.getSc())).intValue();
            arrayList.add(new GeneralScore(pe, resolvedType, homeScore, awayScore, false));
        }
        return arrayList;
    }

    /**
     * Builds a StreamVideo for each usable stream URL, labelled by its 1-based position.
     */
    public static final ArrayList toStreamVideos(BBVideoStreamModel bBVideoStreamModel) {
        Intrinsics.checkNotNullParameter(bBVideoStreamModel, "<this>");
        ArrayList arrayList = new ArrayList<>();
        // The SD URL comes before the HD one; null URLs are removed here and blank ones in the
        // loop below.
        ArrayList urls = (ArrayList) CollectionsKt.filterNotNull(
                CollectionsKt.listOf(new String[]{bBVideoStreamModel.getM3u8SD(), bBVideoStreamModel.getM3u8HD()}));
        ArrayList nonBlankUrls = new ArrayList<>();
        for (Object url : urls) {
            if (!StringsKt.isBlank((String) url)) {
                nonBlankUrls.add(url);
            }
        }
        // Indices count only the kept URLs, e.g. a null SD and a set HD give one video at index 0
        // with the label number 1.
        for (IndexedValue indexedItem : (Iterable<IndexedValue>) CollectionsKt.withIndex(nonBlankUrls)) {
            String template = UiHelper.INSTANCE.getString(R.string.n8sbk_livestream_choice);
            String label = app.misc.CommonUtils2.formatChecked(new Object[]{String.valueOf(indexedItem.getIndex() + 1)}, 1, template,
                    "format(format, *args)");
            String url = (String) indexedItem.getValue();
            int index = indexedItem.getIndex();
            // The same index is passed twice.
            arrayList.add(new StreamVideo(label, index, index, url));
        }
        return arrayList;
    }

    /**
     * Returns a single-threaded executor named from str, with a JVM shutdown hook registered for
     * it.
     */
    public static ExecutorService createCrashlyticsExecutor(String str) {
        // The counter starts at 1 and is handed to NamedThreadFactory along with the name.
        AtomicLong atomicLong = new AtomicLong(1L);
        NamedThreadFactory threadFactory = new NamedThreadFactory(str, atomicLong);
        // DiscardPolicy drops rejected tasks silently instead of throwing
        // RejectedExecutionException, e.g. tasks submitted after shutdown.
        ThreadPoolExecutor.DiscardPolicy policy = new ThreadPoolExecutor.DiscardPolicy();
        // One core and one max thread with an unbounded LinkedBlockingQueue run tasks one at a
        // time in submission order; the unconfigurable wrapper stops callers from casting back and
        // changing the pool.
        ExecutorService executorService = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory, policy));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Each call adds its own hook thread, so calling this twice with the same name registers
        // two hooks.
        Runtime.getRuntime().addShutdownHook(
                new Thread(new ShutdownTask(str, executorService, timeUnit), "Crashlytics Shutdown Hook for ".concat(str)));
        return executorService;
    }

    /**
     * Calls onRelease on the pooling-container listeners of every view the generated sequence
     * yields.
     */
    public static final void disposePoolingContainers(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        AnimateMarginContinuation continuation = new AnimateMarginContinuation(view, null);
        SequenceBuilderIterator iterator = new SequenceBuilderIterator();
        iterator.nextStep = LiveDataExtensions.createCoroutine(iterator, iterator, continuation);
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            // A view without a holder gets an empty one attached, so the loop below just runs zero
            // times for it.
            ListenerHolder holder = (ListenerHolder) child.getTag(R.id.pooling_container_listener_holder_tag);
            if (holder == null) {
                holder = new ListenerHolder();
                child.setTag(R.id.pooling_container_listener_holder_tag, holder);
            }
            ArrayList listeners = holder.listeners;
            int lastIndex = CollectionsKt.getLastIndex(listeners);
            // Walking backwards by index keeps the indices still to visit valid if a listener
            // removes itself from the list during onRelease.
            for (int i = lastIndex; -1 < i; i--) {
                ((PoolingContainerListener) listeners.get(i)).onRelease();
            }
        }
    }

    /**
     * Records the view's current relative padding, installs an insets listener with it, then makes
     * sure insets get dispatched.
     */
    public static void applyWindowInsets(View view, PaddingInsetsCallback callback) {
        int paddingStart = ViewCompat.getPaddingStart(view);
        int paddingTop = view.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(view);
        int paddingBottom = view.getPaddingBottom();
        // Padding is captured before the listener is set, so the callback receives the view's
        // padding as it was at this call.
        PaddingValues padding = new PaddingValues(paddingStart, paddingTop, paddingEnd, paddingBottom);
        ViewInsetsCompat.setInsetsListener(view, new MixedTaskHelper(callback, 21, padding));
        // A detached view cannot be sent insets yet, so the request is deferred to the attach
        // event.
        if (ViewAttachCompat.isAttachedToWindow(view)) {
            ViewInsetsRequester.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new RequestInsetsOnAttach());
        }
    }

    /**
     * Rebuilds the GeneralBetOptionData for the saved option of this match from fresh detail data;
     * returns null when the list is empty, no saved entry has this event id, or no rebuilt option
     * matches it.
     */
    public static final GeneralBetOptionData findBetOptionData(BBMatchDetailDataModel bBMatchDetailDataModel,
            List list, boolean z10) {
        Intrinsics.checkNotNullParameter(list, "betOptions");
        if (list.isEmpty()) {
            return null;
        }
        // Correct-score markets are merged and favourites are not needed, so an empty list is
        // passed; the last flag forwards useProductFormat.
        GeneralMatchDetails matchDetails = toMatchDetails(bBMatchDetailDataModel, BetListFilter.UNKNOWN, true,
                EmptyList.INSTANCE, z10);
        GeneralBetOptionData generalBetOptionData = null;
        // Only the first saved entry for this event is used.
        for (Object item : list) {
            if (((GeneralBetOptionData) item).getEventId() == matchDetails.getEventData().getEventId()) {
                generalBetOptionData = (GeneralBetOptionData) item;
                break;
            }
        }
        if (generalBetOptionData != null) {
            // All options of all groups of all markets, in order
            Sequence markets = CollectionsKt.asSequence(matchDetails.getBetMarketData());
            DispatchLambda groupsSelector = DispatchLambda.BET_GROUPS_SELECTOR;
            Sequence groups = SequencesKt.flatMapIterable(markets, groupsSelector);
            DispatchLambda optionsSelector = DispatchLambda.BET_OPTIONS_SELECTOR;
            Sequence options = SequencesKt.flatMapIterable(groups, optionsSelector);
            Iterator iterator = options.iterator();
            GeneralBetOption generalBetOption = null;
            while (iterator.hasNext()) {
                GeneralBetOption option = (GeneralBetOption) iterator.next();
                // An option matches when both its selection id and type id equal the saved ones;
                // the first match in market, group, option order wins.
                if (option.getSelectionId() == generalBetOptionData.getSelectionId()
                        && option.getTypeId() == generalBetOptionData.getTypeId()) {
                    generalBetOption = option;
                    break;
                }
            }
            if (generalBetOption != null) {
                GeneralEvent eventData = matchDetails.getEventData();
                // The market id is narrowed from long to int for BetOptionBuilder; allow-parlay,
                // team names and sport id come from the saved entry.
                return new BetOptionBuilder(eventData, (int) generalBetOption.getMarketId(),
                        generalBetOptionData.getAllowParlay(), generalBetOptionData.getTeamsName())
                        .buildBetOption(generalBetOption, generalBetOptionData.getSportId());
            }
            return null;
        }
        return null;
    }

    /**
     * Layout direction 1 is ViewCompat's RTL value, so any other direction returns false.
     */
    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == 1;
    }

    /**
     * True only for an HttpResponseException with HTTP 401 whose body is JSON with a "code" field
     * equal to "0005"; any other throwable, status or body gives false.
     */
    public static final boolean isTokenExpired(Throwable th2) {
        Intrinsics.checkNotNullParameter(th2, "$this$isTokenExpired");
        boolean isHttpError = th2 instanceof HttpResponseException;
        Object none = null;
        HttpResponseException httpResponseException = (HttpResponseException) (!isHttpError ? null : th2);
        boolean expired = false;
        if (httpResponseException != null) {
            // A non-401 status drops the exception, leaving expired false.
            if (httpResponseException.code != 401) {
                httpResponseException = null;
            }
            if (httpResponseException != null) {
                String body = httpResponseException.body;
                if (body != null) {
                    Object result;
                    try {
                        // optString returns an empty string when "code" is missing, which does not
                        // match; invalid JSON throws and is captured as a failure.
                        result = Intrinsics.areEqual(new JSONObject(body).optString("code"), "0005");
                    } catch (Throwable th3) {
                        result = kotlin.ResultKt.createFailure(th3);
                    }
                    // A failed parse becomes null here and leaves expired at false instead of
                    // throwing.
                    Boolean bool = (Boolean) (!(result instanceof kotlin.Result.Failure) ? result : none);
                    if (bool != null) {
                        expired = bool;
                    }
                }
            }
        }
        return expired;
    }

    /**
     * Returns a reweighted copy of the typeface when the system font weight adjustment applies, or
     * null when the caller should keep the original.
     */
    public static Typeface applyFontWeightAdjustment(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31) {
            // Integer.MAX_VALUE is the platform's undefined adjustment; zero or a null typeface
            // also leave nothing to change.
            if (configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
                int weight = typeface.getWeight();
                // The sum is clamped to 1..1000 and italics kept; e.g. weight 400 with +300 gives
                // 700, and 900 with +300 is capped at 1000.
                return Typeface.create(typeface,
                        kotlin.ranges.RangesKt.coerceIn(configuration.fontWeightAdjustment + weight, 1, 1000),
                        typeface.isItalic());
            }
            return null;
        }
        return null;
    }

    /**
     * Maps the listed integer codes to their PorterDuff modes; any other code returns the given
     * default.
     */
    public static PorterDuff.Mode toPorterDuffMode(int i, PorterDuff.Mode mode) {
        switch (i) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return mode;
        }
    }

    /**
     * With no bet type id the first BetTypeOption is used, and with no sport id every sport's
     * records are kept.
     */
    public static ArrayList toGeneralEventsDefault(List list, BetListFilter betListFilter, ArrayList arrayList) {
        return toGeneralEvents(list, betListFilter, null, null, arrayList);
    }

    /**
     * Recursively converts an e3_2 entity into an n_2 value; null gives a shared n_2 constant.
     */
    public static com.google.android.gms.internal.measurement.n_2 convertEntity(e3_2 entity) {
        if (entity == null) {
            return com.google.android.gms.internal.measurement.n_2.K;
        }
        // The branch is chosen by z() minus one: 1, 2 and 3 give q_2, g_2 and e_2 values, 4 gives
        // an o_2 of converted children, and any other result throws IllegalArgumentException.
        int i = entity.z() - 1;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
                    }
                    List<e3_2> entities = entity.u();
                    ArrayList arrayList = new ArrayList();
                    for (e3_2 child : entities) {
                        arrayList.add(convertEntity(child));
                    }
                    return new com.google.android.gms.internal.measurement.o_2(entity.s(), arrayList);
                }
                return entity.w() ? new com.google.android.gms.internal.measurement.e_2(entity.v()) : new com.google.android.gms.internal.measurement.e_2(null);
            }
            return entity.x() ? new com.google.android.gms.internal.measurement.g_2(entity.q()) : new com.google.android.gms.internal.measurement.g_2(null);
        }
        return entity.y() ? new com.google.android.gms.internal.measurement.q_2(entity.t()) : com.google.android.gms.internal.measurement.n_2.U;
    }

    /**
     * Recursively converts plain Java values into n_2 values; null gives a shared n_2 constant.
     */
    public static com.google.android.gms.internal.measurement.n_2 convertObject(Object obj) {
        if (obj == null) {
            return com.google.android.gms.internal.measurement.n_2.N;
        }
        if (obj instanceof String) {
            return new com.google.android.gms.internal.measurement.q_2((String) obj);
        }
        if (obj instanceof Double) {
            return new com.google.android.gms.internal.measurement.g_2((Double) obj);
        }
        // Long and Integer become doubles, so a Long above 2^53 in magnitude may lose precision.
        if (obj instanceof Long) {
            return new com.google.android.gms.internal.measurement.g_2(((Long) obj).doubleValue());
        }
        if (obj instanceof Integer) {
            return new com.google.android.gms.internal.measurement.g_2(((Integer) obj).doubleValue());
        }
        if (obj instanceof Boolean) {
            return new com.google.android.gms.internal.measurement.e_2((Boolean) obj);
        }
        // Map values are converted recursively and put under string keys.
        if (obj instanceof Map) {
            com.google.android.gms.internal.measurement.k_2 mapValue = new com.google.android.gms.internal.measurement.k_2();
            Map map = (Map) obj;
            for (Object obj2 : map.keySet()) {
                com.google.android.gms.internal.measurement.n_2 convertObject = convertObject(map.get(obj2));
                // Entries with a null key are skipped after their value is converted; non-String
                // keys are stored under their toString() text.
                if (obj2 != null) {
                    if (!(obj2 instanceof String)) {
                        obj2 = obj2.toString();
                    }
                    mapValue.o((String) obj2, convertObject);
                }
            }
            return mapValue;
        } else if (!(obj instanceof List)) {
            throw new IllegalArgumentException("Invalid value type");
        } else {
            com.google.android.gms.internal.measurement.d_2 arrayValue = new com.google.android.gms.internal.measurement.d_2();
            for (Object obj3 : (List) obj) {
                com.google.android.gms.internal.measurement.n_2 convertObject2 = convertObject(obj3);
                arrayValue.z(arrayValue.t(), convertObject2);
            }
            return arrayValue;
        }
    }

    /**
     * sRGB transfer function from an encoded channel in 0..1 to linear light: linear below
     * 0.04045, power 2.4 above; e.g. 0.5 gives about 0.214.
     */
    public static float srgbToLinear(float value) {
        return value <= 0.04045f ? value / 12.92f : (float) Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Inverse of srgbToLinear: linear below 0.0031308, power 1/2.4 above; e.g. 0.214 gives about
     * 0.5.
     */
    public static float linearToSrgb(float value) {
        return value <= 0.0031308f ? value * 12.92f : (float) ((Math.pow(value, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    /**
     * Writes two table characters per byte, high nibble first, so the result is twice the array
     * length.
     */
    public static String toHexString(byte[] bytes) {
        int length = bytes.length;
        StringBuilder sb2 = new StringBuilder(length + length);
        for (int i = 0; i < length; i++) {
            char[] hexChars = HEX_CHARS;
            // Masking before the shift keeps indices in 0..15 for negative bytes, e.g. byte -89
            // gives 10 and 7.
            sb2.append(hexChars[(bytes[i] & 240) >>> 4]);
            sb2.append(hexChars[bytes[i] & 15]);
        }
        return sb2.toString();
    }

    /**
     * Returns 0 when there are no children, no items, or a missing edge view. Otherwise it gives
     * either the number of adapter positions from start to end inclusive, or their decorated pixel
     * span capped at the total space.
     */
    public static int computeRangeItemCount(RecyclerView.State state, OrientationHelper orientationHelper, View startView, View endView, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            // E.g. positions 10 and 14 give 5, in either order.
            return Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1;
        }
        return Math.min(orientationHelper.getTotalSpace(), orientationHelper.getDecoratedEnd(endView) - orientationHelper.getDecoratedStart(startView));
    }

    /**
     * Returns the scroll position as items before the visible range or, with smooth scrollbars, as
     * an estimated pixel offset.
     */
    public static int computeRangeScrollOffset(RecyclerView.State state, OrientationHelper orientationHelper, View startView, View endView, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        int min = Math.min(layoutManager.getPosition(startView), layoutManager.getPosition(endView));
        int max = Math.max(layoutManager.getPosition(startView), layoutManager.getPosition(endView));
        // In a reversed layout the count is the items after the last visible one; e.g. 100 items
        // with max position 14 give 85, while normal layout with min 10 gives 10.
        int itemsBefore = reverseLayout ? Math.max(0, (state.getItemCount() - max) - 1) : Math.max(0, min);
        if (!smoothScrollbarEnabled) {
            return itemsBefore;
        }
        // Items before are scaled by the average pixel size of the visible items, then the pixels
        // the first item has scrolled past the padding are added; e.g. 10 items before, a 500 px
        // span over 5 items, padding 0 and start at -30 give 1000 + 30 = 1030.
        return Math.round((itemsBefore * ((float) Math.abs(orientationHelper.getDecoratedEnd(endView) - orientationHelper.getDecoratedStart(startView)) / (Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1))) + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(startView)));
    }

    /**
     * Returns 0 on the same empty cases; otherwise the item count, or with smooth scrollbars the
     * average visible item size times the item count, e.g. 500 px over 5 items with 100 items
     * gives 10000.
     */
    public static int computeRangeScrollExtent(RecyclerView.State state, OrientationHelper orientationHelper, View startView, View endView, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return state.getItemCount();
        }
        return (int) (((float) (orientationHelper.getDecoratedEnd(endView) - orientationHelper.getDecoratedStart(startView)) / (Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1)) * state.getItemCount());
    }

    /**
     * Unit 1 is TypedValue's density-independent unit, so the result is i times the display
     * density, e.g. 8 at density 2.0 gives 16.0.
     */
    public static float dpToPx(Context context, int i) {
        return TypedValue.applyDimension(1, i, context.getResources().getDisplayMetrics());
    }

    /**
     * Two maps are equal when their entry sets are equal; any non-Map, including null, gives
     * false.
     */
    public static boolean mapEquals(Map map, Object obj) {
        if (map == obj) {
            return true;
        }
        if (obj instanceof Map) {
            return map.entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }

    /**
     * Blends two ARGB colours by fraction, mixing RGB in linear light and alpha directly; equal
     * colours return early unchanged.
     */
    public static int blendColors(int startColor, float fraction, int endColor) {
        if (startColor == endColor) {
            return startColor;
        }
        // Alpha stays linear while the RGB channels are decoded through srgbToLinear before each
        // is combined with CommonUtils2.mapRange.
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        float startRed = srgbToLinear(((startColor >> 16) & 255) / 255.0f);
        float startGreen = srgbToLinear(((startColor >> 8) & 255) / 255.0f);
        float startBlue = srgbToLinear((startColor & 255) / 255.0f);
        float endRed = srgbToLinear(((endColor >> 16) & 255) / 255.0f);
        float endGreen = srgbToLinear(((endColor >> 8) & 255) / 255.0f);
        float endBlue = srgbToLinear((endColor & 255) / 255.0f);
        float alpha = CommonUtils2.mapRange(((endColor >> 24) & 255) / 255.0f, startAlpha, fraction, startAlpha);
        float red = CommonUtils2.mapRange(endRed, startRed, fraction, startRed);
        float green = CommonUtils2.mapRange(endGreen, startGreen, fraction, startGreen);
        float blue = CommonUtils2.mapRange(endBlue, startBlue, fraction, startBlue);
        float redValue = linearToSrgb(red) * 255.0f;
        float greenValue = linearToSrgb(green) * 255.0f;
        float blueValue = linearToSrgb(blue) * 255.0f;
        // Channels are re-encoded to 0..255, rounded and packed back into ARGB order.
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int upperBits = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
        return Math.round(blueValue) | upperBits;
    }

    /**
     * Orders two doubles, treating 0.0 and -0.0 as equal and NaN as lower than any number.
     */
    public static int compareDoubles(double first, double second) {
        if (first < second) {
            return -1;
        }
        if (first > second) {
            return 1;
        }
        // Reached for equal values, including 0.0 against -0.0.
        if (first == second) {
            return 0;
        }
        // Only NaN inputs get here; a NaN first with a numeric second gives -1, the reverse gives
        // 1, and two NaNs give 0.
        if (!Double.isNaN(second)) {
            return -1;
        }
        if (!Double.isNaN(first)) {
            return 1;
        }
        return 0;
    }

    /**
     * Formats the calendar's time with the pattern str in the context's primary locale.
     */
    public static String formatDate(Calendar calendar, String str, DatePickerActivity datePickerActivity) {
        Intrinsics.checkNotNullParameter(datePickerActivity, "context");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, getLocale(datePickerActivity));
        String format = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(calendar.time)");
        return format;
    }

    /**
     * "EEEE" yields the full weekday name in the context's primary locale.
     */
    public static String formatDayOfWeek(Calendar calendar, DatePickerActivity datePickerActivity) {
        Intrinsics.checkNotNullParameter(datePickerActivity, "context");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", getLocale(datePickerActivity));
        String format = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(calendar.time)");
        return format;
    }

    /**
     * Goes through AppCompatResources so the drawable loads through the AppCompat resource path.
     */
    public static Drawable getDrawable(Context context, int i) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, i);
    }

    /**
     * Derives a FileType from the MIME type the content resolver reports for the URI in str; no
     * extension or any failure gives FileType.UNKNOWN, and failures are logged.
     */
    public static FileType getFileSharingType(Context context, String str) {
        FileType fileType = FileType.UNKNOWN;
        try {
            Uri uri = Uri.parse(str);
            String mimeType = context.getContentResolver().getType(uri);
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (extension != null) {
                return FileType.fromExtension(extension);
            }
            return fileType;
        } catch (Exception e) {
            logging.Logger logger = logging.Logger.instance;
            logging.Logger.error("FileSharingUtils", 185, "Failed to get file sharing type.", e);
            return fileType;
        }
    }

    /**
     * Returns the first locale of the resource configuration: from the locale list on API 24+,
     * from the older single locale field before that.
     */
    public static Locale getLocale(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int sdk = Build.VERSION.SDK_INT;
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        Configuration configuration = resources.getConfiguration();
        Locale locale;
        String str;
        if (sdk >= 24) {
            Intrinsics.checkNotNullExpressionValue(configuration, "context.resources.configuration");
            locale = configuration.getLocales().get(0);
            str = "context.resources.configuration.locales.get(0)";
        } else {
            locale = configuration.locale;
            str = "context.resources.configuration.locale";
        }
        Intrinsics.checkNotNullExpressionValue(locale, str);
        return locale;
    }

    /**
     * Returns the twelve full month names in calendar order in the context's locale, built from
     * the current date.
     */
    public static ArrayList getMonthNames(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList arrayList = new ArrayList();
        Calendar instance = Calendar.getInstance();
        // Field 2 is Calendar.MONTH, so this moves to January while keeping today's day and year.
        instance.set(2, 0);
        for (int month = 0; month <= 11; month++) {
            arrayList.add(formatMonthName(instance, context));
            // add() clamps the day to the new month's length, so from January 31 it lands on the
            // end of February rather than rolling into March as setting the month would.
            instance.add(2, 1);
        }
        return arrayList;
    }

    /**
     * Picks the month names a picker shows for the current date's year, given the allowed min and
     * max dates. Month indices are 0-based Calendar.MONTH values.
     */
    public static ArrayList getAvailableMonths(Calendar minDate, Calendar maxDate, Calendar currentDate, Context context) {
        Intrinsics.checkNotNullParameter(minDate, "minDate");
        Intrinsics.checkNotNullParameter(maxDate, "maxDate");
        Intrinsics.checkNotNullParameter(currentDate, "currentDate");
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList arrayList = new ArrayList();
        // Field 1 is Calendar.YEAR; when min and max share a year only their months are kept, e.g.
        // months 2 to 5 give four names, and a min month after the max month gives none.
        if (minDate.get(1) == maxDate.get(1)) {
            for (int month = minDate.get(2); month <= maxDate.get(2); month++) {
                arrayList.add(Integer.valueOf(month));
            }
        } else if (minDate.get(1) == currentDate.get(1)) {
            // In the min date's year, months run from the min month to December.
            for (int month = minDate.get(2); month <= 11; month++) {
                arrayList.add(Integer.valueOf(month));
            }
        } else {
            if (maxDate.get(1) != currentDate.get(1)) {
                // When the current year is neither the min nor the max year, all twelve names are
                // returned.
                return getMonthNames(context);
            }
            for (int month = 0; month <= maxDate.get(2); month++) {
                arrayList.add(Integer.valueOf(month));
            }
        }
        ArrayList arrayList2 = new ArrayList();
        ArrayList monthNames = getMonthNames(context);
        // Each kept month index selects its name from a fresh list of all twelve names.
        for (Object month : arrayList) {
            Intrinsics.checkNotNullExpressionValue(month, "");
            arrayList2.add(monthNames.get(((Integer) month).intValue()));
        }
        return arrayList2;
    }

    /**
     * "MMMM" yields the full month name in the context's locale.
     */
    public static String formatMonthName(Calendar calendar, Context context) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(context, "context");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM", getLocale(context));
        String format = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(calendar.time)");
        return format;
    }

    /**
     * True on API 26 and later.
     */
    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * True only for a non-null type whose code is 2.
     */
    public static boolean isSharableType(FileType fileType) {
        return fileType != null && fileType.code == 2;
    }
}
