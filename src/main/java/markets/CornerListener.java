package markets;

/**
 * The soccer details screen as the host of the list of its corner markets (app.jalvedor.MarketsAdapter2, its cornerListener). The list hands
 * its picks and collapse changes to the screen itself (SoccerSportDetailsFragment), so the type
 * declares nothing.
 */
public interface CornerListener {
}
