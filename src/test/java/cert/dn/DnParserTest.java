/*
 * Checks DnParser.findMostSpecific on X500 names. With two CN attributes it returns the one
 * written first, api.example.com. Attribute names match in any case. An escaped comma or a quoted
 * value comes back unescaped. A name without the attribute gives null.
 */
package cert.dn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.security.auth.x500.X500Principal;

import org.junit.Test;

public class DnParserTest {
    @Test
    public void findsTheMostSpecificCommonName() {
        DnParser parser = new DnParser(new X500Principal("CN=api.example.com, OU=Web, CN=example.com, O=Example"));
        assertEquals("api.example.com", parser.findMostSpecific("cn"));
    }

    @Test
    public void resolvesEscapesAndQuotes() {
        assertEquals("Smith, John", new DnParser(new X500Principal("CN=Smith\\, John, O=x")).findMostSpecific("CN"));
        assertEquals("caf\u00e9", new DnParser(new X500Principal("O=\"caf\u00e9\"")).findMostSpecific("o"));
    }

    @Test
    public void noCommonNameGivesNull() {
        assertNull(new DnParser(new X500Principal("OU=Web, O=Example")).findMostSpecific("cn"));
    }
}
