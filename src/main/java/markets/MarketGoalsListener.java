package markets;

/**
 * The soccer details screen as the host of the list of its goals markets (app.jalvedor.MarketAdapter, its detailsHost). The list hands
 * its picks and collapse changes to the screen itself (SoccerSportDetailsFragment), so the type
 * declares nothing.
 */
public interface MarketGoalsListener {
}
