/*
 * Fills the four view fields of a BaseDialogWithBlur with views found by id in an inflated layout,
 * and clears those fields again on unbind.
 */
package com.selvenia.v9.fragment.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

public class BaseDialogWithBlur_ViewBinding implements Unbinder {
  private BaseDialogWithBlur target;

  @UiThread
  public BaseDialogWithBlur_ViewBinding(BaseDialogWithBlur target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another type, and the message
    // names the field. A layout lacking any of these ids therefore fails at bind time.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.layTitle, "field 'layTitle'", RelativeLayout.class);
    target.layContentView = Utils.findRequiredViewAsType(source, R.id.layContentView, "field 'layContentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDialogWithBlur target = this.target;
    // unbind works only once. A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubTitle = null;
    target.layTitle = null;
    target.layContentView = null;
  }
}
