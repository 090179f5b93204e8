/*
 * Checks when a ChatMessage counts as expired from its ttl, its receivedAt time and the static
 * UserInfo.clockDiff. clearClockDiff resets that offset after each test so it cannot carry into
 * others.
 */
package message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.user.UserInfo;

import org.junit.After;
import org.junit.Test;

public class ChatMessageTest {
    @After
    public void clearClockDiff() {
        UserInfo.clockDiff = null;
    }

    @Test
    public void outboundMessageExpiresAfterItsTtlCountedOnTheServerClock() {
        ChatMessage message = new ChatMessage("brand", "agent", "hello");
        assertFalse(message.isExpired());
        message.ttl = 60_000L;
        message.receivedAt = System.currentTimeMillis() - 50_000L;
        assertFalse(message.isExpired());
        // With a 20 s offset, the 50 s age counts as 70 s, which is past the 60 s ttl.
        UserInfo.clockDiff = 20_000L;
        assertTrue(message.isExpired());
    }
}
