/*
 * Fills SplashActivity's three view fields from layout ids and clears them on unbind, throwing a
 * lookup error if any view is missing or of the wrong type.
 */
package com.selvenia.v9.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // With no source view given, the views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.txtVersionCode = Utils.findRequiredViewAsType(source, R.id.txtVersionCode, "field 'txtVersionCode'", TextView.class);
    target.imgBG = Utils.findRequiredViewAsType(source, R.id.imgBG, "field 'imgBG'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVersionCode = null;
    target.imgBG = null;
    target.imgLogo = null;
  }
}
