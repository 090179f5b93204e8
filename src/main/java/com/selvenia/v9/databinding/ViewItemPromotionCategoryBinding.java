/*
 * Declares the category row's one view field and its two bindable variables, the promotion and the
 * event handler, and leaves their setters to a subclass. The constructor stores the container it
 * is given. The getters just return the protected fields, so they reflect whatever a subclass last
 * stored there.
 */
package com.selvenia.v9.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.bean.PromotionBean;
import com.selvenia.v9.tool.EventHandlers;

/** Binding of view_item_promotion_category: a promotion category's title over its container of promotions. */
public abstract class ViewItemPromotionCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layCategory;

  @Bindable
  protected PromotionBean mPromotionBean;

  @Bindable
  protected EventHandlers mHandler;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields a
   * subclass tracks; layCategory is stored as given.
   */
  protected ViewItemPromotionCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layCategory = layCategory;
  }

  public abstract void setPromotionBean(@Nullable PromotionBean promotionBean);

  public PromotionBean getPromotionBean() {
    return mPromotionBean;
  }

  public abstract void setHandler(@Nullable EventHandlers handler);

  public EventHandlers getHandler() {
    return mHandler;
  }
}
