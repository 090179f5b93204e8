/*
 * Binds a mail inbox screen: an empty-state image and text, the mail list, a shimmer loading
 * layout, a header and two floating action buttons. Unlike the other concrete bindings here, the
 * root itself is passed to the MailInboxBinding_Base base. The header text is only cast to check
 * its type. No variables or observables are declared, so only the pending flag tracks state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class MailInboxBinding extends MailInboxBinding_Base {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long pendingFlags = -1L;

    static {
        // Seven ids take slots 1 to 7. With the root at slot 0, mapBindings is given a size of 8.
        viewIdMap.put(R.id.ivNoMail, 1);
        viewIdMap.put(R.id.tvNoMails, 2);
        viewIdMap.put(R.id.rvMail, 3);
        viewIdMap.put(R.id.shimmerInboxLayout, 4);
        viewIdMap.put(R.id.tvHeader, 5);
        viewIdMap.put(R.id.fabCompose, 6);
        viewIdMap.put(R.id.fabReadAll, 7);
    }

    public MailInboxBinding(View _root, DataBindingComponent _bindingComponent) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, null, viewIdMap));
    }

    private MailInboxBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slot 2 is cast to AppCompatTextView and slot 5 to V9TextView. Each must match the view
        // class in the layout, or the cast throws.
        super(_bindingComponent, _root, (ConstraintLayout) bindings[0], (ExtendedFloatingActionButton) bindings[6], (ExtendedFloatingActionButton) bindings[7], (ImageView) bindings[1], (RecyclerView) bindings[3], (ShimmerFrameLayout) bindings[4], (AppCompatTextView) bindings[2]);
        // views without a field are still type-checked
        V9TextView tvHeader = (V9TextView) bindings[5];
        // The root's tag is cleared through rootLayout rather than bindings[0]. setRootTag then
        // stores this binding on the root, and invalidateAll asks for the first pass.
        rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
