/*
 * Static helpers with no shared state: fixed tables that turn 1-based codes into names, numbers or
 * string resources; small string and map builders; and iterators over single coroutine service
 * instances. Most tables accept only their listed codes and end with throw null, so an unknown
 * code raises NullPointerException. The name lookups instead return the text "null". Several toXxx
 * methods only forward to a table further down, so changing a table changes every wrapper that
 * uses it.
 */
package app.util;

import com.selvenia.v9.R;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import logging.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class SharedUtils {
    /**
     * IntRange includes both ends: (2, 4) gives [2, 3, 4], (4, 4) gives [4], and a start above the
     * end gives an empty list.
     */
    public static List createIntRange(int start, int end) {
        return CollectionsKt.toList(new IntRange(start, end));
    }

    /**
     * Only 0 (an unboxed enum that is null) is rejected, with Kotlin's IllegalArgumentException for
     * a null parameter; every nonzero value passes.
     */
    public static void requireArgument(int value, String message) {
        if (value == 0) {
            Intrinsics.checkParameterIsNotNull(null, message);
        }
    }

    /**
     * Values are boxed to Integer and put in argument order, so when two keys are equal the later
     * value wins; for example, key1 equal to key4 leaves value4.
     */
    public static void putAllEntries(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    /**
     * Joins prefix and suffix with no separator and passes the result to Logger.log under tag.
     */
    public static void sendConcatenated(String prefix, String suffix, String tag) {
        Logger.log(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * Zero triggers Kotlin's null-parameter check, with message as the parameter name, and that
     * check throws; any other value returns with no effect.
     */
    public static void requireNonNull(int value, String message) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, message);
        }
    }

    /**
     * Example: ("id=", 7, ";") gives "id=7;".
     */
    public static String concatWithInt(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    /**
     * Appends to the caller's builder and changes it. The list is added through its string form,
     * so a null list adds "null". The returned string is the whole builder, including any text it
     * held before.
     */
    public static String appendListAndText(StringBuilder builder, List list, String text) {
        builder.append(list);
        builder.append(text);
        return builder.toString();
    }

    /**
     * Builds a new one-element iterator on each call. Any failure while creating the handler is
     * rethrown as ServiceConfigurationError, with the original as its cause.
     */
    public static Iterator iterateBuiltinServices() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Follows the same pattern, with a single AndroidDispatcherFactory.
     */
    public static Iterator iterateFallbackServices() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * 1 gives SHARE and 2 gives OPEN; every other code, 0 included, throws NullPointerException.
     */
    public static String getActionName(int code) {
        if (code == 1) {
            return "SHARE";
        }
        if (code != 2) {
            throw null;
        }
        return "OPEN";
    }

    /**
     * Has the same names as getSystemName, but here an unknown code throws instead of returning
     * the text "null".
     */
    public static String getProviderName(int code) {
        if (code == 1) {
            return "UMS";
        }
        if (code != 2) {
            throw null;
        }
        return "INCA";
    }

    /**
     * Unknown codes, 0 included, return the four-character string "null", not a null reference, so
     * a null check on the result will not catch them.
     */
    public static String getStatusName(int code) {
        if (code == 1) {
            return "SUCCESS";
        }
        if (code == 2) {
            return "ERROR";
        }
        if (code == 3) {
            return "LOADING";
        }
        if (code == 4) {
            return "SBK_ERROR";
        }
        return "null";
    }

    /**
     * Codes 1 to 10 give the names in order; anything else returns the text "null".
     */
    public static String getJsonTokenName(int code) {
        if (code == 1) {
            return "BEGIN_ARRAY";
        }
        if (code == 2) {
            return "END_ARRAY";
        }
        if (code == 3) {
            return "BEGIN_OBJECT";
        }
        if (code == 4) {
            return "END_OBJECT";
        }
        if (code == 5) {
            return "NAME";
        }
        if (code == 6) {
            return "STRING";
        }
        if (code == 7) {
            return "NUMBER";
        }
        if (code == 8) {
            return "BOOLEAN";
        }
        if (code == 9) {
            return "NULL";
        }
        if (code == 10) {
            return "END_DOCUMENT";
        }
        return "null";
    }

    /**
     * Codes 1 to 12 give the names in order, so 6 gives STRING_VALUE; anything outside 1 to 12
     * returns the text "null".
     */
    public static String getValueTypeName(int code) {
        if (code == 1) {
            return "NULL_VALUE";
        }
        if (code == 2) {
            return "BOOLEAN_VALUE";
        }
        if (code == 3) {
            return "INTEGER_VALUE";
        }
        if (code == 4) {
            return "DOUBLE_VALUE";
        }
        if (code == 5) {
            return "TIMESTAMP_VALUE";
        }
        if (code == 6) {
            return "STRING_VALUE";
        }
        if (code == 7) {
            return "BYTES_VALUE";
        }
        if (code == 8) {
            return "REFERENCE_VALUE";
        }
        if (code == 9) {
            return "GEO_POINT_VALUE";
        }
        if (code == 10) {
            return "ARRAY_VALUE";
        }
        if (code == 11) {
            return "MAP_VALUE";
        }
        if (code == 12) {
            return "VALUETYPE_NOT_SET";
        }
        return "null";
    }

    /**
     * Codes 1 to 4 give OK, TRANSIENT_ERROR, FATAL_ERROR and INVALID_PAYLOAD; other codes give the
     * text "null".
     */
    public static String getResultCodeName(int code) {
        if (code == 1) {
            return "OK";
        }
        if (code == 2) {
            return "TRANSIENT_ERROR";
        }
        if (code == 3) {
            return "FATAL_ERROR";
        }
        if (code == 4) {
            return "INVALID_PAYLOAD";
        }
        return "null";
    }

    public static String getSystemName(int code) {
        if (code == 1) {
            return "UMS";
        }
        if (code == 2) {
            return "INCA";
        }
        return "null";
    }

    /**
     * small, medium and large give 1, 2 and 3. Matching is exact and case-sensitive, so "Small"
     * throws IllegalArgumentException; null throws NullPointerException before any comparison.
     */
    public static int parseElementSize(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("small")) {
            return 1;
        }
        if (name.equals("medium")) {
            return 2;
        }
        if (!name.equals("large")) {
            throw new IllegalArgumentException("No enum constant com.evdedex.lp_structured_content.data.model.elements.basic.ElementStyle.ElementSize."
                    .concat(name));
        }
        return 3;
    }

    /**
     * Each call returns a new array holding 1 to 19, so a caller can change its copy without
     * affecting others.
     */
    public static int[] createCodes19() {
        return enumCodes(19);
    }

    /**
     * Returns the same content as createCodes19, also as a new array on each call.
     */
    public static int[] createCodes19Copy() {
        return enumCodes(19);
    }

    /**
     * The values of an enum unboxed to its 1-based codes: 1 to count.
     */
    private static int[] enumCodes(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    /**
     * Returns a new array {1, 2, 3, 4}.
     */
    public static int[] createCodes4() {
        return enumCodes(4);
    }

    /**
     * Forwards to toSquareCode; for example, 3 gives 9.
     */
    public static final int toKindValue(int code) {
        return toSquareCode(code);
    }

    /**
     * Forwards to toTierCode; for example, 2 gives 4.
     */
    public static final int toSubtypeValue(int code) {
        return toTierCode(code);
    }

    /**
     * Forwards to toTypeCode; for example, 5 gives 81.
     */
    public static final int toMarketCode(int code) {
        return toTypeCode(code);
    }

    public static final int toLimitValue(int code) {
        return toGroupCode(code);
    }

    public static final int toDepthValue(int code) {
        return toLevelCode(code);
    }

    public static final int toFlagValue(int code) {
        return toChannelCount(code);
    }

    public static final int toSizeValue(int code) {
        return toStepCount(code);
    }

    /**
     * Turns a 1-based code into a one-bit mask: 1 gives 1, 3 gives 4, 5 gives 16. Zero throws
     * NullPointerException. Java keeps only the low five bits of the shift distance, so 32 gives
     * Integer.MIN_VALUE, 33 wraps back to 1, and a negative code also yields a bit instead of
     * failing.
     */
    public static final int toBitFlag(int code) {
        if (code == 0) {
            throw null;
        }
        return 1 << code - 1;
    }

    public static final int toExtendedCode(int code) {
        return toEventCode(code);
    }

    /**
     * Reorders 1, 2, 3 to 3, 1, 2; any other code throws NullPointerException.
     */
    public static int toPriority(int code) {
        if (code == 1) {
            return 3;
        }
        if (code == 2) {
            return 1;
        }
        if (code != 3) {
            throw null;
        }
        return 2;
    }

    /**
     * Codes 1 to 4 give 2, 4, 9 and 4, so two codes share the result 4 and the mapping cannot be
     * reversed uniquely.
     */
    public static int toSquareCode(int code) {
        if (code == 1) {
            return 2;
        }
        if (code == 2) {
            return 4;
        }
        if (code == 3) {
            return 9;
        }
        if (code != 4) {
            throw null;
        }
        return 4;
    }

    /**
     * Maps six codes onto four values: 1, 4 and 6 all give 1, 2 gives 4, 3 gives 2, and 5 gives 3.
     */
    public static int toTierCode(int code) {
        if (code == 1) {
            return 1;
        }
        if (code == 2) {
            return 4;
        }
        if (code == 3) {
            return 2;
        }
        if (code == 4) {
            return 1;
        }
        if (code == 5) {
            return 3;
        }
        if (code != 6) {
            throw null;
        }
        return 1;
    }

    /**
     * Codes 1 to 4 give 11, 13, 35 and 39. From 5 to 19 the result is code plus 76, so 10 gives 86
     * and 19 gives 95. Any other code throws.
     */
    public static int toTypeCode(int code) {
        if (code == 1) {
            return 11;
        }
        if (code == 2) {
            return 13;
        }
        if (code == 3) {
            return 35;
        }
        if (code == 4) {
            return 39;
        }
        if (code == 5) {
            return 81;
        }
        if (code == 6) {
            return 82;
        }
        if (code == 7) {
            return 83;
        }
        if (code == 8) {
            return 84;
        }
        if (code == 9) {
            return 85;
        }
        if (code == 10) {
            return 86;
        }
        if (code == 11) {
            return 87;
        }
        if (code == 12) {
            return 88;
        }
        if (code == 13) {
            return 89;
        }
        if (code == 14) {
            return 90;
        }
        if (code == 15) {
            return 91;
        }
        if (code == 16) {
            return 92;
        }
        if (code == 17) {
            return 93;
        }
        if (code == 18) {
            return 94;
        }
        if (code != 19) {
            throw null;
        }
        return 95;
    }

    /**
     * Codes 1, 4 and 6 give 1; 2 and 3 give 2; 5 gives 4.
     */
    public static int toGroupCode(int code) {
        if (code == 1) {
            return 1;
        }
        if (code == 2) {
            return 2;
        }
        if (code == 3) {
            return 2;
        }
        if (code == 4) {
            return 1;
        }
        if (code == 5) {
            return 4;
        }
        if (code != 6) {
            throw null;
        }
        return 1;
    }

    /**
     * Returns a string resource id, not text. Codes 1 to 18 name specific combos and 19 gives the
     * all-combo string.
     */
    public static int getComboNameRes(int code) {
        if (code == 1) {
            return R.string.n8sbk_combo_single;
        }
        if (code == 2) {
            return R.string.n8sbk_combo_trixie;
        }
        if (code == 3) {
            return R.string.n8sbk_combo_yankee;
        }
        if (code == 4) {
            return R.string.n8sbk_combo_superYankee;
        }
        if (code == 5) {
            return R.string.n8sbk_combo_heinz;
        }
        if (code == 6) {
            return R.string.n8sbk_combo_superHeinz;
        }
        if (code == 7) {
            return R.string.n8sbk_combo_goliath;
        }
        if (code == 8) {
            return R.string.n8sbk_combo_block9;
        }
        if (code == 9) {
            return R.string.n8sbk_combo_block10;
        }
        if (code == 10) {
            return R.string.n8sbk_combo_doubles;
        }
        if (code == 11) {
            return R.string.n8sbk_combo_trebles;
        }
        if (code == 12) {
            return R.string.n8sbk_combo_fourFold;
        }
        if (code == 13) {
            return R.string.n8sbk_combo_fiveFold;
        }
        if (code == 14) {
            return R.string.n8sbk_combo_sixFold;
        }
        if (code == 15) {
            return R.string.n8sbk_combo_sevenFold;
        }
        if (code == 16) {
            return R.string.n8sbk_combo_eightFold;
        }
        if (code == 17) {
            return R.string.n8sbk_combo_nineFold;
        }
        if (code == 18) {
            return R.string.n8sbk_combo_tenFold;
        }
        if (code != 19) {
            throw null;
        }
        return R.string.n8sbk_all_combo;
    }

    /**
     * Returns 1 to 4 unchanged, so its only effect is to reject any other code with
     * NullPointerException.
     */
    public static int toLevelCode(int code) {
        if (code == 1) {
            return 1;
        }
        if (code == 2) {
            return 2;
        }
        if (code == 3) {
            return 3;
        }
        if (code != 4) {
            throw null;
        }
        return 4;
    }

    /**
     * Code 1 gives 96, 2 gives 384 and 3 gives -1, the only negative result.
     */
    public static int getBitrateLimit(int code) {
        if (code == 1) {
            return 96;
        }
        if (code == 2) {
            return 384;
        }
        if (code != 3) {
            throw null;
        }
        return -1;
    }

    /**
     * Codes 1 to 4 give 1, 3, 8 and 3, so codes 2 and 4 share the result 3.
     */
    public static int toChannelCount(int code) {
        if (code == 1) {
            return 1;
        }
        if (code == 2) {
            return 3;
        }
        if (code == 3) {
            return 8;
        }
        if (code != 4) {
            throw null;
        }
        return 3;
    }

    /**
     * Returns 1 to 3 unchanged and rejects anything else.
     */
    public static int toStepCount(int code) {
        if (code == 1) {
            return 1;
        }
        if (code == 2) {
            return 2;
        }
        if (code != 3) {
            throw null;
        }
        return 3;
    }

    /**
     * Codes 1 to 7 map to themselves, 8 gives -1, 9 to 15 give code plus 6 (9 gives 15, 15 gives
     * 21), and 16 gives -99. No code yields 8 to 14.
     */
    public static int toEventCode(int code) {
        if (code == 1) {
            return 1;
        }
        if (code == 2) {
            return 2;
        }
        if (code == 3) {
            return 3;
        }
        if (code == 4) {
            return 4;
        }
        if (code == 5) {
            return 5;
        }
        if (code == 6) {
            return 6;
        }
        if (code == 7) {
            return 7;
        }
        if (code == 8) {
            return -1;
        }
        if (code == 9) {
            return 15;
        }
        if (code == 10) {
            return 16;
        }
        if (code == 11) {
            return 17;
        }
        if (code == 12) {
            return 18;
        }
        if (code == 13) {
            return 19;
        }
        if (code == 14) {
            return 20;
        }
        if (code == 15) {
            return 21;
        }
        if (code != 16) {
            throw null;
        }
        return -99;
    }

    /**
     * Has the same shape as getBitrateLimit, except that code 2 gives 512.
     */
    public static int getMaxSize(int code) {
        if (code == 1) {
            return 96;
        }
        if (code == 2) {
            return 512;
        }
        if (code != 3) {
            throw null;
        }
        return -1;
    }

    /**
     * int arithmetic wraps on overflow without error: a hash near Integer.MAX_VALUE plus a
     * positive seed turns negative before the multiply. A null text throws NullPointerException.
     */
    public static int combineHash(String text, int seed, int factor) {
        return (text.hashCode() + seed) * factor;
    }
}
