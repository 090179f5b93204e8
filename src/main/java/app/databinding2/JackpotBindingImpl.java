/*
 * Binds a jackpot panel: a ConstraintLayout root with a background image, two TickerView counters
 * and a gap view between them, all handed to TickerBinding. Once built, the binding sets no values
 * itself. It only keeps a dirty flag that invalidateAll raises and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;
import com.selvenia.v9.R;

public final class JackpotBindingImpl extends TickerBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.ivJackpotBackground, 1);
        viewIds.put(R.id.tvMinor, 2);
        viewIds.put(R.id.vGap, 3);
        viewIds.put(R.id.tvMini, 4);
    }


    public long dirtyFlags = -1L;

    public JackpotBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        // Size 5: the root plus four mapped ids, with ivJackpotBackground in slot 1, tvMinor in 2,
        // vGap in 3 and tvMini in 4.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private JackpotBindingImpl(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1], (TickerView) bindings[4], (TickerView) bindings[2], (View) bindings[3]
        );
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0x0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing observable is bound, so this only resets the flag.
            this.dirtyFlags = 0;
        }
    }
}
