/*
 * Binds a match summary panel of eleven text views, with no data expressions. The views hold wins,
 * defeats and win streaks for home and away, plus stadium, weather, wind, humidity and
 * temperature. A twelve-slot scan under a LinearLayoutCompat root passes every text view to the
 * base class. The root's layout tag is then cleared, and the binding registers itself and marks
 * itself dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class MatchSummaryBinding extends MatchSummaryBaseBinding {
    /**
     * Home stats take slots 1 to 3, away stats slots 4 to 6 and the conditions slots 7 to 11. The
     * super call relies on these exact numbers.
     */
    public static final SparseIntArray summaryViewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public MatchSummaryBinding(View view, DataBindingComponent dataBindingComponent) {

        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 12, (ViewDataBinding.IncludedLayouts) null, summaryViewIds));

    }


    private MatchSummaryBinding(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {

        // The argument order belongs to the base class and matches neither slot nor map order. It
        // opens with away defeats (slot 5), away win streak (slot 6) and away wins (slot 4).
        super(dataBindingComponent, view, (V9TextView) objArr[5], (V9TextView) objArr[6], (V9TextView) objArr[4], (V9TextView) objArr[2], (V9TextView) objArr[3], (V9TextView) objArr[1], (V9TextView) objArr[10], (V9TextView) objArr[7], (V9TextView) objArr[11], (V9TextView) objArr[8], (V9TextView) objArr[9]);



        ((LinearLayoutCompat) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        summaryViewIds.put(R.id.tvHomeWins, 1);
        summaryViewIds.put(R.id.tvHomeDefeats, 2);
        summaryViewIds.put(R.id.tvHomeWinStreak, 3);
        summaryViewIds.put(R.id.tvAwayWins, 4);
        summaryViewIds.put(R.id.tvAwayDefeats, 5);
        summaryViewIds.put(R.id.tvAwayWinStreak, 6);
        summaryViewIds.put(R.id.tvSummaryStadium, 7);
        summaryViewIds.put(R.id.tvSummaryWeather, 8);
        summaryViewIds.put(R.id.tvSummaryWind, 9);
        summaryViewIds.put(R.id.tvSummaryHumidity, 10);
        summaryViewIds.put(R.id.tvSummaryTemp, 11);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules a rebind, which only clears the flag that was just set.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
