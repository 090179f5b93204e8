package app.chat.dialog;

/**
 * The agent shown in the conversation's header: name, nickname, avatar, employee id and description.
 */
public final class ConversationHeader {
    public String firstName;
    public String lastName;
    public String nickname;
    public String avatarUrl;
    public String employeeId;
    public String description;
}
