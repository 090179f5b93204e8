/*
 * Binds a VIP profile card with 24 mapped views under a root ConstraintLayout: groups, a barrier,
 * level and progress texts, a progress bar and profile icons. The public constructor maps a
 * 25-slot array. The private one passes 18 of those slots to the base in the base's parameter
 * order, casts the other six, untags the root, registers the binding on the root and schedules a
 * rebind through invalidateAll. With no variables, the binding's only state is the dirty flag:
 * invalidateAll sets it to 1, executeBindings clears it and hasPendingBindings tests it, each
 * under the binding's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class VipProfileBinding
extends ProgressStatusBinding {
    /**
     * The ids take slots 1 to 24 in the order listed, so the array passed to mapBindings needs 25
     * slots; slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.clVipProfileOld, 1);
        viewsWithIds.put(R.id.gpNotUgradedContent, 2);
        viewsWithIds.put(R.id.gpContent, 3);
        viewsWithIds.put(R.id.gpContentProfile, 4);
        viewsWithIds.put(R.id.vVipBackground, 5);
        viewsWithIds.put(R.id.ivVip, 6);
        viewsWithIds.put(R.id.brContent, 7);
        viewsWithIds.put(R.id.tvAccountID, 8);
        viewsWithIds.put(R.id.tvCurrentProgress, 9);
        viewsWithIds.put(R.id.tvProgressSlash, 10);
        viewsWithIds.put(R.id.tvMaxProgress, 11);
        viewsWithIds.put(R.id.pbVipProgress, 12);
        viewsWithIds.put(R.id.tvVipLevel, 13);
        viewsWithIds.put(R.id.tvNextLevelLeft, 14);
        viewsWithIds.put(R.id.tvAccumulatedEligibleStateAmount, 15);
        viewsWithIds.put(R.id.tvAmount, 16);
        viewsWithIds.put(R.id.tvAmountCurrency, 17);
        viewsWithIds.put(R.id.tvNotUpgraded, 18);
        viewsWithIds.put(R.id.lLVipProfile, 19);
        viewsWithIds.put(R.id.clVipProfile, 20);
        viewsWithIds.put(R.id.ivVipProfile, 21);
        viewsWithIds.put(R.id.tvAccountIDProfile, 22);
        viewsWithIds.put(R.id.btnSetting, 23);
        viewsWithIds.put(R.id.ivCsBagde, 24);
    }

    public VipProfileBinding(View view, DataBindingComponent dataBindingComponent) {

        // 25 is the 24 mapped ids plus the root in slot 0.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 25, null, viewsWithIds));

    }


    private VipProfileBinding(View view, DataBindingComponent dataBindingComponent, Object[] arrobject) {

        // Argument order follows the base constructor, not slot order: barrier 7, setting 23,
        // profile layout 20, old profile layout 1, groups 3 and 2, images 24, 6 and 21, progress
        // bar 12, then texts 8, 22, 16, 17, 9, 11, 14 and 13. Neighbours of the same type, such as
        // the two Groups or the eight text views, can be swapped without a compile error.
        super(dataBindingComponent, view, (Barrier)arrobject[7], (FrameLayout)arrobject[23], (ConstraintLayout)arrobject[20], (ConstraintLayout)arrobject[1], (Group)arrobject[3], (Group)arrobject[2], (ImageView)arrobject[24], (ImageView)arrobject[6], (ImageView)arrobject[21], (ProgressBar)arrobject[12], (V9TextView)arrobject[8], (V9TextView)arrobject[22], (V9TextView)arrobject[16], (V9TextView)arrobject[17], (V9TextView)arrobject[9], (V9TextView)arrobject[11], (V9TextView)arrobject[14], (V9TextView)arrobject[13]);
        // Each cast below fails fast with ClassCastException if the layout's view type changes.
        // the layout's other views are type-checked but not kept
        Group contentProfileGroup = (Group)arrobject[4];
        LinearLayoutCompat vipProfileLayout = (LinearLayoutCompat)arrobject[19];
        V9TextView accumulatedAmountView = (V9TextView)arrobject[15];
        V9TextView notUpgradedView = (V9TextView)arrobject[18];
        V9TextView progressSlashView = (V9TextView)arrobject[10];
        // Slot 5 is cast only to View, so any view type at that id passes.
        View vipBackgroundView = (View)arrobject[5];
        ((ConstraintLayout)arrobject[0]).setTag(null);
        VipProfileBinding.this.setRootTag(view);
        VipProfileBinding.this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (VipProfileBinding.this) {
            VipProfileBinding.this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (VipProfileBinding.this) {
            boolean bl = VipProfileBinding.this.dirtyFlags != 0L;
            return bl;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (VipProfileBinding.this) {
            VipProfileBinding.this.dirtyFlags = 1L;
        }
        VipProfileBinding.this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        return true;
    }
}
