package presence;

/**
 * The consumer's presence that the connection states and the conversation screen send for the
 * active dialog (AppComponent.sendPresenceStatus): ACTIVE when the app comes to the foreground or the
 * screen goes online, BACKGROUND when the app goes to the background.
 */
public enum PresenceStatus {
    ACTIVE,
    BACKGROUND
}
