/*
 * Checks that ElementParser.parse turns JSON into a ContainerElement tree. Children keep their
 * order, a child of unknown type is dropped, and each child points back to its container. A
 * button's click actions come back with publishText ordered before link.
 */
package com.evdedex.messaging.structuredcontent.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import action.Action;
import app.actions.TextAction;
import app.richcontent.ActionElement;
import app.richcontent.TextElement;
import ui.layout.ContainerElement;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElementParserTest {

    @Test
    public void buildsTheLayoutTreeSkippingUnknownElementsAndPublishTextActionsFirst() throws Exception {
        // The vertical container holds three children: a text, an unknown type, and a button whose
        // actions list a link before publishText.
        JSONObject json = new JSONObject("{\"type\":\"vertical\",\"elements\":["
                + "{\"type\":\"text\",\"text\":\"Hello\"},"
                + "{\"type\":\"unknown\"},"
                + "{\"type\":\"button\",\"title\":\"Go\",\"click\":{\"actions\":["
                + "{\"type\":\"link\",\"uri\":\"https://example.com\"},"
                + "{\"type\":\"publishText\",\"text\":\"yes\"}]}}]}");

        Action parsed = ElementParser.parse(json);

        ContainerElement layout = (ContainerElement) parsed;
        // Two and not three, because the unknown element leaves no entry.
        assertEquals(2, layout.elements.size());
        TextElement text = (TextElement) layout.elements.get(0);
        assertEquals("Hello", text.text);
        assertSame(layout, text.parent);
        ActionElement button = (ActionElement) layout.elements.get(1);
        assertTrue(button.hasLinkAction);
        // publishText was second in the JSON but comes first, as a TextAction.
        assertTrue(button.actions.get(0) instanceof TextAction);
        // The primary type stays "link" even though the text action is now first in the list.
        assertEquals("link", button.getPrimaryType());
        // A button with no title and no click parses to null rather than to an empty element.
        assertNull(ElementParser.parse(new JSONObject("{\"type\":\"button\"}")));
    }
}
