package app.jalvedor;

/**
 * Marks the host of the corner markets (MarketsAdapter2): the soccer details screen, which the adapter casts to
 * SoccerSportDetailsFragment for every call; it declares no callback method.
 */
public interface JalveDorManager {
}
