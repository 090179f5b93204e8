package com.selvenia.v9.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

/**
 * Binds BaseFragment's background and logo images (ButterKnife's binding of its @BindView fields); the bindings
 * of the fragments built on it extend this one and bind these first.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.imgBG = Utils.findOptionalViewAsType(source, R.id.imgBG, "field 'imgBG'", ImageView.class);
    target.imgLogo = Utils.findOptionalViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBG = null;
    target.imgLogo = null;
  }
}
