/*
 * Attaches the flag image, country name and background layout of a country row to a
 * CountrySelectorAdapter holder, and nulls all three on unbind. Every lookup is optional, so a
 * missing id leaves that field null instead of failing while the holder is built.
 */
package com.selvenia.v9.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

public class CountrySelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountrySelectorAdapter.ViewHolder target;

  @UiThread
  public CountrySelectorAdapter$ViewHolder_ViewBinding(CountrySelectorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgCountryFlag = Utils.findOptionalViewAsType(source, R.id.imgCountryFlag, "field 'imgCountryFlag'", ImageView.class);
    target.txtCountryNnme = Utils.findOptionalViewAsType(source, R.id.txtCountryNnme, "field 'txtCountryNnme'", TextView.class);
    target.layBG = Utils.findOptionalViewAsType(source, R.id.layBG, "field 'layBG'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountrySelectorAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCountryFlag = null;
    target.txtCountryNnme = null;
    target.layBG = null;
  }
}
