/*
 * Binds the views of a password-reset fragment that has an email input. The constructor puts the
 * email field, its warning text, the submit text and a hint layout into the fragment's fields, and
 * routes clicks on submit and close to its one onClick. unbind clears all of this once, then hands
 * over to the base class.
 */
package com.selvenia.v9.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class ForgetPasswordFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Cleared by unbind; null means the binding is already unbound.
     */
    private ForgetPasswordFragment target;

    private View txtSubmit;
    private View btnClose;

    public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'mEdtEmail'", EditText.class);
        target.mTxtEmailWarning = Utils.findRequiredViewAsType(source, R.id.txtEmailWarning, "field 'mTxtEmailWarning'", TextView.class);
        View view;
        // One lookup serves both the mTxtSubmit field and the click listener, so the same view is
        // cast and kept.
        view = Utils.findRequiredView(source, R.id.txtSubmit, "field 'mTxtSubmit' and method 'onClick'");
        // castView throws if the view is not a TextView, naming the field in its message.
        target.mTxtSubmit = Utils.castView(view, R.id.txtSubmit, "field 'mTxtSubmit'", TextView.class);
        txtSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layHintEmail = Utils.findRequiredViewAsType(source, R.id.layHintEmail, "field 'layHintEmail'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
        btnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordFragment target = this.target;
        // Calling unbind twice throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to this layout's views.
        target.mEdtEmail = null;
        target.mTxtEmailWarning = null;
        target.mTxtSubmit = null;
        target.layHintEmail = null;

        txtSubmit.setOnClickListener(null);
        txtSubmit = null;
        btnClose.setOnClickListener(null);
        btnClose = null;

        // The base class unbinds last.
        super.unbind();
    }
}
