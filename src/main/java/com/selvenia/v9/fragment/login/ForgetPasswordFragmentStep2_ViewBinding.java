/*
 * Binds the views of the second password-reset fragment. The constructor finds a hint text field
 * and three clickable views, and sends each click to the fragment's one onClick. unbind undoes
 * this, and only once.
 */
package com.selvenia.v9.fragment.login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class ForgetPasswordFragmentStep2_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Null after unbind, which marks the binding as cleared.
     */
    private ForgetPasswordFragmentStep2 target;

    private View btnClose;
    private View txtCS;
    private View txtResend;

    public ForgetPasswordFragmentStep2_ViewBinding(final ForgetPasswordFragmentStep2 target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout lacks txtHint or if that view is not a TextView.
        target.txtHint = Utils.findRequiredViewAsType(source, R.id.txtHint, "field 'txtHint'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
        btnClose = view;
        // Debouncing drops a click that follows another too closely; onClick tells the three views
        // apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtCS, "method 'onClick'");
        txtCS = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtResend, "method 'onClick'");
        txtResend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordFragmentStep2 target = this.target;
        // A second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHint = null;

        // Detaching the listeners drops their references to the fragment, so these views no longer
        // keep it reachable.
        btnClose.setOnClickListener(null);
        btnClose = null;
        txtCS.setOnClickListener(null);
        txtCS = null;
        txtResend.setOnClickListener(null);
        txtResend = null;

        // The base class's bindings are released after this class's own.
        super.unbind();
    }
}
