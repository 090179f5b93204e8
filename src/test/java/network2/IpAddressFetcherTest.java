/*
 * Tests IpAddressFetcher against a local ClientIpEndpoint built from two string resources,
 * pointing the fetcher's static host fields at that endpoint. The first test lets init fetch in
 * the background, then checks that collect reports, under IGGY, the address the endpoint saw. The
 * second test gives the endpoint a different token and checks that IGGY is still reported, but
 * with a null value.
 */
package network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.selvenia.v9.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IpAddressFetcherTest {
    private Application app;
    private final Map<String, String> collected = new HashMap<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The INTERNET permission is granted through Robolectric's shadow before any fetch starts.
        shadowOf(app).grantPermissions("android.permission.INTERNET");
        // endpointUrl is static, so it is cleared before each test to keep one test's address out
        // of the next.
        IpAddressFetcher.endpointUrl = null;
    }

    @Test
    public void initFetchesTheClientIpAndCollectAddsItAsIggy() throws Exception {
        try (ClientIpEndpoint endpoint = new ClientIpEndpoint(app.getString(R.string.e2_m), app.getString(R.string.mt))) {
            IpAddressFetcher.encodedHost = endpoint.host();
            IpAddressFetcher fetcher = new IpAddressFetcher();
            fetcher.init(app);
            // Polls up to 100 times at 50 ms each, about 5 s in all, until clientIp is set. Each
            // pass idles the main looper so that work posted back to it runs.
            for (int i = 0; i < 100 && fetcher.clientIp == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            fetcher.collect(app, collected::put);

            assertNotNull(endpoint.lastClientIp);
            assertEquals(endpoint.lastClientIp, collected.get("IGGY"));
        }
    }

    @Test
    public void aRejectedTokenLeavesTheValueEmpty() throws Exception {
        try (ClientIpEndpoint endpoint = new ClientIpEndpoint(app.getString(R.string.e2_m), "another-token")) {
            // This test sets host rather than encodedHost and never calls init. It only sets
            // context and calls collect directly.
            IpAddressFetcher.host = endpoint.host();
            IpAddressFetcher fetcher = new IpAddressFetcher();
            fetcher.context = app;
            fetcher.collect(app, collected::put);

            assertNull(collected.get("IGGY"));
            assertEquals(true, collected.containsKey("IGGY"));
        }
    }
}
