/*
 * Immutable queue item whose count adds to the pending total of conversation index: addCount sends
 * +1, addEndMarker sends -1.
 */
package app.connection;

import app.chat.dialog.ConversationData;

public final class QueryRequest {
    public final int index;
    public final int count;
    public final ConversationData conversation;
    public final boolean success;

    public QueryRequest(int index, int count, ConversationData conversation, boolean success) {
        this.index = index;
        this.count = count;
        this.conversation = conversation;
        this.success = success;
    }
}
