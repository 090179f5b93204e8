/*
 * Runs LinkPreviewLoader against a local JDK HttpServer and collects its single result through a
 * ResponseListener. load blocks the test thread until a result arrives or 10 seconds pass, idling
 * the main looper every 20 ms so a callback posted to the main thread gets to run. A page with
 * og:title, a description meta tag and a relative og:image must yield the link found in the text,
 * with its title, description and absolute image address. Text without a link must report an
 * error.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LinkPreviewLoaderTest {
    /**
     * Set by the listener; a non-null result is what ends the wait in load.
     */
    private LinkPreviewResult result;
    private boolean failed;

    private void load(String text) throws InterruptedException {
        new LinkPreviewLoader().load(new ResponseListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onResult(LinkPreviewResult preview, boolean error) {
                result = preview;
                failed = error;
            }
        }, text);
        // If no result arrives within 10 seconds, the loop ends with result still null and the
        // assertions then fail on it.
        long end = System.currentTimeMillis() + 10000;
        while (result == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void theLinksPageGivesItsOpenGraphPreview() throws Exception {
        // The description meta puts content before name, and og:image uses single quotes. Passing
        // therefore needs both attribute orders and both quote styles to be read.
        byte[] page = ("<html><head><title>Fallback</title><meta property=\"og:title\" content=\"Match day\">"
                + "<meta content=\"Odds and lines\" name=\"description\">"
                + "<meta property='og:image' content='/img/banner.png'></head></html>").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/match", exchange -> {
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            // The URL sits between other words, so the loader has to pick it out of the
            // surrounding text.
            String base = "http://localhost:" + server.getAddress().getPort();
            load("see " + base + "/match today");
            assertFalse(failed);
            assertEquals(base + "/match", result.url);
            // The og:title wins over the page's own title element, Fallback.
            assertEquals("Match day", result.title);
            assertEquals("Odds and lines", result.description);
            // The relative path /img/banner.png is resolved against the page's host and port.
            assertEquals(base + "/img/banner.png", result.imageUrl);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void textWithoutALinkFails() throws Exception {
        load("no link here");
        assertTrue(failed);
        // The failure still delivers a result, with empty content, so result is non-null and the
        // wait in load ends.
        assertEquals("", result.content);
    }
}
