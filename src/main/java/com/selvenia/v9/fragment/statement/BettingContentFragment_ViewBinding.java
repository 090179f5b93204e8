/*
 * Wires a BettingContentFragment to its inflated layout. The constructor looks up each required
 * view by id, stores typed references in the fragment's fields and routes clicks on five of them
 * to the fragment's single onClick. unbind reverses all of this. The base binding is set up first
 * and torn down last, and unbind may run only once after construction.
 */
package com.selvenia.v9.fragment.statement;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class BettingContentFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set only between construction and unbind and null afterwards, which is how a second unbind
     * is detected.
     */
    private BettingContentFragment target;

    /**
     * Kept apart from the fragment's fields so unbind can still reach the views and detach their
     * listeners after those fields are nulled.
     */
    private View btnLeftView;
    private View btnRightView;
    private View btnSearchView;
    private View imgCalView;
    private View btnTopView;

    @UiThread
    public BettingContentFragment_ViewBinding(final BettingContentFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the layout has no btnLeft view; the description string becomes part of that
        // error message.
        view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onClick'");
        target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", TextView.class);
        btnLeftView = view;
        // The debouncing listener drops taps that arrive before the main thread has re-enabled it
        // after the last one, then passes the view to onClick, which tells the buttons apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onClick'");
        target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", TextView.class);
        btnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Bound as a field only, with no click handler.
        target.laySwitch = Utils.findRequiredViewAsType(source, R.id.laySwitch, "field 'laySwitch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", RelativeLayout.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.dateSlector = Utils.findRequiredViewAsType(source, R.id.dateSlector, "field 'dateSlector'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgCal, "field 'imgCal' and method 'onClick'");
        target.imgCal = Utils.castView(view, R.id.imgCal, "field 'imgCal'", ImageView.class);
        imgCalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.listStatement = Utils.findRequiredViewAsType(source, R.id.listStatement, "field 'listStatement'", RecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.bettingWebView, "field 'webView'", WebView.class);
        // btnTop has no fragment field; only its click is bound, so btnTopView is the only
        // reference kept to it.
        view = Utils.findRequiredView(source, R.id.btnTop, "method 'onClick'");
        btnTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BettingContentFragment target = this.target;
        // A second unbind fails fast instead of touching views already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnLeft = null;
        target.btnRight = null;
        target.laySwitch = null;
        target.btnSearch = null;
        target.dateSlector = null;
        target.imgCal = null;
        target.listStatement = null;
        target.webView = null;

        // Removing each listener breaks the link from the view to the anonymous handler that
        // captures the fragment.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        btnRightView.setOnClickListener(null);
        btnRightView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        imgCalView.setOnClickListener(null);
        imgCalView = null;
        btnTopView.setOnClickListener(null);
        btnTopView = null;

        super.unbind();
    }
}
