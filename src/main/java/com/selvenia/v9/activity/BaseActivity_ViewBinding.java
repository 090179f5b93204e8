/*
 * Pulls the views a BaseActivity needs out of a root view, stores them in the activity's fields,
 * and sends debounced clicks on imgArrow to the activity's onClick(). The constructor does the
 * lookups and the wiring, and unbind() reverses them: it nulls the fields and drops the click
 * listener.
 */
package com.selvenia.v9.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View imgArrowView;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // With no root view given, the lookups use the window's decor view, so the layout must already
    // be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.layContent = Utils.findRequiredViewAsType(source, R.id.layContent, "field 'layContent'", FrameLayout.class);
    target.layFooter = Utils.findRequiredViewAsType(source, R.id.layFooter, "field 'layFooter'", RelativeLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // The view is fetched once and then cast, so the same instance fills the field and takes the
    // listener; imgArrowView keeps it so unbind() can remove that listener.
    view = Utils.findRequiredView(source, R.id.imgArrow, "field 'imgArrow' and method 'onClick'");
    target.imgArrow = Utils.castView(view, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    imgArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.layTitle, "field 'layTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // target doubles as the bound flag, so a second unbind() throws instead of failing on null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContent = null;
    target.layFooter = null;
    target.imgLogo = null;
    target.txtTitle = null;
    target.imgArrow = null;
    target.imgStatus = null;
    target.layTitle = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    imgArrowView.setOnClickListener(null);
    imgArrowView = null;
  }
}
