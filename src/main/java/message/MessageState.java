/*
 * Paging state that starts at offset 0 and limit 0, with hasMore false.
 */
package message;

public final class MessageState {
    public int offset;
    public int limit;
    public boolean hasMore;

    public MessageState() {
        this.offset = 0;
        this.limit = 0;
        this.hasMore = false;
    }
}
