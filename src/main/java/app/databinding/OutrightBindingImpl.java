/*
 * Binds the outright layout and wires a click handler onto its two icons. The static map gives the
 * array slot for each layout id, mapBindings fills an 11-slot array from the root, and the
 * constructor passes chosen slots to the superclass, then requests a first rebind. Setting
 * variable 1 stores the ViewCallback and marks bit 0x1 dirty. executeBindings then installs one
 * cached OutrightClickListener on both icons, so either icon reports to the same handler.
 */
package app.databinding;

import app.ui.callback.ViewCallback;

public final class OutrightBindingImpl extends MatchListBinding {

    /**
     * Only slots 3 to 10 are mapped by id; slots 0 to 2 are found through their views' tags, which
     * the constructor clears afterwards.
     */
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(com.selvenia.v9.R.id.clOutrightMain, 3);
        viewIdMap.put(com.selvenia.v9.R.id.clAppBar, 4);
        viewIdMap.put(com.selvenia.v9.R.id.tvOutrightAppBar, 5);
        viewIdMap.put(com.selvenia.v9.R.id.tvTeamName, 6);
        viewIdMap.put(com.selvenia.v9.R.id.clOutrightDetails, 7);
        viewIdMap.put(com.selvenia.v9.R.id.tvOutrightTitle, 8);
        viewIdMap.put(com.selvenia.v9.R.id.tvOutrightDatetime, 9);
        viewIdMap.put(com.selvenia.v9.R.id.rvOutrightDetails, 10);
    }
    /**
     * Created on the first bind that has a handler and reused afterwards; only its value is
     * replaced.
     */
    public OutrightClickListener mHandlerOnClickListener;
    /**
     * Starts with every bit set so hasPendingBindings is true from construction. Bit 0x1 marks a
     * new handler and 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public OutrightBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }
    private OutrightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root,

                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                );

        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping other pending bits; 0x2 still falls inside the
                // 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            // The cast is unchecked, so a value that is not a ViewCallback throws
            // ClassCastException; any other id returns false.
            setHandler((ViewCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(ViewCallback Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 before scheduling the rebind that applies the new
        // handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewCallback handler = this.handler;
        OutrightClickListener iViewCallbacksetOnClickListenerGet = null;
        // Example: after setHandler(h) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener gets value h. With a null handler the local stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                    // reuse the cached listener, creating it on first use
                    iViewCallbacksetOnClickListenerGet = this.mHandlerOnClickListener;
                    if (iViewCallbacksetOnClickListenerGet == null) {
                        iViewCallbacksetOnClickListenerGet = new OutrightClickListener();
                        this.mHandlerOnClickListener = iViewCallbacksetOnClickListenerGet;
                    }
                    iViewCallbacksetOnClickListenerGet.value = handler;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes any click listener from both icons.
            this.leftIcon.setOnClickListener(iViewCallbacksetOnClickListenerGet);
            this.rightIcon.setOnClickListener(iViewCallbacksetOnClickListenerGet);
        }
    }
}
