/*
 * Wraps an SLF4J logger so that a message passed to a level method is first looked up as a key in
 * the package's messages resource bundle, and is replaced by the translated text plus a marker
 * named by that entry's ID. Each key's Translation is built once by translate and getTranslation
 * and kept in the static CACHE, which every instance shares; keys missing from the bundle pass
 * through as their own text. Each string or Translation logging call checks the level, then goes
 * through delegate, which bumps the translation's log counter and writes only if the marker is not
 * suppressed for the current thread. Overloads that take a caller's Marker skip translation and
 * counting and apply only the suppression check. setLogCounterFactory swaps the static counter
 * factory and clears the cache, so translations built after that get counters from the new
 * factory.
 */
package com.dortaria.diffusion.logs.i18n;

import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

import java8.util.function.Consumer;
import java8.util.function.Function;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.Immutable;
import net.jcip.annotations.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

/**
 * I18n Logger.
 *
 */
@ThreadSafe
public final class I18nLogger implements Logger {

    /**
     * Marker given to codes that have no bundle entry; with the no-op counter, it marks a message
     * that was logged as its own literal text.
     */
    private static final Marker NO_CODE_MARKER = MarkerFactory.getMarker("");
    /**
     * Marker for bundle entries whose ID is the literal TBD; these messages get a shared marker
     * but are never counted.
     */
    private static final Marker TBD_MARKER = MarkerFactory.getMarker("TBD");

    /**
     * Reads go straight to the ConcurrentHashMap without a lock; only the miss path in translate
     * and the clear in setLogCounterFactory synchronize on the map itself.
     */
    @GuardedBy("Writes guarded by CACHE")
    private static final Map<String, Translation> CACHE = new ConcurrentHashMap<>();

    /**
     * No-op counter shared by untranslated codes, TBD entries and the default factory, so delegate
     * can call an increment method on every translation without a null check.
     */
    private static final LogCounter NULL_LOG_COUNTER =
            new LogCounter() {
                @Override
                public void incrementTrace() {
                    // do nothing
                }

                @Override
                public void incrementDebug() {
                    // do nothing
                }

                @Override
                public void incrementInfo() {
                    // do nothing
                }

                @Override
                public void incrementWarn() {
                    // do nothing
                }

                @Override
                public void incrementError() {
                    // do nothing
                }
            };
    /**
     * Default factory: it ignores the ID and returns the shared no-op counter.
     * removeLogCounterFactory restores it.
     */
    private static final Function<String, LogCounter> NULL_LOG_COUNTER_FACTORY = id -> NULL_LOG_COUNTER;

    /**
     * Read in getTranslation only when a translation is built; cached translations keep the
     * counter they were built with, so a new factory affects only entries built after the cache is
     * cleared.
     */
    private static volatile Function<String, LogCounter> logCounterFactory = NULL_LOG_COUNTER_FACTORY;

    /**
     * Immutable class holding text and marker for a specific message.
     */
    @Immutable
    public static final class Translation {
        /**
         * All three fields are final and set once; withText is the only way to vary one of them,
         * and it varies only the text.
         */
        private final String text;
        private final Marker codeMarker;
        private final LogCounter logCounter;

        /**
         * Private, so instances come only from getTranslation and withText; each one stems from a
         * bundle lookup or is a copy of such a result.
         */
        private Translation(Marker codeMarker, String text, LogCounter logCounter) {
            this.text = text;
            this.codeMarker = codeMarker;
            this.logCounter = logCounter;
        }

        /**
         * Log counter to be incremented when log invoked.
         */
        LogCounter getLogCounter() {
            return logCounter;
        }

        /**
         * Marker to be used.
         */
        Marker getMarker() {
            return codeMarker;
        }

        /**
         * Text to log.
         */
        public String getText() {
            return text;
        }

        /**
         * Obtain a copy of this translation, but using a new body of text.
         *
         * @param text The replacement text (can include argument placeholders).
         */
        Translation withText(String text) {
            // Keeps the marker and counter, so a message formatted by I18nUtils.formatMessage
            // still logs under, and counts toward, the ID of its original code.
            return new Translation(codeMarker, text, logCounter);
        }
    }

    /**
     * Marker method to obtain instance of {@link I18nLogger}.
     */
    public static I18nLogger getLogger(Class<?> owner) {
        // Looks up the SLF4J logger for the class and wraps it. Each call builds a new wrapper,
        // but all wrappers share the static cache and counter factory.
        return getLogger(LoggerFactory.getLogger(owner));
    }

    /**
     * Marker method to obtain instance of {@link I18nLogger}.
     */
    public static I18nLogger getLogger(Logger delegate) {
        return new I18nLogger(delegate);
    }

    /**
     * Delegate object for loggers.
     */
    private final Logger delegate;

    /**
     * Delegate defines whether trace enabled.
     */
    private final boolean delegateTraceEnabled;

    /**
     * Delegate defines whether debug enabled.
     */
    private final boolean delegateDebugEnabled;

    /**
     * Trace and debug enablement are read once here and never refreshed, so level changes made on
     * the delegate afterwards are not seen by isTraceEnabled() or isDebugEnabled(); info, warn and
     * error ask the delegate on every call.
     */
    I18nLogger(Logger delegate) {
        this.delegate = delegate;
        delegateTraceEnabled = delegate.isTraceEnabled();
        delegateDebugEnabled = delegate.isDebugEnabled();
    }

    private static Translation getTranslation(String code) {
        Translation result;

        // The bundle is looked up on each cache miss, using the default locale.
        ResourceBundle resourceBundle = ResourceBundle.getBundle(I18nUtils.DIFFUSION_RESOURCES);
        // Unknown codes are cached too, with the code itself as the text; for example, a free-text
        // message Connection lost logs as exactly that text under the no-code marker and is never
        // counted.
        if (!resourceBundle.containsKey(code)) {
            result = new Translation(NO_CODE_MARKER, code, NULL_LOG_COUNTER);
        } else {
            String text = resourceBundle.getString(code);
            // A translated code needs a companion key: for code X the ID is read from X.ID, and
            // ResourceBundle.getString throws MissingResourceException if that key is absent.
            String id = resourceBundle.getString(code + I18nUtils.ID_SUFFIX);
            if ("TBD".equals(id)) {
                result = new Translation(TBD_MARKER, text, NULL_LOG_COUNTER);
            } else {
                // Example: X=Hello {} with X.ID=ABC gives marker ABC, text Hello {} and whatever
                // counter the current factory returns for ABC.
                result = new Translation(MarkerFactory.getMarker(id), text, logCounterFactory.apply(id));
            }
        }

        return result;
    }

    /**
     * Obtain view of the cache.
     */
    static Map<String, ?> getCache() {
        // Returns the live map itself, so the caller sees later inserts and clears.
        return CACHE;
    }

    /**
     * Returns the cached translation for a code, building it at most once per key between cache
     * clears; every string-based logging method and I18nUtils.formatMessage use it.
     */
    static Translation translate(String code) {
        // Optimistic read
        final Map<String, Translation> cache = CACHE;
        // Fast path: a hit needs no lock, because the map is concurrent and each Translation is
        // immutable.
        Translation result = cache.get(code);
        if (result != null) {
            return result;
        }
        // Pessimistic read/write
        synchronized (cache) {
            // Re-checked under the lock because another thread may have inserted this code between
            // the unlocked read and acquiring the lock.
            result = cache.get(code);
            if (result != null) {
                return result;
            }
            // Built while holding the lock, so a clear from setLogCounterFactory cannot run
            // between reading the factory and storing the entry; an entry built with the old
            // factory is stored first and then removed by the clear.
            result = getTranslation(code);

            // Each distinct code string stays in the map until the next clear, including free text
            // that had no bundle entry.
            cache.put(code, result);
        }
        return result;
    }

    @Override
    public String getName() {
        return delegate.getName();
    }

    /**
     * The counter is incremented before the suppression check, so a suppressed message is still
     * counted even though nothing is written.
     */
    private static void delegate(Translation translation, MarkerTextAction action, Consumer<LogCounter> logCounterFn) {
        logCounterFn.accept(translation.getLogCounter());
        final Marker marker = translation.getMarker();
        if (!isSuppressed(marker)) {
            action.execute(marker, translation.getText());
        }
    }

    private static void delegateTrace(String code, MarkerTextAction action) {
        // Resolves the code through the shared cache, then follows the same path as a Translation
        // that was passed in directly.
        delegateTrace(translate(code), action);
    }

    private static void delegateTrace(Translation translation, MarkerTextAction action) {
        delegate(translation, action, LogCounter::incrementTrace);
    }

    private static void delegateDebug(String code, MarkerTextAction action) {
        delegateDebug(translate(code), action);
    }

    private static void delegateDebug(Translation translation, MarkerTextAction action) {
        delegate(translation, action, LogCounter::incrementDebug);
    }

    private static void delegateInfo(String code, MarkerTextAction action) {
        delegateInfo(translate(code), action);
    }

    private static void delegateInfo(Translation translation, MarkerTextAction action) {
        delegate(translation, action, LogCounter::incrementInfo);
    }

    private static void delegateWarn(String code, MarkerTextAction action) {
        delegateWarn(translate(code), action);
    }

    private static void delegateWarn(Translation translation, MarkerTextAction action) {
        delegate(translation, action, LogCounter::incrementWarn);
    }

    private static void delegateError(String code, MarkerTextAction action) {
        delegateError(translate(code), action);
    }

    private static void delegateError(Translation translation, MarkerTextAction action) {
        delegate(translation, action, LogCounter::incrementError);
    }

    private static boolean isSuppressed(Marker marker) {
        // Suppression is decided by the marker's name alone, so two distinct Marker objects with
        // the same name are treated alike.
        return SuppressionTracker.forThread().isSuppressed(marker.getName());
    }

    @Override
    public boolean isTraceEnabled() {
        return delegateTraceEnabled;
    }

    @Override
    public boolean isTraceEnabled(Marker marker) {
        // Marker-specific queries go to the delegate on each call, unlike the snapshot used by the
        // no-argument form.
        return delegate.isTraceEnabled(marker);
    }

    /**
     * Trace.
     *
     * @param template template
     */
    public void trace(Translation template) {
        // The level is checked before the translation is passed on, so a disabled level neither
        // writes nor counts.
        if (isTraceEnabled()) {
            delegateTrace(template, delegate::trace);
        }
    }

    /**
     * Trace.
     *
     * @param translation translation
     * @param e e
     */
    public void trace(Translation translation, Throwable e) {
        if (isTraceEnabled()) {
            delegateTrace(translation, (marker, text) -> delegate.trace(marker, text, e));
        }
    }

    @Override
    public void trace(String msg) {
        if (isTraceEnabled()) {
            // The message is used as a bundle key; the delegate gets the translation's marker and
            // text, not the original string.
            delegateTrace(msg, delegate::trace);
        }
    }

    @Override
    public void trace(String format, Object arg) {
        if (isTraceEnabled()) {
            // Only the text is translated; the argument goes to the delegate unchanged, so SLF4J
            // fills the placeholders in the bundle text. For example, code X with text Hello {}
            // and argument bob logs Hello bob under marker ABC.
            delegateTrace(format, (marker, text) -> delegate.trace(marker, text, arg));
        }
    }

    @Override
    public void trace(String format, Object arg1, Object arg2) {
        if (isTraceEnabled()) {
            delegateTrace(format, (marker, text) -> delegate.trace(marker, text, arg1, arg2));
        }
    }

    @Override
    public void trace(String format, Object... arguments) {
        if (isTraceEnabled()) {
            // The argument array is passed through as is, so a trailing Throwable in it is handled
            // by the delegate's own varargs rules.
            delegateTrace(format, (marker, text) -> delegate.trace(marker, text, arguments));
        }
    }

    @Override
    public void trace(String msg, Throwable t) {
        if (isTraceEnabled()) {
            delegateTrace(msg, (marker, text) -> delegate.trace(marker, text, t));
        }
    }

    @Override
    public void trace(Marker marker, String msg) {
        // With a caller's marker, the message is not translated and no counter moves; only the
        // level and suppression checks apply.
        if (isTraceEnabled() && !isSuppressed(marker)) {
            delegate.trace(marker, msg);
        }
    }

    @Override
    public void trace(Marker marker, String format, Object arg) {
        if (isTraceEnabled() && !isSuppressed(marker)) {
            delegate.trace(marker, format, arg);
        }
    }

    @Override
    public void trace(Marker marker, String format, Object arg1, Object arg2) {
        if (isTraceEnabled() && !isSuppressed(marker)) {
            delegate.trace(marker, format, arg1, arg2);
        }
    }

    @Override
    public void trace(Marker marker, String format, Object... argArray) {
        if (isTraceEnabled() && !isSuppressed(marker)) {
            delegate.trace(marker, format, argArray);
        }
    }

    @Override
    public void trace(Marker marker, String msg, Throwable t) {
        if (isTraceEnabled() && !isSuppressed(marker)) {
            delegate.trace(marker, msg, t);
        }
    }

    @Override
    public boolean isDebugEnabled() {
        // Returns the value captured in the constructor, not the delegate's current state.
        return delegateDebugEnabled;
    }

    @Override
    public boolean isDebugEnabled(Marker marker) {
        return delegate.isDebugEnabled(marker);
    }

    /**
     * Debug.
     *
     * @param template template
     */
    public void debug(Translation template) {
        if (isDebugEnabled()) {
            // A Translation from I18nUtils.formatMessage arrives already formatted, so it is
            // logged without arguments.
            delegateDebug(template, delegate::debug);
        }
    }

    /**
     * Debug.
     *
     * @param template  template
     * @param throwable throwable
     */
    public void debug(Translation template, Throwable throwable) {
        if (isDebugEnabled()) {
            delegateDebug(template, (marker, text) -> delegate.debug(marker, text, throwable));
        }
    }

    @Override
    public void debug(String msg) {
        if (isDebugEnabled()) {
            // The same translate, count, then suppress path as the trace overloads, with the debug
            // counter and debug delegate methods.
            delegateDebug(msg, delegate::debug);
        }
    }

    @Override
    public void debug(String format, Object arg) {
        if (isDebugEnabled()) {
            delegateDebug(format, (marker, text) -> delegate.debug(marker, text, arg));
        }
    }

    @Override
    public void debug(String format, Object arg1, Object arg2) {
        if (isDebugEnabled()) {
            delegateDebug(format, (marker, text) -> delegate.debug(marker, text, arg1, arg2));
        }
    }

    @Override
    public void debug(String format, Object... arguments) {
        if (isDebugEnabled()) {
            delegateDebug(format, (marker, text) -> delegate.debug(marker, text, arguments));
        }
    }

    @Override
    public void debug(String msg, Throwable t) {
        if (isDebugEnabled()) {
            delegateDebug(msg, (marker, text) -> delegate.debug(marker, text, t));
        }
    }

    @Override
    public void debug(Marker marker, String msg) {
        if (isDebugEnabled() && !isSuppressed(marker)) {
            // The caller's marker is checked for suppression, and the message is sent untranslated
            // and uncounted.
            delegate.debug(marker, msg);
        }
    }

    @Override
    public void debug(Marker marker, String format, Object arg) {
        if (isDebugEnabled() && !isSuppressed(marker)) {
            delegate.debug(marker, format, arg);
        }
    }

    @Override
    public void debug(Marker marker, String format, Object arg1, Object arg2) {
        if (isDebugEnabled() && !isSuppressed(marker)) {
            delegate.debug(marker, format, arg1, arg2);
        }
    }

    @Override
    public void debug(Marker marker, String format, Object... arguments) {
        if (isDebugEnabled() && !isSuppressed(marker)) {
            delegate.debug(marker, format, arguments);
        }
    }

    @Override
    public void debug(Marker marker, String msg, Throwable t) {
        if (isDebugEnabled() && !isSuppressed(marker)) {
            delegate.debug(marker, msg, t);
        }
    }

    @Override
    public boolean isInfoEnabled() {
        // Info, warn and error query the delegate on each call, so their levels can change at
        // runtime, unlike trace and debug here.
        return delegate.isInfoEnabled();
    }

    @Override
    public boolean isInfoEnabled(Marker marker) {
        return delegate.isInfoEnabled(marker);
    }

    /**
     * Info.
     *
     * @param template template
     */
    public void info(Translation template) {
        if (isInfoEnabled()) {
            // Counts through incrementInfo and writes with the translation's marker unless that
            // marker is suppressed.
            delegateInfo(template, delegate::info);
        }
    }

    /**
     * Info.
     *
     * @param template  template
     * @param throwable throwable
     */
    public void info(Translation template, Throwable throwable) {
        if (isInfoEnabled()) {
            delegateInfo(template, (marker, text) -> delegate.info(marker, text, throwable));
        }
    }

    @Override
    public void info(String msg) {
        if (isInfoEnabled()) {
            // The message is resolved as a bundle key; a string with no entry is logged as is
            // under the no-code marker.
            delegateInfo(msg, delegate::info);
        }
    }

    @Override
    public void info(String format, Object arg) {
        if (isInfoEnabled()) {
            delegateInfo(format, (marker, text) -> delegate.info(marker, text, arg));
        }
    }

    @Override
    public void info(String format, Object arg1, Object arg2) {
        if (isInfoEnabled()) {
            delegateInfo(format, (marker, text) -> delegate.info(marker, text, arg1, arg2));
        }
    }

    @Override
    public void info(String format, Object... arguments) {
        if (isInfoEnabled()) {
            delegateInfo(format, (marker, text) -> delegate.info(marker, text, arguments));
        }
    }

    @Override
    public void info(String msg, Throwable t) {
        if (isInfoEnabled()) {
            // The Throwable is passed beside the translated text, so it is never substituted into
            // a placeholder.
            delegateInfo(msg, (marker, text) -> delegate.info(marker, text, t));
        }
    }

    @Override
    public void info(Marker marker, String msg) {
        if (isInfoEnabled() && !isSuppressed(marker)) {
            // Untranslated and uncounted; the caller's marker only decides suppression.
            delegate.info(marker, msg);
        }
    }

    @Override
    public void info(Marker marker, String format, Object arg) {
        if (isInfoEnabled() && !isSuppressed(marker)) {
            delegate.info(marker, format, arg);
        }
    }

    @Override
    public void info(Marker marker, String format, Object arg1, Object arg2) {
        if (isInfoEnabled() && !isSuppressed(marker)) {
            delegate.info(marker, format, arg1, arg2);
        }
    }

    @Override
    public void info(Marker marker, String format, Object... arguments) {
        if (isInfoEnabled() && !isSuppressed(marker)) {
            delegate.info(marker, format, arguments);
        }
    }

    @Override
    public void info(Marker marker, String msg, Throwable t) {
        if (isInfoEnabled() && !isSuppressed(marker)) {
            delegate.info(marker, msg, t);
        }
    }

    @Override
    public boolean isWarnEnabled() {
        // Asked of the delegate each time; the level methods below call it before any translation
        // work.
        return delegate.isWarnEnabled();
    }

    @Override
    public boolean isWarnEnabled(Marker marker) {
        return delegate.isWarnEnabled(marker);
    }

    /**
     * Warn.
     *
     * @param template template
     */
    public void warn(Translation template) {
        if (isWarnEnabled()) {
            // Counted as a warning through the Translation's own counter, which was chosen when
            // its code was first cached.
            delegateWarn(template, delegate::warn);
        }
    }

    /**
     * Warn.
     *
     * @param template  template
     * @param throwable throwable
     */
    public void warn(Translation template, Throwable throwable) {
        if (isWarnEnabled()) {
            delegateWarn(template, (marker, text) -> delegate.warn(marker, text, throwable));
        }
    }

    @Override
    public void warn(String msg) {
        if (isWarnEnabled()) {
            // A code with a TBD ID is logged with the TBD marker and not counted.
            delegateWarn(msg, delegate::warn);
        }
    }

    @Override
    public void warn(String format, Object arg) {
        if (isWarnEnabled()) {
            delegateWarn(format, (marker, text) -> delegate.warn(marker, text, arg));
        }
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        if (isWarnEnabled()) {
            delegateWarn(format, (marker, text) -> delegate.warn(marker, text, arg1, arg2));
        }
    }

    @Override
    public void warn(String format, Object... arguments) {
        if (isWarnEnabled()) {
            delegateWarn(format, (marker, text) -> delegate.warn(marker, text, arguments));
        }
    }

    @Override
    public void warn(String msg, Throwable t) {
        if (isWarnEnabled()) {
            delegateWarn(msg, (marker, text) -> delegate.warn(marker, text, t));
        }
    }

    @Override
    public void warn(Marker marker, String msg) {
        if (isWarnEnabled() && !isSuppressed(marker)) {
            // No translation or counting here; only the level and the caller's marker decide
            // whether anything is written.
            delegate.warn(marker, msg);
        }
    }

    @Override
    public void warn(Marker marker, String format, Object arg) {
        if (isWarnEnabled() && !isSuppressed(marker)) {
            delegate.warn(marker, format, arg);
        }
    }

    @Override
    public void warn(Marker marker, String format, Object arg1, Object arg2) {
        if (isWarnEnabled() && !isSuppressed(marker)) {
            delegate.warn(marker, format, arg1, arg2);
        }
    }

    @Override
    public void warn(Marker marker, String format, Object... arguments) {
        if (isWarnEnabled() && !isSuppressed(marker)) {
            delegate.warn(marker, format, arguments);
        }
    }

    @Override
    public void warn(Marker marker, String msg, Throwable t) {
        if (isWarnEnabled() && !isSuppressed(marker)) {
            delegate.warn(marker, msg, t);
        }
    }

    @Override
    public boolean isErrorEnabled() {
        // Asked of the delegate each time, like the info and warn checks.
        return delegate.isErrorEnabled();
    }

    @Override
    public boolean isErrorEnabled(Marker marker) {
        return delegate.isErrorEnabled(marker);
    }

    /**
     * Error.
     *
     * @param template template
     */
    public void error(Translation template) {
        if (isErrorEnabled()) {
            // Counted through incrementError even when the marker is suppressed, because delegate
            // counts before it checks suppression.
            delegateError(template, delegate::error);
        }
    }

    /**
     * Error.
     *
     * @param template  template
     * @param throwable throwable
     */
    public void error(Translation template, Throwable throwable) {
        if (isErrorEnabled()) {
            delegateError(template, (marker, text) -> delegate.error(marker, text, throwable));
        }
    }

    @Override
    public void error(String msg) {
        if (isErrorEnabled()) {
            // The message is resolved through the shared cache, so the first error logged for a
            // code also loads the bundle.
            delegateError(msg, delegate::error);
        }
    }

    @Override
    public void error(String format, Object arg) {
        if (isErrorEnabled()) {
            delegateError(format, (marker, text) -> delegate.error(marker, text, arg));
        }
    }

    @Override
    public void error(String format, Object arg1, Object arg2) {
        if (isErrorEnabled()) {
            delegateError(format, (marker, text) -> delegate.error(marker, text, arg1, arg2));
        }
    }

    @Override
    public void error(String format, Object... arguments) {
        if (isErrorEnabled()) {
            delegateError(format, (marker, text) -> delegate.error(marker, text, arguments));
        }
    }

    @Override
    public void error(String msg, Throwable t) {
        if (isErrorEnabled()) {
            // The Throwable goes to the delegate next to the translated text and marker.
            delegateError(msg, (marker, text) -> delegate.error(marker, text, t));
        }
    }

    @Override
    public void error(Marker marker, String msg) {
        if (isErrorEnabled() && !isSuppressed(marker)) {
            // The caller's marker bypasses translation; suppression is looked up by its name.
            delegate.error(marker, msg);
        }
    }

    @Override
    public void error(Marker marker, String format, Object arg) {
        if (isErrorEnabled() && !isSuppressed(marker)) {
            delegate.error(marker, format, arg);
        }
    }

    @Override
    public void error(Marker marker, String format, Object arg1, Object arg2) {
        if (isErrorEnabled() && !isSuppressed(marker)) {
            delegate.error(marker, format, arg1, arg2);
        }
    }

    @Override
    public void error(Marker marker, String format, Object... arguments) {
        if (isErrorEnabled() && !isSuppressed(marker)) {
            delegate.error(marker, format, arguments);
        }
    }

    @Override
    public void error(Marker marker, String msg, Throwable t) {
        if (isErrorEnabled() && !isSuppressed(marker)) {
            delegate.error(marker, msg, t);
        }
    }

    /**
     * Lets delegate supply the resolved marker and text while each overload chooses the SLF4J
     * method and any extra arguments.
     */
    @FunctionalInterface
    private interface MarkerTextAction {
        void execute(Marker marker, String text);
    }

    /**
     * Set log counter factory.
     *
     * @param logCounterFactory the factory that creates the log counter given a id.
     */
    public static void setLogCounterFactory(Function<String, LogCounter> logCounterFactory) {
        // Set before the clear: any translation built with the old factory under the CACHE lock is
        // stored first and then removed.
        I18nLogger.logCounterFactory = logCounterFactory;

        synchronized (CACHE) {
            // Entries are rebuilt lazily by translate with counters from the new factory; a
            // Translation object that a caller already holds keeps its old counter.
            CACHE.clear();
        }
    }

    /**
     * Remove log counter factory.
     */
    public static void removeLogCounterFactory() {
        // Restores the default no-op factory and, through setLogCounterFactory, also clears the
        // cache.
        setLogCounterFactory(NULL_LOG_COUNTER_FACTORY);
    }
}
