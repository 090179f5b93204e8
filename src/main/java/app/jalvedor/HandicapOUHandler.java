package app.jalvedor;

/**
 * Marks the host of the handicap and over/under markets (BetTypeAdapter): the soccer details screen, which the adapter casts to
 * SoccerSportDetailsFragment for every call; it declares no callback method.
 */
public interface HandicapOUHandler {
}
