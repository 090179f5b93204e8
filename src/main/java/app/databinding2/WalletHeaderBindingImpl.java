/*
 * Binds a wallet header bar rooted at a ConstraintLayout. Fourteen ids map into slots 1 to 14 of a
 * fifteen-slot array. Thirteen views are passed to AppBarBinding: image buttons, the balance area,
 * icons and four text views. Only slot 14 is located but not stored. Construction then clears the
 * root's tag, attaches the binding and marks it dirty, and rebinds only clear the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class WalletHeaderBindingImpl extends AppBarBinding {

    // View ids mapped to their indexes in the bindings array
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.ivClose, 1);
        viewIndexes.put(R.id.ivInGameCurrency, 2);
        viewIndexes.put(R.id.btnWallet, 3);
        viewIndexes.put(R.id.clBalance, 4);
        viewIndexes.put(R.id.ivCurrency, 5);
        viewIndexes.put(R.id.tvCurrency, 6);
        viewIndexes.put(R.id.tvBalanceAmount, 7);
        viewIndexes.put(R.id.tvTitle, 8);
        viewIndexes.put(R.id.tvButton, 9);
        viewIndexes.put(R.id.ivIconRight, 10);
        viewIndexes.put(R.id.btnCS, 11);
        viewIndexes.put(R.id.ivCsBagde, 12);
        viewIndexes.put(R.id.btnFavorite, 13);
        viewIndexes.put(R.id.btnSetting, 14);
    }
    public long dirtyFlags = -1;
    public WalletHeaderBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 15 is the highest index, 14, plus one for the root in slot 0.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 15
                , null, viewIndexes));
    }
    private WalletHeaderBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The order follows AppBarBinding's constructor, not slot order, for example slot 11 first
        // and slot 8 last. Slot 1 is cast to AppCompatImageView while the other image slots use
        // ImageView. The view at that id must therefore be an AppCompatImageView, or a
        // ClassCastException is thrown.
        super(bindingComponent, root
                , (ImageView) bindings[11]
                , (ImageView) bindings[13]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (ImageView) bindings[12]
                , (ImageView) bindings[5]
                , (ImageView) bindings[10]
                , (ImageView) bindings[2]
                , (V9TextView) bindings[7]
                , (V9TextView) bindings[9]
                , (V9TextView) bindings[6]
                , (V9TextView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        // The synchronized read pairs with the synchronized writes in invalidateAll and
        // executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            // Returns true for every id; no variable is kept.
            boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
