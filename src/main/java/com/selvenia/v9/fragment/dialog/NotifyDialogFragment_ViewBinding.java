/*
 * Fills NotifyDialogFragment's seven view fields by id from an inflated layout and nulls them on
 * unbind. It wires no click listeners, because the fragment sets its button listeners itself in
 * onCreateView.
 */
package com.selvenia.v9.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

public class NotifyDialogFragment_ViewBinding implements Unbinder {
  private NotifyDialogFragment target;

  @UiThread
  public NotifyDialogFragment_ViewBinding(NotifyDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, and the message names the
    // field. A layout change that drops one of these ids therefore fails when the dialog is bound,
    // not later.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    target.layDefaultContainer = Utils.findRequiredViewAsType(source, R.id.layDefaultContainer, "field 'layDefaultContainer'", LinearLayout.class);
    target.layCustomizeContainer = Utils.findRequiredViewAsType(source, R.id.layCustomizeContainer, "field 'layCustomizeContainer'", LinearLayout.class);
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnPositive'", Button.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.btnNagtive = Utils.findRequiredViewAsType(source, R.id.btnNagtive, "field 'btnNagtive'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyDialogFragment target = this.target;
    // unbind works only once. The target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment drop its references to the views after unbind.
    target.txtTitle = null;
    target.txtContent = null;
    target.layDefaultContainer = null;
    target.layCustomizeContainer = null;
    target.btnPositive = null;
    target.space = null;
    target.btnNagtive = null;
  }
}
