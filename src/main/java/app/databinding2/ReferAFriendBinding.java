/*
 * Binds a refer-a-friend screen of 26 view slots: a ConstraintLayout root plus 25 ids. Eleven of
 * those views go to ReferAFriendBindingBase: the header, the no-data panel, the more button, the
 * content list, and the earnings and referee count texts. The layout has no variables, so no
 * values are pushed into these views here. The binding only tracks a pending-rebind flag under its
 * own lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class ReferAFriendBinding extends ReferAFriendBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // Ids fill slots 1 through 25 in this order.
                sViewsWithIds.put(R.id.clRAFHeader, 1);
                sViewsWithIds.put(R.id.ivReferFriend, 2);
                sViewsWithIds.put(R.id.tvReferFriend, 3);
                sViewsWithIds.put(R.id.ivMore, 4);
                sViewsWithIds.put(R.id.endGuideLine, 5);
                sViewsWithIds.put(R.id.clNoData, 6);
                sViewsWithIds.put(R.id.ivNoData, 7);
                sViewsWithIds.put(R.id.llRAFContent, 8);
                sViewsWithIds.put(R.id.tvMyReward, 9);
                sViewsWithIds.put(R.id.clMyReward, 10);
                sViewsWithIds.put(R.id.tvCurrentMonthEarn, 11);
                sViewsWithIds.put(R.id.tvCurrentEarnAmount, 12);
                sViewsWithIds.put(R.id.tvYtdMonthEarn, 13);
                sViewsWithIds.put(R.id.tvYtdEarnAmount, 14);
                sViewsWithIds.put(R.id.clMyReferee, 15);
                sViewsWithIds.put(R.id.tvMyReferee, 16);
                sViewsWithIds.put(R.id.clRefereeSuccess, 17);
                sViewsWithIds.put(R.id.tvReferSuccess, 18);
                sViewsWithIds.put(R.id.tvReferSuccessCount, 19);
                sViewsWithIds.put(R.id.clRefereePending, 20);
                sViewsWithIds.put(R.id.tvReferPending, 21);
                sViewsWithIds.put(R.id.tvReferPendingCount, 22);
                sViewsWithIds.put(R.id.clRefereeInvalid, 23);
                sViewsWithIds.put(R.id.tvReferInvalid, 24);
                sViewsWithIds.put(R.id.tvReferInvalidCount, 25);
                }
    public long dirtyFlags;
    
    public ReferAFriendBinding(View varlet, DataBindingComponent Id) {
        // 26 is one more than the highest mapped slot, 25, because slot 0 holds the root.
        this(varlet, Id, ViewDataBinding.mapBindings(Id, varlet, 26, null, sViewsWithIds));
        }

    // Takes the views mapped once by the public constructor.
    private ReferAFriendBinding(View varlet, DataBindingComponent Id, Object[] bindings) {
        // Argument order follows ReferAFriendBindingBase, not slot order: 6 clNoData, 1
        // clRAFHeader, 4 ivMore, 8 llRAFContent, then 12, 11, 25, 22, 19, 14 and 13. The other
        // fourteen mapped slots are filled but not kept.
        super(Id, varlet, (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[4],
                (LinearLayoutCompat) bindings[8],
                (V9TextView) bindings[12],
                (V9TextView) bindings[11],
                (V9TextView) bindings[25],
                (V9TextView) bindings[22],
                (V9TextView) bindings[19],
                (V9TextView) bindings[14],
                (V9TextView) bindings[13]);
                // Starts fully dirty; the invalidateAll call below replaces this with 1.
                dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                setRootTag(varlet);
            invalidateAll();
        }
        @Override
        public final void executeBindings() {
            synchronized(this) {
                // No view is written, so a pass only marks the binding clean.
                dirtyFlags = 0L;
              }
        }
        
        @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags != 0) return true;
                }
          return false;
            }
        
        @Override
        public final void invalidateAll() {
            synchronized(this) {
                dirtyFlags = 0x1L;
                }
                // Scheduling happens outside the lock, after the flag is stored.
                requestRebind();
            }
            @Override
        public final boolean setVariable(int variableId, final Object variable) {
                    // Claims every variable id as handled while keeping nothing.
                    return true;
              }
              @Override
        public final boolean onFieldChange(int localFieldId, final Object observable, final int switch1) {
            // False tells the framework that no observed field change needs a rebind.
            return false;
            }
}
