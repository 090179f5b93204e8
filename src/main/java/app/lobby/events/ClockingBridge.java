package app.lobby.events;

/**
 * The lobby screen as the owner of a league row's match clock; LeagueDetailsItem holds it and
 * reaches the screen through it.
 */
public interface ClockingBridge {
}
