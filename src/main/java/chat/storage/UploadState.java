/*
 * Lists the stages of a file transfer, from not started through uploading or downloading to
 * completion or failure states.
 */
package chat.storage;

public enum UploadState {
    NOT_STARTED,
    PROCESSING,
    REQUESTING_URL,
    UPLOADING,
    DOWNLOADING,
    COMPLETED,
    FAILED,
    PREVIEW_ERROR,
    TOKEN_EXPIRED
}
