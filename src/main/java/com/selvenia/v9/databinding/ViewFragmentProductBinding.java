/*
 * Declares the typed view holder for the product fragment layout. It exposes a LinearLayout and
 * two TextViews as fields, holds one bindable event handler, and offers static entry points that
 * inflate the layout or attach to an existing view. Every inflate and bind overload ends in the
 * library's inflateInternal or bind with the same layout resource, so the concrete subclass for
 * that layout does the view lookup and the handler wiring.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.tool.EventHandlers;

public abstract class ViewFragmentProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layProduct;

  @NonNull
  public final TextView txtGreeting;

  @NonNull
  public final TextView txtTitle;

  /**
   * The concrete subclass reads this when its clickable image is tapped; it stays null until
   * setHandler is called.
   */
  @Bindable
  protected EventHandlers mHandler;

  /**
   * Receives views the subclass has already located, and passes the field count straight to the
   * base class.
   */
  protected ViewFragmentProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layProduct, TextView txtGreeting, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layProduct = layProduct;
    this.txtGreeting = txtGreeting;
    this.txtTitle = txtTitle;
  }

  public abstract void setHandler(@Nullable EventHandlers handler);

  @Nullable
  public EventHandlers getHandler() {
    return mHandler;
  }

  @NonNull
  public static ViewFragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot true also adds the inflated tree to it.
    return ViewDataBinding.<ViewFragmentProductBinding>inflateInternal(inflater, R.layout.view_fragment_product, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ViewFragmentProductBinding>inflateInternal(inflater, R.layout.view_fragment_product, null, false, component);
  }

  public static ViewFragmentProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFragmentProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from view_fragment_product.
    return (ViewFragmentProductBinding)bind(component, view, R.layout.view_fragment_product);
  }
}
