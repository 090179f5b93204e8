/*
 * Binds an odds-and-score card. Eleven ids map into slots 1 to 11 of a twelve-slot array. Nine
 * views are passed to CardItemBinding: four ConstraintLayouts including the root, two Lottie
 * animation views and three text views. Slots 1, 8 and 9 are located but not kept. Dirty tracking
 * is a single flag set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class OddsScoreBindingImpl extends CardItemBinding {

    // View ids mapped to their indexes in the bindings array
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.clScore, 1);
        viewIndexes.put(R.id.clOddsChange, 2);
        viewIndexes.put(R.id.lottieOddsChange, 3);
        viewIndexes.put(R.id.clScoring, 4);
        viewIndexes.put(R.id.tvOddsDiff, 5);
        viewIndexes.put(R.id.tvOddsAmt, 6);
        viewIndexes.put(R.id.clLock, 7);
        viewIndexes.put(R.id.ivLockHome, 8);
        viewIndexes.put(R.id.clPercentage, 9);
        viewIndexes.put(R.id.lottieLike, 10);
        viewIndexes.put(R.id.tvLikePercentage, 11);
    }
    public long dirtyFlags = -1;
    public OddsScoreBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 12 is the highest index, 11, plus one for the root in slot 0.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12
                , null, viewIndexes));
    }
    private OddsScoreBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The order follows the superclass parameters: lock area (7), root (0), odds-change area
        // (2), scoring area (4), like animation (10), odds-change animation (3), like percentage
        // (11), odds amount (6) and odds difference (5). Views of the same type can be swapped
        // without a compile error.
        super(bindingComponent, root
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (LottieAnimationView) bindings[10]
                , (LottieAnimationView) bindings[3]
                , (V9TextView) bindings[11]
                , (V9TextView) bindings[6]
                , (V9TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            // Returns true for any id; no variable is stored.
            boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
