/*
 * Binds a match-info layout whose root is a LinearLayoutCompat, handing twenty-four of its tagged
 * views to the base class. The public constructor walks the tree once into a 32-slot array. The
 * private one casts chosen slots in the order the superclass expects, then clears the root tag,
 * sets the dirty flag and requests a rebind. No variables or observed fields exist, so
 * executeBindings only clears the flag.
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

public final class MatchInfoBinding extends MatchInfoBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    public MatchInfoBinding(View _root, DataBindingComponent _bindingComponent) {
        // Thirty-two slots: 0 for the root plus 1 to 31 from VIEW_IDS. A slot that no view fills
        // stays null, and casting null yields null rather than throwing.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 32, (ViewDataBinding.IncludedLayouts)null, VIEW_IDS));
    }

    private MatchInfoBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. For example, tvMatchDateTime is
        // slot 1 and goes in fifteenth place. clInfo, clHome, llHomeInfo, clMidInfo, llLiveInfo,
        // clAway and llAwayInfo (slots 2, 3, 4, 11, 15, 23, 24) are mapped but not passed. A slot
        // holding a view of another type throws ClassCastException here.
        super(_bindingComponent, _root, (ConstraintLayout)bindings[26], (ConstraintLayout)bindings[31], (ConstraintLayout)bindings[6], (ConstraintLayout)bindings[13], (AppCompatImageView)bindings[30], (AppCompatImageView)bindings[10], (AppCompatImageView)bindings[12], (LinearLayoutCompat)bindings[29], (LinearLayoutCompat)bindings[9], (LinearLayoutCompat)bindings[20], (V9TextView)bindings[25], (V9TextView)bindings[16], (V9TextView)bindings[18], (V9TextView)bindings[5], (V9TextView)bindings[1], (V9TextView)bindings[17], (V9TextView)bindings[21], (V9TextView)bindings[22], (V9TextView)bindings[27], (V9TextView)bindings[28], (V9TextView)bindings[19], (V9TextView)bindings[7], (V9TextView)bindings[8], (V9TextView)bindings[14]);


        // Starts nonzero; invalidateAll then sets it to 1, so hasPendingBindings is true until the
        // first executeBindings.
        this.dirtyFlags = -1L;


        ((LinearLayoutCompat)bindings[0]).setTag((Object)null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvMatchDateTime, 1);
        VIEW_IDS.put(R.id.clInfo, 2);
        VIEW_IDS.put(R.id.clHome, 3);
        VIEW_IDS.put(R.id.llHomeInfo, 4);
        VIEW_IDS.put(R.id.tvHomeName, 5);
        VIEW_IDS.put(R.id.clHomeInfoScoring, 6);
        VIEW_IDS.put(R.id.tvTeamHomeCorner, 7);
        VIEW_IDS.put(R.id.tvTeamHomeRedCard, 8);
        VIEW_IDS.put(R.id.llHomePenalty, 9);
        VIEW_IDS.put(R.id.ivTeamHome, 10);
        VIEW_IDS.put(R.id.clMidInfo, 11);
        VIEW_IDS.put(R.id.ivWatchPlay, 12);
        VIEW_IDS.put(R.id.clScoringInfo, 13);
        VIEW_IDS.put(R.id.tvTeamHomeScore, 14);
        VIEW_IDS.put(R.id.llLiveInfo, 15);
        VIEW_IDS.put(R.id.tvGameTime, 16);
        VIEW_IDS.put(R.id.tvMatchTimeHalf, 17);
        VIEW_IDS.put(R.id.tvGameTimePk, 18);
        VIEW_IDS.put(R.id.tvTeamAwayScore, 19);
        VIEW_IDS.put(R.id.llStarting, 20);
        VIEW_IDS.put(R.id.tvStartingSoon, 21);
        VIEW_IDS.put(R.id.tvStartingSoonTimer, 22);
        VIEW_IDS.put(R.id.clAway, 23);
        VIEW_IDS.put(R.id.llAwayInfo, 24);
        VIEW_IDS.put(R.id.tvAwayName, 25);
        VIEW_IDS.put(R.id.clAwayInfoScoring, 26);
        VIEW_IDS.put(R.id.tvTeamAwayCorner, 27);
        VIEW_IDS.put(R.id.tvTeamAwayRedCard, 28);
        VIEW_IDS.put(R.id.llAwayPenalty, 29);
        VIEW_IDS.put(R.id.ivTeamAway, 30);
        VIEW_IDS.put(R.id.clBet, 31);
    }
}
