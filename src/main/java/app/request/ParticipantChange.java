package app.request;

/** One change of a conversation's participants, as UpdateConversationFieldRequest sends it. */
public final class ParticipantChange {
    public final String type;
    public final String userId;
    public final String role;

    public ParticipantChange(String type, String userId, String role) {
        this.type = type;
        this.userId = userId;
        this.role = role;
    }
}
