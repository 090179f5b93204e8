/*
 * Binds a code-verification form to fixed view references: six text inputs, a verify button and
 * the texts around them. The id table puts 16 views into slots 1 to 16 of a 17-slot array. The
 * constructor passes 13 of them to the superclass, casts the other three, clears the root's tag
 * and marks the binding dirty. With no observed fields, one dirty bit is the whole state, and a
 * rebind only clears it.
 */
package app.databinding2;

import android.view.View;

public final class OtpVerifyBinding extends OtpVerifyBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvenia.v9.R.id.tvVerifyMsg, 1);
        sViewsWithIds.put(com.selvenia.v9.R.id.llPhoneEmail, 2);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvEmailPhone, 3);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvEdit, 4);
        // The six inputs take slots 5 to 10 in a row. They reach the superclass in that same
        // order, right after the button at slot 14.
        sViewsWithIds.put(com.selvenia.v9.R.id.etOtp1, 5);
        sViewsWithIds.put(com.selvenia.v9.R.id.etOtp2, 6);
        sViewsWithIds.put(com.selvenia.v9.R.id.etOtp3, 7);
        sViewsWithIds.put(com.selvenia.v9.R.id.etOtp4, 8);
        sViewsWithIds.put(com.selvenia.v9.R.id.etOtp5, 9);
        sViewsWithIds.put(com.selvenia.v9.R.id.etOtp6, 10);
        sViewsWithIds.put(com.selvenia.v9.R.id.llResendOtp, 11);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvRequestCode, 12);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvRemainingTimer, 13);
        sViewsWithIds.put(com.selvenia.v9.R.id.btnVerify, 14);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvError, 15);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvVnZaloReminder, 16);
    }

    public OtpVerifyBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Seventeen slots cover the root at 0 plus the 16 ids above. No include table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private OtpVerifyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout changes any of these view classes, the matching cast throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root
            , (com.v9.app.common.view.V9Button) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (com.v9.app.common.view.V9TextView) bindings[4]
            , (com.v9.app.common.view.V9TextView) bindings[3]
            , (com.v9.app.common.view.V9TextView) bindings[15]
            , (com.v9.app.common.view.V9TextView) bindings[13]
            , (com.v9.app.common.view.V9TextView) bindings[12]
            , (com.v9.app.common.view.V9TextView) bindings[16]
            );
        // views without a field only get their type checked
        androidx.appcompat.widget.LinearLayoutCompat phoneEmailLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        androidx.appcompat.widget.LinearLayoutCompat resendOtpLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[11];
        com.v9.app.common.view.V9TextView verifyMessage = (com.v9.app.common.view.V9TextView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the whole binding. The assignment replaces the all-ones value from
                // the field initializer.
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so each change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is applied, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
