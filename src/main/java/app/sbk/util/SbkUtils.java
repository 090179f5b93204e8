package app.sbk.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;


import app.popup.LocaleHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.n8.sbk.model.sbkmodel.ClockingTimer;
import com.n8.sbk.model.sbkmodel.GeneralBetMarketData;
import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionGroup;
import com.n8.sbk.model.sbkmodel.GeneralEvent;
import com.n8.sbk.model.sbkmodel.GeneralEventTeam;
import com.n8.sbk.model.sbkmodel.GeneralFavCount;
import com.n8.sbk.model.sbkmodel.GeneralMatchDetails;
import com.n8.sbk.model.sbkmodel.GeneralScore;
import com.n8.sbk.model.sbkmodel.IMBetData;
import com.n8.sbk.model.sbkmodel.StreamVideoGroup;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorInfo;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorOption;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorSetting;
import com.n8.sbk.model.sbkmodel.im.BetSetting;
import com.n8.sbk.model.sbkmodel.im.BetTypeDetail;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.GetSelectedEventInfoModel;
import com.n8.sbk.model.sbkmodel.im.IMSport;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.RelatedScores;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.StreamVideo;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;
import com.selvenia.v9.R;


import app.banking.ProductLabelFunction;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;


import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.util.BetTypeFilter;
import app.util.ProductCategory;
import app.util.BetTypeOption;
import app.util.BetOptionStatus;
import app.util.BetListFilter;
import app.util.OddsFormat;
import app.util.PeriodKind;
import app.util.ScoreType;
import app.util.AppConfig;
import app.util.SelectionType;
import app.util.OddsDirection;
import app.util.SportKind;
import app.util.SharedUtils;
import app.util.BetErrorCode;
import app.util.BetTypeFilter;
import app.util.GameTimePeriod;
import app.util.UiHelper;
import app.util.BetOptionBuilder;




import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;


import app.view.ViewUtils;

import app.misc.CommonUtils2;
import app.misc.DispatchLambda;

import app.sbk.util2.OddsFormatter;

import app.util.UnboxedEnums;

import mappings.SbkWhenMappings;

import selection.BetSelectionUtils;


import dates.DateFormatter;











import language2.LanguageType;

@SuppressWarnings("ALL")
public abstract class SbkUtils {
    /**
     * Pool used by runOnBackground; it stays null until the first task is submitted and then holds
     * five threads shared by every caller.
     */
    public static ExecutorService executor;

    /**
     * Maps each market line, in order, to a BetTypeDetail carrying its bet type id, period id,
     * market line id, period name and bet type name; duplicates are kept. The list is presized to
     * the input's size, or to 10 when the input is not a Collection.
     */
    public static final ArrayList toBetTypeDetails(List marketLine) {
        // checkNotNullParameter throws NullPointerException for a null argument before any work is
        // done.
        Intrinsics.checkNotNullParameter(marketLine, "marketLine");
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(marketLine, 10));
        for (MarketLine line : (List<MarketLine>) marketLine) {
            list.add(new BetTypeDetail(line.getBetTypeId(), line.getPeriodId(), line.getMarketlineId(),
                    line.getPeriodName(), line.getBetTypeName()));
        }
        return list;
    }

    /**
     * The distinct bet types (type and period, BetTypeDetail's equality) of market lines in their order: the rows of
     * the details screens' market adapters (spelled ViewExtensions.toArrayList).
     */
    public static final ArrayList toBetTypeList(List marketLines) {
        // distinct keeps the first occurrence of each equal BetTypeDetail, so the order follows
        // the first market line of each kind.
        return new ArrayList(CollectionsKt.distinct(toBetTypeDetails(marketLines)));
    }

    /**
     * Reports whether any entry has the same bet type id, period id and bet type name as
     * betTypeDetail. Market line id and period name are not compared, so details from different
     * market lines count as the same row. An empty list returns false before betTypeDetail is
     * read.
     */
    public static boolean containsBetType(List list, BetTypeDetail betTypeDetail) {
        if (list.isEmpty()) {
            return false;
        }
        for (Object element : list) {
            BetTypeDetail detail = (BetTypeDetail) element;
            if (detail.getBetTypeId() == betTypeDetail.getBetTypeId()
                    && detail.getPeriodId() == betTypeDetail.getPeriodId()
                    && Intrinsics.areEqual(detail.getBetTypeName(), betTypeDetail.getBetTypeName())) {
                return true;
            }
        }
        return false;
    }

    /** Removes the bet type from the group's list when present, otherwise adds it. */
    public static final Map collapseExpandSingle(Map item, int groupId, BetTypeDetail betTypeDetail) {
        // The map is keyed by group id and mutated in place. The same instance is returned unless
        // an exception occurs; in that case the error is printed and a new empty map comes back,
        // so a caller that stores the result loses every group. Matching uses the same three
        // fields as containsBetType. Example: if group 7 holds [A, B], toggling A stores a new
        // list [B]; toggling C then appends C to that list in place, giving [B, C].
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(betTypeDetail, "betTypeDetail");
        try {
            // The first pass only decides whether the detail is present; a missing or empty list
            // counts as not present.
            List list = (List) item.get(groupId);
            boolean found = false;
            if (list != null && !list.isEmpty()) {
                for (Object element : list) {
                    BetTypeDetail detail = (BetTypeDetail) element;
                    if (detail.getBetTypeId() == betTypeDetail.getBetTypeId()
                            && detail.getPeriodId() == betTypeDetail.getPeriodId()
                            && Intrinsics.areEqual(detail.getBetTypeName(), betTypeDetail.getBetTypeName())) {
                        found = true;
                        break;
                    }
                }
            }
            Integer key;
            ArrayList newList;
            if (found) {
                // The second pass copies every entry that does not match, so all matching
                // duplicates are removed at once and a fresh list replaces the old one.
                Iterable current = (List) item.get(groupId);
                key = groupId;
                if (current != null) {
                    ArrayList remaining = new ArrayList<>();
                    for (Object element : current) {
                        BetTypeDetail detail = (BetTypeDetail) element;
                        if (!(detail.getBetTypeId() == betTypeDetail.getBetTypeId()
                                && detail.getPeriodId() == betTypeDetail.getPeriodId()
                                && Intrinsics.areEqual(detail.getBetTypeName(), betTypeDetail.getBetTypeName()))) {
                            remaining.add(element);
                        }
                    }
                    newList = (ArrayList) CollectionsKt.toMutableList(remaining);
                } else {
                    newList = new ArrayList<>();
                }
            } else {
                // A key mapped to a list gets the detail appended to that same list. A key mapped
                // to null is left untouched and the map is returned as it is.
                if (item.containsKey(groupId)) {
                    List existing = (List) item.get(groupId);
                    if (existing != null) {
                        existing.add(betTypeDetail);
                    }
                    return item;
                }
                key = groupId;
                // An absent group gets a new list holding only this detail.
                newList = CollectionsKt.arrayListOf(new BetTypeDetail[]{betTypeDetail});
            }
            item.put(key, newList);
            return item;
        } catch (Exception e) {
            System.out.println("Extension IM collapseExpandSingle: " + e);
            return new LinkedHashMap<>();
        }
    }

    /** Adds all bet types to the group when expanding, removes them when collapsing. */
    public static final Map collapseExpandAll(boolean expand, Map item, int groupId, List betTypeDetail) {
        // In both directions the map is edited in place and returned; any exception is printed and
        // answered with a new empty map, as in collapseExpandSingle.
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(betTypeDetail, "betTypeDetail");
        try {
            if (expand) {
                // Expanding into an existing group appends every detail without checking for
                // entries already there, so repeated expands can add duplicates; a group mapped to
                // null stays null.
                if (item.containsKey(groupId)) {
                    ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(betTypeDetail, 10));
                    for (BetTypeDetail detail : (List<BetTypeDetail>) betTypeDetail) {
                        List expandList = (List) item.get(groupId);
                        results.add(expandList != null ? Boolean.valueOf(expandList.add(detail)) : null);
                    }
                } else {
                    // An absent group receives a newly built list, so later edits to the group do
                    // not change the caller's list.
                    ArrayList details = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(betTypeDetail, 10));
                    Iterator iterator = betTypeDetail.iterator();
                    while (iterator.hasNext()) {
                        details.add((BetTypeDetail) iterator.next());
                    }
                    ArrayList newList = (ArrayList) CollectionsKt.toMutableList(details);
                    item.put(groupId, newList);
                }
            } else {
                // Collapsing relies on removeAll, which uses BetTypeDetail's own equals rather
                // than the three-field match used elsewhere, and removes every equal occurrence; a
                // missing group is left as it is.
                List expandList = (List) item.get(groupId);
                if (expandList != null) {
                    ArrayList details = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(betTypeDetail, 10));
                    Iterator iterator = betTypeDetail.iterator();
                    while (iterator.hasNext()) {
                        details.add((BetTypeDetail) iterator.next());
                    }
                    expandList.removeAll(details);
                }
            }
            return item;
        } catch (Exception e) {
            System.out.println("Extension IM collapseExpandAll: " + e);
            return new LinkedHashMap<>();
        }
    }

    /**
     * Starts a Glide request tied to the view, with the placeholder drawable shown while the image
     * loads.
     */
    public static final void loadImageWithPlaceholder(ImageView imageView, String url, int placeholderRes) {
        Intrinsics.checkNotNullParameter(url, "url");
        ((RequestBuilder) Glide.with(imageView).load(url).placeholder(placeholderRes)).into(imageView);
    }

    public static final void loadImage(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Every image loaded this way uses the rounded placeholder background.
        loadImageWithPlaceholder(imageView, "".concat(url), R.drawable.bg_rounded_placeholder);
    }

    public static void runOnBackground(Runnable task) {
        // The pool is created on first use and reused afterwards; a fixed pool queues tasks beyond
        // its five running threads instead of rejecting them.
        if (executor == null) {
            executor = Executors.newFixedThreadPool(5);
        }
        executor.execute(task);
    }

    /**
     * For handicap and over/under lines with a value, returns the formatted absolute handicap
     * through the chosen pattern. With no value, a handicap line shows "0" and any other line gets
     * an empty string. The isHome flag matters only for non-zero handicaps on handicap lines.
     */
    public static final String formatHandicap(Double handicap, boolean isHandicap, boolean isOverUnder, boolean isHome) {
        if ((isHandicap || isOverUnder) && handicap != null) {
            String abs = app.sbk.util2.OddsFormatter.formatHandicap(handicap);
            // The format depends on the handicap's sign and on which side is selected.
            String string = !Intrinsics.areEqual(handicap, 0.0) && !isOverUnder
                    ? ((handicap.doubleValue() > 0.0 ? !isHome : isHome) ? "" : "") : "";
            return CommonUtils2.formatChecked(new Object[]{abs}, 1, string, "format(format, *args)");
        }
        return isHandicap ? "0" : "";
    }

    public static final NavController findNavController(View view) {
        // Navigation.findNavController throws IllegalStateException when the view is not inside a
        // navigation host.
        return Navigation.findNavController(view);
    }

    /**
     * A new SimpleDateFormat is made on every call because instances are not thread-safe.
     * Locale.ENGLISH keeps month and day names English whatever the device language, and the date
     * is written in the device's default time zone.
     */
    public static final String formatDate(String format, Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(format, "format");
        String formatted = new SimpleDateFormat(format, Locale.ENGLISH).format(date);
        // The message text of these null checks only appears in the exception thrown when the
        // platform call returns null.
        Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(format,\u2026rmat(\n        this,\n    )");
        return formatted;
    }

    /**
     * Bit 1 of the mask selects date-time parsing, bit 2 turns the UTC zone off.
     * A failed date-time parse is retried as a plain date.
     */
    public static Date parseDate(String dateString, boolean utc, int mask) {
        // Every caller in this class passes mask 3 (date-time pattern, local zone) or, on retry,
        // mask 2 (date-only pattern, local zone), so within this class parsing always uses the
        // default zone.
        boolean hasTime = (mask & 1) != 0;
        if ((mask & 2) != 0) {
            utc = false;
        }
        Intrinsics.checkNotNullParameter(dateString, "<this>");
        String pattern = hasTime ? "yyyy-MM-dd'T'HH:mm:ss" : "yyyy-MM-dd";
        Date date;
        try {
            DateFormat formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
            if (utc) {
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            // DateFormat.parse reads only as much of the string as the pattern needs, so trailing
            // text after the seconds, such as fractions or an offset, is ignored.
            date = formatter.parse(dateString);
        } catch (Exception e) {
            // The retry uses the date-only pattern, so a string holding just year, month and day
            // parses to local midnight. The retry has no time bit, so a second failure returns
            // null and the recursion stops after one level.
            date = hasTime ? parseDate(dateString, false, 2) : null;
        }
        return date;
    }

    public static final String formatIsoDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        return formatDate("yyyy-MM-dd", date);
    }

    public static final String formatIsoDateTime(Date date) {
        return formatDate("yyyy-MM-dd'T'HH:mm:ss", date);
    }

    public static final String formatDateOrKeep(String date) {
        // Input that does not parse is returned unchanged, so raw server text is shown as it came.
        Intrinsics.checkNotNullParameter(date, "<this>");
        Date it = parseDate(date, false, 3);
        return it != null ? formatDate("", it) : date;
    }

    public static final String formatDateTime(Date date, boolean withYear, boolean withTime, boolean withNewLineTime, boolean showTimeZone, boolean withDayMonth) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // The language comes from the shared LocaleHolder setting rather than the device locale,
        // while formatDate still writes English month names.
        boolean isEnglish = LocaleHolder.language == LanguageType.ENGLISH;
        String format = isEnglish && withDayMonth ? "dd MMM" : "";
        if (withYear) {
            // English output separates the year with a space, other languages with a slash.
            format = format.concat(isEnglish ? " yyyy" : "/yyyy");
        }
        // When withTime is set, the time is added on its own line only if withNewLineTime is also
        // set; otherwise the format is left as built.
        String result = formatDate(withTime ? Intrinsics.stringPlus(format, withNewLineTime ? "\nHH:mm" : "") : format, date);
        if (showTimeZone) {
            // The offset is taken for the current moment in the device zone, not for the date
            // being formatted, and it is written with the default locale.
            Date now = new Date();
            String format2 = new SimpleDateFormat("ZZZZZ", Locale.getDefault()).format(now);
            Intrinsics.checkNotNullExpressionValue(format2, "SimpleDateFormat(TIMEZON\u2026rmat(\n        this,\n    )");
            result = result + " (GMT" + format2 + ")";
        }
        return result;
    }

    public static String formatDateString(String dateString, boolean z, boolean z2, boolean z3, int i) {
        // Mask bits override the booleans: bit 1 forces the year on, bit 2 forces the time off,
        // bit 4 forces the newline off, and bit 16 turns on the day-month part, which has no
        // boolean argument; bit 8 is read nowhere. Example: mask 28 (16+8+4) keeps z and z2 as
        // given, drops the newline and adds the day and month.
        boolean withYear = (i & 1) != 0 ? true : z;
        boolean withTime = (i & 2) != 0 ? false : z2;
        boolean withNewLineTime = (i & 4) != 0 ? false : z3;
        boolean withDayMonth = (i & 16) != 0;
        Intrinsics.checkNotNullParameter(dateString, "<this>");
        // Unparsable input, or a null formatted result, returns the original text.
        Date dateObj = parseDate(dateString, false, 3);
        if (dateObj != null) {
            String formatted = formatDateTime(dateObj, withYear, withTime, withNewLineTime, false, withDayMonth);
            if (formatted != null) {
                dateString = formatted;
            }
        }
        return dateString;
    }

    /**
     * Compares calendar days by formatting both sides as yyyy-MM-dd in the device zone. Unparsable
     * input gives null, which never equals today's text, so the result is false.
     */
    public static final boolean isToday(String date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Date it = parseDate(date, false, 3);
        return Intrinsics.areEqual(it != null ? formatIsoDate(it) : null, formatIsoDate(new Date()));
    }

    public static final boolean isYesterday(String date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Date it = parseDate(date, false, 3);
        String dateObj = it != null ? formatIsoDate(it) : null;
        // Calendar field 5 is Calendar.DATE, so this steps back one day, and Calendar handles
        // month and year rollover.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(5, -1);
        Date time = yesterday.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getInstance().apply {\n  \u2026ndar.DATE, -1)\n    }.time");
        return Intrinsics.areEqual(dateObj, formatIsoDate(time));
    }

    public static final String formatRelativeDate(String date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // Dates from today and yesterday go through formatDateOrKeep. Any other date uses mask 28
        // with the time on, so it shows day, month and time but no year.
        return isToday(date) || isYesterday(date) ? formatDateOrKeep(date) : formatDateString(date, false, true, false, 28);
    }

    /**
     * Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so the result is midnight of that
     * day in the device zone. Milliseconds keep their value, but the output pattern has no place
     * for them.
     */
    public static final String formatStartOfDay(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar it = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(it, "getInstance()");
        it.setTime(date);
        it.set(11, 0);
        it.set(12, 0);
        it.set(13, 0);
        Date time = it.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "time");
        return formatIsoDateTime(time);
    }

    /**
     * Same as formatStartOfDay but sets 23:59:59. The milliseconds left in place are dropped by
     * the output pattern.
     */
    public static final String formatEndOfDay(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar it = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(it, "getInstance()");
        it.setTime(date);
        it.set(11, 23);
        it.set(12, 59);
        it.set(13, 59);
        Date time = it.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "time");
        return formatIsoDateTime(time);
    }

    /**
     * Returns the value plus one for 0 through 6 and 0 for anything else, so 6 gives 7 and 7 gives
     * 0.
     */
    public static int nextDayOfWeek(int value) {
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }

    public static final String formatDisplayDate(String dateString, boolean withTime) {
        Intrinsics.checkNotNullParameter(dateString, "<this>");
        // Mask 28 with withYear false leaves the year off and sets the time as requested, always
        // without a newline and always with day and month.
        return formatDateString(dateString, false, withTime, false, 28);
    }

    public static String formatDateTimeDefault(Date date, boolean withYear, boolean withTime, boolean showTimeZone, int defaultsMask) {
        // Mask bits: 1 forces the year on, 2 forces the time off, 8 forces the time zone off and
        // 16 turns on the day-month part. The newline variant is never used here.
        return formatDateTime(date, (defaultsMask & 1) != 0 ? true : withYear, (defaultsMask & 2) != 0 ? false : withTime, false,
                (defaultsMask & 8) != 0 ? false : showTimeZone, (defaultsMask & 16) != 0);
    }

    /** Encrypts the current GMT-4 time with AES and returns it Base64-encoded without line breaks. */
    public static String buildEncryptedToken() {
        // The plaintext is the current time formatted in the GMT-4 zone with the device locale and
        // encoded as UTF-8 bytes. The key is derived from an MD5 digest of a fixed text.
        try {
            // the provider and digest are the ones the checks and names below spell ("BC", md5EncryptionAlgorithm); the
            // date pattern and the key text are lost: not in the tree (empty as the tree holds them)
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
            Intrinsics.checkNotNullExpressionValue(cipher, "getInstance(cipherTransformation, \"BC\")");
            Locale locale = Locale.getDefault();
            DateFormat sdf = new SimpleDateFormat("", locale);
            // The zone is fixed, so the timestamp is the same on every device at a given moment,
            // although the locale still follows the device.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT-4"));
            long currentTimeMillis = System.currentTimeMillis();
            String currentDate = sdf.format(new Date(currentTimeMillis));
            Intrinsics.checkNotNullExpressionValue(currentDate, "sdf.format(date)");
            byte[] textToByte = currentDate.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(textToByte, "this as java.lang.String).getBytes(charset)");
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            Intrinsics.checkNotNullExpressionValue(messageDigest, "getInstance(md5EncryptionAlgorithm)");
            Charset charset = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
            byte[] textMD5 = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(textMD5, "this as java.lang.String).getBytes(charset)");
            messageDigest.update(textMD5, 0, textMD5.length);
            byte[] digestKey = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digestKey, "messageDigest.digest()");
            byte[] fixKey = new byte[16];
            System.arraycopy(digestKey, 0, fixKey, 0, 16);
            // Mode 1 is Cipher.ENCRYPT_MODE. MD5 output is exactly 16 bytes, so the copy takes the
            // whole digest and the key is AES-128.
            cipher.init(1, new SecretKeySpec(fixKey, "AES"));
            // Flag 0 is Base64.DEFAULT, which wraps lines every 76 characters and ends with a line
            // break; the replace below removes those breaks so the token is a single line.
            String cipherString = Base64.encodeToString(cipher.doFinal(textToByte), 0);
            Intrinsics.checkNotNullExpressionValue(cipherString, "encodeToString(cipher.do\u2026ainText), Base64.DEFAULT)");
            return StringsKt.replace(cipherString, "\n", "", false);
        } catch (Throwable thrown) {
            // This covers the checked exceptions from getInstance, init and doFinal, including a
            // missing provider; they leave as thrown, not wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Scans for the first lowercase ASCII letter; until one is found no copy is made and the same
     * string instance is returned. From that index on, each a..z is flipped with XOR 32, which
     * clears the 0x20 bit, and every other character, including non-ASCII letters, is kept.
     * Example: "abC" becomes "ABC".
     */
    public static String toUpperAscii(String str) {
        int length = str.length();
        for (int index = 0; index < length; index++) {
            char charAt = str.charAt(index);
            if ('a' <= charAt && charAt <= 'z') {
                char[] array = str.toCharArray();
                for (; index < length; index++) {
                    char c = array[index];
                    if ('a' <= c && c <= 'z') {
                        array[index] = (char) (c ^ 32);
                    }
                }
                return String.valueOf(array);
            }
        }
        return str;
    }

    /**
     * Mirror of toUpperAscii: XOR 32 sets the 0x20 bit of each A..Z from the first uppercase
     * letter on, so "aBc" becomes "abc". A string with no ASCII capitals is returned as the same
     * instance.
     */
    public static String toLowerAscii(String str) {
        int length = str.length();
        for (int index = 0; index < length; index++) {
            char charAt = str.charAt(index);
            if ('A' <= charAt && charAt <= 'Z') {
                char[] array = str.toCharArray();
                for (; index < length; index++) {
                    char c = array[index];
                    if ('A' <= c && c <= 'Z') {
                        array[index] = (char) (c ^ 32);
                    }
                }
                return String.valueOf(array);
            }
        }
        return str;
    }

    public static final String replaceMoneylineLabel(String label) {
        // Replaces every occurrence of the old moneyline resource text with the current moneyline
        // name. The match is case-sensitive, and both texts are read from the app's current
        // resources.
        Intrinsics.checkNotNullParameter(label, "<this>");
        UiHelper uiHelper = UiHelper.INSTANCE;
        return StringsKt.replace(label, uiHelper.getString(R.string.n8sbk_old_moneyline),
                uiHelper.getString(BetTypeOption.MONEYLINE.nameResId), false);
    }

    /** Converts each selection's odds to decimal (EURO) odds in place. */
    public static final void convertOddsToEuro(List selectedParleys) {
        // Each selection's WagerSelectionInfo is changed in place and its odds type is set to
        // EURO, including types that neither branch converts, whose odds are kept. HK odds and
        // non-negative Malay odds gain 1. Negative Malay odds become 1 plus 1/|odds| truncated,
        // not rounded, to two decimals. Example: Malay -0.5 gives 1/0.5 = 2.0, which is 200 after
        // scaling, so the result is 3.0.
        ArrayList infos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedParleys, 10));
        Iterator iterator = selectedParleys.iterator();
        while (iterator.hasNext()) {
            infos.add(((SelectedParley) iterator.next()).getWagerSelectionInfo());
        }
        for (WagerSelectionInfo info : (ArrayList<WagerSelectionInfo>) infos) {
            int oddsType = info.getOddsType();
            double odds;
            if (oddsType != OddsFormat.HK.oddsStyle.value) {
                if (oddsType != OddsFormat.Malay.oddsStyle.value) {
                    odds = info.getOdds();
                } else if (!(info.getOdds() >= 0.0)) {
                    double one = 1;
                    odds = one + (int) (one / Math.abs(info.getOdds()) * 100) / 100.0;
                } else {
                    odds = info.getOdds() + 1;
                }
            } else {
                odds = info.getOdds() + 1;
            }
            info.setOdds(odds);
            info.setOddsType(OddsFormat.EURO.oddsStyle.value);
        }
    }

    /**
     * Builds the score rows for one event by sport. Ordinals 1 and 9 add the match score, then
     * related scores typed as corners. Ordinal 3 adds only related scores typed as sets. Ordinals
     * 4 and 5 add the match score and game scores. Every other sport adds the match score and
     * related scores typed as match. Without related scores the list holds only what was added
     * before, which is nothing for ordinal 3.
     */
    public static final ArrayList buildScores(Event event, SportKind sportKind) {
        ArrayList scores = new ArrayList<>();
        int ordinal = sportKind.ordinal();
        ScoreType matchType = ScoreType.SCORE_MATCH;
        ArrayList relatedScoreList;
        List<RelatedScores> relatedScores;
        if (ordinal == 1 || ordinal == 9) {
            scores.add(new GeneralScore(PeriodKind.UNKNOWN.id, matchType, event.getHomeScore(), event.getAwayScore(), false));
            relatedScores = event.getRelatedScores();
            if (relatedScores == null) {
                return scores;
            }
            relatedScoreList = buildRelatedScores(relatedScores, ScoreType.SCORE_CORNER);
        } else if (ordinal == 3) {
            relatedScores = event.getRelatedScores();
            if (relatedScores == null) {
                return scores;
            }
            relatedScoreList = buildRelatedScores(relatedScores, ScoreType.SCORE_SET);
        } else if (ordinal == 4 || ordinal == 5) {
            scores.add(new GeneralScore(PeriodKind.UNKNOWN.id, matchType, event.getHomeScore(), event.getAwayScore(), false));
            relatedScores = event.getRelatedScores();
            if (relatedScores == null) {
                return scores;
            }
            relatedScoreList = buildRelatedScores(relatedScores, ScoreType.SCORE_GAME);
        } else {
            scores.add(new GeneralScore(PeriodKind.UNKNOWN.id, matchType, event.getHomeScore(), event.getAwayScore(), false));
            relatedScores = event.getRelatedScores();
            if (relatedScores == null) {
                return scores;
            }
            relatedScoreList = buildRelatedScores(relatedScores, matchType);
        }
        scores.addAll(relatedScoreList);
        return scores;
    }

    /**
     * Makes one GeneralScore per related score, in order, with its event group type id as the
     * period and the given score type.
     */
    public static final ArrayList buildRelatedScores(List relatedScores, ScoreType type) {
        ArrayList scores = new ArrayList<>();
        for (RelatedScores score : (List<RelatedScores>) relatedScores) {
            scores.add(new GeneralScore(score.getEventGroupTypeId(), type, score.getHomeScore(), score.getAwayScore(), false));
        }
        return scores;
    }

    /**
     * Builds the details screen model from the first sport of the response. The sport kind is
     * found by its IM id (UNKNOWN when none matches), and scores come from the first event. Every
     * event of that sport yields a GeneralEvent and one market entry per market line. Market
     * entries from all events are collected together, but the returned GeneralMatchDetails carries
     * only the last event's GeneralEvent, and null comes back when the first sport has no events.
     */
    public static final GeneralMatchDetails buildMatchDetails(GetSelectedEventInfoModel model, BetListFilter betListFilter, int sportId, ArrayList favoriteCounts, List streamVideos) {
        ArrayList marketDataList = new ArrayList<>();
        ArrayList mergedMarketData = new ArrayList<>();
        ProductCategory productCategory = ProductCategory.IM;
        SportKind sportKind = null;
        for (SportKind kind : SportKind.values()) {
            if (kind.imId == sportId) {
                sportKind = kind;
                break;
            }
        }
        SportKind sport = sportKind == null ? SportKind.UNKNOWN : sportKind;
        ArrayList scores = new ArrayList<>();
        List<IMSport> sports = model.getSports();
        if (sports != null) {
            IMSport firstSport = CollectionsKt.firstOrNull(sports);
            if (firstSport != null) {
                List<Event> events = firstSport.getEvents();
                if (events != null) {
                    Event firstEvent = CollectionsKt.firstOrNull(events);
                    if (firstEvent != null) {
                        scores = buildScores(firstEvent, sport);
                    }
                }
            }
        }
        GeneralEvent generalEvent = null;
        List<IMSport> sportList = model.getSports();
        IMSport matchSport;
        Iterable matchEvents;
        if (sportList != null && (matchSport = CollectionsKt.firstOrNull(sportList)) != null
                && (matchEvents = matchSport.getEvents()) != null) {
            for (Event ev : (Iterable<Event>) matchEvents) {
                GameTimePeriod period = null;
                // The first GameTimePeriod whose label begins the live-time text decides the
                // period. A null text is treated as empty, and when nothing matches, -99 is passed
                // to toPeriod.
                for (GameTimePeriod candidate : GameTimePeriod.values()) {
                    String rbTime = ev.getRBTime();
                    if (rbTime == null) {
                        rbTime = "";
                    }
                    if (StringsKt.startsWith(rbTime, candidate.label, false)) {
                        period = candidate;
                        break;
                    }
                }
                PeriodKind periodKind = OddsFormatter.toPeriod(period != null ? period.index : -99, productCategory);
                GeneralBetOptionData betOption = null;
                // The first saved parlay selection for this event is kept so its option can be
                // marked as already picked.
                for (Object element : OddsFormatter.getSavedParlays(productCategory)) {
                    if (ev.getEventId() == ((GeneralBetOptionData) element).getEventId()) {
                        betOption = (GeneralBetOptionData) element;
                        break;
                    }
                }
                boolean favorites = false;
                // The event is a favourite when any favourite count for the same sport lists its
                // id.
                for (Object element : favoriteCounts) {
                    GeneralFavCount count = (GeneralFavCount) element;
                    if (count.getSportId() == sportId && count.getEventMatchIds().contains(Integer.valueOf(ev.getEventId()))) {
                        favorites = true;
                        break;
                    }
                }
                // The sources of every stream group for this sport and event are flattened into
                // one list.
                ArrayList inPlayVideos = new ArrayList<>();
                for (Object element : streamVideos) {
                    StreamVideoGroup group = (StreamVideoGroup) element;
                    if (group.getSportId() == sportId && group.getEventId() == ev.getEventId()) {
                        inPlayVideos.add(element);
                    }
                }
                ArrayList<StreamVideo> streamSources = new ArrayList<>();
                for (StreamVideoGroup group : (ArrayList<StreamVideoGroup>) inPlayVideos) {
                    CollectionsKt.addAll(streamSources, group.getSources());
                }
                // Running clock for live events whose time text looks like "<period> mm:ss".
                ClockingTimer clockTimer = null;
                if (ev.getRBTime() != null) {
                    String rbTime = ev.getRBTime();
                    Intrinsics.checkNotNullParameter(rbTime, "<this>");
                    Pattern pattern = Pattern.compile("[0-9]");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                    // The clock is built only when the time text contains a digit and the sport
                    // ordinal is 1 or 9; it counts seconds from the second space-separated token.
                    // Example: "X 35:20" gives 35*60+20 = 2120. A missing or non-numeric minute or
                    // second part counts as 0.
                    if (pattern.matcher(rbTime).find()) {
                        int ordinal = sport.ordinal();
                        if (ordinal == 1 || ordinal == 9) {
                            String timePart = CollectionsKt.getOrNull(StringsKt.split(ev.getRBTime(), new String[]{" "}, false, 0), 1);
                            if (timePart != null) {
                                List minuteSecond = StringsKt.split(timePart, new String[]{":"}, false, 0);
                                String minutesText = (String) CollectionsKt.getOrNull(minuteSecond, 0);
                                Integer minutesValue;
                                int minutes;
                                if (minutesText != null && (minutesValue = StringsKt.toIntOrNull(minutesText)) != null) {
                                    minutes = minutesValue;
                                } else {
                                    minutes = 0;
                                }
                                String secondsText = (String) CollectionsKt.getOrNull(minuteSecond, 1);
                                Integer secondsValue;
                                int seconds;
                                if (secondsText != null && (secondsValue = StringsKt.toIntOrNull(secondsText)) != null) {
                                    seconds = secondsValue;
                                } else {
                                    seconds = 0;
                                }
                                clockTimer = new ClockingTimer(minutes * 60 + seconds, true);
                            }
                        }
                    }
                }
                BetListFilter resolvedFilter;
                // For the favourites list the real filter comes from the event's market. The
                // UnboxedEnums value whose step count equals the market (0 when none does) must
                // equal a filter's displayOrder. If no filter matches, NoSuchElementException is
                // thrown and the whole build ends.
                if (betListFilter == BetListFilter.FAV) {
                    resolvedFilter = null;
                    for (BetListFilter candidate : BetListFilter.values()) {
                        int marketType = 0;
                        for (int value : UnboxedEnums.values(3)) {
                            if (SharedUtils.toStepCount(value) == ev.getMarket()) {
                                marketType = value;
                                break;
                            }
                        }
                        if (candidate.displayOrder == marketType) {
                            resolvedFilter = candidate;
                            break;
                        }
                    }
                    if (resolvedFilter == null) {
                        throw new NoSuchElementException("Array contains no element matching the predicate.");
                    }
                } else {
                    resolvedFilter = betListFilter;
                }
                int competitionId = ev.getCompetition().getCompetitionId();
                String competitionName = ev.getCompetition().getCompetitionName();
                // Logo URLs are the configured base, then the id, then a .png suffix.
                String competitionLogo = AppConfig.leagueLogoUrl + ev.getCompetition().getCompetitionId() + ".png";
                int eventId = ev.getEventId();
                String teamLogoUrl = AppConfig.teamLogoUrl;
                GeneralEventTeam homeTeam = new GeneralEventTeam(ev.getHomeTeamId(), ev.getHomeTeam(), null,
                        teamLogoUrl + ev.getHomeTeamId() + ".png");
                GeneralEventTeam awayTeam = new GeneralEventTeam(ev.getAwayTeamId(), ev.getAwayTeam(), null,
                        teamLogoUrl + ev.getAwayTeamId() + ".png");
                StreamVideoGroup stream = new StreamVideoGroup(sportId, ev.getEventId(), streamSources);
                String status;
                // Live events show their time text, with "!live" in any letter case replaced by
                // the localized live label. Events without a time text show the formatted event
                // date.
                if (ev.getRBTime() != null) {
                    status = ev.getRBTime();
                    Intrinsics.checkNotNullParameter(status, "rbTime");
                    String lc = status.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lc, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    if (Intrinsics.areEqual(lc, "!live")) {
                        status = UiHelper.INSTANCE.getString(R.string.n8sbk_sport_game_type_eng_live);
                    }
                } else {
                    status = DateFormatter.formatEventDate(ev.getEventDate());
                }
                int betTypeCount = ev.getTotalMarketLineCount();
                // The Asian-handicap flag is set when the event's market equals 3, and the
                // tournament flag when the ground type id is 0.
                boolean isAsianHandicap = ev.getMarket() == 3;
                boolean isInTournament = ev.getGroundTypeId() == 0;
                List scoreList = OddsFormatter.getPeriodScores(sportId, scores, productCategory);
                GeneralScore periodScore = OddsFormatter.getFirstHalfScore(sportId, scores, productCategory, periodKind);
                GeneralScore totalScore = OddsFormatter.getCornerScore(sportId, scores, productCategory);
                GeneralEvent event = new GeneralEvent(productCategory, resolvedFilter, periodKind, sportId, sport,
                        Integer.valueOf(eventId), ev.getEventId(), competitionId, competitionName, competitionLogo, scores,
                        homeTeam, awayTeam, status, clockTimer, stream, betTypeCount, null, null, isInTournament,
                        Boolean.FALSE, favorites, Integer.valueOf(0), scoreList, periodScore, totalScore, isAsianHandicap,
                        false);
                for (Object lineElement : ev.getMarketLines()) {
                    MarketLine line = (MarketLine) lineElement;
                    boolean isCorrectScore;
                    // Correct-score handling applies only to event group type 1 and to the bet
                    // type ids of the two correct-score filters. Handicap and over/under lines are
                    // likewise group 1, with bet type 1 or 2.
                    if (ev.getEventGroupTypeId() == 1) {
                        Iterable correctScoreTypes = CollectionsKt.listOf(new BetTypeFilter[]{BetTypeFilter.CORRECT_SCORE, BetTypeFilter.CORRECT_SCORE_INVERSE});
                        ArrayList correctScoreIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(correctScoreTypes, 10));
                        for (BetTypeFilter filter : (Iterable<BetTypeFilter>) correctScoreTypes) {
                            correctScoreIds.add(Integer.valueOf(filter.id));
                        }
                        isCorrectScore = correctScoreIds.contains(line.getBetTypeId());
                    } else {
                        isCorrectScore = false;
                    }
                    boolean isHandicapLine = ev.getEventGroupTypeId() == 1 && line.getBetTypeId() == 1;
                    boolean isOverUnderLine = ev.getEventGroupTypeId() == 1 && line.getBetTypeId() == 2;
                    ArrayList optionGroups = new ArrayList<>();
                    ArrayList greaterGroups = new ArrayList<>();
                    ArrayList drawGroups = new ArrayList<>();
                    ArrayList lowerGroups = new ArrayList<>();
                    ArrayList marketOptions = new ArrayList<>();
                    ArrayList homeOptions = new ArrayList<>();
                    ArrayList drawOptions = new ArrayList<>();
                    ArrayList awayOptions = new ArrayList<>();
                    for (WagerSelection wagerSelection : line.getWagerSelections()) {
                        Double handicap = wagerSelection.getHandicap();
                        // An option counts as already selected only when the saved selection is on
                        // the same market line and has the same wager selection id.
                        boolean isSameMarket = betOption != null && betOption.getMarketId() == line.getMarketlineId();
                        boolean isAlreadySelected;
                        if (isSameMarket) {
                            IMBetData selectedData = betOption.getIMBetData();
                            isAlreadySelected = Intrinsics.areEqual(selectedData != null ? selectedData.getWagerSelectionId() : null,
                                    wagerSelection.getWagerSelectionId());
                        } else {
                            isAlreadySelected = false;
                        }
                        int selectionIdValue = wagerSelection.getSelectionId();
                        SelectionType selectionType = null;
                        // The selection type is the first one whose id list holds the selection
                        // id, with HOME as the default; that default also makes isHome true.
                        for (SelectionType candidate : SelectionType.values()) {
                            List selectionIds = candidate.selectionIds;
                            if (selectionIds.contains(selectionIdValue)) {
                                selectionType = candidate;
                                break;
                            }
                        }
                        SelectionType selectionTypeParsed = selectionType == null ? SelectionType.HOME : selectionType;
                        boolean isHome = selectionTypeParsed == SelectionType.HOME;
                        String handicapText = formatHandicap(handicap, isHandicapLine, isOverUnderLine, isHome);
                        String selectionName = wagerSelection.getSelectionName();
                        String specifiers = wagerSelection.getSpecifiers();
                        String displayName;
                        // Placeholders in the selection name are filled from the specifiers, each
                        // from the text after its key, or from the whole specifiers when the key
                        // is absent. A null specifiers keeps the name as it is.
                        if (specifiers != null) {
                            String replaced;
                            if (StringsKt.contains(selectionName, "{total}", false)) {
                                replaced = StringsKt.replace(selectionName, "{total}", StringsKt.substringAfter(specifiers, "total=", specifiers), false);
                            } else if (StringsKt.contains(selectionName, "", false)) {
                                replaced = StringsKt.replace(selectionName, "", StringsKt.substringAfter(specifiers, "=", specifiers), false);
                            } else if (!StringsKt.contains(selectionName, "{quarternr}", false)) {
                                replaced = selectionName;
                            } else {
                                replaced = StringsKt.replace(selectionName, "{quarternr}", StringsKt.substringAfter(specifiers, "quarternr=", specifiers), false);
                            }
                            String namePart = StringsKt.substringAfter(specifiers, "", specifiers);
                            displayName = StringsKt.replaceFirst(StringsKt.replaceFirst(replaced, "", namePart, false), "",
                                    StringsKt.substringAfter(specifiers, "", specifiers), false);
                            if (displayName == null) {
                                displayName = selectionName;
                            }
                        } else {
                            displayName = selectionName;
                        }
                        // Handicap lines always display the handicap text instead of the selection
                        // name.
                        if (isHandicapLine) {
                            displayName = handicapText;
                        }
                        // The status is the first BetOptionStatus whose error codes include the
                        // line's status id, otherwise UNAVAILABLE. An unavailable status or
                        // invalid odds disables the option.
                        BetOptionStatus optionStatus = null;
                        statusSearch:
                        for (BetOptionStatus candidate : BetOptionStatus.values()) {
                            for (Object code : candidate.errorCodes) {
                                if (((BetErrorCode) code).code == line.getMarketlineStatusId()) {
                                    optionStatus = candidate;
                                    break statusSearch;
                                }
                            }
                        }
                        if (optionStatus == null) {
                            optionStatus = BetOptionStatus.UNAVAILABLE;
                        }
                        boolean isDisabled = optionStatus == BetOptionStatus.UNAVAILABLE || !ViewUtils.isValidOdds(wagerSelection.getOdds());
                        IMBetData imBetData = new IMBetData(ev.getEventGroupTypeId(), line.getBetTypeId(), line.getPeriodId(),
                                line.getMarketlineStatusId(), wagerSelection.getWagerSelectionId(), wagerSelection.getHandicap(),
                                wagerSelection.getOddsType(), ev.getMarket(), wagerSelection.getSpecifiers(), isDisabled, isHome,
                                null);
                        long marketlineId = line.getMarketlineId();
                        int eventGroupTypeId = imBetData.getEventGroupTypeId();
                        int selectionId = wagerSelection.getSelectionId();
                        line.getBetTypeName();
                        String teamName;
                        if (isHandicapLine) {
                            // On handicap lines the mapped selection type picks the team: mapping
                            // value 1 names the home team and any other value the away team. Other
                            // lines reuse the display name.
                            switch (SbkWhenMappings.selectionTypeSwitchMap[selectionTypeParsed.ordinal()]) {
                                case 1:
                                    teamName = ev.getHomeTeam();
                                    break;
                                default:
                                    teamName = ev.getAwayTeam();
                                    break;
                            }
                        } else {
                            teamName = displayName;
                        }
                        String optionName = isHandicapLine ? displayName
                                : CommonUtils2.formatChecked(new Object[]{displayName, handicapText}, 2, "", "format(format, *args)");
                        double odds = wagerSelection.getOdds();
                        // Locked follows the line's lock flag or invalid odds, separately from the
                        // disabled flag stored in IMBetData, which follows the status.
                        boolean isLocked = line.getIsLocked() || !ViewUtils.isValidOdds(wagerSelection.getOdds());
                        String oddsText = OddsFormatter.formatOdds(wagerSelection.getOdds());
                        // An option is special when its bet type id is in the SPECIAL filter's
                        // list.
                        boolean isSpecial = BetTypeFilter.SPECIAL.betTypeIds.contains(imBetData.getBetTypeId());
                        GeneralBetOption generalBetOption = new GeneralBetOption(marketlineId, eventGroupTypeId, imBetData,
                                selectionId, selectionTypeParsed, "", optionName, teamName, handicapText, odds, isLocked,
                                oddsText, isHandicapLine, isOverUnderLine, isAlreadySelected, isSpecial);
                        if (isCorrectScore) {
                            // Correct-score options are split into home, draw and away buckets.
                            OddsDirection direction = null;
                            for (OddsDirection candidate : OddsDirection.values()) {
                                if (BetSelectionUtils.matches(wagerSelection, candidate.market.key)) {
                                    direction = candidate;
                                    break;
                                }
                            }
                            // The direction is the first one whose market key matches the
                            // selection, and the mapping turns it into bucket 1, 2 or 3. A
                            // selection with no direction, or in another bucket, is left out of
                            // the correct-score lists.
                            int bucket = direction == null ? -1 : SbkWhenMappings.oddsDirectionSwitchMap[direction.ordinal()];
                            if (bucket == 1) {
                                homeOptions.add(generalBetOption);
                            } else if (bucket == 2) {
                                drawOptions.add(generalBetOption);
                            } else if (bucket == 3) {
                                awayOptions.add(generalBetOption);
                            }
                        } else {
                            marketOptions.add(generalBetOption);
                        }
                    }
                    BetOptionStatus groupStatus = null;
                    groupStatusSearch:
                    for (BetOptionStatus candidate : BetOptionStatus.values()) {
                        for (Object code : candidate.errorCodes) {
                            if (((BetErrorCode) code).code == line.getMarketlineStatusId()) {
                                groupStatus = candidate;
                                break groupStatusSearch;
                            }
                        }
                    }
                    if (groupStatus == null) {
                        groupStatus = BetOptionStatus.UNAVAILABLE;
                    }
                    // Each line yields either three groups, for home, draw and away correct-score
                    // options, or one group for all its other options. The groups share the line
                    // id, group type, status and parlay flag.
                    boolean openParlay = ev.getOpenParlay();
                    int lineId = line.getMarketlineId();
                    if (isCorrectScore) {
                        greaterGroups.add(new GeneralBetOptionGroup(lineId, Integer.valueOf(ev.getEventGroupTypeId()), groupStatus,
                                openParlay, homeOptions, null));
                        drawGroups.add(new GeneralBetOptionGroup(lineId, Integer.valueOf(ev.getEventGroupTypeId()), groupStatus,
                                openParlay, drawOptions, null));
                        lowerGroups.add(new GeneralBetOptionGroup(lineId, Integer.valueOf(ev.getEventGroupTypeId()), groupStatus,
                                openParlay, awayOptions, null));
                    } else {
                        optionGroups.add(new GeneralBetOptionGroup(lineId, Integer.valueOf(ev.getEventGroupTypeId()), groupStatus,
                                openParlay, marketOptions, null));
                    }
                    long marketId = line.getMarketlineId();
                    // One entry per market line, keyed by its market line id. Only the group lists
                    // that match the line's kind hold options; the others stay empty.
                    marketDataList.add(new GeneralBetMarketData(marketId, isHandicapLine, line.getBetTypeName(),
                            line.getBetTypeId(), line.getPeriodId(), null, optionGroups, greaterGroups, drawGroups,
                            lowerGroups, false, false));
                }
                // This is overwritten on every event, so the last event of the sport is the one
                // returned.
                generalEvent = event;
            }
        }
        // Markets sharing type and period are merged into the first one in sort order.
        for (GeneralBetMarketData market : (List<GeneralBetMarketData>) CollectionsKt.sortedWith(marketDataList,
                ComparisonsKt.compareBy(new Function1[]{DispatchLambda.MARKET_ID_SELECTOR, DispatchLambda.PERIOD_ID_SELECTOR}))) {
            // Only the first market of each type and period in sort order is kept. Later ones are
            // skipped here because their groups were already absorbed into it.
            boolean alreadyMerged = false;
            for (Object element : mergedMarketData) {
                GeneralBetMarketData merged = (GeneralBetMarketData) element;
                if (merged.getMarketTypeId() == market.getMarketTypeId() && merged.getPeriodId() == market.getPeriodId()) {
                    alreadyMerged = true;
                    break;
                }
            }
            if (!alreadyMerged) {
                ArrayList betGroups = new ArrayList<>();
                ArrayList betGroupGreater = new ArrayList<>();
                ArrayList betGroupDraw = new ArrayList<>();
                ArrayList betGroupLower = new ArrayList<>();
                ArrayList sameMarkets = new ArrayList<>();
                // Other markets with the same type and period but a different id are gathered from
                // the unsorted list in their original order. Their groups are placed before the
                // kept market's own groups.
                for (Object element : marketDataList) {
                    GeneralBetMarketData other = (GeneralBetMarketData) element;
                    if (other.getMarketTypeId() == market.getMarketTypeId() && other.getPeriodId() == market.getPeriodId()
                            && other.getId() != market.getId()) {
                        sameMarkets.add(element);
                    }
                }
                for (GeneralBetMarketData other : (ArrayList<GeneralBetMarketData>) sameMarkets) {
                    List<GeneralBetOptionGroup> groups = other.getBetGroups();
                    if (groups != null) {
                        betGroups.addAll(groups);
                    }
                    List<GeneralBetOptionGroup> greater = other.getBetGroupGreater();
                    if (greater != null) {
                        betGroupGreater.addAll(greater);
                    }
                    List<GeneralBetOptionGroup> draw = other.getBetGroupDraw();
                    if (draw != null) {
                        betGroupDraw.addAll(draw);
                    }
                    List<GeneralBetOptionGroup> lower = other.getBetGroupLower();
                    if (lower != null) {
                        betGroupLower.addAll(lower);
                    }
                }
                List<GeneralBetOptionGroup> groups = market.getBetGroups();
                if (groups != null) {
                    betGroups.addAll(groups);
                }
                List<GeneralBetOptionGroup> greater = market.getBetGroupGreater();
                if (greater != null) {
                    betGroupGreater.addAll(greater);
                }
                List<GeneralBetOptionGroup> draw = market.getBetGroupDraw();
                if (draw != null) {
                    betGroupDraw.addAll(draw);
                }
                List<GeneralBetOptionGroup> lower = market.getBetGroupLower();
                if (lower != null) {
                    betGroupLower.addAll(lower);
                }
                // The kept market's lists are replaced with the combined ones and its name is
                // overwritten before it is added to the result.
                market.setBetGroups(betGroups);
                market.setBetGroupGreater(betGroupGreater);
                market.setBetGroupDraw(betGroupDraw);
                market.setBetGroupLower(betGroupLower);
                market.getName();
                market.getPeriodId();
                market.setName("");
                mergedMarketData.add(market);
            }
        }
        // The result is null when the first sport produced no event.
        return generalEvent != null ? new GeneralMatchDetails(generalEvent, mergedMarketData) : null;
    }

    /**
     * Rebuilds a saved selection from a fresher response. It takes the first saved option whose
     * event id is among the first sport's events. That event is used only if its market and event
     * group type still match the IM bet data and its status id is 1. The saved market line is
     * looked up, and if it is gone, the first line with status 1 that is not locked is used. The
     * selection with the saved selection id becomes a GeneralBetOption marked as already selected
     * and wrapped by BetOptionBuilder. Any step that finds nothing returns null.
     */
    public static final GeneralBetOptionData findSelectedBetOption(GetSelectedEventInfoModel model, List betOptions) {
        Intrinsics.checkNotNullParameter(model, "<this>");
        Intrinsics.checkNotNullParameter(betOptions, "betOptions");
        Collection sports = model.getSports();
        // Empty sports, an empty options list or an empty first event list return null before any
        // lookup.
        if (sports != null && !sports.isEmpty() && !betOptions.isEmpty()) {
            Collection events = CollectionsKt.first(model.getSports()).getEvents();
            if (events != null && !events.isEmpty()) {
                GeneralBetOptionData selected = null;
                for (Object element : betOptions) {
                    GeneralBetOptionData data = (GeneralBetOptionData) element;
                    // The first sport's event ids are rebuilt for each saved option, so the work
                    // grows with options times events.
                    Iterable sportEvents = CollectionsKt.first(model.getSports()).getEvents();
                    ArrayList eventIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sportEvents, 10));
                    for (Event event : (Iterable<Event>) sportEvents) {
                        eventIds.add(Integer.valueOf(event.getEventId()));
                    }
                    if (eventIds.contains(data.getEventId())) {
                        selected = data;
                        break;
                    }
                }
                if (selected != null) {
                    IMBetData imBetData = selected.getIMBetData();
                    IMSport sport = CollectionsKt.firstOrNull(model.getSports());
                    Iterable sportEvents;
                    Event event = null;
                    if (sport != null && (sportEvents = sport.getEvents()) != null) {
                        for (Object element : sportEvents) {
                            Event candidate = (Event) element;
                            // A saved option without IM bet data never matches, so the method
                            // returns null for it.
                            if (candidate.getEventId() == selected.getEventId()
                                    && imBetData != null && candidate.getMarket() == imBetData.getMarket()
                                    && candidate.getEventGroupTypeId() == imBetData.getEventGroupTypeId()
                                    && candidate.getEventStatusId() == 1) {
                                event = candidate;
                                break;
                            }
                        }
                    }
                    if (event != null && imBetData != null) {
                        ArrayList matchingLines = new ArrayList<>();
                        for (Object element : event.getMarketLines()) {
                            if (((MarketLine) element).getMarketlineId() == selected.getMarketId()) {
                                matchingLines.add(element);
                            }
                        }
                        // Falls back to any open, unlocked line when the selected line is gone.
                        if (matchingLines.isEmpty()) {
                            matchingLines = new ArrayList<>();
                            for (Object element : event.getMarketLines()) {
                                MarketLine line = (MarketLine) element;
                                if (line.getMarketlineStatusId() == 1 && !line.getIsLocked()) {
                                    matchingLines.add(element);
                                }
                            }
                        }
                        // Only the first candidate line is used; if it lacks the saved selection
                        // id, the result is null even when another line has that id.
                        MarketLine line = (MarketLine) CollectionsKt.firstOrNull(matchingLines);
                        if (line != null) {
                            WagerSelection selection = null;
                            for (WagerSelection candidate : line.getWagerSelections()) {
                                if (candidate.getSelectionId() == selected.getSelectionId()) {
                                    selection = candidate;
                                    break;
                                }
                            }
                            if (selection != null) {
                                boolean isHandicap = selected.getIsHandicap();
                                ProductCategory productCategory = ProductCategory.IM;
                                BetOptionBuilder builder = new BetOptionBuilder(productCategory,
                                        event.getCompetition().getCompetitionName(), event.getEventId(),
                                        line.getMarketlineId(), event.getOpenParlay(), selected.getTeamsName());
                                // The handicap text uses the saved handicap and over/under flags
                                // with the side stored in the old IM bet data.
                                String handicapText = formatHandicap(selection.getHandicap(), selected.getIsHandicap(),
                                        selected.getIsOverUnder(), imBetData.getIsHome());
                                String selectionName = isHandicap ? handicapText : selection.getSelectionName();
                                SelectionType selectionType = OddsFormatter.toSelectionType(selection.getSelectionId(), productCategory);
                                SelectionType resolvedType = selectionType == null ? SelectionType.HOME : selectionType;
                                String specifiers = selection.getSpecifiers();
                                // Here both disabled and locked follow the line lock and odds
                                // validity, unlike buildMatchDetails, where disabled follows the
                                // status.
                                boolean isDisabled = line.getIsLocked() || !ViewUtils.isValidOdds(selection.getOdds());
                                IMBetData betData = new IMBetData(event.getEventGroupTypeId(), line.getBetTypeId(),
                                        line.getPeriodId(), line.getMarketlineStatusId(), selection.getWagerSelectionId(),
                                        selection.getHandicap(), selection.getOddsType(), event.getMarket(),
                                        specifiers == null ? "" : specifiers, isDisabled, imBetData.getIsHome(), null);
                                line.getBetTypeName();
                                selected.getSportId();
                                String optionName = selected.getIsHandicap() ? selectionName
                                        : CommonUtils2.formatChecked(new Object[]{selectionName, handicapText}, 2, "", "format(format, *args)");
                                boolean isLocked = line.getIsLocked() || !ViewUtils.isValidOdds(selection.getOdds());
                                return builder.buildBetOption(new GeneralBetOption(line.getMarketlineId(), event.getEventGroupTypeId(),
                                        betData, selection.getSelectionId(), resolvedType, "", optionName,
                                        selected.getBetTeamName(), handicapText, selection.getOdds(), isLocked,
                                        OddsFormatter.formatOdds(selection.getOdds()), isHandicap, selected.getIsOverUnder(),
                                        true, false), selected.getSportId());
                            }
                            return null;
                        }
                        return null;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Builds at most one option, from the first wager selection info and the first bet setting. A
     * missing info or setting fails a null check inside the try and the throwable is swallowed,
     * giving an empty list. A null betData also gives an empty list.
     */
    public static final ArrayList buildJalveDorOptions(GetBetInfoModel model, IMBetData betData, boolean isHandicap, boolean isOverUnder) {
        Intrinsics.checkNotNullParameter(model, "<this>");
        ArrayList optionsList = new ArrayList<>();
        List<ResponseWagerSelectionInfo> wagerSelectionInfos = model.getWagerSelectionInfos();
        BetOptionStatus optionStatus = null;
        ResponseWagerSelectionInfo betInfo = wagerSelectionInfos != null
                ? CollectionsKt.firstOrNull(wagerSelectionInfos) : null;
        BetSetting setting = CollectionsKt.firstOrNull(model.getBetSetting());
        try {
            statusSearch:
            for (BetOptionStatus candidate : BetOptionStatus.values()) {
                for (Object code : candidate.errorCodes) {
                    int value = ((BetErrorCode) code).code;
                    Intrinsics.checkNotNull(betInfo);
                    if (value == betInfo.getStatus()) {
                        optionStatus = candidate;
                        break statusSearch;
                    }
                }
            }
            if (optionStatus == null) {
                optionStatus = BetOptionStatus.UNAVAILABLE;
            }
            Intrinsics.checkNotNull(betInfo);
            String score;
            // A score text is made only for market 3 in sport 1, from the info's home and away
            // scores.
            if (betInfo.getMarket() == 3 && betInfo.getSportId() == 1) {
                score = String.format("", Arrays.copyOf(new Object[]{Integer.valueOf(betInfo.getHomeScore()),
                        Integer.valueOf(betInfo.getAwayScore())}, 2));
                Intrinsics.checkNotNullExpressionValue(score, "format(format, *args)");
            } else {
                score = "";
            }
            if (betData != null) {
                // The option keeps the event group type, period and side from betData. It takes
                // bet type, status, selection, handicap, odds type, market and specifiers from the
                // fresh info, and it is disabled when unavailable or when the info's odds are
                // invalid.
                IMBetData optionData = new IMBetData(betData.getEventGroupTypeId(), betInfo.getBetTypeId(),
                        betData.getPeriodId(), betInfo.getMarketlineStatusId(), betInfo.getWagerSelectionId(),
                        betInfo.getHandicap(), betInfo.getOddsType(), betInfo.getMarket(), betInfo.getSpecifiers(),
                        optionStatus == BetOptionStatus.UNAVAILABLE || !ViewUtils.isValidOdds(Double.valueOf(betInfo.getOdds())),
                        betData.getIsHome(), betInfo);
                int betTypeSelectionId = betInfo.getBetTypeSelectionId();
                Intrinsics.checkNotNull(setting);
                // The stake limits come from the first bet setting only.
                double minStakeAmount = setting.getMinStakeAmount();
                double maxStakeAmount = setting.getMaxStakeAmount();
                String handicapText = formatHandicap(betInfo.getHandicap(), isHandicap, isOverUnder, betData.getIsHome());
                optionsList.add(new JalveDorOption(optionStatus, betInfo.getStatus(), betInfo.getMarketlineId(), optionData,
                        null, Integer.valueOf(betTypeSelectionId), null, null, minStakeAmount, maxStakeAmount, handicapText,
                        betInfo.getOdds(), score, OddsFormatter.formatOdds(betInfo.getOdds()), false));
            }
            return optionsList;
        } catch (Throwable th) {
        }
        return optionsList;
    }

    /**
     * Builds the bet-slip info for many selections. Each wager selection info whose event id
     * matches a saved option (the first match) yields one option with stake limits left at 0.0,
     * and infos without a match are skipped. Settings are paired with infos by position.
     */
    public static final JalveDorInfo buildJalveDorInfo(GetBetInfoModel model, List betOptions) {
        Intrinsics.checkNotNullParameter(model, "<this>");
        Intrinsics.checkNotNullParameter(betOptions, "betOptions");
        ArrayList<JalveDorOption> jalveDorOptions = new ArrayList<>();
        ArrayList<JalveDorSetting> settings = new ArrayList<>();
        Iterable wagerSelectionInfos = model.getWagerSelectionInfos();
        if (wagerSelectionInfos != null) {
            for (ResponseWagerSelectionInfo info : (Iterable<ResponseWagerSelectionInfo>) wagerSelectionInfos) {
                BetOptionStatus optionStatus = null;
                statusSearch:
                for (BetOptionStatus candidate : BetOptionStatus.values()) {
                    for (Object code : candidate.errorCodes) {
                        if (((BetErrorCode) code).code == info.getStatus()) {
                            optionStatus = candidate;
                            break statusSearch;
                        }
                    }
                }
                if (optionStatus == null) {
                    optionStatus = BetOptionStatus.UNAVAILABLE;
                }
                GeneralBetOptionData betOption = null;
                for (Object element : betOptions) {
                    if (((GeneralBetOptionData) element).getEventId() == info.getEventId()) {
                        betOption = (GeneralBetOptionData) element;
                        break;
                    }
                }
                if (betOption != null) {
                    IMBetData imBetData = betOption.getIMBetData();
                    Intrinsics.checkNotNull(imBetData);
                    // A score is shown only for in-play options of sport 1.
                    String score = betOption.getInPlay() && betOption.getSportId() == 1
                            ? CommonUtils2.formatChecked(new Object[]{Integer.valueOf(info.getHomeScore()),
                            Integer.valueOf(info.getAwayScore())}, 2, "", "format(format, *args)") : "";
                    // The disabled flag uses the saved option's odds, while the displayed odds
                    // come from the fresh info.
                    IMBetData betData = new IMBetData(imBetData.getEventGroupTypeId(), info.getBetTypeId(),
                            imBetData.getPeriodId(), info.getMarketlineStatusId(), info.getWagerSelectionId(),
                            info.getHandicap(), info.getOddsType(), info.getMarket(), info.getSpecifiers(),
                            optionStatus == BetOptionStatus.UNAVAILABLE || !ViewUtils.isValidOdds(Double.valueOf(betOption.getOdds())),
                            imBetData.getIsHome(), info);
                    String handicapText = formatHandicap(info.getHandicap(), betOption.getIsHandicap(),
                            betOption.getIsOverUnder(), imBetData.getIsHome());
                    jalveDorOptions.add(new JalveDorOption(optionStatus, info.getStatus(), info.getMarketlineId(), betData,
                            null, Integer.valueOf(info.getBetTypeSelectionId()), null, null, 0.0, 0.0, handicapText,
                            info.getOdds(), score, OddsFormatter.formatOdds(info.getOdds()), false));
                }
            }
        }
        // Setting i is paired with info i. A null info list skips every setting, and fewer infos
        // than settings make get throw IndexOutOfBoundsException.
        for (IndexedValue indexed : (Iterable<IndexedValue>) (Iterable) CollectionsKt.withIndex(model.getBetSetting())) {
            BetSetting setting = (BetSetting) indexed.getValue();
            List<ResponseWagerSelectionInfo> wagerInfoList = model.getWagerSelectionInfos();
            ResponseWagerSelectionInfo selectInfo = wagerInfoList != null ? wagerInfoList.get(indexed.getIndex()) : null;
            if (selectInfo != null) {
                // Each setting row copies the stake, combination and payout fields from the bet
                // setting; its last two values are fixed.
                settings.add(new JalveDorSetting(selectInfo.getEventId(), setting.getMinStakeAmount(),
                        setting.getMaxStakeAmount(), setting.getComboSelection(), setting.getNoOfCombination(),
                        setting.getEstimatedPayoutAmount(), 0.0, ""));
            }
        }
        return new JalveDorInfo(jalveDorOptions, settings);
    }

    /**
     * Throws any Throwable without wrapping it: the unchecked cast to T is erased at runtime, so
     * checked exceptions escape without being declared. It never returns; the RuntimeException
     * return type lets callers write throw and end their method there.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
