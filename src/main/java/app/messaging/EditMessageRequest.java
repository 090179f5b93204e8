package app.messaging;

import controller.AppComponent;

/**
 * A user-profile fetch over the messaging socket ("userprofile.GetUserProfileResponse", RequestHandler kind 10; the
 * profile request ActionCallback's default kind spells ProfileRequest): the profile of userId is stored for the brand
 * (label) under the role asked for, and an agent's profile (role 2) then looks up the dialog (conversationId, its id).
 * The request's message is not in the tree (lost: not in the tree).
 */
public final class EditMessageRequest {
    public final AppComponent component;
    public final String label;
    public final int role;
    public final String conversationId;
    public final String userId;

    public EditMessageRequest(AppComponent component, String label, int role, String conversationId, String userId) {
        this.component = component;
        this.label = label;
        this.role = role;
        this.conversationId = conversationId;
        this.userId = userId;
    }
}
