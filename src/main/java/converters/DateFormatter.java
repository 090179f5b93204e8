/*
 * Bundles many small, unrelated implementations behind one class with no instance fields:
 * UTC-string and date formatting helpers, a filter for acknowledge codes, card padding updates,
 * logging under the FirebaseCrashlytics tag, encoder registration, a DRM provider that fails any
 * format carrying DRM init data, bitmap allocation, an always-empty tree node, text direction
 * detection and a page transform. Because no instance keeps state, methods can be called in any
 * order on any instance. Every log method goes through isLoggable, D goes through e, and
 * formatUtcTime and then rethrow through sneakyThrow, so checked exceptions leave them undeclared.
 */
package converters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p1_2;

import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.n8.sbk.model.sbkmodel.TimeZoneData;

import report.AppData;
import report.AppEncoder;
import report.AppInfo;
import report.BinaryImageData;
import report.BinaryImageEncoder;
import report.BinaryImageInfo;
import report.BuildIdMapping;
import report.BuildIdMappingData;
import report.BuildIdMappingEncoder;
import report.CustomAttribute;
import report.CustomAttributeData;
import report.CustomAttributeEncoder;
import report.DeviceData;
import report.DeviceEncoder;
import report.DeviceInfo;
import report.EventAppData;
import report.EventAppEncoder;
import report.EventAppInfo;
import report.EventData;
import report.EventDeviceData;
import report.EventDeviceEncoder;
import report.EventDeviceInfo;
import report.EventEncoder;
import report.EventInfo;
import report.EventLog;
import report.EventLogData;
import report.EventLogEncoder;
import report.ExceptionData;
import report.ExceptionEncoder;
import report.ExceptionInfo;
import report.ExecutionData;
import report.ExecutionEncoder;
import report.ExecutionInfo;
import report.ExitData;
import report.ExitInfo;
import report.ExitInfoEncoder;
import report.FileExtensions;
import report.FilesPayload;
import report.FilesPayloadData;
import report.FilesPayloadEncoder;
import report.FrameData;
import report.FrameEncoder;
import report.FrameInfo;
import report.OrganizationData;
import report.OrganizationEncoder;
import report.OsData;
import report.OsEncoder;
import report.OsInfo;
import report.PayloadFile;
import report.PayloadFileData;
import report.PayloadFileEncoder;
import report.ReportData;
import report.ReportEncoder;
import report.SessionData;
import report.SessionEncoder;
import report.SessionInfo;
import report.SignalData;
import report.SignalEncoder;
import report.SignalInfo;
import report.StatusHelper;
import report.ThreadData;
import report.ThreadEncoder;
import report.ThreadInfo;
import report.UserData;
import report.UserEncoder;
import report.UserInfo;

import alloc.BitmapAllocator;
import analytics.PlayerIdentity;
import app.banking.ProductLabelFunction;
import app.ui.support.Intrinsics;
import app.util.UiHelper;
import bidi.DirectionAlgorithm;
import bidi.DirectionHeuristic;
import bidi.DirectionHeuristics;
import bitmap.BitmapSource;
import cache.CacheCallbacks;
import callback.LoadCallback;
import cardview.CardShadowMetrics;
import cardview.RoundedCardDrawable;
import collections.ListUtils;
import coroutinecontext.ErrorCodeMapping;
import drm.DrmEventDispatcher;
import drm.DrmSessionError;
import drm.DrmSessionHandle;
import drm.DrmSessionProvider;
import drm.FailedDrmSession;
import drm.SessionReference;
import drm.UnsupportedDrmError;
import encoders.EncoderRegistry;
import engine.ResourceHolder;
import extractor.MediaInput;
import extractor.SeekIndex;
import extractor.UnseekableIndex;
import json.JsonReadException;
import json.JsonStreamReader;
import jsonencoding.JsonEncoderBuilder;
import media.MediaFormat;
import options.DecodeOptions;
import pager.PageAnimator;
import parser.JsonValueParser;
import parser.JsonValues;
import seeking.StreamSeeker;
import shared.FlagSupplier;
import shared.MeasurementFlags;
import shared.ValueResolver;
import strings.StringSlicing;
import strings.StringUtils;
import tasks.Task;
import tasks.TaskContinuation;
import transcode.ResourceConverter;
import tree.NodeColor;
import tree.RedTreeNode;
import tree.TreeNode;
import tree.ValueNode;
import viewmodel.MutableCreationExtras;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter implements CallbackAdapter, ResourceConverter, ValueResolver, FlagSupplier, p1_2, BitmapSource,
        TaskContinuation, DrmSessionProvider, StreamSeeker, LoadCallback, JsonValueParser, PageAnimator, ErrorCodeMapping,
        DirectionAlgorithm, BitmapAllocator, TreeNode, CacheCallbacks {

    public static DateFormatter current;

    /**
     * Each of these holds a separate instance; with no instance fields they behave the same and
     * differ only by identity, so callers can tell them apart only with ==.
     */
    public static final DateFormatter primary = new DateFormatter();
    public static final DateFormatter secondary = new DateFormatter();
    public static final DateFormatter tertiary = new DateFormatter();
    public static final DateFormatter quaternary = new DateFormatter();
    public static final DateFormatter fallback = new DateFormatter();
    public static final DateFormatter ordered = new DateFormatter();
    public static final DateFormatter empty = new DateFormatter();
    /**
     * Codes accepted by addIfValidCode; the array is public and mutable, so changing its contents
     * changes which codes are accepted.
     */
    public static final int[] validCodes = new int[]{8, 13, 11, 2, 0, 1, 7};
    public static final DateFormatter timeout = new DateFormatter();
    public static final DateFormatter textDirection = new DateFormatter();
    public static final DateFormatter rendering = new DateFormatter();
    public static final DateFormatter placeholder = new DateFormatter();
    public static final DateFormatter idle = new DateFormatter();
    public static final DateFormatter sentinel = new DateFormatter();

    /**
     * Appends acknowledgeCode only if it appears in validCodes and is not already in the list, so
     * the list never gains duplicates: 13 is added once however often it is passed, while 3 is
     * ignored.
     */
    public static void addIfValidCode(int acknowledgeCode, ArrayList<Integer> validAcknowledgeCodes) {
        boolean inArray = false;
        for (int code : validCodes) {
            if (code == acknowledgeCode) {
                inArray = true;
                break;
            }
        }
        if (inArray && !validAcknowledgeCodes.contains(acknowledgeCode)) {
            validAcknowledgeCodes.add(acknowledgeCode);
        }
    }

    /**
     * Turns an ISO timestamp ending in an offset into device-local "MM-dd HH:mm" text; parse
     * failures such as ParseException or DateTimeParseException escape unwrapped through
     * sneakyThrow.
     */
    public static String formatUtcTime(String utcTime) {
        try {
            String actualEventTimeFormatted;
            Intrinsics.i(utcTime, "utcTime");
            // Matches only the leading date-time; SimpleDateFormat.parse stops there, so this
            // parser ignores the trailing offset text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat sdfLocal = new SimpleDateFormat("MM-dd HH:mm");
            // From API 26 the offset is read with java.time and set on sdf, so the wall-clock time
            // is read in its own offset and sdfLocal shows it in the device zone:
            // "T10:00:00+02:00" is 08:00 UTC and shows as 13:00 on a device at UTC+5.
            if (Build.VERSION.SDK_INT >= 26) {
                // Throws DateTimeParseException unless the string carries an offset, so the input
                // must include one.
                ZonedDateTime zDateTime = ZonedDateTime.parse(utcTime, DateTimeFormatter.ISO_ZONED_DATE_TIME);
                Intrinsics.h(zDateTime, "parse(utcTime, DateTimeF…tter.ISO_ZONED_DATE_TIME)");
                ZoneId zoneID = zDateTime.getZone();
                Intrinsics.h(zoneID, "zDateTime.zone");
                sdf.setTimeZone(TimeZone.getTimeZone(zoneID));
                Date actualEventTime = sdf.parse(utcTime);
                Intrinsics.f(actualEventTime);
                actualEventTimeFormatted = sdfLocal.format(actualEventTime);
                Intrinsics.h(actualEventTimeFormatted, "actualEventTime.format(f…entTime.parse(utcTime)!!)");
            } else {
                // Before API 26 sdf parses in the device zone and the hour difference between the
                // two offsets is added by hand; only whole hours are used, so minute parts of
                // either offset are dropped.
                Calendar cal = Calendar.getInstance();
                Intrinsics.h(cal, "getInstance()");
                Date utcTimeDate = sdf.parse(utcTime);
                Intrinsics.f(utcTimeDate);
                cal.setTime(utcTimeDate);
                UiHelper uiHelper = UiHelper.INSTANCE;
                Date date = cal.getTime();
                Intrinsics.h(date, "calendar.time");
                // Device offset as "+hhmm" or "-hhmm", e.g. "+0530"; the signs are stripped next
                // so the digits can be split, and the sign comes back later through isPositive.
                String deviceTimeZone = new SimpleDateFormat("Z").format(date);
                Intrinsics.h(deviceTimeZone, "SimpleDateFormat(\"Z\").format(this)");
                String deviceTimeZone2 = StringUtils.replace(StringUtils.replace(deviceTimeZone, "+", ""), "-", "");
                ProductLabelFunction block = ProductLabelFunction.charSequenceToString;
                int length = deviceTimeZone2.length();
                // Ceiling of length / 2: "0530" has length 4 and gives 2 chunks.
                int averageCapacity = (length / 2) + (length % 2 == 0 ? 0 : 1);
                ArrayList arrayList = new ArrayList(averageCapacity);
                // Split the offset digits into chunks of two characters
                int start = 0;
                while (start >= 0 && start < length) {
                    int end = start + 2;
                    // The end is clamped to length, so an odd count leaves a single trailing
                    // digit; "0530" yields "05" and "30".
                    arrayList.add(block.invoke(deviceTimeZone2.subSequence(start, end < 0 || end > length ? length : end)));
                    start = end;
                }
                // Only the first chunk counts: "05" gives 5 hours, and the "30" minutes are
                // discarded.
                int deviceHours = Integer.parseInt((String) ListUtils.first(arrayList));
                TimeZoneData deviceTimeZoneData = new TimeZoneData(deviceTimeZone, deviceHours);
                // Expects the input to end in an offset like "+02:00", whose first three
                // characters "+02" Integer.parseInt reads as 2, keeping the sign.
                String utcTimeZone = StringSlicing.takeLast(6, utcTime);
                int utcHours = Integer.parseInt(StringSlicing.take(3, utcTimeZone));
                TimeZoneData utcTimeZoneData = new TimeZoneData(utcTimeZone, utcHours);
                // Device at "+0530", input offset "+02:00": isPositive is true and 5 + (-2) adds 3
                // hours. Device at "-0300", same input: -|3 - (-2)| adds -5 hours.
                boolean isPositive = StringUtils.startsWith(deviceTimeZoneData.getTimeZone(), "+", false);
                int localTimeAbsValue = Math.abs(deviceTimeZoneData.getTimeZoneInt());
                int utcAbsValue = -utcTimeZoneData.getTimeZoneInt();
                int addVal;
                if (isPositive) {
                    addVal = localTimeAbsValue + utcAbsValue;
                } else {
                    addVal = -Math.abs(localTimeAbsValue - utcAbsValue);
                }
                cal.add(Calendar.HOUR, addVal);
                actualEventTimeFormatted = sdfLocal.format(cal.getTime());
                Intrinsics.h(actualEventTimeFormatted, "{\n            val calend…(calendar.time)\n        }");
            }
            return actualEventTimeFormatted;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Formats in the device default zone as "dd MMM-yyyy HH:mm" when month names are on, else
     * "dd/MM-yyyy HH:mm"; Locale.ENGLISH keeps month abbreviations in English whatever the device
     * language.
     */
    public static String formatLocalDate(Date utcDate) {
        UiHelper uiHelper = UiHelper.INSTANCE;
        String dateFormat;
        if (uiHelper.useMonthNames()) {
            dateFormat = "dd MMM";
        } else {
            dateFormat = "dd/MM";
        }
        dateFormat = dateFormat.concat("-yyyy") + " HH:mm";
        Intrinsics.i(dateFormat, "format");
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        String format = sdf.format(utcDate);
        Intrinsics.h(format, "SimpleDateFormat(format,…          this,\n        )");
        return format;
    }

    /**
     * Applies an elevation to a card whose drawable and view sit in cardDelegate.b and
     * cardDelegate.c; the drawable is updated and invalidated only when the elevation or either
     * inset flag differs from what it holds, so repeating the same values skips the bounds update.
     */
    public void updateCardElevation(m3_2 cardDelegate, float elevation) {
        RoundedCardDrawable background = (RoundedCardDrawable) ((Drawable) cardDelegate.b);
        boolean useCompatPadding = ((CardView) cardDelegate.c).getUseCompatPadding();
        boolean preventCornerOverlap = cardDelegate.x();
        if (elevation != background.padding || background.insetForPadding != useCompatPadding
                || background.insetForRadius != preventCornerOverlap) {
            background.padding = elevation;
            background.insetForPadding = useCompatPadding;
            background.insetForRadius = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        // Without compat padding the card gets zero on all four sides; with it, shadow padding is
        // computed from the drawable's padding field (equal to elevation by now) and its radius
        // field, rounded up to whole pixels.
        if (!((CardView) cardDelegate.c).getUseCompatPadding()) {
            cardDelegate.J(0, 0, 0, 0);
        } else {
            RoundedCardDrawable bg = (RoundedCardDrawable) ((Drawable) cardDelegate.b);
            float elevation2 = bg.padding;
            float maxElevation = bg.radius;
            int hPadding = (int) Math.ceil(CardShadowMetrics.horizontalPadding(elevation2, maxElevation, cardDelegate.x()));
            int vPadding = (int) Math.ceil(CardShadowMetrics.verticalPadding(elevation2, maxElevation, cardDelegate.x()));
            cardDelegate.J(hPadding, vPadding, hPadding, vPadding);
        }
    }

    @Override
    public Object supply() {
        List list = MeasurementFlags.ALL;
        ((j7_2) h7_2.b.d()).getClass();
        return ((Long) j7_2.x.b()).longValue();
    }

    @Override
    public DrmSessionHandle acquireSession(DrmEventDispatcher eventDispatcher, MediaFormat format) {
        if (format.drmInitData == null) {
            return null;
        } else {
            return new FailedDrmSession(new DrmSessionError(new UnsupportedDrmError(), 6001));
        }
    }

    @Override
    public void prepare() {
    }

    @Override
    public void startSeek(long targetPosition) {
    }

    /**
     * Ignores the extras and builds the model through e.
     */
    @Override
    public ViewModel D(Class modelClass, MutableCreationExtras extras) {
        return e(modelClass);
    }

    /**
     * Levels 4 and up are always loggable; lower levels (2 verbose, 3 debug) need the
     * FirebaseCrashlytics tag enabled through Log.isLoggable, so logWarning always writes while
     * logDebug and logVerbose depend on the tag setting.
     */
    public boolean isLoggable(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    /**
     * Registers one shared encoder for each pair of related classes; the registry must be a
     * JsonEncoderBuilder, or the cast throws ClassCastException before anything is registered.
     */
    public void registerEncoders(EncoderRegistry registry) {
        ReportEncoder reportEncoder = ReportEncoder.INSTANCE;
        JsonEncoderBuilder builder = (JsonEncoderBuilder) registry;
        builder.register(StatusHelper.class, reportEncoder);
        builder.register(ReportData.class, reportEncoder);
        SessionEncoder sessionEncoder = SessionEncoder.INSTANCE;
        builder.register(SessionInfo.class, sessionEncoder);
        builder.register(SessionData.class, sessionEncoder);
        AppEncoder appEncoder = AppEncoder.INSTANCE;
        builder.register(AppInfo.class, appEncoder);
        builder.register(AppData.class, appEncoder);
        OrganizationEncoder organizationEncoder = OrganizationEncoder.INSTANCE;
        builder.register(FileExtensions.class, organizationEncoder);
        builder.register(OrganizationData.class, organizationEncoder);
        UserEncoder userEncoder = UserEncoder.INSTANCE;
        builder.register(UserInfo.class, userEncoder);
        builder.register(UserData.class, userEncoder);
        OsEncoder osEncoder = OsEncoder.INSTANCE;
        builder.register(OsInfo.class, osEncoder);
        builder.register(OsData.class, osEncoder);
        DeviceEncoder deviceEncoder = DeviceEncoder.INSTANCE;
        builder.register(DeviceInfo.class, deviceEncoder);
        builder.register(DeviceData.class, deviceEncoder);
        EventEncoder eventEncoder = EventEncoder.INSTANCE;
        builder.register(EventInfo.class, eventEncoder);
        builder.register(EventData.class, eventEncoder);
        EventAppEncoder eventAppEncoder = EventAppEncoder.INSTANCE;
        builder.register(EventAppInfo.class, eventAppEncoder);
        builder.register(EventAppData.class, eventAppEncoder);
        ExecutionEncoder executionEncoder = ExecutionEncoder.INSTANCE;
        builder.register(ExecutionInfo.class, executionEncoder);
        builder.register(ExecutionData.class, executionEncoder);
        ThreadEncoder threadEncoder = ThreadEncoder.INSTANCE;
        builder.register(ThreadInfo.class, threadEncoder);
        builder.register(ThreadData.class, threadEncoder);
        FrameEncoder frameEncoder = FrameEncoder.INSTANCE;
        builder.register(FrameInfo.class, frameEncoder);
        builder.register(FrameData.class, frameEncoder);
        ExceptionEncoder exceptionEncoder = ExceptionEncoder.INSTANCE;
        builder.register(ExceptionInfo.class, exceptionEncoder);
        builder.register(ExceptionData.class, exceptionEncoder);
        ExitInfoEncoder exitInfoEncoder = ExitInfoEncoder.INSTANCE;
        builder.register(ExitInfo.class, exitInfoEncoder);
        builder.register(ExitData.class, exitInfoEncoder);
        BuildIdMappingEncoder buildIdMappingEncoder = BuildIdMappingEncoder.INSTANCE;
        builder.register(BuildIdMapping.class, buildIdMappingEncoder);
        builder.register(BuildIdMappingData.class, buildIdMappingEncoder);
        SignalEncoder signalEncoder = SignalEncoder.INSTANCE;
        builder.register(SignalInfo.class, signalEncoder);
        builder.register(SignalData.class, signalEncoder);
        BinaryImageEncoder binaryImageEncoder = BinaryImageEncoder.INSTANCE;
        builder.register(BinaryImageInfo.class, binaryImageEncoder);
        builder.register(BinaryImageData.class, binaryImageEncoder);
        CustomAttributeEncoder customAttributeEncoder = CustomAttributeEncoder.INSTANCE;
        builder.register(CustomAttribute.class, customAttributeEncoder);
        builder.register(CustomAttributeData.class, customAttributeEncoder);
        EventDeviceEncoder eventDeviceEncoder = EventDeviceEncoder.INSTANCE;
        builder.register(EventDeviceInfo.class, eventDeviceEncoder);
        builder.register(EventDeviceData.class, eventDeviceEncoder);
        EventLogEncoder eventLogEncoder = EventLogEncoder.INSTANCE;
        builder.register(EventLog.class, eventLogEncoder);
        builder.register(EventLogData.class, eventLogEncoder);
        FilesPayloadEncoder filesPayloadEncoder = FilesPayloadEncoder.INSTANCE;
        builder.register(FilesPayload.class, filesPayloadEncoder);
        builder.register(FilesPayloadData.class, filesPayloadEncoder);
        PayloadFileEncoder payloadFileEncoder = PayloadFileEncoder.INSTANCE;
        builder.register(PayloadFile.class, payloadFileEncoder);
        builder.register(PayloadFileData.class, payloadFileEncoder);
    }

    public void logDebug(String msg) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
    }

    @Override
    public Object then(Task task) {
        try {
            if (task.i()) {
                return (Bundle) task.g();
            }
            if (Log.isLoggable("Rpc", 3)) {
                String error = String.valueOf(task.f());
                // 22 is the length of "Error making request: ", so the builder is sized exactly
                // for the message.
                Log.d("Rpc", new StringBuilder(error.length() + 22).append("Error making request: ").append(error).toString());
            }
            throw new IOException("SERVICE_NOT_AVAILABLE", task.f());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logVerbose(String msg) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", msg, null);
        }
    }

    public void logWarning(String msg, Exception ex) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", msg, ex);
        }
    }

    @Override
    public void clearMemory() {
    }

    /**
     * Always allocates a new bitmap and keeps none, so clearMemory and trimMemory have no state to
     * drop.
     */
    @Override
    public Bitmap obtainBitmap(int widthPixels, int heightPixels, Bitmap.Config config) {
        return Bitmap.createBitmap(widthPixels, heightPixels, config);
    }

    @Override
    public void releaseBitmap(Bitmap bitmap) {
        // recycle frees the pixels, so the caller must not draw or read the bitmap after handing
        // it here.
        bitmap.recycle();
    }

    @Override
    public ViewModel e(Class modelClass) {
        try {
            Object newInstance = modelClass.newInstance();
            Intrinsics.h(newInstance, "{\n                modelC…wInstance()\n            }");
            return (ViewModel) newInstance;
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    @Override
    public ResourceHolder transcode(ResourceHolder resource, DecodeOptions options) {
        return resource;
    }

    @Override
    public String lookup(String token, String str) {
        return null;
    }

    /**
     * As a tree node this instance is empty: no key or value, size 0, not red, and its children
     * and minimum are itself. Inserting returns a new RedTreeNode without using the comparator;
     * removing and copying return this node.
     */
    @Override
    public Object getKey() {
        return null;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public TreeNode getLeft() {
        return this;
    }

    @Override
    public TreeNode insert(Object key, Object value, Comparator comparator) {
        return new RedTreeNode(key, value);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public SeekIndex createSeekIndex() {
        return new UnseekableIndex(-9223372036854775807L);
    }

    // 0: first strong character is right-to-left, 1: left-to-right, 2: none found
    @Override
    public int detectDirection(CharSequence charSequence, int length) {
        // Scans from index 0 and stops at the first character that decides the direction; digits,
        // spaces and other weak or neutral classes leave textDir at 2. For "12 abc" the digits and
        // space are skipped and 'a' gives 1. length must not exceed the sequence length or charAt
        // throws.
        int end = 0 + length;
        int textDir = 2;
        for (int i = 0; i < end && textDir == 2; i = i + 1) {
            byte directionality = Character.getDirectionality(charSequence.charAt(i));
            DirectionHeuristic defaultTextDirectionHeuristicCompat = DirectionHeuristics.DEFAULT;
            // 0 is Character.DIRECTIONALITY_LEFT_TO_RIGHT, 1 and 2 are RIGHT_TO_LEFT and
            // RIGHT_TO_LEFT_ARABIC, 14 and 15 the left-to-right embedding and override, 16 and 17
            // the right-to-left ones.
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    switch (directionality) {
                        case 14:
                        case 15:
                            textDir = 1;
                            break;
                        case 16:
                        case 17:
                            textDir = 0;
                            break;
                    }
                } else {
                    textDir = 0;
                }
            } else {
                textDir = 1;
            }
        }
        return textDir;
    }

    @Override
    public Bitmap obtainDirtyBitmap(int widthPixels, int heightPixels, Bitmap.Config config) {
        return Bitmap.createBitmap(widthPixels, heightPixels, config);
    }

    @Override
    public boolean isRed() {
        return false;
    }

    @Override
    public void release() {
    }

    @Override
    public Object convert(Object obj) {
        return obj.toString();
    }

    @Override
    public void onError(Exception e) {
        Intrinsics.j(e, "e");
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        int height = page.getHeight();
        if (position >= -1.0f && position <= 1.0f) {
            // At position 0.1 on a 1000x2000 page: scale 0.9, translation 50, vertical 50,
            // translationX 100 since position is not negative, alpha about 0.67. From |position|
            // 0.15 on, scale stays at 0.85 and alpha at 0.5.
            float scale = Math.max(0.85f, 1 - Math.abs(position));
            float translation = ((1 - scale) * width) / 2;
            float vertical = (((1 - scale) * height) / 2) / 2;
            float translationX = position < 0.0f ? translation - vertical : translation + vertical;
            page.setTranslationX(translationX);
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Maps scale 0.85..1 linearly onto alpha 0.5..1; the divisor is 1 - 0.85 as computed
            // in float.
            page.setAlpha((scale - 0.85f) / 0.14999998f * 0.5f + 0.5f);
        } else {
            page.setAlpha(0.0f);
        }
    }

    @Override
    public int getCryptoType(MediaFormat format) {
        return format.drmInitData != null ? 1 : 0;
    }

    @Override
    public Object parse(JsonStreamReader reader, float scale) throws JsonReadException {
        return JsonValues.readFloat(reader) * scale;
    }

    @Override
    public long read(MediaInput input) {
        return -1;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public TreeNode getRight() {
        return this;
    }

    @Override
    public TreeNode copy(NodeColor color, ValueNode left, ValueNode right) {
        return this;
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public TreeNode remove(Object key, Comparator comparator) {
        return this;
    }

    @Override
    public void setPlayer(Looper looper, PlayerIdentity playerId) {
    }

    @Override
    public SessionReference preacquireSession(DrmEventDispatcher eventDispatcher, MediaFormat format) {
        return SessionReference.EMPTY;
    }

    @Override
    public TreeNode getMin() {
        return this;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets callers infer T as RuntimeException, so the compiler accepts the
        // call while the original exception, checked or not, is thrown as is; the return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
