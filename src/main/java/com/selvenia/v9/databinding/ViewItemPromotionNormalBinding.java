/*
 * Declares the view reference, the bindable variables and the static inflate and bind entry points
 * for the normal promotion list item. Only the image view is exposed as a field. The subclass
 * locates it along with the other views, implements both setters, and fills the protected fields
 * that the getters return.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.PromotionDetailBean;
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.widget.OvalImageView;

/**
 * imgPromotion is non-null and fixed once constructed, while mPromotionDetail and mHandler may
 * stay null.
 */
public abstract class ViewItemPromotionNormalBinding extends ViewDataBinding {
  @NonNull
  public final OvalImageView imgPromotion;

  /**
   * In the subclass, this bean supplies the image, name, max-bonus and end-in text, and it is set
   * through variable id 70.
   */
  @Bindable
  protected PromotionDetailBean mPromotionDetail;

  /**
   * The subclass stores this value without triggering any view update.
   */
  @Bindable
  protected EventHandlers mHandler;

  /**
   * The subclass passes slot 1 of its bindings array as imgPromotion and passes 0 for
   * _localFieldCount.
   */
  protected ViewItemPromotionNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OvalImageView imgPromotion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPromotion = imgPromotion;
  }

  public abstract void setPromotionDetail(@Nullable PromotionDetailBean promotionDetail);

  @Nullable
  public PromotionDetailBean getPromotionDetail() {
    return mPromotionDetail;
  }

  public abstract void setHandler(@Nullable EventHandlers handler);

  @Nullable
  public EventHandlers getHandler() {
    return mHandler;
  }

  @NonNull
  public static ViewItemPromotionNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPromotionNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_item_promotion_normal under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ViewItemPromotionNormalBinding>inflateInternal(inflater, R.layout.view_item_promotion_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemPromotionNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPromotionNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached, and the caller must add it to a
    // container.
    return ViewDataBinding.<ViewItemPromotionNormalBinding>inflateInternal(inflater, R.layout.view_item_promotion_normal, null, false, component);
  }

  public static ViewItemPromotionNormalBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemPromotionNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_item_promotion_normal.
    return (ViewItemPromotionNormalBinding)bind(component, view, R.layout.view_item_promotion_normal);
  }
}
