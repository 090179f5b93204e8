package messaging;

/**
 * Where the history fetch of a dialog stands (FetchConversationManager.dialogFetchStatus, by dialog
 * id): STARTED while its messages are being queried, so a second fetch of the same dialog is not
 * queued; FAILURE when the fetch could not be made.
 */
public enum FetchStatus {
    STARTED,
    FAILURE
}
