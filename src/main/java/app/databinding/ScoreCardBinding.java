/*
 * Binds a score card layout by finding thirteen views by id and passing ten of them to
 * BaseScoreCardBinding: team names, scores, league name, goal status, a Lottie status view, and
 * the close and setting icons. It has no variables, so setVariable accepts anything, and
 * invalidateAll and executeBindings only set and clear the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ScoreCardBinding extends BaseScoreCardBinding {
    public static final SparseIntArray sViewsWithIds;

    static {

        // Slot numbers run from 1 to 13; slot 0 is left for the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvenia.v9.R.id.card, 1);
        sViewsWithIds.put(com.selvenia.v9.R.id.content, 2);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvLeagueName, 3);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvHomeTeam, 4);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvHomeScore, 5);
        sViewsWithIds.put(com.selvenia.v9.R.id.guideline, 6);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvScoreDivider, 7);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvAwayScore, 8);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvAwayTeam, 9);
        sViewsWithIds.put(com.selvenia.v9.R.id.ivSetting, 10);
        sViewsWithIds.put(com.selvenia.v9.R.id.lvStatus, 11);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvGoalStatus, 12);
        sViewsWithIds.put(com.selvenia.v9.R.id.ivClose, 13);
    }

    public long mDirtyFlags = -1L;

    public ScoreCardBinding(View root, DataBindingComponent bindingComponent) {
        // Fourteen slots: the root plus the thirteen ids above.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ScoreCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The card, guideline and score divider in slots 1, 6 and 7 are found but not passed on.
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (ImageView) bindings[13],
                (ImageView) bindings[10], (LottieAnimationView) bindings[11], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[3]);

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the starting -1 flags with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because no variable has its own flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing, so setting any variable has no effect on
        // the views.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
