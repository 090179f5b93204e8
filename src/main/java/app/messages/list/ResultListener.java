/*
 * Receives the dialog fetch result for a file-attachment click and asks the conversation fragment
 * to act on the attachment. Both onSuccess and onError end in performFileAction. Success passes
 * the fetched session's conversationId as the action, and failure passes the stored fileName. Kind
 * 0 finds the file type from the lowercased extension. Any other kind looks it up by enum name and
 * falls back to UNKNOWN. In both cases a failure while handing the attachment over is logged, not
 * thrown.
 */
package app.messages.list;

import app.chat.dialog.ConversationSession;
import app.chat.dialog.FileAttachment;
import app.chat.dialog.FullMessageRow;
import app.ui.clicks.ConversationCallbacks;
import app.ui.clicks.ConversationFragment;
import app.upload.FileType;
import infra.DialogCallback;
import logging.Logger;

public final class ResultListener implements DialogCallback {
    public final int kind;
    public final MessagesAsListAdapter holder;
    /**
     * Holds the conversation ID given by the click listener; onError uses it as the action
     * argument.
     */
    public final String fileName;
    public final FileAttachment fileMessage;
    public final FullMessageRow message;

    @Override
    public final void onError(Throwable exception) {
        String requestResult = this.fileName;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Every path in this method calls performFileAction with the stored fileName,
                // whatever the kind.
                exception = (Exception) exception;
                switch (kind) {
                    case 0:
                        performFileAction(requestResult);
                        break;
                    default:
                        performFileAction(requestResult);
                        break;
                }
                break;
            default:
                exception = (Exception) exception;
                switch (kind) {
                    case 0:
                        performFileAction(requestResult);
                        break;
                    default:
                        performFileAction(requestResult);
                        break;
                }
                break;
        }
    }

    public final void performFileAction(String action) {
        FileType type = null;
        FullMessageRow message = this.message;
        MessagesAsListAdapter holder = this.holder;
        FileAttachment fileMessage = this.fileMessage;
        int kind = this.kind;
        switch (kind) {
            case 0:
                try {
                    // A null fileType throws here and is caught below, so nothing reaches the
                    // fragment and the failure is logged.
                    String fileTypeSafe = fileMessage.fileType.toLowerCase();
                    ConversationCallbacks messageStore = holder.conversationCallbacks;
                    type = FileType.fromExtension(fileTypeSafe);
                    String filePath = fileMessage.localUrl;
                    String swiftUrl = fileMessage.swiftPath;
                    // The message's lastUpdate is passed as the message ID argument to the
                    // fragment.
                    long messageId = message.messagingChatMessage.lastUpdate;
                    long rowId = fileMessage.fileRowId;
                    ((ConversationFragment) messageStore).onAttachmentSelected(type, filePath, swiftUrl, messageId, rowId, action);
                } catch (Exception e) {
                    Logger.error("MessagesAsListAdapter", 243, "Failed to perform file action.", e);
                }
                break;
            default:
                try {
                    // valueOf needs the exact constant name, so a name in another case, or a null
                    // type, falls back to UNKNOWN and is logged. The action then still goes ahead.
                    type = FileType.valueOf(fileMessage.fileType);
                } catch (IllegalArgumentException | NullPointerException e2) {
                    type = FileType.UNKNOWN;
                    Logger.error("MessagesAsListAdapter", 244, "Unknown file sharing type: " + fileMessage.fileType, e2);
                }

                // This second try is separate, so an unrecognized type still reaches the fragment,
                // while a failed hand-off is logged with its own code.
                try {
                    ConversationCallbacks messageStore = holder.conversationCallbacks;
                    String filePath = fileMessage.localUrl;
                    String swiftUrl = fileMessage.swiftPath;
                    long messageId = message.messagingChatMessage.lastUpdate;
                    long rowId = fileMessage.fileRowId;
                    ((ConversationFragment) messageStore).onAttachmentSelected(type, filePath, swiftUrl, messageId, rowId, action);
                } catch (Exception e) {
                    Logger.error("MessagesAsListAdapter", 245, "Failed to perform file action.", e);
                }
                break;
        }
    }

    @Override
    public final void onSuccess(Object requestResult) {
        ConversationSession result = (ConversationSession) requestResult;
        int kind = this.kind;
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        // The fetched session's conversationId becomes the action argument passed
                        // to the fragment.
                        performFileAction(result.conversationId);
                        break;
                    default:
                        performFileAction(result.conversationId);
                        break;
                }
                break;
            default:
                switch (kind) {
                    case 0:
                        performFileAction(result.conversationId);
                        break;
                    default:
                        performFileAction(result.conversationId);
                        break;
                }
                break;
        }
    }

    /**
     * MessageClickListener passes the row's dialog ID as fileName.
     */
    public ResultListener(MessagesAsListAdapter holder, String fileName, FileAttachment fileMessage, FullMessageRow message, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.fileName = fileName;
        this.fileMessage = fileMessage;
        this.message = message;
    }
}
