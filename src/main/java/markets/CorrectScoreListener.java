package markets;

/**
 * The soccer details screen as the host of the list of its correct score markets (app.jalvedor.MarketsAdapter3, its host). The list hands
 * its picks and collapse changes to the screen itself (SoccerSportDetailsFragment), so the type
 * declares nothing.
 */
public interface CorrectScoreListener {
}
