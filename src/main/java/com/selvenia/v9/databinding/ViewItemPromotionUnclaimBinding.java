/*
 * Declares the public face of the unclaimed-promotion item binding: the two view fields callers
 * can reach, the bindable promotion bean and handler, and static factories. The factories either
 * inflate R.layout.view_item_promotion_unclaim or attach to a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The setters are abstract, so
 * writes to the variables go through the concrete subclass, which also schedules the view refresh.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.PromotionDetailBean;
import com.selvenia.v9.tool.EventHandlers;

public abstract class ViewItemPromotionUnclaimBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final TextView txtMaxBonus;

  /**
   * Holds the bean last passed to setPromotionDetailBean; the getter returns it as it is and may
   * return null.
   */
  @Bindable
  protected PromotionDetailBean mPromotionDetailBean;

  @Bindable
  protected EventHandlers mHandler;

  /**
   * The local field count tells the base class how many observable fields it tracks; the two views
   * come from the subclass's mapped bindings array.
   */
  protected ViewItemPromotionUnclaimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnNext, TextView txtMaxBonus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.txtMaxBonus = txtMaxBonus;
  }

  public abstract void setPromotionDetailBean(@Nullable PromotionDetailBean promotionDetailBean);

  @Nullable
  public PromotionDetailBean getPromotionDetailBean() {
    return mPromotionDetailBean;
  }

  public abstract void setHandler(@Nullable EventHandlers handler);

  @Nullable
  public EventHandlers getHandler() {
    return mHandler;
  }

  @NonNull
  public static ViewItemPromotionUnclaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPromotionUnclaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemPromotionUnclaimBinding>inflateInternal(inflater, R.layout.view_item_promotion_unclaim, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so root is null and attachToRoot is false; the caller must add the
   * returned root view to a layout itself.
   */
  @NonNull
  public static ViewItemPromotionUnclaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPromotionUnclaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemPromotionUnclaimBinding>inflateInternal(inflater, R.layout.view_item_promotion_unclaim, null, false, component);
  }

  public static ViewItemPromotionUnclaimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemPromotionUnclaimBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating a new one; the result is cast to this type, so
    // view should come from view_item_promotion_unclaim.
    return (ViewItemPromotionUnclaimBinding)bind(component, view, R.layout.view_item_promotion_unclaim);
  }
}
