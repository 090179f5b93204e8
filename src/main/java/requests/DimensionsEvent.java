package requests;

import logging.Logger;

/**
 * The conversation screen's report of its child view's size (width and height in pixels) for a conversation, on
 * the brand's socket (named by its URL). Lost: not in the tree: the socket message this request writes (its event
 * type and fields; no request class of the tree carries a size), so {@link #send()} only logs that nothing is sent.
 */
public final class DimensionsEvent {
    public final String socketUrl;
    public final int width;
    public final int height;
    public final String conversationId;

    public DimensionsEvent(String socketUrl, int width, int height, String conversationId) {
        this.socketUrl = socketUrl;
        this.width = width;
        this.height = height;
        this.conversationId = conversationId;
    }

    /** Lost: not in the tree (the message is nowhere); nothing is sent. */
    public void send() {
        Logger.debug("DimensionsEvent", "not sent (the dimensions message is not in the tree): " + width + "x" + height);
    }
}
