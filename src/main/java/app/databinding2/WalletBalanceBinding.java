/*
 * Binds a wallet balance card whose root is a CardView, using a base from another package. Unlike
 * the concrete bindings beside it, none of its eight mapped views is passed to the base, which
 * receives only the binding component, the root and a null CommonUtils2. The private constructor
 * still casts slots 1 to 8 to their view types, clears the root's tag, registers the binding on
 * the root and calls invalidateAll. After that the dirty flag alone drives hasPendingBindings and
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.LeagueHeaderBaseBinding2;
import app.misc.CommonUtils2;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class WalletBalanceBinding
extends LeagueHeaderBaseBinding2 {
    /**
     * The eight ids take slots 1 to 8; the nine-slot array leaves slot 0 for the CardView root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.ivDeposit, 1);
        viewsWithIds.put(R.id.tvBalance, 2);
        viewsWithIds.put(R.id.tvWalletCurrencyCode, 3);
        viewsWithIds.put(R.id.tvBalanceAmount, 4);
        viewsWithIds.put(R.id.tvWithdrawDeposit, 5);
        viewsWithIds.put(R.id.tvWithdrawDepositDate, 6);
        viewsWithIds.put(R.id.tvWalletMsg, 7);
        viewsWithIds.put(R.id.tvWalletCancel, 8);
    }

    public WalletBalanceBinding(View view, DataBindingComponent dataBindingComponent) {

        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, viewsWithIds));

    }


    private WalletBalanceBinding(View view, DataBindingComponent dataBindingComponent, Object[] arrobject) {

        // The third base argument is null, so nothing from the mapped array reaches the base.
        super((Object)dataBindingComponent, view, (CommonUtils2)null);
        // The root in slot 0 is a CardView, not the ConstraintLayout the other bindings use.
        // the layout's views are type-checked but not kept
        ImageView depositImageView = (ImageView)arrobject[1];
        // A missing id leaves its slot null, and casting null succeeds, so only a wrong view type
        // is caught here, not an absent view.
        V9TextView balanceView = (V9TextView)arrobject[2];
        V9TextView balanceAmountView = (V9TextView)arrobject[4];
        V9TextView walletCancelView = (V9TextView)arrobject[8];
        V9TextView currencyCodeView = (V9TextView)arrobject[3];
        V9TextView walletMessageView = (V9TextView)arrobject[7];
        V9TextView withdrawDepositView = (V9TextView)arrobject[5];
        V9TextView withdrawDepositDateView = (V9TextView)arrobject[6];
        ((CardView)arrobject[0]).setTag(null);
        WalletBalanceBinding.this.setRootTag(view);
        // Sets the flag to 1 and schedules executeBindings, which only clears it again.
        WalletBalanceBinding.this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (WalletBalanceBinding.this) {
            WalletBalanceBinding.this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (WalletBalanceBinding.this) {
            boolean bl = WalletBalanceBinding.this.dirtyFlags != 0L;
            return bl;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (WalletBalanceBinding.this) {
            WalletBalanceBinding.this.dirtyFlags = 1L;
        }
        WalletBalanceBinding.this.requestRebind();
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
