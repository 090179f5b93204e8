/*
 * Declares the view reference, the bindable variables and the static inflate and bind entry points
 * for the lobby form of the normal promotion item. Its members match the plain normal item's
 * binding, but every inflate and bind call is tied to R.layout.view_item_promotion_normal_lobby. A
 * subclass supplies the image view and implements the two abstract setters, which fill the
 * protected fields that the getters return.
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

public abstract class ViewItemPromotionNormalLobbyBinding extends ViewDataBinding {
  @NonNull
  public final OvalImageView imgPromotion;

  /**
   * Filled by the subclass's setPromotionDetail and returned unchanged by getPromotionDetail.
   */
  @Bindable
  protected PromotionDetailBean mPromotionDetail;

  @Bindable
  protected EventHandlers mHandler;

  /**
   * Stores the single exposed view. The subclass supplies it together with the count of observed
   * local fields.
   */
  protected ViewItemPromotionNormalLobbyBinding(Object _bindingComponent, View _root,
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
  public static ViewItemPromotionNormalLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPromotionNormalLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_item_promotion_normal_lobby under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ViewItemPromotionNormalLobbyBinding>inflateInternal(inflater, R.layout.view_item_promotion_normal_lobby, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemPromotionNormalLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPromotionNormalLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached, and the caller must add it to a
    // container.
    return ViewDataBinding.<ViewItemPromotionNormalLobbyBinding>inflateInternal(inflater, R.layout.view_item_promotion_normal_lobby, null, false, component);
  }

  public static ViewItemPromotionNormalLobbyBinding bind(@NonNull View view) {
    // Wraps an existing view from the lobby layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemPromotionNormalLobbyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_item_promotion_normal_lobby.
    return (ViewItemPromotionNormalLobbyBinding)bind(component, view, R.layout.view_item_promotion_normal_lobby);
  }
}
