package helper;

/**
 * The activity that hosts the app's screens (MainActivity).
 */
public interface ActivityHost {
    /** An expired or invalid session (an IM reply with 102/202): the host logs the member out and says so. */
    void handleSessionInvalid();
}
