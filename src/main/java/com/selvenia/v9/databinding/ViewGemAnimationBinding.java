/*
 * Exposes the single image view imgLevel of the gem animation layout and one bindable VipInfoBean
 * variable whose setter a subclass implements. The static inflate overloads create
 * view_gem_animation with the default or a given component, and bind wraps an existing view; each
 * returns the binding cast to this type.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.VipInfoBean;

public abstract class ViewGemAnimationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLevel;

  /**
   * Written only by the subclass setter; getVipLevelInfo returns it, null before the first set.
   */
  @Bindable
  protected VipInfoBean mVipLevelInfo;

  /**
   * Keeps the imgLevel view found by the subclass; the local field count goes to the base
   * unchanged.
   */
  protected ViewGemAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLevel = imgLevel;
  }

  public abstract void setVipLevelInfo(@Nullable VipInfoBean VipLevelInfo);

  @Nullable
  public VipInfoBean getVipLevelInfo() {
    return mVipLevelInfo;
  }

  @NonNull
  public static ViewGemAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflated root is added to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ViewGemAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGemAnimationBinding>inflateInternal(inflater, R.layout.view_gem_animation, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGemAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGemAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGemAnimationBinding>inflateInternal(inflater, R.layout.view_gem_animation, null, false, component);
  }

  public static ViewGemAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding finds or creates for view under the view_gem_animation
   * layout id.
   */
  @Deprecated
  public static ViewGemAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGemAnimationBinding)bind(component, view, R.layout.view_gem_animation);
  }
}
