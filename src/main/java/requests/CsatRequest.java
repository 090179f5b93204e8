package requests;

import app.model2.FillStatus;
import app.request.RequestHandler;
import app.request.TrackedRequest;
import app.request.UpdateConversationFieldRequest;
import app.response.ResponseHandler;

/**
 * The survey's answer on the brand's socket (named by its URL): the conversation's CSATRate field (the rating, and
 * the yes/no answer as the resolution confirmation: 1 yes, 0 no, -1 not answered) with the survey filled; the reply
 * is RequestHandler kind 8's ("CsatRequest": logged).
 */
public final class CsatRequest extends TrackedRequest {
    public final String conversationId;
    public final int rating;
    public final int resolutionConfirmation;

    public CsatRequest(String socketUrl, String conversationId, int rating, int resolutionConfirmation) {
        super(socketUrl);
        this.conversationId = conversationId;
        this.rating = rating;
        this.resolutionConfirmation = resolutionConfirmation;
    }

    @Override
    public String getEventName() {
        return new UpdateConversationFieldRequest(conversationId, rating, resolutionConfirmation, FillStatus.FILLED).build(uniqueId);
    }

    @Override
    public String getCategory() {
        return "CsatRequest";
    }

    @Override
    public ResponseHandler getMetadata() {
        return new RequestHandler(8, this);
    }
}
