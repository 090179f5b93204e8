/*
 * Typed binding for the view_popup_webview layout that exposes its WebView and offers static
 * factories to either inflate that layout or wrap a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated variants. Those
 * hand R.layout.view_popup_webview to ViewDataBinding's inflateInternal or bind helpers, so every
 * factory path resolves to the same layout resource.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public abstract class ViewPopupWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webPopup;

  protected ViewPopupWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webPopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webPopup = webPopup;
  }

  @NonNull
  public static ViewPopupWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPopupWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new hierarchy is attached to root only when attachToRoot is true; root may still be used
    // for layout params.
    return ViewDataBinding.<ViewPopupWebviewBinding>inflateInternal(inflater, R.layout.view_popup_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPopupWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPopupWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned root view has no parent, and the caller must add it
    // to a container.
    return ViewDataBinding.<ViewPopupWebviewBinding>inflateInternal(inflater, R.layout.view_popup_webview, null, false, component);
  }

  public static ViewPopupWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPopupWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_popup_webview, whose layout id is
    // used to find the matching binding class.
    return (ViewPopupWebviewBinding)bind(component, view, R.layout.view_popup_webview);
  }
}
