package app.jalvedor;

/**
 * Marks the host of the goals markets (MarketAdapter): the soccer details screen, which the adapter casts to
 * SoccerSportDetailsFragment for every call; it declares no callback method.
 */
public interface DetailsHost {
}
