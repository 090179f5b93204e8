/*
 * Routes every logging call into android.util.Log through five core methods, one for each level:
 * verbose, debug, info, warn and error. All other methods are aliases that forward to one of
 * these, so the level a call lands at depends on the alias chosen, not only its wording. Variants
 * taking an int code first build "[code] message" with withCode and then forward. The masking
 * helpers reduce any non-null value to one constant string, so callers can put identifiers into a
 * message without their content being written.
 */
package logging;

import android.util.Log;

/**
 * The messaging SDK's logger (one object; the decompiled code reads it as {@code Logger.instance} and logs through
 * the static calls). A message with an error code is written as "[code] message"; values that may hold personal
 * data (ids, tokens, message texts) go through {@link #mask} and are not written out.
 */
public final class Logger {
    /**
     * The only instance, since the constructor is private; every method is static, so it holds no
     * state.
     */
    public static final Logger instance = new Logger();

    /**
     * Returned for every non-null value by mask and its four aliases; package-private, so code in
     * the same package can compare a result against it.
     */
    static final String MASK = "********";

    private Logger() {
    }

    private static String withCode(int code, String message) {
        // For example, code 7 and "timeout" give "[7] timeout"; a null message becomes "[7] null"
        // through string concatenation rather than failing.
        return "[" + code + "] " + message;
    }

    /** Hides a value that may be personal data; null stays visible as "null". */
    public static String mask(Object value) {
        return value == null ? "null" : MASK;
    }

    /**
     * sanitize, redact, describe and toLogString each return exactly what mask returns, so they
     * differ only in name.
     */
    public static String sanitize(Object value) {
        return mask(value);
    }

    public static String redact(Object value) {
        return mask(value);
    }

    public static String describe(Object value) {
        return mask(value);
    }

    public static String toLogString(Object value) {
        return mask(value);
    }

    /**
     * verbose, debug, info, warn and error are the only methods that call android.util.Log; each
     * other method reaches one of them.
     */
    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, int code, String message) {
        info(tag, withCode(code, message));
    }

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    /**
     * Both log overloads write at info level, with or without a code, not at error level.
     */
    public static void log(String tag, String message) {
        info(tag, message);
    }

    public static void log(String tag, int code, String message) {
        info(tag, code, message);
    }

    /**
     * notice, print, write and trace all log at info level; the last three take a code and prefix
     * it.
     */
    public static void notice(String tag, String message) {
        info(tag, message);
    }

    public static void print(String tag, int code, String message) {
        info(tag, code, message);
    }

    public static void write(String tag, int code, String message) {
        info(tag, code, message);
    }

    public static void trace(String tag, int code, String message) {
        info(tag, code, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * The throwable goes to Log.w, which appends its stack trace after the message.
     */
    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void warn(String tag, int code, String message) {
        warn(tag, withCode(code, message));
    }

    public static void warn(String tag, int code, String message, Throwable throwable) {
        warn(tag, withCode(code, message), throwable);
    }

    public static void warning(String tag, String message) {
        warn(tag, message);
    }

    public static void warning(String tag, int code, String message) {
        warn(tag, code, message);
    }

    public static void logWarning(String tag, String message) {
        warn(tag, message);
    }

    public static void warnWithCode(String tag, int code, String message) {
        warn(tag, code, message);
    }

    public static void warnWithCause(String tag, String message, Throwable throwable) {
        warn(tag, message, throwable);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /**
     * Coded error variants build the "[code] message" text once and then fall through to the
     * uncoded error methods, so the prefix is never added twice.
     */
    public static void error(String tag, int code, String message) {
        error(tag, withCode(code, message));
    }

    public static void error(String tag, int code, String message, Throwable throwable) {
        error(tag, withCode(code, message), throwable);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    public static void logError(String tag, int code, String message) {
        error(tag, code, message);
    }

    public static void logErrorCode(String tag, int code, String message) {
        error(tag, code, message);
    }

    /**
     * logWithCode, report and logErrorCode write at error level even though no throwable is
     * passed.
     */
    public static void logWithCode(String tag, int code, String message) {
        error(tag, code, message);
    }

    public static void report(String tag, int code, String message) {
        error(tag, code, message);
    }

    public static void logErrorCodeThrowable(String tag, int code, String message, Throwable throwable) {
        error(tag, code, message, throwable);
    }

    /**
     * This logWithCode overload also writes at error level and forwards the throwable, matching
     * the three-argument form above.
     */
    public static void logWithCode(String tag, int code, String message, Throwable throwable) {
        error(tag, code, message, throwable);
    }

    public static void logWithCodeException(String tag, int code, String message, Throwable throwable) {
        error(tag, code, message, throwable);
    }

    public static void logException(String tag, int code, String message, Throwable throwable) {
        error(tag, code, message, throwable);
    }

    public static void exception(String tag, int code, String message, Throwable throwable) {
        error(tag, code, message, throwable);
    }

    public static void errorWithCause(String tag, int code, String message, Throwable throwable) {
        error(tag, code, message, throwable);
    }

    public static void errorWithCode(String tag, int code, String message, Throwable throwable) {
        error(tag, code, message, throwable);
    }

    public static void errorWithException(String tag, int code, String message, Throwable throwable) {
        error(tag, code, message, throwable);
    }

    public static void reportError(String tag, int code, String message, Throwable throwable) {
        error(tag, code, message, throwable);
    }

    /**
     * The uncoded exception overloads skip the "[code]" prefix and write the message exactly as
     * given, with the throwable's trace.
     */
    public static void logException(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    public static void exception(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    public static void logFailure(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }
}
