package conversation;

/**
 * A participant's role in a conversation (the "role" of its participants and of a message's
 * originator, matched by name whatever the case).
 */
public enum ParticipantRole {
    CONSUMER("consumer"),
    AGENT("agent");

    public final String roleName;

    ParticipantRole(String roleName) {
        this.roleName = roleName;
    }
}
