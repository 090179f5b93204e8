/*
 * Binds the parlay layout by resolving its views once and handing them to the superclass; nothing
 * is bound from data afterwards. The static map assigns each layout id a slot from 1 to 21.
 * mapBindings fills a 22-slot array with the root at slot 0, and the constructor casts chosen
 * slots to the superclass's parameter types. The dirty flags only track whether a rebind is
 * pending: invalidateAll sets them, executeBindings clears them, and the handler variable is
 * accepted without being kept.
 */
package app.databinding;

import app.ui.callback.ViewCallback;

public final class ParlayJalveDorBindingImpl extends JalveDorBaseBinding2 {

    /**
     * Keys are resource ids, so the order of the put calls has no effect; slots 20 and 19 are
     * added out of order harmlessly.
     */
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
    	viewIdMap.put(com.selvenia.v9.R.id.clJalveDorHeader, 1);
        viewIdMap.put(com.selvenia.v9.R.id.tvJalvedor, 2);
        viewIdMap.put(com.selvenia.v9.R.id.tvJalvedorCount, 3);
        viewIdMap.put(com.selvenia.v9.R.id.tvJalvedorBalance, 4);
        viewIdMap.put(com.selvenia.v9.R.id.tvBalanceCurrency, 5);
        viewIdMap.put(com.selvenia.v9.R.id.ivRefresh, 6);
        viewIdMap.put(com.selvenia.v9.R.id.clParlayDetail, 7);
        viewIdMap.put(com.selvenia.v9.R.id.rvParlayDetails, 8);
        viewIdMap.put(com.selvenia.v9.R.id.tvKeyboardBlocking, 9);
        viewIdMap.put(com.selvenia.v9.R.id.clActionContainer, 10);
        viewIdMap.put(com.selvenia.v9.R.id.tvTotalCurrency, 11);
        viewIdMap.put(com.selvenia.v9.R.id.tvTotalPrincipalAmt, 12);
        viewIdMap.put(com.selvenia.v9.R.id.tvTotalPrincipal, 13);
        viewIdMap.put(com.selvenia.v9.R.id.frameClearJalvedor, 14);
        viewIdMap.put(com.selvenia.v9.R.id.tvClear, 15);
        viewIdMap.put(com.selvenia.v9.R.id.tvEstWin, 20);
        viewIdMap.put(com.selvenia.v9.R.id.tvWTotalCurrency, 19);
        viewIdMap.put(com.selvenia.v9.R.id.clPlaceBet, 16);
        viewIdMap.put(com.selvenia.v9.R.id.pbPlaceBet, 17);
        viewIdMap.put(com.selvenia.v9.R.id.llPlaceBet, 18);
        viewIdMap.put(com.selvenia.v9.R.id.progressBar, 21);

    }
    public long mDirtyFlags = -1L;
    public ParlayJalveDorBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 22 is the slot count: the root plus the 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIdMap));
    }
    private ParlayJalveDorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. Each cast throws
        // ClassCastException if the layout holds a view of another type at that id.
        super(bindingComponent, root,
            
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            ,(android.widget.FrameLayout) bindings[14]
            ,(androidx.appcompat.widget.AppCompatImageView) bindings[6]
            ,(android.widget.ProgressBar) bindings[17]
            ,(androidx.recyclerview.widget.RecyclerView) bindings[8]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[5]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[2]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[4]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[3]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[20]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[9]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[11]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[12]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Only rootLayout's tag is cleared; setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set to 0x2, though no code here tests any bit; only a nonzero value matters, for
                // hasPendingBindings.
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
        // the handler variable is accepted but nothing in this layout binds to it
        if (1 == variableId) {
            // The cast still runs, so a value of the wrong type throws ClassCastException.
            ViewCallback handler = (ViewCallback) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to push to views; clearing the flags makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
