/*
 * Connects TransactionContentFragment's fields and click handlers to views in its layout, and
 * releases them on unbind. The constructor looks up btnSearch, dateSlector and listStatement, and
 * fails with the given description if a required view is absent or of the wrong type. Clicks on
 * btnSearch and imgCal go to the fragment's onClick through debouncing listeners. unbind works
 * once: a second call throws, because target is already null.
 */
package com.selvenia.v9.fragment.statement;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class TransactionContentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TransactionContentFragment target;

  private View btnSearchView;
  /**
   * imgCal has no field on the fragment, so this is its only reference, used by unbind to detach
   * the listener.
   */
  private View imgCalView;

  public TransactionContentFragment_ViewBinding(final TransactionContentFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", RelativeLayout.class);
    btnSearchView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the first one is handled, so a
    // fast double tap on Search sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dateSlector = Utils.findRequiredViewAsType(source, R.id.dateSlector, "field 'dateSlector'", TextView.class);
    target.listStatement = Utils.findRequiredViewAsType(source, R.id.listStatement, "field 'listStatement'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgCal, "method 'onClick'");
    imgCalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    final TransactionContentFragment target = this.target;
    // Guards against a second unbind; target is nulled first, then the fields and listeners are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearch = null;
    target.dateSlector = null;
    target.listStatement = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    imgCalView.setOnClickListener(null);
    imgCalView = null;

    super.unbind();
  }
}
