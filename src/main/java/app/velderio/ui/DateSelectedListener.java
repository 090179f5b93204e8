package app.velderio.ui;

/**
 * The listener of the early-market date row (the sportsbook lobby, SportBookLobbyFragment). Its one callback was inlined
 * into the row's click (DispatchClickListener kind 0, which casts the listener to the lobby), so nothing is called
 * through the interface.
 */
public interface DateSelectedListener {
}
