/*
 * The filter built with 0 accepts a number in plain text but rejects one between * and #; the
 * filter built with 1 accepts a bare domain but rejects one right after @.
 */
package chat.linkify;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LinkMatchFilterTest {

    @Test
    public void phoneNextToServiceCodeCharsAndUrlNextToAtSignAreRejected() {
        LinkMatchFilter phone = new LinkMatchFilter(0);
        // Offsets are start and end, end exclusive: 5551234 spans 5 to 12 in "call 5551234 now".
        assertTrue(phone.acceptMatch("call 5551234 now", 5, 12));
        assertFalse(phone.acceptMatch("dial *5551234#", 6, 13));
        LinkMatchFilter url = new LinkMatchFilter(1);
        assertTrue(url.acceptMatch("see example.com", 4, 15));
        assertFalse(url.acceptMatch("mail me@example.com", 8, 19));
    }
}
