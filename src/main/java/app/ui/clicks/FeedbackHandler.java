package app.ui.clicks;

import app.messaging.events.AppContainer;
import app.socket.SocketManager;
import controller.AppComponent;
import requests.CsatRequest;

/**
 * The survey screen's sender (FeedbackFragment.feedbackHandler): the answer goes to the conversation on the brand's
 * socket, and the result to the conversation screen (its onStatusChanged: rating and conversation id).
 */
public final class FeedbackHandler {
    public final ViewCallbacks host;
    public final String brandId;
    public final String conversationId;

    public FeedbackHandler(ViewCallbacks host, String brandId, String conversationId) {
        this.host = host;
        this.brandId = brandId;
        this.conversationId = conversationId;
    }

    /** Sends the rating and the yes/no answer (1 yes, 0 no, -1 not answered). */
    public void sendRating(int rating, int answer) {
        AppComponent component = (AppComponent) AppContainer.getInstance().component;
        SocketManager.getInstance().send(new CsatRequest(component.accounts.getConnectionUrl(brandId), conversationId, rating, answer));
    }

    /** Tells the conversation screen the survey was answered. */
    public void sendFeedback(int rating, String conversationId) {
        host.onStatusChanged(rating, conversationId);
    }
}
