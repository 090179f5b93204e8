/*
 * Memberless interface; the outright section adapter stores one and passes it to BetOddsState.
 */
package app.lobby.events;

public interface OutrightDetailedBridge
{
}
