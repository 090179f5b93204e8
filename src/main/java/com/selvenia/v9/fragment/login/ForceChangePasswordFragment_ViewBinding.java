/*
 * Connects ForceChangePasswordFragment to its layout. The constructor looks up each required view
 * by id in the source view, casts it, stores it in the fragment's fields and attaches debouncing
 * click listeners that call onClickHint or onClick. unbind reverses this by clearing the
 * fragment's fields and listeners and then the base binding's. Each binding may be unbound only
 * once; a second call throws.
 */
package com.selvenia.v9.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class ForceChangePasswordFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ForceChangePasswordFragment target;

    /**
     * These hold the views that received click listeners so unbind can remove them; the save
     * button has no field on the fragment and is kept only here.
     */
    private View view2131296501;
    private View view2131296502;
    private View view2131296503;
    private View view2131296538;

    public ForceChangePasswordFragment_ViewBinding(final ForceChangePasswordFragment target, View source) {
        // The base binding binds its own views before this class binds the fragment's fields.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description if the id is missing or the view
        // has another type, so the layout must contain all of these views.
        target.currentpwd = Utils.findRequiredViewAsType(source, R.id.currentpwd, "field 'currentpwd'", EditText.class);
        target.newpwd = Utils.findRequiredViewAsType(source, R.id.newpwd, "field 'newpwd'", EditText.class);
        target.confirmpwd = Utils.findRequiredViewAsType(source, R.id.confirmpwd, "field 'confirmpwd'", EditText.class);
        target.txtCurPWWarning = Utils.findRequiredViewAsType(source, R.id.txtCurPWWarning, "field 'txtCurPWWarning'", TextView.class);
        target.txtNewPWWarning = Utils.findRequiredViewAsType(source, R.id.txtNewPWWarning, "field 'txtNewPWWarning'", TextView.class);
        target.txtConfirmPWWarning = Utils.findRequiredViewAsType(source, R.id.txtConfirmPWWarning, "field 'txtConfirmPWWarning'", TextView.class);
        // The view is looked up once and used both for the field and for the click listener; the
        // description names both uses so an error message covers each.
        view = Utils.findRequiredView(source, R.id.btnPassword, "field 'btnPassword' and method 'onClickHint'");
        target.btnPassword = Utils.castView(view, R.id.btnPassword, "field 'btnPassword'", ImageView.class);
        view2131296501 = view;
        // DebouncingOnClickListener drops a click that comes while the previous one is still
        // pending, so a fast double tap toggles visibility only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHint(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPassword2, "field 'btnPassword2' and method 'onClickHint'");
        target.btnPassword2 = Utils.castView(view, R.id.btnPassword2, "field 'btnPassword2'", ImageView.class);
        view2131296502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHint(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPassword3, "field 'btnPassword3' and method 'onClickHint'");
        target.btnPassword3 = Utils.castView(view, R.id.btnPassword3, "field 'btnPassword3'", ImageView.class);
        view2131296503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHint(p0);
            }
        });
        // The save button gets only a listener, and onClick takes no argument, so the clicked view
        // is not passed on.
        view = Utils.findRequiredView(source, R.id.btnsave, "method 'onClick'");
        view2131296538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ForceChangePasswordFragment target = this.target;
        // The first unbind nulls target, so a second call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currentpwd = null;
        target.newpwd = null;
        target.confirmpwd = null;
        target.txtCurPWWarning = null;
        target.txtNewPWWarning = null;
        target.txtConfirmPWWarning = null;
        target.btnPassword = null;
        target.btnPassword2 = null;
        target.btnPassword3 = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listener classes.
        view2131296501.setOnClickListener(null);
        view2131296501 = null;
        view2131296502.setOnClickListener(null);
        view2131296502 = null;
        view2131296503.setOnClickListener(null);
        view2131296503 = null;
        view2131296538.setOnClickListener(null);
        view2131296538 = null;

        super.unbind();
    }
}
