/*
 * Parses the JSON string that SubscribeMessagingEventsRequest.build returns, checking that build's
 * argument becomes the top-level id and that the starting sequence goes into body.
 */
package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscribeMessagingEventsRequestTest {

    @Test
    public void buildsTheSocketMessageWithIdTypeAndBody() throws Exception {
        JSONObject json = new JSONObject(new SubscribeMessagingEventsRequest(5, "conv", "dialog").build(42L));
        assertEquals(42L, json.getLong("id"));
        assertEquals("ms.SubscribeMessagingEvents", json.getString("type"));
        JSONObject body = json.getJSONObject("body");
        assertEquals("dialog", body.getString("dialogId"));
        assertEquals(5, body.getInt("fromSeq"));

        // A null starting sequence leaves fromSeq out of body entirely, rather than writing a
        // null.
        JSONObject fromStart = new JSONObject(new SubscribeMessagingEventsRequest(null, "conv", "dialog").build(1L)).getJSONObject("body");
        assertFalse(fromStart.has("fromSeq"));
    }
}
