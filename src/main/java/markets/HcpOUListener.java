package markets;

/**
 * The soccer details screen as the host of the list of its handicap and over/under markets (app.jalvedor.BetTypeAdapter, its listener). The list hands
 * its picks and collapse changes to the screen itself (SoccerSportDetailsFragment), so the type
 * declares nothing.
 */
public interface HcpOUListener {
}
