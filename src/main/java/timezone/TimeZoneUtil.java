package timezone;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TimeZoneUtil {

    // Offset of the default time zone, formatted with the "ZZZZZ" pattern
    public static String getTimeZoneOffset() {
        // The offset comes from the default zone and the current instant, so it can differ across
        // a daylight-saving change.
        String format = new SimpleDateFormat("ZZZZZ", Locale.getDefault()).format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(TIMEZON\u2026rmat(\n        this,\n    )");
        return format;
    }
}
