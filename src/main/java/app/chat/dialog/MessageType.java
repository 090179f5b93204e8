/*
 * Lists the kinds of chat rows, including the LOADING and UNREAD_INDICATOR types that
 * FullMessageRow uses for synthetic rows, and classifies them. resolveConsumerType maps a
 * published file to an image, document or voice type by its extension. The two predicates sort
 * types into agent and consumer sets. Rows store the ordinal, so the order of the constants must
 * stay stable.
 */
package app.chat.dialog;

import app.upload.FileType;
import chat.message.FilePublishMessage;
import chat.message.PublishMessage;
import logging.Logger;

public enum  MessageType {
    SYSTEM_RESOLVED,
    SYSTEM_DIALOG_RESOLVED,
    SYSTEM_MASKED,
    LOADING,
    UNREAD_INDICATOR,
    CONTROLLER_SYSTEM,
    BRAND,
    CONSUMER,
    CONSUMER_URL,
    CONSUMER_FORM,
    CONSUMER_MASKED,
    CONSUMER_IMAGE,
    CONSUMER_DOCUMENT,
    CONSUMER_IMAGE_MASKED,
    CONSUMER_URL_MASKED,
    CONSUMER_VOICE,
    AGENT,
    AGENT_URL,
    AGENT_IMAGE,
    AGENT_DOCUMENT,
    AGENT_FORM,
    AGENT_STRUCTURED_CONTENT,
    AGENT_IS_TYPING_INDICATOR,
    AGENT_QUICK_REPLIES,
    AGENT_MARKDOWN_HYPERLINK,
    COBROWSE,
    DATE_HEADER;

    MessageType() {
    }

    /**
     * Returns null for non-file messages and unknown extensions. The extension is matched
     * lowercase, and a path with no dot gives an empty extension. The kind of file is the one
     * app.upload.FileType gives the extension (1 image, 2 document, 3 voice).
     */
    public static MessageType resolveConsumerType(PublishMessage msg, boolean fromConsumer) {
        MessageType messageType = null;
        if (msg instanceof FilePublishMessage) {
            // relativePath must be non-null, because lastIndexOf is called on it directly.
            String filePath = ((FilePublishMessage) msg).relativePath;
            String extension;
            // The last dot wins: "a.tar.GZ" gives "gz", and "note." gives an empty extension.
            int extensionIndex = filePath.lastIndexOf('.');
            if (extensionIndex >= 0) {
                extension = filePath.substring(extensionIndex + 1).toLowerCase();
            } else {
                extension = "";
            }

            Logger.debug("MessagingChatMessage", "getMessageContentTypeForConsumer: file extension: " + extension);
            // A kind code other than 1, 2 or 3 leaves the result null.
            int fileKind = FileType.fromExtension(extension).code;
            if (fileKind == 1) {
                // Image
                messageType = fromConsumer ? CONSUMER_IMAGE : AGENT_IMAGE;
            } else if (fileKind == 2) {
                // Document
                messageType = fromConsumer ? CONSUMER_DOCUMENT : AGENT_DOCUMENT;
            } else if (fileKind == 3) {
                // Voice
                messageType = MessageType.CONSUMER_VOICE;
            }
        }
        return messageType;
    }

    /**
     * AGENT_QUICK_REPLIES is not in this set, though AGENT_IS_TYPING_INDICATOR is.
     */
    public static boolean isAgentType(MessageType messageType) {
        return AGENT == messageType ||
                AGENT_URL == messageType ||
                AGENT_FORM == messageType ||
                AGENT_STRUCTURED_CONTENT == messageType ||
                AGENT_IS_TYPING_INDICATOR == messageType ||
                AGENT_DOCUMENT == messageType ||
                AGENT_IMAGE == messageType ||
                AGENT_MARKDOWN_HYPERLINK == messageType;
    }

    /**
     * LOADING counts as a consumer type here, while the system, BRAND, COBROWSE, header and
     * quick-reply types fall in neither set.
     */
    public static boolean isConsumerType(MessageType messageType) {
        return CONSUMER == messageType ||
                CONSUMER_MASKED == messageType ||
                LOADING == messageType ||
                CONSUMER_IMAGE == messageType ||
                CONSUMER_IMAGE_MASKED == messageType ||
                CONSUMER_URL == messageType ||
                CONSUMER_URL_MASKED == messageType ||
                CONSUMER_FORM == messageType ||
                CONSUMER_VOICE == messageType ||
                CONSUMER_DOCUMENT == messageType;
    }
}
