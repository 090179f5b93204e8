package app.jalvedor;

/**
 * Marks the host of the period markets (MarketLineAdapter, its selectPeriodsItem): the soccer details screen, which
 * the adapter casts to SoccerSportDetailsFragment for every call; it declares no callback method.
 */
public interface FixturesBindingBase {
}
