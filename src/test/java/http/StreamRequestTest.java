/*
 * Calls StreamRequest's handleResponse with no response, after adding two headers and installing a
 * DialogCallback listener. The test then checks the header list, which callback fired and the
 * body. It runs under Robolectric because the headers are android.util.Pair values.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Pair;

import infra.DialogCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A chat stream request: one User-Agent header at most, and no response is a failure rather than an empty success. */
@RunWith(RobolectricTestRunner.class)
public class StreamRequestTest {
    @Test
    public void missingResponseFailsAndUserAgentIsReplaced() throws Exception {
        StreamRequest request = new StreamRequest("https://chat.example/file");
        request.addHeader("User-Agent", "V9");
        request.addHeader("authorization", "bearer t");
        // Slot 0 takes a success response and slot 1 an error; the array lets the anonymous
        // callback write results the test can read.
        final Object[] outcome = new Object[2];
        request.listener = new DialogCallback() {
            @Override public void onSuccess(Object response) { outcome[0] = response; }
            @Override public void onError(Throwable error) { outcome[1] = error; }
        };

        request.handleResponse(null);

        // Two headers remain, with the added User-Agent first and holding V9.
        assertEquals(2, request.headers.size());
        assertEquals("V9", ((Pair) request.headers.get(0)).second);
        assertNull(outcome[0]);
        assertEquals("No Stream Available!", ((Exception) outcome[1]).getMessage());
        assertNull(request.getBody());
    }
}
