package app.jalvedor;

/**
 * Marks the host of the correct-score markets (MarketsAdapter3): the soccer details screen, which the adapter casts to
 * SoccerSportDetailsFragment for every call; it declares no callback method.
 */
public interface CorrectScoreHost {
}
