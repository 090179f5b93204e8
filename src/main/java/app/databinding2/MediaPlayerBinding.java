/*
 * Binds a media layout. The ConstraintLayout root, three ImageView controls and an ExoPlayer
 * PlayerView are cast from the slots mapBindings fills and passed to MediaPlayerBase. clMedia and
 * ivMedia are mapped but not passed. It has no variables, so it only tracks whether a rebind is
 * pending.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class MediaPlayerBinding extends MediaPlayerBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clMedia, 1);
        sViewsWithIds.put(R.id.pvLiveStream, 2);
        sViewsWithIds.put(R.id.clMediaControlsCenter, 3);
        sViewsWithIds.put(R.id.clMediaSoundControls, 4);
        sViewsWithIds.put(R.id.clMediaControlsBottom, 5);
        sViewsWithIds.put(R.id.ivMedia, 6);
    }

    public MediaPlayerBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 7 slots: the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MediaPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Base order: slot 5, slot 3, the root in slot 0, slot 4, then the PlayerView in slot 2.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            );
        this.clMediaRoot.setTag(null);
        setRootTag(root);
        // Runs last, after super and setRootTag, so the first scheduled pass sees a fully set-up
        // binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id; there is nothing to store.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
