/*
 * Turns a message's first web link into a filled preview: load picks the link out of the text and
 * hands it to the shared thread pool, fetch reads the page and calls parse, and parse fills the
 * result from the page's meta tags and title. Every outcome, including no link and a refused task,
 * reaches the listener through mainHandler. The static url helpers are shared by load, fetch and
 * parse, and one pool serves every loader instance.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.PatternsCompat;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.Logger;

/**
 * Fetches the preview of the first link of a chat message: the page is read on a background thread (its first
 * 256 KB) and its Open Graph tags (else its title and description meta) give the preview, which the listener gets on
 * the main thread.
 */
public final class LinkPreviewLoader {
    private static final String TAG = "LinkPreviewLoader";
    /**
     * Size is checked before each read, so the page can exceed this by up to one buffer minus one
     * byte (262144 + 8191).
     */
    private static final int MAX_BYTES = 256 * 1024;
    /**
     * Daemon threads let a pending fetch never hold the process open; the cached pool reuses idle
     * threads and adds one per concurrent fetch.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "LinkPreview");
        thread.setDaemon(true);
        return thread;
    });
    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Lazy and DOTALL, so a title spanning lines ends at its first closing tag.
     */
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The first web link of the text as a page url (see {@link #normalizeUrl}), or "" when it has none. */
    public static String extractUrl(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = PatternsCompat.AUTOLINK_WEB_URL.matcher(text);
        return matcher.find() ? normalizeUrl(matcher.group()) : "";
    }

    /** The link with its scheme: one written without it ("example.com/a") is taken as http. */
    public static String normalizeUrl(String url) {
        String trimmed = url == null ? "" : url.trim();
        if (trimmed.isEmpty() || trimmed.matches("(?i)^[a-z][a-z0-9+.-]*://.*")) {
            return trimmed;
        }
        return "http://" + trimmed;
    }

    /** The url resolved against the page that named it (an image's "/img/a.png" on that page's host), or "". */
    public static String resolveUrl(String pageUrl, String url) {
        if (url == null || url.trim().isEmpty()) {
            return "";
        }
        try {
            return new URL(new URL(normalizeUrl(pageUrl)), url.trim()).toString();
        } catch (Exception e) {
            return url.trim();
        }
    }

    public void load(ResponseListener listener, String text) {
        // The link as written, without the scheme that extractUrl may add; without a match it
        // stays the whole text, but that case returns below.
        String originalUrl = text == null ? "" : text;
        Matcher matcher = PatternsCompat.AUTOLINK_WEB_URL.matcher(originalUrl);
        if (matcher.find()) {
            originalUrl = matcher.group();
        }
        String url = extractUrl(text);
        if (url.isEmpty()) {
            // Posted rather than called directly, so the listener always hears on the main thread,
            // here with an empty result and error true.
            mainHandler.post(() -> listener.onResult(new LinkPreviewResult(), true));
            return;
        }
        String writtenUrl = originalUrl;
        try {
            EXECUTOR.execute(() -> fetch(listener, url, writtenUrl));
        } catch (RejectedExecutionException e) {
            // When the pool refuses the task, the listener gets onCancel instead of a result.
            mainHandler.post(listener::onCancel);
        }
    }

    private void fetch(ResponseListener listener, String url, String originalUrl) {
        LinkPreviewResult result = new LinkPreviewResult();
        result.url = url;
        result.originalUrl = originalUrl;
        boolean error = false;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setInstanceFollowRedirects(true);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream page = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while (page.size() < MAX_BYTES && (read = in.read(buffer)) != -1) {
                    page.write(buffer, 0, read);
                }
                // Always decoded as UTF-8, whatever charset the page declares.
                result.content = page.toString(StandardCharsets.UTF_8.name());
            } finally {
                // Runs even when reading throws, so the connection is released on every path.
                connection.disconnect();
            }
            parse(result);
        } catch (Exception e) {
            Logger.warn(TAG, "Could not fetch the link preview of " + Logger.mask(url), e);
            error = true;
        }
        boolean failed = error;
        // Posted on failure too: the result then still carries url and originalUrl, plus any
        // fields set before the exception.
        mainHandler.post(() -> listener.onResult(result, failed));
    }

    private static void parse(LinkPreviewResult result) {
        String page = result.content;
        Matcher metas = META.matcher(page);
        String metaDescription = "";
        while (metas.find()) {
            String tag = metas.group();
            // property comes first because Open Graph tags use it; name covers the plain
            // description meta.
            String name = attribute(tag, "property");
            if (name.isEmpty()) {
                name = attribute(tag, "name");
            }
            String content = attribute(tag, "content");
            // Lower-cased so "OG:Title" matches; a later tag of the same name overwrites an
            // earlier one.
            switch (name.toLowerCase()) {
                case "og:title":
                    result.title = content;
                    break;
                case "og:description":
                    result.description = content;
                    break;
                case "og:site_name":
                    result.siteName = content;
                    break;
                case "og:image":
                    result.imageUrl = resolveUrl(result.url, content);
                    break;
                case "description":
                    metaDescription = content;
                    break;
                default:
                    break;
            }
        }
        // The page title is used only when no og:title was found.
        if (result.title.isEmpty()) {
            Matcher title = TITLE.matcher(page);
            if (title.find()) {
                result.title = title.group(1).trim();
            }
        }
        if (result.description.isEmpty()) {
            result.description = metaDescription;
        }
    }

    private static String attribute(String tag, String name) {
        // The leading whitespace keeps "data-content" from matching "content"; only quoted values
        // match, so an unquoted one gives "". Group 2 holds a double-quoted value, group 3 a
        // single-quoted one.
        Matcher matcher = Pattern.compile("\\s" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)')", Pattern.CASE_INSENSITIVE).matcher(tag);
        if (!matcher.find()) {
            return "";
        }
        return matcher.group(2) != null ? matcher.group(2) : matcher.group(3);
    }
}
