package app.request;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The read acknowledgement published on the messaging socket: an AcceptStatusEvent with its status and sequences. */
@RunWith(RobolectricTestRunner.class)
public class PublishEventMessageTest {
    @Test
    public void statusEventCarriesStatusAndSequences() throws Exception {
        JSONObject json = new JSONObject(new PublishEventMessage("d1", "c1", EventType.AcceptStatusEvent, "READ",
                new int[]{3, 4}, null).build(7L));
        assertEquals("ms.PublishEvent", json.getString("type"));
        assertEquals(7L, json.getLong("id"));
        JSONObject body = json.getJSONObject("body");
        assertEquals("d1", body.getString("dialogId"));
        JSONObject event = body.getJSONObject("event");
        assertEquals("AcceptStatusEvent", event.getString("type"));
        assertEquals("READ", event.getString("status"));
        assertEquals(4, event.getJSONArray("sequenceList").getInt(1));
    }
}
