/*
 * Maps 23 views by id out of a ConstraintLayout root, including an app bar, two buttons, a web
 * view, a RecyclerView and several text views, and passes fifteen of them to
 * PromoDetailsBaseBinding. Nothing in the layout is bound to data. The only state is mDirtyFlags,
 * which the constructor and invalidateAll set to mark a pending rebind and which executeBindings
 * clears without updating any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class PromoDetailsBinding extends PromoDetailsBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id gets its own slot from 1 to 23. Slot 0 is the tagged root, so the array built
        // below needs 24 entries.
        sparseIntArray.put(R.id.clMain, 1);
        sViewsWithIds.put(R.id.ablHeader, 2);
        sViewsWithIds.put(R.id.cvPromoBanner, 3);
        sViewsWithIds.put(R.id.ivPromoBanner, 4);
        sViewsWithIds.put(R.id.tvPromoName, 5);
        sViewsWithIds.put(R.id.clBonus, 6);
        sViewsWithIds.put(R.id.tvBonusTitle, 7);
        sViewsWithIds.put(R.id.tvBonusAmt, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.tvHowToClaimTitle, 10);
        sViewsWithIds.put(R.id.tvHowToClaimDesc, 11);
        sViewsWithIds.put(R.id.tvTnC, 12);
        sViewsWithIds.put(R.id.svWebview, 13);
        sViewsWithIds.put(R.id.wvPromoDetails, 14);
        sViewsWithIds.put(R.id.clClaim, 15);
        sViewsWithIds.put(R.id.btnClaim, 16);
        sViewsWithIds.put(R.id.clFooter, 17);
        sViewsWithIds.put(R.id.clParticipateGame, 18);
        sViewsWithIds.put(R.id.tvParticipateGameTitle, 19);
        sViewsWithIds.put(R.id.nchParticipatingGame, 20);
        sViewsWithIds.put(R.id.rvParticipateGame, 21);
        sViewsWithIds.put(R.id.btnShowMoreGames, 22);
        sViewsWithIds.put(R.id.progressBar, 23);
    }

    public PromoDetailsBinding(View root, DataBindingComponent bindingComponent) {
        // If a new id is given slot 24 or higher, this count must grow with it, because
        // mapBindings writes each view at its slot index in an array of this size.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private PromoDetailsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the app bar from slot 2 comes first, the claim button from slot 16 comes second, and
        // clMain at slot 1 is cast to CoordinatorLayout. A view of another type at any of these
        // slots throws ClassCastException here.
        super(bindingComponent, root, (AppBarLayout) bindings[2], (V9Button) bindings[16], (V9Button) bindings[22], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[17], (CoordinatorLayout) bindings[1], (AppCompatImageView) bindings[4], (ProgressBar) bindings[23], (RecyclerView) bindings[21], (NestedScrollView) bindings[13], (V9TextView) bindings[8], (V9TextView) bindings[7], (V9TextView) bindings[11], (V9TextView) bindings[5], (WebView) bindings[14]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings pass, because invalidateAll
        // left the flag at 1.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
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
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
