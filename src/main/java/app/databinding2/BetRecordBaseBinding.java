/*
 * Exposes nine V9TextView fields, all set once by the protected constructor; the class holds no
 * logic of its own.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding ItemBetRecordBinding: the views it hands up, named by their ids. */
public abstract class BetRecordBaseBinding extends ViewDataBinding {
    public final V9TextView tvBetType;
    public final V9TextView tvBetWager;
    public final V9TextView tvHandicap;
    public final V9TextView tvMatchDate;
    public final V9TextView tvPending;
    public final V9TextView tvSelection;
    public final V9TextView tvSportTypeAndLeagueName;
    public final V9TextView tvTeamVS;
    public final V9TextView tvWagerScore;

    /**
     * Every parameter after root is a V9TextView, so the compiler cannot catch a misordered call.
     * The nine must arrive from tvBetType to tvWagerScore in the declared order, or each text
     * lands in the wrong view.
     */
    protected BetRecordBaseBinding(Object bindingComponent, View root, V9TextView tvBetType, V9TextView tvBetWager, V9TextView tvHandicap, V9TextView tvMatchDate, V9TextView tvPending, V9TextView tvSelection, V9TextView tvSportTypeAndLeagueName, V9TextView tvTeamVS, V9TextView tvWagerScore) {
        super(bindingComponent, root, 0);
        this.tvBetType = tvBetType;
        this.tvBetWager = tvBetWager;
        this.tvHandicap = tvHandicap;
        this.tvMatchDate = tvMatchDate;
        this.tvPending = tvPending;
        this.tvSelection = tvSelection;
        this.tvSportTypeAndLeagueName = tvSportTypeAndLeagueName;
        this.tvTeamVS = tvTeamVS;
        this.tvWagerScore = tvWagerScore;
    }
}
