/*
 * Typed handle for the view_floating_menu layout, with four FloatingMenuItemView fields and no
 * bindable variables. The static factories inflate the layout or bind an already inflated view;
 * each overload without a component falls back to DataBindingUtil.getDefaultComponent(). The
 * fields are filled by the subclass constructor and, being final, never change afterwards.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.widget.FloatingMenuItemView;

public abstract class ViewFloatingMenuBinding extends ViewDataBinding {
  @NonNull
  public final FloatingMenuItemView layIcon1;

  @NonNull
  public final FloatingMenuItemView layIcon2;

  @NonNull
  public final FloatingMenuItemView layIcon3;

  @NonNull
  public final FloatingMenuItemView layIcon4;

  /**
   * Only stores the views; the local field count is passed to the base class unchanged.
   */
  protected ViewFloatingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingMenuItemView layIcon1, FloatingMenuItemView layIcon2, FloatingMenuItemView layIcon3,
      FloatingMenuItemView layIcon4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layIcon1 = layIcon1;
    this.layIcon2 = layIcon2;
    this.layIcon3 = layIcon3;
    this.layIcon4 = layIcon4;
  }

  @NonNull
  public static ViewFloatingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root at once; with false, root only
    // lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFloatingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFloatingMenuBinding>inflateInternal(inflater, R.layout.view_floating_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFloatingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFloatingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated overload in which the explicit component replaces the default one.
    return ViewDataBinding.<ViewFloatingMenuBinding>inflateInternal(inflater, R.layout.view_floating_menu, null, false, component);
  }

  public static ViewFloatingMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFloatingMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_floating_menu.
    return (ViewFloatingMenuBinding)bind(component, view, R.layout.view_floating_menu);
  }
}
