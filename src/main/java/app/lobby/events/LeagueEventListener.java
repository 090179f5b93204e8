package app.lobby.events;

/**
 * Who hears the league list's "load more" row (JalveDorAdapter, league mode): the next page of the leagues' matches.
 */
public interface LeagueEventListener {
    void onFetchMoreLeagueMatches();
}
