/*
 * Binds a system announcement item: a root CardView with an icon and a text view, all passed to
 * CardBinding. The public constructor maps three slots and the private constructor casts them in
 * slot order into the base. It then clears the card's mapping tag, registers the binding on the
 * root and marks it dirty. Rebinding only clears dirtyFlags, because no view values are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class ItemSystemAnnouncementBinding extends CardBinding {

    /**
     * Initial value -1 sets every bit, so the binding reads as pending until executeBindings runs.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root card; ivIcon and tvAnnouncement take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvAnnouncement, 2);
    }

    public ItemSystemAnnouncementBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, sViewsWithIds));
    }

    private ItemSystemAnnouncementBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Arguments follow slot order: card (0), icon (1), text (2).
        super(bindingComponent, rootView,
                (CardView) bindings[0],
                (ImageView) bindings[1],
                (V9TextView) bindings[2]);
        // Read back through the base's cardView field, which holds slot 0.
        this.cardView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules the rebind pass that clears the 0x1 flag.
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
