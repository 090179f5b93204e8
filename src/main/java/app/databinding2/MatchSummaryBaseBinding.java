/*
 * Provides final references to eleven V9TextView views: win, defeat and win-streak texts for each
 * team, plus stadium and weather details such as temperature, humidity and wind. The constructor
 * sets up ViewDataBinding with zero observable local fields and stores each view once.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding MatchSummaryBinding: the views it hands up, named by their ids. */
public abstract class MatchSummaryBaseBinding extends ViewDataBinding {
    public final V9TextView tvAwayDefeats;
    public final V9TextView tvAwayWinStreak;
    public final V9TextView tvAwayWins;
    public final V9TextView tvHomeDefeats;
    public final V9TextView tvHomeWinStreak;
    public final V9TextView tvHomeWins;
    public final V9TextView tvSummaryHumidity;
    public final V9TextView tvSummaryStadium;
    public final V9TextView tvSummaryTemp;
    public final V9TextView tvSummaryWeather;
    public final V9TextView tvSummaryWind;

    /**
     * All eleven parameters have the same type and follow the alphabetical order of the field
     * names, so the compiler cannot catch a swapped pair such as tvHomeWins and tvAwayWins.
     */
    protected MatchSummaryBaseBinding(Object bindingComponent, View root, V9TextView tvAwayDefeats, V9TextView tvAwayWinStreak, V9TextView tvAwayWins, V9TextView tvHomeDefeats, V9TextView tvHomeWinStreak, V9TextView tvHomeWins, V9TextView tvSummaryHumidity, V9TextView tvSummaryStadium, V9TextView tvSummaryTemp, V9TextView tvSummaryWeather, V9TextView tvSummaryWind) {
        super(bindingComponent, root, 0);
        this.tvAwayDefeats = tvAwayDefeats;
        this.tvAwayWinStreak = tvAwayWinStreak;
        this.tvAwayWins = tvAwayWins;
        this.tvHomeDefeats = tvHomeDefeats;
        this.tvHomeWinStreak = tvHomeWinStreak;
        this.tvHomeWins = tvHomeWins;
        this.tvSummaryHumidity = tvSummaryHumidity;
        this.tvSummaryStadium = tvSummaryStadium;
        this.tvSummaryTemp = tvSummaryTemp;
        this.tvSummaryWeather = tvSummaryWeather;
        this.tvSummaryWind = tvSummaryWind;
    }
}
