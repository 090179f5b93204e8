/*
 * Checks how MessageType.resolveConsumerType types a message from its file and the boolean flag,
 * and that anything other than a file message yields null.
 */
package app.chat.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import chat.message.FilePublishMessage;
import chat.message.TextPublishMessage;

@RunWith(RobolectricTestRunner.class)
public class MessageTypeTest {

    @Test
    public void aFileMessageIsTypedByItsExtensionAndSender() {
        // A png with true gives CONSUMER_IMAGE, a jpg with false gives AGENT_IMAGE, and a pdf with
        // false gives AGENT_DOCUMENT.
        assertEquals(MessageType.CONSUMER_IMAGE,
                MessageType.resolveConsumerType(new FilePublishMessage("", "uploads/photo.PNG", "png", ""), true));
        assertEquals(MessageType.AGENT_IMAGE,
                MessageType.resolveConsumerType(new FilePublishMessage("", "uploads/photo.jpg", "jpg", ""), false));
        assertEquals(MessageType.AGENT_DOCUMENT,
                MessageType.resolveConsumerType(new FilePublishMessage("", "uploads/terms.pdf", "pdf", ""), false));
        // A file with no extension gives null, and so does a text message, even when its text ends
        // in .png.
        assertNull(MessageType.resolveConsumerType(new FilePublishMessage("", "uploads/archive", "", ""), true));
        assertNull(MessageType.resolveConsumerType(new TextPublishMessage("hello.png"), true));
    }
}
