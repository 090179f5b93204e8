/*
 * Binds a layout with two images, a Lottie animation view and two text views. mapBindings fills a
 * six-slot array from VIEW_ID_MAP, and the private constructor passes slots 1 to 5 to the
 * superclass in its parameter order. The root ConstraintLayout in slot 0 only has its tag cleared
 * before setRootTag. A long of dirty flags under a lock on this goes -1 at construction, 1 on
 * invalidateAll, which also requests a rebind, and 0 on executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class SportLobbyBinding extends ViewBindingBaseSeven {

    public long dirtyFlags;
    /**
     * Slots 1 to 5 come from this table; slot 0 is the root, so the array needs 6 entries.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.ivSportLobbyIcon, 1);
        sparseIntArray.put(R.id.tvChipTitle, 2);
        sparseIntArray.put(R.id.lottieLike, 3);
        sparseIntArray.put(R.id.ivIcon, 4);
        sparseIntArray.put(R.id.tvFilterCount, 5);
    }

    public SportLobbyBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, VIEW_ID_MAP));
    }

    // Receives the mapped views so they can be handed to the super constructor
    private SportLobbyBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // ivIcon in slot 4 is passed before ivSportLobbyIcon in slot 1 because the superclass
        // constructor sets the order.
        super(dataBindingComponent, view, (ImageView) bindings[4], (ImageView) bindings[1],
                (LottieAnimationView) bindings[3], (V9TextView) bindings[2], (V9TextView) bindings[5]);
        // -1 marks everything pending until the first executeBindings.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only nonzero versus zero matters; the individual bits carry no meaning here.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any ID without storing the value, because the binding has no variables.
        return true;
    }
}
