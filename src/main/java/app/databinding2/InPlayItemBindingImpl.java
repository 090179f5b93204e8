/*
 * Binds a ConstraintLayout item containing a name text, a Lottie animation and two text boxes;
 * PlainBaseBinding receives only the component and the root. The public constructor has
 * mapBindings build a five-slot array through viewIndexMap. The private constructor casts each
 * slot, clears the root's layout tag, registers the binding on the root and calls invalidateAll.
 * That requests a rebind in which executeBindings only resets DirtyFlagSet.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;

public final class InPlayItemBindingImpl extends PlainBaseBinding {
    public long DirtyFlagSet;
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.tvName, 1);
        sparseIntArray.put(R.id.ivInPlay, 2);
        sparseIntArray.put(R.id.box2, 3);
        sparseIntArray.put(R.id.box3, 4);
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

    public InPlayItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots: the root at 0 plus the four ids at 1 to 4.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private InPlayItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        super(bindingComponent, root);
        // All bits are set here; invalidateAll below replaces this with 1, so the binding reports
        // pending work until the first executeBindings.
        this.DirtyFlagSet = -1L;
        // The casts only check the layout's view types; the views are not kept.
        TextView box2 = (TextView) mapBindings[3];
        TextView box3 = (TextView) mapBindings[4];
        LottieAnimationView ivInPlay = (LottieAnimationView) mapBindings[2];
        TextView tvName = (TextView) mapBindings[1];

        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
