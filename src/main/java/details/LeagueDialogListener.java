package details;

/**
 * Who hears a favourite toggle in the league's events dialog (LeagueEventsDialog), with the event id.
 */
public interface LeagueDialogListener {
    void onFavouriteClicked(int id);
}
