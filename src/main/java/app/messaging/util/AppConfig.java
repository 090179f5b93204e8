/*
 * Collects static helpers used across the messaging UI, plus five abstract grid accessors that
 * subclasses implement. Configuration getters read per-key overrides from the "lp_runtime_config"
 * SharedPreferences, keyed by the decimal string of a resource id, and fall back to that
 * resource's own value. The other helpers cover several areas: resolving theme colors, state lists
 * and drawables; adjusting view backgrounds and text colors; color math; guarded checks that throw
 * with formatted messages; and Bundle, Set and byte conversions. The only shared mutable state is
 * the per-thread XYZ buffer, the cached reflection handles and the shared calendar borrowed from
 * DateUtils2.
 */
package app.messaging.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;

import logging.Logger;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import app.richcontent.ActionElement;
import app.sbk.util2.OddsFormatter;
import app.ui.util.ViewHelper;
import app.util2.DateUtils2;
import androidx.appcompat.content.res.AppCompatResources;
import action.Action;
import com.google.android.material.resources.MaterialAttributes;
import okhttp3.CertificatePinner;
import okio.ByteString;
import androidx.core.graphics.ColorUtils;
import androidx.core.content.ContextCompat;
import org.koin.core.instance.InstanceFactory;
import infra.AppSingleton;
import com.evdedex.infra.log.LPMobileLog;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import ui.layout.QuickRepliesElement;
import com.google.common.collect.Sets;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.common.base.Strings;
import androidx.core.view.ViewCompat;

import com.selvenia.v9.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppConfig {
    /**
     * Reflection handles filled by initExoPlayerReflection; they stay null until that method has
     * run successfully.
     */
    public static Method setRotationDegreesMethod;
    public static Method buildScaleMethod;
    public static Method factoryBuildMethod;
    public static MediaCodecAdapter.Factory frameSink;
    /**
     * Per-thread scratch array of three doubles reused by isDarkColor, so threads never write into
     * each other's buffer.
     */
    static final ThreadLocal<double[]> xyzBuffer = new ThreadLocal<>();
    public static final float[][] xyzToCam16Lms = {
            new float[]{0.401288f, 0.650173f, -0.051461f},
            new float[]{-0.250268f, 1.204414f, 0.045854f},
            new float[]{-0.002079f, 0.048952f, 0.953127f}
    };
    public static final float[][] cam16LmsToXyz = {
            new float[]{1.8620678f, -1.0112547f, 0.14918678f},
            new float[]{0.38752654f, 0.62144744f, -0.00897398f},
            new float[]{-0.0158415f, -0.03412294f, 1.0499644f}
    };
    public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};
    public static final float[][] srgbToXyz = {
            new float[]{0.41233894f, 0.35762063f, 0.18051042f},
            new float[]{0.2126f, 0.7152f, 0.0722f},
            new float[]{0.01932141f, 0.11916382f, 0.9503448f}
    };
    /**
     * Filled together with setRotationDegreesMethod and buildScaleMethod, from the same builder
     * class.
     */
    public static Constructor scaleBuilderConstructor;
    public static Constructor factoryBuilderConstructor;

    /**
     * Mode 0 is a private preferences file. The resource default is read before the preference
     * lookup, so an id that is not a boolean resource throws Resources.NotFoundException even when
     * an override is stored.
     */
    public static boolean getBooleanConfig(int key) {
        Context context = AppSingleton.instance.context;
        return context
                .getSharedPreferences("lp_runtime_config", 0)
                .getBoolean(String.valueOf(key), context.getResources().getBoolean(key));
    }

    /**
     * Unlike resolveColorAttr, an attribute the theme cannot resolve is an error: requireNonNull
     * throws a NullPointerException whose message is the view's class name.
     */
    public static int resolveViewColorAttr(int attrResId, View view) {
        Context viewContext = view.getContext();
        TypedValue typedValue = Objects.requireNonNull(MaterialAttributes.resolve(view.getContext(), attrResId), view.getClass().getCanonicalName());
        int resId = typedValue.resourceId;
        // A non-zero resourceId means the attribute points at a color resource, which is then
        // loaded. Zero means the color value is stored inline in data.
        int themeColor = resId != 0 ? ContextCompat.getColor(viewContext, resId) : typedValue.data;
        return themeColor;
    }

    /**
     * Same resolution as resolveViewColorAttr, but an unresolved attribute returns defaultValue
     * instead of throwing.
     */
    public static int resolveColorAttr(Context context, int attrResId, int defaultValue) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attrResId);
        if (typedValue != null) {
            int resId = typedValue.resourceId;
            return resId != 0 ? ContextCompat.getColor(context, resId) : typedValue.data;
        }
        return defaultValue;
    }

    /**
     * A resource reference is loaded through ContextCompat first. The array's own
     * getColorStateList is used when the index is absent, holds no reference, or the lookup
     * returns null.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        int resId;
        if (typedArray.hasValue(index) && (resId = typedArray.getResourceId(index, 0)) != 0) {
            ColorStateList csl = ContextCompat.getColorStateList(context, resId);
            if (csl != null) {
                return csl;
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Same lookup order as getColorStateList, for the AppCompat TintTypedArray wrapper.
     */
    public static ColorStateList getTintColorStateList(Context context, TintTypedArray theme, int index) {
        int resId;
        if (theme.hasValue(index) && (resId = theme.getResourceId(index, 0)) != 0) {
            ColorStateList csl = ContextCompat.getColorStateList(context, resId);
            if (csl != null) {
                return csl;
            }
        }
        return theme.getColorStateList(index);
    }

    /**
     * Returns the names listed under "runtimeConfigurationKeys" in the raw JSON resource. If
     * parsing fails partway, the keys added before the failure are still returned, and the error
     * is only logged.
     */
    public static HashSet loadRuntimeConfigurationKeys() {
        HashSet keys = new HashSet();
        String jsonString = null;
        try {
            InputStream stream = AppSingleton.instance.context.getResources().openRawResource(R.raw.runtime_configuration_keys);
            // The buffer is sized from available() and filled by a single read call. The stream is
            // therefore assumed to deliver the whole resource at once.
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            Charset utf8 = StandardCharsets.UTF_8;
            jsonString = new String(buffer, utf8);
        } catch (IOException e) {
            LPMobileLog.e("Configuration", "IOException while loading configurationKeys from disk.", e);
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray array = jsonObject.getJSONArray("runtimeConfigurationKeys");
            for (int i = 0; i < array.length(); i++) {
                keys.add(array.getString(i));
            }
        } catch (JSONException e) {
            LPMobileLog.e("Configuration", "JSONException while parsing configurationKeys JSON.", e);
        }
        return keys;
    }

    /**
     * Reads a dimension override; unit 0 is pixels, 1 is dp and 2 is sp.
     */
    public static float getDimensionConfig(int key, int unit) {
        Context context = AppSingleton.instance.context;
        float defaultValue = -1.0f;
        try {
            SharedPreferences prefs = context.getSharedPreferences("lp_runtime_config", 0);
            if (unit == 0) {
                // Unit 0 keeps the raw pixel value. Units 1 and 2 divide it by density or
                // scaledDensity, so a 16dp resource on a density-2.0 screen reads 32px and returns
                // 16. A stored override is returned unconverted, so it must already be in the
                // requested unit.
                defaultValue = context.getResources().getDimension(key);
            } else if (unit == 1) {
                float pixels = context.getResources().getDimension(key);
                Resources resources = context.getResources();
                defaultValue = pixels / resources.getDisplayMetrics().density;
            } else if (unit == 2) {
                float pixels2 = context.getResources().getDimension(key);
                Resources resources2 = context.getResources();
                defaultValue = pixels2 / resources2.getDisplayMetrics().scaledDensity;
            } else {
                LPMobileLog.w("Configuration", "not supported unit");
                // An unsupported unit uses 0 as the default, but a stored override under the key
                // is still returned.
                defaultValue = 0.0f;
            }
            return prefs.getFloat(String.valueOf(key), defaultValue);
        } catch (Resources.NotFoundException e) {
            LPMobileLog.e("Configuration", "getDimension: ", e);
            // If the resource is missing, getDimension throws before defaultValue is reassigned,
            // so this returns -1.
            return defaultValue;
        }
    }

    /**
     * Returns the "today" string, the "yesterday" string, or a short date built from the
     * lp_date_format pattern. Only calendar year, month and day are compared, so the time of day
     * is ignored.
     */
    public static final String formatTimestamp(Context context, long timestamp) {
        String today;
        if (DateUtils.isToday(timestamp)) {
            String string = context.getResources().getString(R.string.lp_today);
            today = string;
        } else {
            // The shared calendar is cleared after each read so no state leaks into later users.
            Calendar calendar = DateUtils2.calendar;
            calendar.setTimeInMillis(timestamp);
            int givenYear = calendar.get(Calendar.YEAR);
            int givenMonth = calendar.get(Calendar.MONTH);
            int givenDay = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.clear();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Subtracting a day through the calendar rolls over month and year, so on the first of
            // March "yesterday" becomes the last day of February.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            int yesterdayYear = calendar.get(Calendar.YEAR);
            int yesterdayMonth = calendar.get(Calendar.MONTH);
            int yesterdayDay = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.clear();
            boolean isYesterday = givenYear == yesterdayYear && givenMonth == yesterdayMonth && givenDay == yesterdayDay;
            Resources resources = context.getResources();
            if (isYesterday) {
                String string2 = resources.getString(R.string.lp_yesterday);
                today = string2;
            } else {
                String string3 = resources.getString(R.string.lp_date_format);
                today = DateUtils2.formatDate(DateFormat.SHORT, string3, timestamp);
            }
        }
        return today;
    }

    /**
     * Integer counterpart of getBooleanConfig. The resource default is likewise read first and
     * must exist as an integer resource.
     */
    public static int getIntConfig(int key) {
        Context context = AppSingleton.instance.context;
        return context
                .getSharedPreferences("lp_runtime_config", 0)
                .getInt(String.valueOf(key), context.getResources().getInteger(key));
    }

    /**
     * Lists are read by index in constant time. Any other Iterable is walked to its end. An empty
     * List throws explicitly, and an empty non-list throws from iterator.next(), so both report
     * NoSuchElementException.
     */
    public static Object lastElement(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator iterator = iterable.iterator();
        Object next = iterator.next();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            next = element;
        }
        return next;
    }

    /**
     * String counterpart of getBooleanConfig, with the same key format and eager resource default.
     */
    public static String getStringConfig(int key) {
        Context context = AppSingleton.instance.context;
        return context
                .getSharedPreferences("lp_runtime_config", 0)
                .getString(String.valueOf(key), context.getResources().getString(key));
    }

    /**
     * Converts the color to XYZ using sRGB linearization and tests whether Y, scaled to 0..1,
     * exceeds 0.5. Opaque white gives Y=100, so 1.0 and true; opaque black gives Y=0 and false.
     * Alpha is ignored, except that the all-zero int returns false before any conversion.
     */
    public static boolean isDarkColor(int color) {
        if (color != 0) {
            ThreadLocal threadLocal = xyzBuffer;
            double[] colorXyz = (double[]) threadLocal.get();
            if (colorXyz == null) {
                colorXyz = new double[3];
                threadLocal.set(colorXyz);
            }
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            double[] outXyz = colorXyz;
            if (outXyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            double sr = r / 255.0d;
            // Each channel is normalized to 0..1 and linearized: below 0.04045 it is divided by
            // 12.92, otherwise ((c+0.055)/1.055)^2.4 is applied. Channel value 128 gives about
            // 0.216.
            double r2 = sr < 0.04045d ? sr / 12.92d : Math.pow((sr + 0.055d) / 1.055d, 2.4d);
            double sg = g / 255.0d;
            double g2 = sg < 0.04045d ? sg / 12.92d : Math.pow((sg + 0.055d) / 1.055d, 2.4d);
            double sb = b / 255.0d;
            double b2 = sb < 0.04045d ? sb / 12.92d : Math.pow((sb + 0.055d) / 1.055d, 2.4d);
            outXyz[0] = 100.0d * ((0.4124d * r2) + (0.3576d * g2) + (0.1805d * b2));
            outXyz[1] = 100.0d * ((0.2126d * r2) + (0.7152d * g2) + (0.0722d * b2));
            outXyz[2] = 100.0d * ((0.0193d * r2) + (0.1192d * g2) + (0.9505d * b2));
            double y = outXyz[1];
            double lightnessFactor = y / 100.0d;
            if (lightnessFactor > 0.5d) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts a non-empty key that starts with "sha1/" or "sha256/" and whose remainder decodes as
     * base64. Both prefixes set the sha256 flag; it only records that a known prefix was found.
     * Empty or null input logs at debug level, and a wrong prefix or bad base64 logs a warning;
     * all three cases return false.
     */
    public static boolean isValidPinKey(String key) {
        boolean pkey = true;
        boolean sha256 = false;
        int prefixLength = 0;
        if (!TextUtils.isEmpty(key)) {
            if (key.startsWith("sha1/")) {
                sha256 = true;
                prefixLength = 5;
            } else if (key.startsWith("sha256/")) {
                sha256 = true;
                prefixLength = 7;
            }
            if (sha256) {
                // The prefix length (5 or 7) is cut off, so only the encoded hash is passed to
                // ByteString.decodeBase64, which returns null for text that is not valid base64.
                String keyWithoutPrefix = key.substring(prefixLength);
                CertificatePinner pins = CertificatePinner.DEFAULT;
                if (ByteString.decodeBase64(keyWithoutPrefix) == null) {
                    pkey = false;
                }
                if (!pkey) {
                    LPMobileLog.w("Utils", "isValidCertificateKey: key must be base64");
                    return false;
                }
                return true;
            }
            LPMobileLog.w("Utils", "Key must start with 'sha256/' or 'sha1/'");
            return false;
        }
        LPMobileLog.d("Utils", "Certificate key is empty");
        return false;
    }

    /**
     * backgroundColor receives an alpha of its own alpha times foregroundOpacity and is composited
     * on top of foregroundColor. An opaque background with opacity 0.5 gets round(127.5)=128.
     */
    public static int overlayColor(int foregroundColor, float foregroundOpacity, int backgroundColor) {
        int opacity = Math.round(((float) Color.alpha(backgroundColor)) * foregroundOpacity);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(backgroundColor, opacity), foregroundColor);
    }

    /**
     * Penalty for runs of five or more equal cells along rows or columns.
     */
    public static int countRunPenalty(ByteMatrix matrix, boolean isHorizontal) {
        // For each line, every run of at least five equal cells adds 3 plus the cells beyond five.
        // A run of 7 adds 5, and a run of 4 adds nothing. When isHorizontal is false, the matrix
        // is walked column by column by swapping the loop bounds and indices.
        int numSame = 0;
        int height = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int width = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] bits = matrix.getArray();
        for (int y = 0; y < height; y++) {
            int runLength = 0;
            // Starting prevBit at -1 still makes the first cell a run of length 1. If the first
            // cell differs from -1, the else branch sets the length to 1; if it equals -1, the
            // increment takes 0 to 1.
            byte prevBit = -1;
            for (int x = 0; x < width; x++) {
                byte bit = isHorizontal ? bits[y][x] : bits[x][y];
                if (bit == prevBit) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        numSame += (runLength - 5) + 3;
                    }
                    runLength = 1;
                    prevBit = bit;
                }
            }
            // A run that reaches the end of the line has no differing cell to close it, so it is
            // scored here.
            if (runLength >= 5) {
                numSame += (runLength - 5) + 3;
            }
        }
        return numSame;
    }

    /**
     * Reads attribute index 0 of the given styleable as a font family and applies it, keeping the
     * current typeface's style. Nothing changes in the layout editor or when the attribute is
     * empty.
     */
    public static void applyFontFamily(TextView textView, Context context, AttributeSet attrs, int[] styleableArray) {
        String fontFamily;
        Typeface typeface;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, styleableArray, 0, 0);
        try {
            fontFamily = a.getString(0);
        } finally {
            // The TypedArray is recycled in finally, so it is returned to the pool even if reading
            // the string throws.
            a.recycle();
        }
        if (!textView.isInEditMode() && !TextUtils.isEmpty(fontFamily)) {
            try {
                // A value containing a dot is treated as an asset file path. Any other value is a
                // system family name created with the current style.
                if (fontFamily.toLowerCase().contains(".")) {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontFamily);
                } else {
                    typeface = Typeface.create(fontFamily, textView.getTypeface().getStyle());
                }
                textView.setTypeface(typeface, textView.getTypeface().getStyle());
            } catch (Exception e) {
                // A font that cannot be loaded leaves the current typeface.
            }
        }
    }

    /**
     * When the elevation overlay is enabled, the elevations of all View ancestors are summed and
     * stored as the drawable's parent elevation. The drawable is written only when the sum differs
     * from the stored value.
     */
    public static void updateParentOffset(View view, MaterialShapeDrawable elevationDrawable) {
        boolean overlayEnabled = elevationDrawable.isElevationOverlayEnabled();
        if (overlayEnabled) {
            float parentOffset = 0.0f;
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                parentOffset += ViewCompat.getElevation(parentView);
            }
            if (elevationDrawable.getParentAbsoluteElevation() != parentOffset) {
                elevationDrawable.setParentAbsoluteElevation(parentOffset);
            }
        }
    }

    /**
     * Index must lie in 0..size-1. A negative index is reported first, even if the size is also
     * negative. Index 5 with size 5 gives "index (5) must be less than size (5)".
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = Strings.lenientFormat("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                StringBuilder sb = new StringBuilder(26);
                sb.append("negative size: ").append(size);
                // A non-negative index with a negative size throws IllegalArgumentException
                // instead of IndexOutOfBoundsException.
                throw new IllegalArgumentException(sb.toString());
            } else {
                message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Requires 0 <= start <= end <= size. The start is checked first, then the end, and only then
     * the order. Start 2, end 1, size 5 reaches the last branch and gives "end index (1) must not
     * be less than start index (2)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        String message;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                message = describeIndexProblem(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = describeIndexProblem(end, size, "end index");
            } else {
                message = Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Builds a space-separated string of three parts: the quick-reply label, the pluralized
     * element count, and a label naming the first element. The element list must be non-empty,
     * because element 0 is read directly.
     */
    public static String buildQuickReplyAccessibilityText(Context context, QuickRepliesElement quickReplyElement) {
        Action firstChildAction = (Action) quickReplyElement.elements.get(0);
        String firstChildTitle = null;
        if (firstChildAction instanceof ActionElement) {
            ActionElement actionElement = (ActionElement) firstChildAction;
            // A non-empty tooltip wins over the title. The tooltip must not be null, since isEmpty
            // is called on it. If the first element is not an ActionElement, the title stays null
            // and is passed to the formatter as null.
            if (!actionElement.tooltip.isEmpty()) {
                firstChildTitle = actionElement.tooltip;
            } else {
                firstChildTitle = actionElement.title;
            }
        }
        int quickReplyCount = quickReplyElement.elements.size();
        StringBuilder stringBuilder = new StringBuilder();
        Resources resources = context.getResources();
        String quickReplyLabel = resources.getString(R.string.lp_accessibility_quick_reply_content_message);
        Resources resources2 = context.getResources();
        String firstChildLabel = resources2.getString(R.string.lp_accessibility_quick_reply_first_element, firstChildTitle);
        Resources resources3 = context.getResources();
        // getQuantityString picks the plural form from quickReplyCount and also passes it as the
        // format argument.
        String elementCountLabel = resources3.getQuantityString(R.plurals.lpmessaging_ui_quick_replies_count, quickReplyCount, Integer.valueOf(quickReplyCount));
        stringBuilder.append(quickReplyLabel);
        stringBuilder.append(" ");
        stringBuilder.append(elementCountLabel);
        stringBuilder.append(" ");
        stringBuilder.append(firstChildLabel);
        return stringBuilder.toString();
    }

    /**
     * Same checks and messages as checkElementIndex, with the size error message built by string
     * concatenation.
     */
    public static void checkIndex(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index < 0) {
                message = Strings.lenientFormat("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            } else {
                message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Returns a message instead of throwing. It is used by checkRangeIndexes, and its text matches
     * describeIndexProblem. A negative index is reported even when the size is negative.
     */
    public static String describePositionProblem(int index, int size, String label) {
        String message;
        if (index < 0) {
            message = Strings.lenientFormat("%s (%s) must not be negative", label, index);
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else {
            message = Strings.lenientFormat("%s (%s) must not be greater than size (%s)", label, index, size);
        }
        return message;
    }

    /**
     * Always throws. The message is expanded with String.format, so a bad format string throws
     * IllegalFormatException instead.
     */
    public static void failInternalAssertion(String message, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, args));
    }

    /**
     * Filters a set, combining the filter with an existing one when the set is already filtered.
     */
    public static Set filterSet(Set baseSet, com.google.common.base.Predicate filter) {
        // Guava's Sets.filter returns a live view, so later changes to baseSet show through the
        // filter.
        return Sets.filter(baseSet, filter);
    }

    /**
     * Same order as getColorStateList: a resource reference is inflated through
     * AppCompatResources, and the array's own getDrawable is the fallback.
     */
    public static Drawable getDrawableCompat(Context context, TypedArray typedArray, int index) {
        Drawable drawable;
        int resId;
        if (typedArray.hasValue(index) && (resId = typedArray.getResourceId(index, 0)) != 0
                && (drawable = AppCompatResources.getDrawable(context, resId)) != null) {
            return drawable;
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Message and args are passed to failInternalAssertion only when the check fails, so the
     * formatting cost is paid only on failure.
     */
    public static void checkTrue(boolean expression, String message, Object... args) {
        if (!expression) {
            failInternalAssertion(message, args);
            throw new AssertionError();
        }
    }

    public static void assertNotNull(Object value, String message, Object... args) {
        if (value == null) {
            failInternalAssertion(message, args);
            throw new AssertionError();
        }
    }

    /**
     * XORs the high 32 bits into the low 32 bits, as Long.hashCode does. The value 1L<<32 gives 1.
     */
    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Sums element hash codes, with null counted as 0, and lets int overflow wrap. The double
     * complement leaves the sum unchanged, so the result follows the Set.hashCode rule and does
     * not depend on iteration order.
     */
    public static int hashSetContent(Set set) {
        int hashCode = 0;
        for (Object obj : set) {
            int hashCode2 = obj != null ? obj.hashCode() : 0;
            hashCode = ~(~(hashCode2 + hashCode));
        }
        return hashCode;
    }

    /**
     * Each pair of characters becomes one byte, high nibble first, so "0aFF" gives {0x0A,
     * (byte)0xFF}. An odd length throws, and an empty string gives an empty array.
     */
    public static byte[] hexToBytes(String str) {
        int hexCharacters = str.length();
        if (hexCharacters % 2 == 1) {
            throw new IllegalArgumentException("Invalid hexadecimal String supplied.");
        }
        byte[] bytes = new byte[hexCharacters / 2];
        for (int i = 0; i < hexCharacters; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
        }
        return bytes;
    }

    /**
     * Both arguments are null-checked by name before Guava builds the union, which is a live view
     * over both sets.
     */
    public static Sets.SetView unionOf(Set set1, Set set2) {
        checkNotNullWithMessage(set1, "set1");
        checkNotNullWithMessage(set2, "set2");
        return Sets.union(set1, set2);
    }

    /**
     * True from a system font scale of 1.3 upward; 1.3 itself counts as large.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Uses the same linearization as isDarkColor, in float precision and scaled to 0..100. Channel
     * 255 gives 100, and channel 10 (0.039, below 0.04045) gives 0.039/12.92*100, about 0.30.
     */
    public static float linearizeChannel(int channel) {
        float normalizedChannel = channel / 255.0f;
        float linearizedChannel = normalizedChannel <= 0.04045f ? normalizedChannel / 12.92f : (float) Math.pow((normalizedChannel + 0.055f) / 1.055f, 2.4000000953674316d);
        return linearizedChannel * 100.0f;
    }

    /**
     * Looks up the ExoPlayer effect builders by reflection, once per missing handle.
     */
    public static void initExoPlayerReflection() throws ClassNotFoundException, NoSuchMethodException {
        // Each group of handles is looked up again when any of its handles is still null. A
        // missing class or method throws to the caller, and handles set earlier in the same group
        // stay assigned.
        if (scaleBuilderConstructor == null || setRotationDegreesMethod == null || buildScaleMethod == null) {
            Class trasnformationBuilder = Class.forName("com.google.android.exoplayer2.effect.ScaleAndRotateTransformation$Builder");
            scaleBuilderConstructor = trasnformationBuilder.getConstructor();
            setRotationDegreesMethod = trasnformationBuilder.getMethod("setRotationDegrees", Float.TYPE);
            buildScaleMethod = trasnformationBuilder.getMethod("build");
        }
        if (factoryBuilderConstructor == null || factoryBuildMethod == null) {
            Class factoryBuilder = Class.forName("com.google.android.exoplayer2.effect.DefaultVideoFrameProcessor$Factory$Builder");
            factoryBuilderConstructor = factoryBuilder.getConstructor();
            factoryBuildMethod = factoryBuilder.getMethod("build");
        }
    }

    public static String describeIndexProblem(int index, int size, String label) {
        String message;
        if (index < 0) {
            message = Strings.lenientFormat("%s (%s) must not be negative", label, index);
        } else if (size < 0) {
            StringBuilder stringBuilder = new StringBuilder(26);
            stringBuilder.append("negative size: ").append(size);
            throw new IllegalArgumentException(stringBuilder.toString());
        } else {
            message = Strings.lenientFormat("%s (%s) must not be greater than size (%s)", label, index, size);
        }
        return message;
    }

    /**
     * Maps the int value of each public field of configClass to the field's name, keeping only
     * names listed by loadRuntimeConfigurationKeys. The first exception, such as from a non-static
     * or non-int field, is logged and stops the loop. The entries collected up to that point are
     * returned.
     */
    public static HashMap buildConfigKeyMap(Class configClass) {
        HashMap configMap = new HashMap();
        try {
            Field[] fields = configClass.getFields();
            HashSet keys = loadRuntimeConfigurationKeys();

            for (Field field : fields) {
                if (field != null) {
                    int key = field.getInt(null);
                    if (keys.contains(field.getName())) {
                        configMap.put(key, field.getName());
                    }
                }
            }
        } catch (Exception e) {
            LPMobileLog.e("Configuration", "Failed to generate key-value map.", e);
        }
        return configMap;
    }

    /**
     * The value is applied as the drawable's elevation. Backgrounds that are not
     * MaterialShapeDrawable are left untouched.
     */
    public static void setBackgroundRadius(View v, float radius) {
        Drawable background = v.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable dropshadowDrawable = (MaterialShapeDrawable) background;
            dropshadowDrawable.setElevation(radius);
        }
    }

    /**
     * Guava-style argument check. The template is formatted with p only when the argument is
     * false.
     */
    public static void checkArgumentInt(int p, String template, boolean argument) {
        if (!argument) {
            throw new IllegalArgumentException(Strings.lenientFormat(template, p));
        }
    }

    /**
     * Convenience entry to updateParentOffset for views whose background is a
     * MaterialShapeDrawable; other backgrounds are ignored.
     */
    public static void updateBackgroundOffset(View view) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable elevation = (MaterialShapeDrawable) background;
            updateParentOffset(view, elevation);
        }
    }

    public static void checkArgumentLong(long p, String template, boolean argument) {
        if (!argument) {
            throw new IllegalArgumentException(Strings.lenientFormat(template, p));
        }
    }

    public static void checkArgumentObject(Object p, String template, boolean argument) {
        if (!argument) {
            throw new IllegalArgumentException(Strings.lenientFormat(template, p));
        }
    }

    public static void checkArgument(String s, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(s);
        }
    }

    public static void checkArgumentBasic(boolean b) {
        if (!b) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns 0 for null. For text Float cannot parse, it logs the exception and returns 0.
     * Otherwise it returns the parsed value, so "1.5" gives 1.5f.
     */
    public static float parseFloatOrZero(String str) {
        String stringAsFloat = str;
        float floatValue = 0.0f;
        if (stringAsFloat == null) {
            return 0.0f;
        }
        try {
            floatValue = Float.valueOf(stringAsFloat.toString()).floatValue();
        } catch (NumberFormatException numberAsObject) {
            Logger logWriter = Logger.instance;
            Logger.error("UIUtils", "Exception parsing + numberAsObject: " + numberAsObject);
        }
        return floatValue;
    }

    public static void checkArgumentPair(boolean z, String str, Object obj, Object obj2) {
        if (!z) {
            throw new IllegalArgumentException(Strings.lenientFormat(str, obj, obj2));
        }
    }

    /**
     * backgroundColor is a color resource id, resolved through the view's context. Only a
     * ColorDrawable background is recolored; a null view or other drawable types do nothing.
     */
    public static void setBackgroundColorIfDrawable(int backgroundColor, View view) {
        if (view == null) {
            return;
        }
        Drawable bgColor = view.getBackground();
        if (bgColor instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) bgColor;
            colorDrawable.setColor(ContextCompat.getColor(view.getContext(), backgroundColor));
        }
    }

    /**
     * Same as setBackgroundColorIfDrawable, but applies only to GradientDrawable backgrounds.
     */
    public static void setGradientBackgroundColor(int backgroundColor, View view) {
        if (view == null) {
            return;
        }
        Drawable bgColor = view.getBackground();
        if (bgColor instanceof GradientDrawable) {
            GradientDrawable colorDrawable = (GradientDrawable) bgColor;
            colorDrawable.setColor(ContextCompat.getColor(view.getContext(), backgroundColor));
        }
    }

    /**
     * The message is built with String.valueOf, so a null template gives the text "null".
     */
    public static void checkNotNullWithMessage(Object p, Object template) {
        if (p == null) {
            throw new NullPointerException(String.valueOf(template));
        }
    }

    /**
     * The stroke width is read with getDimensionConfig in pixels and truncated to int, so 2.75px
     * becomes 2. colorCode is a color resource id.
     */
    public static void setGradientStroke(View view, int colorCode, int dimCode) {
        if (view == null) {
            return;
        }
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable border = (GradientDrawable) background;
            border.setStroke((int) getDimensionConfig(dimCode, 0), ContextCompat.getColor(view.getContext(), colorCode));
        }
    }

    /**
     * Position check: the index may equal size, so index 5 with size 5 passes and index 6 fails.
     */
    public static void checkIndexBounds(int index, int size) {
        String message;
        if (index < 0 || index > size) {
            message = describeIndexProblem(index, size, "index");
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * color is a color resource id resolved through the view's context, not an ARGB value. A null
     * view is ignored.
     */
    public static void setTextColorFromTheme(TextView textView, int color) {
        if (textView == null) {
            return;
        }
        int themeColor = ContextCompat.getColor(textView.getContext(), color);
        textView.setTextColor(themeColor);
    }

    /**
     * Same resource resolution as setTextColorFromTheme, applied to link text color.
     */
    public static void setLinkColorFromTheme(TextView textView, int color) {
        if (textView == null) {
            return;
        }
        int themeColor = ContextCompat.getColor(textView.getContext(), color);
        textView.setLinkTextColor(themeColor);
    }

    public static void checkStateObject(Object p, String template, boolean state) {
        if (!state) {
            throw new IllegalStateException(Strings.lenientFormat(template, p));
        }
    }

    /**
     * Computes ((50+16)/116)^3 * 100: 66/116 is about 0.569, and its cube times 100 is about
     * 18.42.
     */
    public static float getLightnessThreshold() {
        float y = 50.0f;
        double l = (y + 16.0d) / 116.0d;
        return ((float) Math.pow(l, 3.0d)) * 100.0f;
    }

    public static void checkStateMessage(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * Maps a zero-based index in 0..5 to its one-based value, falling back to 1.
     */
    public static int toOneBasedIndex(int index) {
        // Scans 1..6 for the value whose zero-based form equals index, so index 3 returns 4. Any
        // index outside 0..5, such as -1 or 7, returns the fallback 1.
        int[] values = new int[]{1, 2, 3, 4, 5, 6};
        int i = 0;
        int count = 6;
        while (i < count) {
            int value = values[i];
            int zeroBased = value - 1;
            if (value == 0) {
                throw null;
            }
            if (zeroBased == index) {
                return value;
            }
            i++;
        }
        return 1;
    }

    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    /**
     * Inverse of booleanToByte: 0 gives false, 1 gives true, and any other byte, including -1,
     * gives null.
     */
    public static Boolean byteToBoolean(byte b) {
        switch (b) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return Boolean.TRUE;
            default:
                return null;
        }
    }

    /**
     * A missing key or stored null returns defaultValue. A value of another type throws
     * IllegalStateException naming the field, the expected class and the actual class. Subclasses
     * of required are accepted.
     */
    public static Object getBundleValueOfType(Bundle bundle, String field, Class required, Object defaultValue) {
        Object value = bundle.get(field);
        if (value == null) {
            return defaultValue;
        }
        boolean assignable = required.isAssignableFrom(value.getClass());
        if (!assignable) {
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", field, required.getCanonicalName(), value.getClass().getCanonicalName()));
        }
        return value;
    }

    /**
     * Encodes a nullable Boolean in one byte: null gives -1, false gives 0 and true gives 1.
     */
    public static byte booleanToByte(Boolean b) {
        if (b == null) {
            return -1;
        }
        return b ? (byte) 1 : (byte) 0;
    }

    /**
     * Always writes under the key "value". Only Double and Long keep their type; Integer and other
     * types are stored through toString, and a null value throws.
     */
    public static void putValueInBundle(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    /**
     * Uses system display metrics rather than an app context, and rounds to the nearest pixel. 4dp
     * at density 2.75 gives 11px.
     */
    public static int dpToPx(float dp) {
        Resources r = Resources.getSystem();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return Math.round(px);
    }

    public static void checkRangeIndexes(int start, int end, int size) {
        String message;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                message = describePositionProblem(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = describePositionProblem(end, size, "end index");
            } else {
                message = Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Same rule as AbstractSet.equals: the same instance, or a Set of equal size that contains
     * every element of the other set. A NullPointerException or ClassCastException from
     * containsAll is treated as not equal.
     */
    public static boolean setsEqual(Set set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set otherSet = (Set) obj;
            try {
                return set.size() == otherSet.size() && set.containsAll(otherSet);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Subclasses implement these five grid accessors; none of the static helpers above call them.
     */
    public abstract int getColumnCount();

    public abstract int getRowCount();

    public abstract Object getValueAt(int rowIndex, int colIndex);

    public abstract boolean canPlaceAt(int rowIndex, int colIndex);

    public abstract boolean isOccupied(int rowIndex, int colIndex);
}
