/*
 * Connects SbkContentFragment to its layout. Both toggle buttons are stored in the fragment with
 * their clicks forwarded to its onClick, and laySwitch and webStatement are stored as plain
 * fields. unbind nulls every field, detaches both click listeners and then lets the base binding
 * clean up; a second call throws.
 */
package com.selvenia.v9.fragment.statement;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class SbkContentFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SbkContentFragment target;

    /**
     * Kept apart from the fragment's fields so unbind can still detach the listeners after those
     * fields are cleared.
     */
    private View btnUnsettleView;
    private View btnSettleView;

    @UiThread
    public SbkContentFragment_ViewBinding(final SbkContentFragment target, View source) {
        super(target, source);

        this.target = target;

        View view = Utils.findRequiredView(source, R.id.btnUnsettle, "field 'btnUnsettle' and method 'onClick'");
        target.btnUnsettle = Utils.castView(view, R.id.btnUnsettle, "field 'btnUnsettle'", TextView.class);
        btnUnsettleView = view;
        // The debouncing wrapper ignores taps made before the previous one has been handled, and
        // the fragment tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSettle, "field 'btnSettle' and method 'onClick'");
        target.btnSettle = Utils.castView(view, R.id.btnSettle, "field 'btnSettle'", TextView.class);
        btnSettleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.laySwitch = Utils.findRequiredViewAsType(source, R.id.laySwitch, "field 'laySwitch'", LinearLayout.class);
        target.webStatement = Utils.findRequiredViewAsType(source, R.id.webStatement, "field 'webStatement'", WebView.class);
    }

    @Override
    public void unbind() {
        SbkContentFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.btnUnsettle = null;
        target.btnSettle = null;
        target.laySwitch = null;
        // Once this is null, SbkContentFragment.onSuccess skips loading a URL that arrives late.
        target.webStatement = null;

        btnUnsettleView.setOnClickListener(null);
        btnUnsettleView = null;
        btnSettleView.setOnClickListener(null);
        btnSettleView = null;

        super.unbind();
    }
}
