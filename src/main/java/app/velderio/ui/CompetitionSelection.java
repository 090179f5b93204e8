package app.velderio.ui;

import java.util.ArrayList;

/**
 * The league filter's listener (LeagueFilterDialog): told the checked leagues after each checkbox
 * change of LeagueFilterAdapter's rows.
 */
public interface CompetitionSelection {
    void updateSelectionState(ArrayList selectedLeagues);
}
