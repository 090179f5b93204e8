/*
 * Static helpers: string building and formatting, logging, Koin definition registration, Bundle
 * key checks, and a set of int-to-name lookups. The registration helpers are called from
 * DispatchLambda.registerModule. There, addSingle's returned factory lets the caller add it to a
 * module's eager instances. Each name lookup maps a small 1-based int code to a fixed string.
 * Unknown codes give the literal string "null", except counterName and appTraceName, which throw.
 */
package app.misc;

import android.os.Bundle;
import android.os.Parcelable;

import com.quanetix.chat.api.apiUtils.KFBaseUrl;

import java.util.Arrays;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public abstract class CommonUtils2 {
    /**
     * Appends the long in decimal after the prefix, e.g. ("id=", 42L) gives "id=42".
     */
    public static String concatWithLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Mutates the caller's builder: the base IP from KFBaseUrl and then the suffix are appended,
     * and the builder's whole content is returned as a String.
     */
    public static String appendBaseIpAndBuild(StringBuilder builder, String suffix) {
        builder.append(KFBaseUrl.getBaseIp());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Formats with only the first count elements of args. If count is smaller than args.length the
     * rest are ignored; if larger, Arrays.copyOf pads with nulls. The expression text only labels
     * the not-null check's failure message.
     */
    public static String formatChecked(Object[] args, int count, String format, String expression) {
        String formatted = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, expression);
        return formatted;
    }

    /**
     * Returns the builder rather than a String, so the caller can keep appending; e.g. ("a", "b",
     * "c", 7, "d") holds "abc7d".
     */
    public static StringBuilder concatWithInt(String first, String second, String third, int number, String last) {
        return new StringBuilder(first).append(second).append(third).append(number).append(last);
    }

    /**
     * The debug log gets the builder's full content after the number is appended, so text added
     * earlier by the caller is logged too.
     */
    public static void appendIntAndLog(StringBuilder builder, int number, String tag) {
        builder.append(number);
        Log.d(tag, builder.toString());
    }

    /**
     * Appends in place and returns nothing; the double uses StringBuilder's default form, e.g. 1.0
     * becomes "1.0".
     */
    public static void appendWithDouble(StringBuilder builder, String prefix, double number, String suffix) {
        builder.append(prefix);
        builder.append(number);
        builder.append(suffix);
    }

    /**
     * Unlike addSingle, the created factory is not returned, so callers cannot mark it eager;
     * DispatchLambda uses this only for Kind.Factory definitions.
     */
    public static void addFactory(BeanDefinition instanceRequest, Module moduleBuilder) {
        moduleBuilder.indexPrimaryType(new FactoryInstanceFactory(instanceRequest));
    }

    /** Registers a singleton definition in the module (Koin's single) and returns its factory. */
    public static SingleInstanceFactory addSingle(BeanDefinition definition, Module module) {
        SingleInstanceFactory factory = new SingleInstanceFactory(definition);
        module.indexPrimaryType(factory);
        return factory;
    }

    /**
     * The bundle's class loader is set before the lookup, so reading the bundle can resolve
     * Parcelable classes that type's loader sees. This changes the bundle for later readers as
     * well. It has no explicit null check, unlike bundleHasKey.
     */
    public static boolean bundleContainsKey(Class type, Bundle bundle, String key) {
        bundle.setClassLoader(type.getClassLoader());
        return bundle.containsKey(key);
    }

    /**
     * Returns a new array each call of the eight codes 1 through 8.
     */
    public static int[] _values() {
        return new int[]{1, 2, 3, 4, 5, 6, 7, 8};
    }

    /**
     * Codes 1 to 6 map to fixed names; any other code reaches throw null, which raises
     * NullPointerException.
     */
    public static String counterName(int value) {
        if (value == 1) {
            return "_fstec";
        }
        if (value == 2) {
            return "_fsntc";
        }
        if (value == 3) {
            return "_tsns";
        }
        if (value == 4) {
            return "_fr_tot";
        }
        if (value == 5) {
            return "_fr_slo";
        }
        // Every code other than 1 to 5 that is not 6 ends here.
        if (value != 6) {
            throw null;
        }
        return "_fr_fzn";
    }

    /**
     * Same shape as counterName: codes 1 to 6 only, anything else throws NullPointerException.
     */
    public static String appTraceName(int value) {
        if (value == 1) {
            return "_as";
        }
        if (value == 2) {
            return "_astui";
        }
        if (value == 3) {
            return "_astfd";
        }
        if (value == 4) {
            return "_asti";
        }
        if (value == 5) {
            return "_fs";
        }
        if (value != 6) {
            throw null;
        }
        return "_bs";
    }

    /**
     * Returns only for null; any non-null argument raises ClassCastException.
     */
    public static void requireNullParcelable(Parcelable parcelable) {
        if (parcelable != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Same rule as requireNullParcelable for an untyped argument.
     */
    public static void requireNullMeasurement(Object measurement) {
        if (measurement != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Codes 1 to 4; anything else, including 0, returns the four-character string "null", not a
     * null reference.
     */
    public static String queueStateName(int value) {
        String str;
        if (value == 1) {
            str = "IDLE";
        } else if (value == 2) {
            str = "QUEUING";
        } else if (value == 3) {
            str = "QUEUED";
        } else if (value == 4) {
            str = "RUNNING";
        } else {
            str = "null";
        }
        return str;
    }

    /**
     * Codes 1 and 2; other codes give the string "null".
     */
    public static String csatStepName(int value) {
        String str;
        if (value == 1) {
            str = "CSAT";
        } else if (value == 2) {
            str = "THANK_YOU";
        } else {
            str = "null";
        }
        return str;
    }

    /**
     * Codes 1 to 7; e.g. 7 gives "START_END_SAME", 8 gives "null".
     */
    public static String dayStateName(int value) {
        String str;
        if (value == 1) {
            str = "HIDDEN";
        } else if (value == 2) {
            str = "DISABLE";
        } else if (value == 3) {
            str = "SELECTABLE";
        } else if (value == 4) {
            str = "START";
        } else if (value == 5) {
            str = "END";
        } else if (value == 6) {
            str = "MIDDLE";
        } else if (value == 7) {
            str = "START_END_SAME";
        } else {
            str = "null";
        }
        return str;
    }

    public static String selectionModeName(int value) {
        String str;
        if (value == 1) {
            str = "RANGE";
        } else if (value == 2) {
            str = "SINGLE";
        } else {
            str = "null";
        }
        return str;
    }

    /**
     * Codes 1 to 10 in the order the names are listed, e.g. 8 gives "INFLATING"; other codes give
     * "null".
     */
    public static String gzipStateName(int value) {
        String str;
        if (value == 1) {
            str = "HEADER";
        } else if (value == 2) {
            str = "HEADER_EXTRA_LEN";
        } else if (value == 3) {
            str = "HEADER_EXTRA";
        } else if (value == 4) {
            str = "HEADER_NAME";
        } else if (value == 5) {
            str = "HEADER_COMMENT";
        } else if (value == 6) {
            str = "HEADER_CRC";
        } else if (value == 7) {
            str = "INITIALIZE_INFLATER";
        } else if (value == 8) {
            str = "INFLATING";
        } else if (value == 9) {
            str = "INFLATER_NEEDS_INPUT";
        } else if (value == 10) {
            str = "TRAILER";
        } else {
            str = "null";
        }
        return str;
    }

    /**
     * Codes 1 and 2 only; other codes give "null".
     */
    public static String sectionName(int value) {
        String str;
        if (value == 1) {
            str = "HEADER";
        } else if (value == 2) {
            str = "BODY";
        } else {
            str = "null";
        }
        return str;
    }

    /**
     * Codes 1 and 2 only; other codes give "null".
     */
    public static String transportSecurityName(int value) {
        String str;
        if (value == 1) {
            str = "TLS";
        } else if (value == 2) {
            str = "PLAINTEXT";
        } else {
            str = "null";
        }
        return str;
    }

    /**
     * Codes 1 and 2 only; other codes give "null".
     */
    public static String directionName(int value) {
        String str;
        if (value == 1) {
            str = "INBOUND";
        } else if (value == 2) {
            str = "OUTBOUND";
        } else {
            str = "null";
        }
        return str;
    }

    /**
     * Codes 1 to 3; other codes give "null".
     */
    public static String indexKindName(int value) {
        String str;
        if (value == 1) {
            str = "ASCENDING";
        } else if (value == 2) {
            str = "DESCENDING";
        } else if (value == 3) {
            str = "CONTAINS";
        } else {
            str = "null";
        }
        return str;
    }

    /**
     * Codes 1 to 3; other codes give "null".
     */
    public static String documentStateName(int value) {
        String str;
        if (value == 1) {
            str = "HAS_LOCAL_MUTATIONS";
        } else if (value == 2) {
            str = "HAS_COMMITTED_MUTATIONS";
        } else if (value == 3) {
            str = "SYNCED";
        } else {
            str = "null";
        }
        return str;
    }

    /**
     * Codes 1 to 4; e.g. 3 gives "NO_DOCUMENT", 0 gives "null".
     */
    public static String documentTypeName(int value) {
        String str;
        if (value == 1) {
            str = "INVALID";
        } else if (value == 2) {
            str = "FOUND_DOCUMENT";
        } else if (value == 3) {
            str = "NO_DOCUMENT";
        } else if (value == 4) {
            str = "UNKNOWN_DOCUMENT";
        } else {
            str = "null";
        }
        return str;
    }

    /**
     * A screen's navigation arguments: reads the bundle with the class loader of the arguments class (so its
     * Parcelable values can be read) and tells whether the argument is there.
     */
    public static boolean bundleHasKey(Class argsClass, Bundle bundle, String key) {
        // Rejects a null bundle before the class loader is touched.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
