/*
 * Maps small ordinal ints, starting at 1, to codes, names, MIME types and string resource ids, and
 * parses some of those strings back to ordinals. Each parser loops over its ordinals and compares
 * the input with the matching forward getter, so the forward and reverse mappings stay in step.
 * Forward getters reject unknown ordinals in one of two ways: most throw NullPointerException via
 * throw null, while several name getters return the four-letter string "null". The remaining
 * helpers build strings, slice lists, check arguments and combine hashes.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.List;

public abstract class EnumHelper {
    /**
     * The mapping is not contiguous: 3 maps to 3, 4 to 4 and 5 to 7. Any other input, including 0,
     * throws NullPointerException.
     */
    public static int getFlagCode(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 3;
        }
        if (i == 4) {
            return 4;
        }
        if (i == 5) {
            return 7;
        }
        throw null;
    }

    /**
     * Ordinals 6 and 7 jump to much larger codes than 1 to 5. Anything outside 1 to 7 throws.
     */
    public static int getLevelCode(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 5;
        }
        if (i == 3) {
            return 6;
        }
        if (i == 4) {
            return 7;
        }
        if (i == 5) {
            return 8;
        }
        if (i == 6) {
            return 5556;
        }
        if (i == 7) {
            return 5559;
        }
        throw null;
    }

    public static int getMappedCode(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 6;
        }
        if (i == 3) {
            return 7;
        }
        if (i == 4) {
            return 8;
        }
        if (i == 5) {
            return 9;
        }
        throw null;
    }

    /**
     * The mapping is inverted: 1 gives 1 and 2 gives 0. Any other input throws.
     */
    public static int getModeCode(int i) {
        if (i == 1) {
            return 1;
        }
        if (i != 2) {
            throw null;
        }
        return 0;
    }

    public static int getSimpleCode(int i) {
        if (i == 1) {
            return 1;
        }
        if (i != 2) {
            throw null;
        }
        return 2;
    }

    public static String getModeName(int i) {
        if (i == 1) {
            return "BASE";
        }
        if (i != 2) {
            throw null;
        }
        return "REALTIME";
    }

    /**
     * Identity over 1 to 4, so the only effect is to reject any other value by throwing.
     */
    public static int getPriorityCode(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i == 4) {
            return 4;
        }
        throw null;
    }

    /**
     * Unknown ordinals return the string "null", not a null reference, so callers never receive
     * null here.
     */
    public static String getBackoffPolicyName(int i) {
        if (i == 1) {
            return "EXPONENTIAL";
        }
        if (i == 2) {
            return "LINEAR";
        }
        return "null";
    }

    public static String getWorkRequestActionName(int i) {
        if (i == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        }
        if (i == 2) {
            return "DROP_WORK_REQUEST";
        }
        return "null";
    }

    /**
     * new StringBuilder(s) throws NullPointerException when s is null, but a null obj is appended
     * as "null".
     */
    public static String concat(String s, Object obj) {
        return new StringBuilder(s).append(obj).toString();
    }

    /**
     * This mutates the caller's builder and returns a snapshot of it, so the builder still holds
     * the appended text afterwards. The same holds for the next two helpers.
     */
    public static String appendIntAndChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntAndStrings(StringBuilder sb, int i, String s, String s2, String s3) {
        sb.append(i);
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    public static String appendBooleanAndString(StringBuilder sb, boolean b, String s) {
        sb.append(b);
        sb.append(s);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newBuilderWithInt(String s, int i, String s2, String s3, String s4) {
        return new StringBuilder(s).append(i).append(s2).append(s3).append(s4);
    }

    public static StringBuilder newBuilderOfPair(String s, String s2) {
        return new StringBuilder().append(s).append(s2);
    }

    /**
     * IntRange is inclusive at both ends, so (1, 3) takes the elements at indices 1, 2 and 3, and
     * i2 < i yields an empty list. The slice is copied into a new ArrayList.
     */
    public static ArrayList sliceByRange(int i, int i2, ArrayList arrayList) {
        return new ArrayList(kotlin.collections.CollectionsKt.slice(arrayList, new kotlin.ranges.IntRange(i, i2)));
    }

    /**
     * Each pair is checked as (value, parameter name). For example, a null s throws
     * NullPointerException whose message names s2.
     */
    public static void assertPairsEqual(String s, String s2, String s3, String s4, String s5, String s6) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, s2);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s3, s4);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s5, s6);
    }

    /**
     * Returns a fresh array of ordinals 1 through 13 on each call.
     */
    public static int[] _values() {
        return new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    }

    public static final int v4GetStatus(int i) {
        return getMappedCode(i);
    }

    public static final int v5GetMode(int i) {
        return getModeCode(i);
    }

    /**
     * Maps ordinals 1 to 5 to string resource ids. Any other input throws.
     */
    public static int getStringResId(int i) {
        if (i == 1) {
            return R.string.n8sbk_all;
        }
        if (i == 2) {
            return R.string.n8sbk_details_bet_type_full_time;
        }
        if (i == 3) {
            return R.string.n8sbk_details_bet_type_halves;
        }
        if (i == 4) {
            return R.string.n8sbk_details_bet_type_quarter;
        }
        if (i == 5) {
            return R.string.n8sbk_details_bet_type_special;
        }
        throw null;
    }

    /**
     * parseChannelType compares against these names case-insensitively.
     */
    public static String getChannelName(int i) {
        if (i == 1) {
            return "MESSAGING";
        }
        if (i != 2) {
            throw null;
        }
        return "COBROWSE";
    }

    public static String getDateFieldName(int i) {
        if (i == 1) {
            return "startConversationDate";
        }
        if (i != 2) {
            throw null;
        }
        return "endConversationDate";
    }

    /**
     * Uses the same names as getDialogTypeName, but returns "null" for unknown input instead of
     * throwing.
     */
    public static String getDialogTypeLabel(int i) {
        if (i == 1) {
            return "MAIN";
        }
        if (i == 2) {
            return "POST_SURVEY";
        }
        if (i == 3) {
            return "AGENT";
        }
        if (i == 4) {
            return "OTHER";
        }
        return "null";
    }

    public static String getRoleName(int i) {
        if (i == 1) {
            return "CONSUMER";
        }
        if (i == 2) {
            return "AGENT";
        }
        if (i == 3) {
            return "CONTROLLER";
        }
        return "null";
    }

    public static String getMergeModeName(int i) {
        if (i == 1) {
            return "MERGE";
        }
        if (i == 2) {
            return "ADD";
        }
        if (i == 3) {
            return "SUBTRACT";
        }
        if (i == 4) {
            return "INTERSECT";
        }
        if (i == 5) {
            return "EXCLUDE_INTERSECTIONS";
        }
        return "null";
    }

    /**
     * Ordinal 4 returns uppercase "NULL", which differs from the lowercase "null" returned for
     * unknown input.
     */
    public static String getLayerTypeName(int i) {
        if (i == 1) {
            return "PRE_COMP";
        }
        if (i == 2) {
            return "SOLID";
        }
        if (i == 3) {
            return "IMAGE";
        }
        if (i == 4) {
            return "NULL";
        }
        if (i == 5) {
            return "SHAPE";
        }
        if (i == 6) {
            return "TEXT";
        }
        if (i == 7) {
            return "UNKNOWN";
        }
        return "null";
    }

    public static String getDialogTypeName(int i) {
        if (i == 1) {
            return "MAIN";
        }
        if (i == 2) {
            return "POST_SURVEY";
        }
        if (i == 3) {
            return "AGENT";
        }
        if (i == 4) {
            return "OTHER";
        }
        throw null;
    }

    /**
     * Matches case-insensitively against getMimeType, so "TEXT/PLAIN" returns 2. A null or
     * unmatched string throws IllegalArgumentException.
     */
    public static int parseContentType(String str) {
        if (str != null) {
            for (int i : new int[]{1, 2, 3, 4, 5, 6, 7}) {
                if (str.equalsIgnoreCase(getMimeType(i))) {
                    return i;
                }
            }
        }
        throw new IllegalArgumentException("No constant with text " + str + " found");
    }

    public static String getMimeType(int i) {
        if (i == 1) {
            return "text/html";
        }
        if (i == 2) {
            return "text/plain";
        }
        if (i == 3) {
            return "text/structured-content";
        }
        if (i == 4) {
            return "hosted/file";
        }
        if (i == 5) {
            return "application/json";
        }
        if (i == 6) {
            return "forms/secure-invitation";
        }
        if (i == 7) {
            return "forms/secure-submission";
        }
        throw null;
    }

    /**
     * Only ordinals 4 and 5 are expandable. Any input outside 1 to 5 throws.
     */
    public static boolean isExpandable(int i) {
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return false;
        }
        if (i == 3) {
            return false;
        }
        if (i == 4) {
            return true;
        }
        if (i == 5) {
            return true;
        }
        throw null;
    }

    /**
     * Unlike parseContentType, this never throws. A null, empty or unknown string falls back to 1,
     * and "cobrowse" returns 2.
     */
    public static int parseChannelType(String str) {
        if (!TextUtils.isEmpty(str)) {
            for (int i : new int[]{1, 2}) {
                if (getChannelName(i).equalsIgnoreCase(str)) {
                    return i;
                }
            }
        }
        return 1;
    }

    /**
     * Throws ClassCastException for any non-null view, so execution continues only when view is
     * null.
     */
    public static void assertNullView(View view) {
        if (view != null) {
            throw new ClassCastException();
        }
    }

    // Falls back to a case-insensitive name match when the exact name is not recognised.
    public static int parseDialogTypeSafe(String str) {
        // A null or empty string returns 1 without logging.
        if (TextUtils.isEmpty(str)) {
            return 1;
        }
        // parseDialogType is case-sensitive. For example, "agent" first fails there and is logged,
        // then matches 3 in the loop below. Text that matches no name still returns 1.
        try {
            return parseDialogType(str);
        } catch (Exception e) {
            android.util.Log.e("DialogType", "Failed to parse DialogType from string: " + str, e);
            for (int i : new int[]{1, 2, 3, 4}) {
                if (getDialogTypeName(i).equalsIgnoreCase(str)) {
                    return i;
                }
            }
            return 1;
        }
    }

    /**
     * For an empty list (hashCode 1), i = 2 and i2 = 31, the result is (1 + 2) * 31 = 93. Int
     * overflow wraps silently.
     */
    public static int combineHash(List list, int i, int i2) {
        return (list.hashCode() + i) * i2;
    }

    /**
     * Exact, case-sensitive match. A null argument throws NullPointerException, and unknown text
     * throws IllegalArgumentException.
     */
    public static int parseDialogType(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        } else if (str.equals("MAIN")) {
            return 1;
        } else {
            if (str.equals("POST_SURVEY")) {
                return 2;
            }
            if (str.equals("AGENT")) {
                return 3;
            }
            if (str.equals("OTHER")) {
                return 4;
            }
            throw new IllegalArgumentException("No enum constant com.evdedex.api.response.types.DialogType.".concat(str));
        }
    }
}
