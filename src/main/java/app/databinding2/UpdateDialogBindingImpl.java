/*
 * Binds a ConstraintLayout update dialog with a header, a description, a more text, update and
 * skip buttons, a reinstall text, a download progress bar and a progress text, and no bound
 * variables. The public constructor has mapBindings fill a nine-slot array through viewIndexMap.
 * The private constructor passes seven of the views to ToolbarBinding, clears the root's layout
 * tag, registers the binding on the root and calls invalidateAll. That sets DirtyFlagSet and
 * requests a rebind whose executeBindings only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class UpdateDialogBindingImpl extends ToolbarBinding {
    public long DirtyFlagSet;
    /**
     * Eight ids in slots 1 to 8, plus the root at slot 0, give the size 9 used in the constructor.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.tvHeader, 1);
        sparseIntArray.put(R.id.tvDescription, 2);
        sparseIntArray.put(R.id.tvMore, 3);
        sparseIntArray.put(R.id.btnUpdate, 4);
        sparseIntArray.put(R.id.btnSkip, 5);
        sparseIntArray.put(R.id.tvReinstallApp, 6);
        sparseIntArray.put(R.id.pbDownload, 7);
        sparseIntArray.put(R.id.tvProgress, 8);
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

    public UpdateDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexMap));
    }

    private UpdateDialogBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        // Arguments go in ToolbarBinding's order: skip (slot 5) before update (slot 4), then the
        // progress bar, description, more text, progress text (slot 8) and reinstall text (slot
        // 6).
        super(
                bindingComponent,
                root,
                (V9Button) mapBindings[5],
                (V9Button) mapBindings[4],
                (ProgressBar) mapBindings[7],
                (V9TextView) mapBindings[2],
                ((V9TextView) mapBindings[3]),
                ((V9TextView) mapBindings[8]),
                ((V9TextView) mapBindings[6])
        );

        this.DirtyFlagSet = -1L;
        // The cast only checks the header's view type; the view is not kept.
        V9TextView tvHeader = (V9TextView) mapBindings[1];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
