/*
 * Binds a ConstraintLayout chat entry with a hint text, two image views, a chat label and a plain
 * view, and no bound variables. mapBindings fills a six-slot array from viewIndexMap. The private
 * constructor passes three of those views to ChatEntryBinding, clears the root's layout tag,
 * registers the binding on the root and calls invalidateAll. The rebind that follows runs
 * executeBindings, which only resets DirtyFlagSet, and hasPendingBindings reports whether that
 * flag is still set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class ChatEntryBindingImpl extends ChatEntryBinding {
    public long DirtyFlagSet;
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.tvHint, 1);
        sparseIntArray.put(R.id.ivCsFrame, 2);
        sparseIntArray.put(R.id.ivCs, 3);
        sparseIntArray.put(R.id.tvChat, 4);
        sparseIntArray.put(R.id.vCs, 5);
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

    public ChatEntryBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private ChatEntryBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        // Argument order follows ChatEntryBinding: slot 3 (ivCs) becomes leftIcon, slot 2
        // (ivCsFrame) becomes rightIcon and slot 4 (tvChat) becomes titleText.
        super(
                bindingComponent,
                root,
                (ImageView) mapBindings[3],
                (ImageView) mapBindings[2],
                (V9TextView) mapBindings[4]
        );

        // Set to all ones before invalidateAll, which then narrows it to 1; either nonzero value
        // means a rebind is pending.
        this.DirtyFlagSet = -1L;

        // The casts only check the layout's view types; the views are not kept.
        V9TextView tvHint = (V9TextView) mapBindings[1];
        View vCs = (View) mapBindings[5];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
