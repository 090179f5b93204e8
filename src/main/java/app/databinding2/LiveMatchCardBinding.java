/*
 * Binds a live match card: home and away team blocks, the match title and time, the score and a
 * watch button, which makes twenty-two views plus the root. Twenty of them are passed to the
 * LiveMatchCardBinding_Base base, and two inner layouts are only cast to check their types. There
 * are no variables or observables, so the binding's state is a pending flag that invalidateAll
 * sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class LiveMatchCardBinding extends LiveMatchCardBinding_Base {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * An instance field, even though it sits before the static block. It starts at -1 and is set
     * to 1 by the constructor's invalidateAll.
     */
    public long pendingFlags = -1L;

    static {
        viewIdMap.put(R.id.liveMatchBorder, 1);
        viewIdMap.put(R.id.tvMatchTitle, 2);
        // Home team views use slots 3 to 7 and away team views use 18 to 22. The two sides order
        // corner and red card differently: home has red card at 5 and corner at 6, away has corner
        // at 20 and red card at 21.
        viewIdMap.put(R.id.llTeamHome, 3);
        viewIdMap.put(R.id.ivTeamHomeImg, 4);
        viewIdMap.put(R.id.tvTeamHomeRedCard, 5);
        viewIdMap.put(R.id.tvTeamHomeCorner, 6);
        viewIdMap.put(R.id.tvTeamHomeName, 7);
        viewIdMap.put(R.id.llMatchInfo, 8);
        viewIdMap.put(R.id.llMatchTime, 9);
        viewIdMap.put(R.id.ivPlay, 10);
        viewIdMap.put(R.id.tvMatchTimeLive, 11);
        viewIdMap.put(R.id.clScore, 12);
        viewIdMap.put(R.id.tvTeamHomeScore, 13);
        viewIdMap.put(R.id.tvTeamAwayScore, 14);
        viewIdMap.put(R.id.cvWatchMatch, 15);
        viewIdMap.put(R.id.ivWatchPlay, 16);
        viewIdMap.put(R.id.tvWatch, 17);
        viewIdMap.put(R.id.llTeamAway, 18);
        viewIdMap.put(R.id.ivTeamAwayImg, 19);
        viewIdMap.put(R.id.tvTeamAwayCorner, 20);
        viewIdMap.put(R.id.tvTeamAwayRedCard, 21);
        viewIdMap.put(R.id.tvTeamAwayName, 22);
    }

    public LiveMatchCardBinding(View _root, DataBindingComponent _bindingComponent) {
        // 23 is the largest slot (22) plus root slot 0. Adding a view to the map means raising
        // this count.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 23, null, viewIdMap));
    }

    private LiveMatchCardBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Arguments follow the base's parameter order, not slot order: for example, slot 12 (score
        // container) comes first and slot 17 (watch text) comes last. Swapping two views of the
        // same type would still compile but hand the base the wrong views.
        super(_bindingComponent, _root, (ConstraintLayout) bindings[12], (LinearLayoutCompat) bindings[15],
                (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[16], (View) bindings[1], (LinearLayoutCompat) bindings[18],
                (LinearLayoutCompat) bindings[3], (V9TextView) bindings[11], (V9TextView) bindings[2], (V9TextView) bindings[20],
                (V9TextView) bindings[22], (V9TextView) bindings[21], (V9TextView) bindings[14], (V9TextView) bindings[6], (V9TextView) bindings[7],
                (V9TextView) bindings[5], (V9TextView) bindings[13], (V9TextView) bindings[17]);
        // views without a field are still type-checked
        LinearLayoutCompat llMatchInfo = (LinearLayoutCompat) bindings[8];
        LinearLayoutCompat llMatchTime = (LinearLayoutCompat) bindings[9];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag was cleared just above. This binding is then stored on the root, and the
        // first rebind is requested.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
