/*
 * Fills ForgotPWDialogFragment's button and image fields by id and wires button clicks to the
 * target's onClick. unbind nulls the fields and detaches the listener.
 */
package com.selvenia.v9.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

public class ForgotPWDialogFragment_ViewBinding implements Unbinder {
  private ForgotPWDialogFragment target;

  /**
   * Holds the button view so that unbind can clear its click listener.
   */
  private View view2131296488;

  @UiThread
  public ForgotPWDialogFragment_ViewBinding(final ForgotPWDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnForgotPW, "field 'btnForgotPW' and method 'onClick'");
    target.btnForgotPW = Utils.castView(view, R.id.btnForgotPW, "field 'btnForgotPW'", RelativeLayout.class);
    view2131296488 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not start the reset
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPWDialogFragment target = this.target;
    // unbind works only once. A second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnForgotPW = null;
    target.img = null;

    view2131296488.setOnClickListener(null);
    view2131296488 = null;
  }
}
