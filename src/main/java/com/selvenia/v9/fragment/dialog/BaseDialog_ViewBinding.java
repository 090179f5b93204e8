/*
 * Fills BaseDialog's view fields by id from an inflated layout and routes clicks on the close icon
 * to the target's onClick. unbind reverses both steps: it nulls the fields and removes the click
 * listener.
 */
package com.selvenia.v9.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

public class BaseDialog_ViewBinding implements Unbinder {
  private BaseDialog target;

  /**
   * Keeps the close-icon view so that unbind can remove the click listener set in the constructor.
   */
  private View view2131296940;

  @UiThread
  public BaseDialog_ViewBinding(final BaseDialog target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.layTitle, "field 'layTitle'", RelativeLayout.class);
    target.layContentView = Utils.findRequiredViewAsType(source, R.id.layContentView, "field 'layContentView'", RelativeLayout.class);
    View view;
    // The close icon is looked up once and then serves both as the imgClose field and as the view
    // that receives the click listener.
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    view2131296940 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDialog target = this.target;
    // unbind works only once. After the first call the target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubTitle = null;
    target.layTitle = null;
    target.layContentView = null;
    target.imgClose = null;

    // Removing the listener stops the icon from keeping a reference to the cleared target.
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
  }
}
