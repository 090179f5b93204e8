/*
 * Builds PublishEventMessage requests with both constructors and parses the string that build
 * returns as JSON to check the wire shape. One form is a content event with text, an event id and
 * metadata; the other is an accept-status event with a status and a sequence list.
 */
package app.request;

import static org.junit.Assert.assertEquals;

import chat.message.TextPublishMessage;
import events.EventMetadata;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublishEventMessageTest {

    @Test
    public void contentEventCarriesMimeTypeMessageEventIdAndMetadata() throws Exception {
        JSONArray entries = new JSONArray().put(new JSONObject().put("key", "value"));
        // build(7L) takes the request id. The text " hi " comes out as "hi", so the message is
        // trimmed on the way.
        JSONObject json = new JSONObject(new PublishEventMessage("dialog", "conv", new TextPublishMessage(" hi "),
                EventType.ContentEvent, 2, "event-1", new EventMetadata(entries)).build(7L));
        assertEquals("ms.PublishEvent", json.getString("type"));
        JSONObject body = json.getJSONObject("body");
        assertEquals("event-1", body.getString("eventId"));
        JSONObject event = body.getJSONObject("event");
        assertEquals("text/plain", event.getString("contentType"));
        assertEquals("hi", event.getString("message"));
        // The metadata entries sit at the top level of the message, not inside body.
        assertEquals("value", json.getJSONArray("metadata").getJSONObject(0).getString("key"));

        JSONObject status = new JSONObject(new PublishEventMessage("dialog", "conv", EventType.AcceptStatusEvent,
                "READ", new int[]{3, 4}, null).build(8L)).getJSONObject("body").getJSONObject("event");
        assertEquals("READ", status.getString("status"));
        // Index 1 of {3, 4} gives 4, so the sequence array keeps its order.
        assertEquals(4, status.getJSONArray("sequenceList").getInt(1));
    }
}
