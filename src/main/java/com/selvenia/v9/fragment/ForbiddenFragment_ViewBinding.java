/*
 * Binds the ForbiddenFragment layout to the fragment's view fields and wires the three phone views
 * and the email view to the fragment's onClick. The constructor finds each required view and
 * stores it on the target, keeping the clickable views so their listeners can be detached later.
 * unbind reverses this once: it clears the target's fields, removes the listeners and then lets
 * the base binding clear its own fields.
 */
package com.selvenia.v9.fragment;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

public class ForbiddenFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which marks these bindings as cleared.
   */
  private ForbiddenFragment target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View tvPhone1ClickView;

  private View tvPhone2ClickView;

  private View tvPhone3ClickView;

  private View tvEmailClickView;

  public ForbiddenFragment_ViewBinding(ForbiddenFragment target, View source) {
    // The base binding sets the fields declared on the fragment's base class before this class
    // binds its own views.
    super(target, source);

    this.target = target;

    View view;
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.spinnerLanguage = Utils.findRequiredViewAsType(source, R.id.spinnerLanguage, "field 'spinnerLanguage'", Spinner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tvInfo1, "field 'tvInfo1'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tvInfo3, "field 'tvInfo3'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and the quoted description
    // appears in that error; castView then checks that the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tvPhone_1, "field 'tvPhone1' and method 'onClick'");
    target.tvPhone1 = Utils.castView(view, R.id.tvPhone_1, "field 'tvPhone1'", TextView.class);
    tvPhone1ClickView = view;
    // A debounced listener ignores a second click that arrives before the first one has been
    // handled, so one tap makes at most one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhone_2, "field 'tvPhone2' and method 'onClick'");
    target.tvPhone2 = Utils.castView(view, R.id.tvPhone_2, "field 'tvPhone2'", TextView.class);
    tvPhone2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhone_3, "field 'tvPhone3' and method 'onClick'");
    target.tvPhone3 = Utils.castView(view, R.id.tvPhone_3, "field 'tvPhone3'", TextView.class);
    tvPhone3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfo4 = Utils.findRequiredViewAsType(source, R.id.tvInfo4, "field 'tvInfo4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEmail, "field 'tvEmail' and method 'onClick'");
    target.tvEmail = Utils.castView(view, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    tvEmailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForbiddenFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLanguage = null;
    target.spinnerLanguage = null;
    target.tvTitle = null;
    target.tvInfo1 = null;
    target.tvInfo2 = null;
    target.tvInfo3 = null;
    target.tvPhone1 = null;
    target.tvPhone2 = null;
    target.tvPhone3 = null;
    target.tvInfo4 = null;
    target.tvEmail = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, and with
    // them this binding, after unbinding.
    tvPhone1ClickView.setOnClickListener(null);
    tvPhone1ClickView = null;
    tvPhone2ClickView.setOnClickListener(null);
    tvPhone2ClickView = null;
    tvPhone3ClickView.setOnClickListener(null);
    tvPhone3ClickView = null;
    tvEmailClickView.setOnClickListener(null);
    tvEmailClickView = null;

    // The base class is unbound last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
