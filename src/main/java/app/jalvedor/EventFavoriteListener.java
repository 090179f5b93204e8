package app.jalvedor;

/**
 * Told when the member stars or unstars an event of a league list (the event id and the sport id of the list).
 */
public interface EventFavoriteListener {
    void onFavoriteChanged(int eventId, int sportId);
}
