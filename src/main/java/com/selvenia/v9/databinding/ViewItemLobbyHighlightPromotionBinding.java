/*
 * Abstract binding for the view_item_lobby_highlight_promotion layout, exposing imgHighlight and
 * three bindable variables: promotion detail, promotion and event handlers. The static inflate and
 * bind methods pass this layout id to ViewDataBinding and return the concrete subclass. Overloads
 * without a component argument use DataBindingUtil's default component. The setters are abstract
 * so the subclass can mark its dirty bits and schedule rebinds, while the getters just return the
 * stored fields, which may be null.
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
import com.selvenia.v9.widget.OvalImageView;

public abstract class ViewItemLobbyHighlightPromotionBinding extends ViewDataBinding {

  @NonNull
  public final OvalImageView imgHighlight;

  @Bindable
  protected com.selvenia.v9.bean.PromotionDetailBean mPromotionDetail;

  @Bindable
  protected com.selvenia.v9.bean.PromotionBean mPromotion;

  @Bindable
  protected com.selvenia.v9.tool.EventHandlers mHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The implementation
   * passes 0.
   */
  protected ViewItemLobbyHighlightPromotionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OvalImageView imgHighlight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHighlight = imgHighlight;
  }

  public abstract void setPromotionDetail(@Nullable com.selvenia.v9.bean.PromotionDetailBean promotionDetail);

  @Nullable
  public com.selvenia.v9.bean.PromotionDetailBean getPromotionDetail() {
    return mPromotionDetail;
  }

  public abstract void setPromotion(@Nullable com.selvenia.v9.bean.PromotionBean promotion);

  @Nullable
  public com.selvenia.v9.bean.PromotionBean getPromotion() {
    return mPromotion;
  }

  public abstract void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers handler);

  @Nullable
  public com.selvenia.v9.tool.EventHandlers getHandler() {
    return mHandler;
  }

  @NonNull
  public static ViewItemLobbyHighlightPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root as its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemLobbyHighlightPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemLobbyHighlightPromotionBinding>inflateInternal(inflater, R.layout.view_item_lobby_highlight_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemLobbyHighlightPromotionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemLobbyHighlightPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated detached, without layout parameters
    // from any parent.
    return ViewDataBinding.<ViewItemLobbyHighlightPromotionBinding>inflateInternal(inflater, R.layout.view_item_lobby_highlight_promotion, null, false, component);
  }

  @NonNull
  public static ViewItemLobbyHighlightPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemLobbyHighlightPromotionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view against this layout id. The cast assumes the view came from
    // view_item_lobby_highlight_promotion.
    return (ViewItemLobbyHighlightPromotionBinding) bind(component, view, R.layout.view_item_lobby_highlight_promotion);
  }
}
