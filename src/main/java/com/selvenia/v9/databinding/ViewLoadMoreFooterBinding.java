/*
 * Declares the public side of the list footer binding: the loading LinearLayout, a bindable
 * isLoading flag and factories for view_load_more_footer. Inflate overloads build a new view tree
 * and bind overloads wrap an existing one, both through ViewDataBinding with the default component
 * unless one is passed. The concrete subclass implements setIsLoading and turns the flag into the
 * layout's visibility.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public abstract class ViewLoadMoreFooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layLoading;

  /**
   * Starts false as a Java boolean field, so the getter returns false until setIsLoading runs.
   */
  @Bindable
  protected boolean mIsLoading;

  protected ViewLoadMoreFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layLoading = layLoading;
  }

  public abstract void setIsLoading(boolean IsLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ViewLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to inflateInternal; with attachToRoot true the new tree is added to
    // root.
    return ViewDataBinding.<ViewLoadMoreFooterBinding>inflateInternal(inflater, R.layout.view_load_more_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLoadMoreFooterBinding>inflateInternal(inflater, R.layout.view_load_more_footer, null, false, component);
  }

  public static ViewLoadMoreFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoadMoreFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from view_load_more_footer.
    return (ViewLoadMoreFooterBinding)bind(component, view, R.layout.view_load_more_footer);
  }
}
