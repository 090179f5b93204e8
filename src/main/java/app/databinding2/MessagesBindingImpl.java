/*
 * Binds a ConstraintLayout message screen: a pull-to-refresh message list, a subject bar, an input
 * area with an attachment list, attach and send icons and a text field, a second container and a
 * progress bar. The public constructor has mapBindings fill a twelve-slot array from viewIndexMap.
 * The private constructor passes all eleven mapped views to MessagesBinding, clears the root's
 * layout tag, registers the binding on the root and calls invalidateAll. No variables are bound,
 * so the rebind this requests only resets DirtyFlagSet in executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class MessagesBindingImpl extends MessagesBinding {
    public long DirtyFlagSet;
    /**
     * Eleven ids take slots 1 to 11 and slot 0 is the root, hence the array size of 12 passed to
     * mapBindings.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.srlMessages, 1);
        sparseIntArray.put(R.id.rvMessages, 2);
        sparseIntArray.put(R.id.llSubject, 3);
        sparseIntArray.put(R.id.tvSubject, 4);
        sparseIntArray.put(R.id.clMsgContainer, 5);
        sparseIntArray.put(R.id.rvAttachment, 6);
        sparseIntArray.put(R.id.ivAttachment, 7);
        sparseIntArray.put(R.id.ivSend, 8);
        sparseIntArray.put(R.id.etMsgInput, 9);
        sparseIntArray.put(R.id.clBlockMsgContainer, 10);
        sparseIntArray.put(R.id.progressBar, 11);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.DirtyFlagSet = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.DirtyFlagSet != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.DirtyFlagSet = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public MessagesBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexMap));
    }

    private MessagesBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        // Arguments follow MessagesBinding's parameter order, not slot order: slots 10 and 5 come
        // first, then the input, attach and send views. The two RecyclerViews appear as
        // attachments (slot 6) before messages (slot 2).
        super(bindingComponent, root, (ConstraintLayout) mapBindings[10], (ConstraintLayout) mapBindings[5], (AppCompatEditText) mapBindings[9], (AppCompatImageView) mapBindings[7], (AppCompatImageView) mapBindings[8], (LinearLayoutCompat) mapBindings[3], (ProgressBar) mapBindings[11], (RecyclerView) mapBindings[6], (RecyclerView) mapBindings[2], (SmartRefreshLayout) mapBindings[1], (V9TextView) mapBindings[4]
        );

        this.DirtyFlagSet = -1L;
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
