/*
 * Binds a floating media player layout whose root ConstraintLayout, in slot 0, is the only view
 * passed to the base. The constructor chain maps the tree into six slots and casts the player, the
 * buffering layout and three icon views to their types. It then clears the root tag, registers the
 * binding on the root and marks it dirty. There are no bound variables: setVariable accepts any id
 * without storing it, onFieldChange never requests a rebind, and executeBindings only resets the
 * dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.selvenia.v9.R;

public final class FloatingPlayerBinding
extends ConstraintRootBinding {
    /**
     * The player, the buffer layout and the close, resize and mute icons take slots 1 to 5.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Guarded by this binding's lock; it is -1 until construction calls invalidateAll, which sets
     * it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.pvFloating, 1);
        viewsWithIds.put(R.id.llMediaBuffer, 2);
        viewsWithIds.put(R.id.ivFloatingMediaClose, 3);
        viewsWithIds.put(R.id.ivFloatingMediaResize, 4);
        viewsWithIds.put(R.id.ivSoundMute, 5);
    }

    public FloatingPlayerBinding(View view, DataBindingComponent dataBindingComponent) {

        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewsWithIds));

    }


    private FloatingPlayerBinding(View view, DataBindingComponent dataBindingComponent, Object[] arrobject) {

        // The same ConstraintLayout is both the base's root field and the view untagged below.
        super(dataBindingComponent, view, (ConstraintLayout)arrobject[0]);
        // Every index in viewsWithIds must be below 6.
        // the layout's other views are type-checked but not kept
        ImageView closeImageView = (ImageView)arrobject[3];
        ImageView resizeImageView = (ImageView)arrobject[4];
        ImageView soundMuteImageView = (ImageView)arrobject[5];
        LinearLayout mediaBufferLayout = (LinearLayout)arrobject[2];
        StyledPlayerView playerView = (StyledPlayerView)arrobject[1];
        ((ConstraintLayout)arrobject[0]).setTag(null);
        FloatingPlayerBinding.this.setRootTag(view);
        FloatingPlayerBinding.this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (FloatingPlayerBinding.this) {
            FloatingPlayerBinding.this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (FloatingPlayerBinding.this) {
            boolean bl = FloatingPlayerBinding.this.dirtyFlags != 0L;
            return bl;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (FloatingPlayerBinding.this) {
            FloatingPlayerBinding.this.dirtyFlags = 1L;
        }
        FloatingPlayerBinding.this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        return true;
    }
}
