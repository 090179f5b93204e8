package app.messaging;

import app.chat.dialog.ConversationData;
import app.chat.dialog.MessageState;
import app.request.ConversationRequest;
import app.request.RequestHandler;
import app.request.TrackedRequest;
import app.response.ResponseHandler;
import controller.AppComponent;

/**
 * The messaging socket's request that opens a conversation for the brand (targetId) while the app shows it under
 * temporary conversation and dialog ids (RequestHandler kind 12, "cm.RequestConversationResponse").
 */
public final class NewConversationRequest extends TrackedRequest {
    public final AppComponent component;
    public final String targetId;
    public final String brandId;
    public final String conversationId;
    public final String dialogId;
    public final ConversationRequest message;
    public final int requestId;

    public NewConversationRequest(AppComponent component, String targetId, String brandId, String conversationId, String dialogId, ConversationRequest message) {
        super(component.accounts.getConnectionUrl(brandId));
        this.component = component;
        this.targetId = targetId;
        this.brandId = brandId;
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        this.message = message;
        // Narrowed to int like the other socket requests' pending keys (PublishRequest).
        this.requestId = (int) uniqueId;
    }

    @Override
    public String getEventName() {
        return message.build(uniqueId);
    }

    @Override
    public String getCategory() {
        return "NewConversationRequest";
    }

    @Override
    public ResponseHandler getMetadata() {
        return new RequestHandler(12, this);
    }

    /**
     * Closes the pending conversation and its temporary dialog, then sets the messages of the temporary dialog to
     * the error state.
     */
    public static void failAll(NewConversationRequest request) {
        ConversationData data = new ConversationData();
        data.requestId = request.requestId;
        data.conversationId = request.conversationId;
        data.brandId = request.brandId;
        data.targetId = request.targetId;
        AppComponent component = request.component;
        component.amsConversations.closeConversationAsync(data, false).execute();
        component.dialogs.closeDialog(data, component.dialogs.findDialog(request.dialogId), false).execute();
        component.repository.updateAllMessagesStateByDialogId(request.targetId, request.dialogId, MessageState.ERROR);
    }

    /**
     * The server's answer to the request: what follows a created conversation (dialogId) or a refused one (code,
     * reply text) is not in the tree (lost: not in the tree); RequestHandler has logged it, nothing
     * more is done here.
     */
    public static void complete(NewConversationRequest request, String dialogId, boolean success, Integer code, String text) {
    }
}
