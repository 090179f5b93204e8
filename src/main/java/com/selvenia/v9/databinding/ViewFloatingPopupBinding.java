/*
 * Typed handle for the view_floating_popup layout, holding a LinearLayout layDot and a ViewPager
 * menuPager. The static factories either inflate the layout, optionally into a parent, or bind to
 * views already inflated from it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selvenia.v9.R;

public abstract class ViewFloatingPopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layDot;

  /**
   * Pager taken from the layout; this class sets no adapter on it.
   */
  @NonNull
  public final ViewPager menuPager;

  protected ViewFloatingPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layDot, ViewPager menuPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layDot = layDot;
    this.menuPager = menuPager;
  }

  @NonNull
  public static ViewFloatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFloatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFloatingPopupBinding>inflateInternal(inflater, R.layout.view_floating_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFloatingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFloatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFloatingPopupBinding>inflateInternal(inflater, R.layout.view_floating_popup, null, false, component);
  }

  public static ViewFloatingPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFloatingPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout rather than inflating new views.
    return (ViewFloatingPopupBinding)bind(component, view, R.layout.view_floating_popup);
  }
}
