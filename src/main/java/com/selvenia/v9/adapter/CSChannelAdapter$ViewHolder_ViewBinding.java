/*
 * Attaches the icon view and the channel label view found under a row's root view to a
 * CSChannelAdapter holder, and clears them again on unbind. Both lookups are required, so a row
 * layout lacking either id fails while the holder is being built.
 */
package com.selvenia.v9.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

public class CSChannelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CSChannelAdapter.ViewHolder target;

  @UiThread
  public CSChannelAdapter$ViewHolder_ViewBinding(CSChannelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.txtChannel = Utils.findRequiredViewAsType(source, R.id.txtChannel, "field 'txtChannel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CSChannelAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.txtChannel = null;
  }
}
