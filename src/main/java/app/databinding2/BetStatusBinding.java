/*
 * Binds a bet-status layout with no variables. It maps eleven view slots, passes nine of them to
 * BetStatusBindingBase and keeps only a pending-rebind flag. The constructor ends by invalidating,
 * so a binding pass is scheduled at once. executeBindings only clears dirtyFlags, because no
 * values are written to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class BetStatusBinding extends BetStatusBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // Ten ids fill slots 1 to 10; slot 0 is the ConstraintLayout root.
                sViewsWithIds.put(R.id.tvWinLossStatus, 1);
                sViewsWithIds.put(R.id.tvBetID, 2);
                sViewsWithIds.put(R.id.tvDrewID, 3);
                sViewsWithIds.put(R.id.tvOdds, 4);
                sViewsWithIds.put(R.id.tvNext, 5);
                sViewsWithIds.put(R.id.tvStake, 6);
                sViewsWithIds.put(R.id.tvStakeAmount, 7);
                sViewsWithIds.put(R.id.tvWinLossAmount, 8);
                sViewsWithIds.put(R.id.ivCopyBetId, 9);
                sViewsWithIds.put(R.id.ivCopyDrewId, 10);
                }
    public long dirtyFlags;
    
    public BetStatusBinding(View varlet, DataBindingComponent Id) {
        this(varlet, Id, ViewDataBinding.mapBindings(Id, varlet, 11, null, sViewsWithIds));
        }

    // Takes the views mapped once by the public constructor.
    private BetStatusBinding(View varlet, DataBindingComponent Id, Object[] bindings) {
        // Arguments follow BetStatusBindingBase's parameter order, not slot order: slots 9, 10, 2,
        // 3, 5, 4, 7, 8, then 1. Slot 6 (tvStake) is mapped but not passed.
        super(Id, varlet, (ImageView) bindings[9],
                (ImageView) bindings[10],
                (V9TextView) bindings[2],
                (V9TextView) bindings[3],
                (V9TextView) bindings[5],
                (V9TextView) bindings[4],
                (V9TextView) bindings[7],
                (V9TextView) bindings[8],
                (V9TextView) bindings[1]);
                dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                // Stores this binding as the root view's tag so it can be looked up from the view
                // later.
                setRootTag(varlet);
            invalidateAll();
        }
        @Override
        public final void executeBindings() {
            synchronized(this) {
                dirtyFlags = 0L;
              }
        }
        
        @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                // Any nonzero value, including the -1 set during construction, counts as pending.
                if (dirtyFlags != 0) return true;
                }
          return false;
            }
        
        @Override
        public final void invalidateAll() {
            synchronized(this) {
                dirtyFlags = 0x1L;
                }
                requestRebind();
            }
            @Override
        public final boolean setVariable(int variableId, final Object variable) {
                    // Reports every variable id as handled while storing nothing.
                    return true;
              }
              @Override
        public final boolean onFieldChange(int localFieldId, final Object observable, final int switch1) {
            return false;
            }
}
