package errors;

/**
 * A message of a server notification that can't be used; declared while the message's JSON is read
 * ({@code messaging.MessageContent}), so the notification's other changes are still read (ChangesNotification).
 */
public final class InvalidMessageException extends Exception {
}
