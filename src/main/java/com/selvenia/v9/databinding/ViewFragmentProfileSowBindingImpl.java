/*
 * Concrete binding for the profile form layout. The constructor maps eighteen views into slots,
 * passes sixteen of them to the base class, keeps the root and an image view, and registers a
 * click callback that forwards to the handler's back action. The setters for the handler and the
 * button flag set bits in mDirtyFlags and request a rebind; executeBindings later snapshots and
 * clears the mask under a lock and updates only the views those bits affect. The update bean is
 * stored without setting a bit, so changing it alone triggers no work here.
 */
package com.selvenia.v9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvenia.v9.R;

public class ViewFragmentProfileSowBindingImpl extends ViewFragmentProfileSowBinding implements com.selvenia.v9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 17 come from view ids; slots 0, 1 and 2 are the root, the image and the
        // submit button, found through their tags during mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinnerIndustry, 3);
        sViewsWithIds.put(R.id.txtHint1, 4);
        sViewsWithIds.put(R.id.inputOtherIndustry, 5);
        sViewsWithIds.put(R.id.spinnerPosition, 6);
        sViewsWithIds.put(R.id.txtHint2, 7);
        sViewsWithIds.put(R.id.inputJobTitle, 8);
        sViewsWithIds.put(R.id.txtHint3, 9);
        sViewsWithIds.put(R.id.inputCompanyName, 10);
        sViewsWithIds.put(R.id.spinnerYears, 11);
        sViewsWithIds.put(R.id.txtHint4, 12);
        sViewsWithIds.put(R.id.spinnerMonthGross, 13);
        sViewsWithIds.put(R.id.txtHint5, 14);
        sViewsWithIds.put(R.id.laySource, 15);
        sViewsWithIds.put(R.id.inputComment, 16);
        sViewsWithIds.put(R.id.checkbox, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback25;

    public ViewFragmentProfileSowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, at indices 0 to 17, one for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewFragmentProfileSowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: slot 2 is the submit button and 17
        // the checkbox, followed by the inputs, the container, spinners 3, 13, 6 and 11, and hints
        // 4, 7, 9, 12 and 14.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // The submit button receives a bound value, so its mapping tag is cleared like those of
        // the root and the image.
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.selvenia.v9.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8 so the first executeBindings pushes the button state and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are 31 for the handler, 86 for the update bean and 11 for the button flag;
        // unknown ids return false.
        if (31 == variableId) {
            setHandler((com.selvenia.v9.tool.EventHandlers) variable);
        }
        else if (86 == variableId) {
            setUpdateData((com.selvenia.v9.bean.UpdateSOWBean) variable);
        }
        else if (11 == variableId) {
            // This is an unboxing cast, so a null value throws NullPointerException.
            setBtnEnable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setUpdateData(@Nullable com.selvenia.v9.bean.UpdateSOWBean UpdateData) {
        // Unlike the other setters, this sets no bit, sends no property notification and requests
        // no rebind.
        this.mUpdateData = UpdateData;
    }
    public void setBtnEnable(boolean BtnEnable) {
        this.mBtnEnable = BtnEnable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property 11 before scheduling the rebind that applies the new
        // value.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        com.selvenia.v9.tool.EventHandlers Handler = mHandler;
        // btnEnable
        boolean BtnEnable = mBtnEnable;

        // 0xc is 0x4 | 0x8, so the button state is pushed after setBtnEnable or after
        // invalidateAll. Example: setBtnEnable(true) alone gives mask 0x4, so this branch runs and
        // the next one is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            // Uses the local copy read above; a setter call during this pass sets its bit again
            // and is applied on the next pass.
            this.btnSubmit.setEnabled(BtnEnable);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on full invalidation, because mCallback25 never changes and reads the
            // handler itself on each tap.
            this.mboundView1.setOnClickListener(mCallback25);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.selvenia.v9.tool.EventHandlers Handler = mHandler;


        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (Handler) != (null);
        // With no handler set, the tap is ignored.
        if (handlerJavaLangObjectNull) {

            // handler.backToPreFragment()
            Handler.backToPreFragment(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): updateData
        flag 2 (0x4L): btnEnable
        flag 3 (0x8L): null
    flag mapping end*/
}
