package id;

/**
 * Told the server sequence a content query reached (app.sync.query's dialog-row and server-sequence queries).
 */
public interface OnEventClickListener {
    void onEventClick(long sequence);
}
