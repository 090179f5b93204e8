/*
 * Binds a toast layout whose root is a CardView and passes that card to ToastBaseBinding as its
 * only view. The public constructor collects three slots with mapBindings and the private one
 * casts them, so both must run in that order. The private constructor also clears the card's
 * mapping tag, registers the binding on the root view and marks it dirty. A rebind only clears
 * dirtyFlags, because no view values are set here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class CustomWhiteToastBinding extends ToastBaseBinding {

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true from the start; the
     * constructor's invalidateAll then narrows the value to 0x1.
     */
    public long dirtyFlags = -1;

    /**
     * Maps layout ids to slots in the array that mapBindings returns; slot 0 holds the root card,
     * so the ids take slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHolder, 1);
        sViewsWithIds.put(R.id.toast_text, 2);
    }

    public CustomWhiteToastBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // The count 3 is the length of the returned array: one root slot plus the two ids above.
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, sViewsWithIds));
    }

    private CustomWhiteToastBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView,
                (CardView) bindings[0]);
        // Clears the tag that mapBindings used to find the card, so the card no longer carries it.
        this.card.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings; until that pass runs, hasPendingBindings
        // sees the 0x1 flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true without reading or storing the variable.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
