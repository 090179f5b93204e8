/*
 * The three kinds of content the sharing code distinguishes: photos, documents and voice
 * recordings.
 */
package chat.sharing;

public enum SharingType {
    PHOTO_SHARING,
    DOCUMENT_SHARING,
    VOICE_RECORDING
}
