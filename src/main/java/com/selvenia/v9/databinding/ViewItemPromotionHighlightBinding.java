/*
 * Declares typed references to the highlighted promotion card's views, its four bindable
 * variables, and the static entry points that inflate or attach its layout. Callers obtain an
 * instance through inflate or bind. The concrete subclass receives the located views through the
 * constructor and implements the setters, which fill the protected fields that the getters here
 * return.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.PromotionBean;
import com.selvenia.v9.bean.PromotionDetailBean;
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.widget.OvalImageView;

public abstract class ViewItemPromotionHighlightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icClock;

  @NonNull
  public final ImageView imgGem;

  @NonNull
  public final OvalImageView imgUp;

  @NonNull
  public final RelativeLayout layDown;

  @NonNull
  public final RelativeLayout layUp;

  @NonNull
  public final TextView txtBonus;

  @NonNull
  public final TextView txtBonusTitle;

  @NonNull
  public final TextView txtCountDown;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtMax;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtPromoteTitle;

  @NonNull
  public final TextView txtRollover;

  @NonNull
  public final View viewLine;

  /**
   * In the subclass, this bean drives the image, bonus, rollover, max-bonus, end-time and title
   * views. A null value is accepted and leaves the title and bonus texts null.
   */
  @Bindable
  protected PromotionDetailBean mPromotionDetailBean;

  /**
   * No view reads this bean; the subclass only passes it to the handler when the card is clicked.
   */
  @Bindable
  protected PromotionBean mPromotionBean;

  /**
   * When this is null, the subclass ignores clicks on the card.
   */
  @Bindable
  protected EventHandlers mHandler;

  /**
   * Boxed so that it can be null; the subclass unboxes null to 0 before choosing the gem icon.
   */
  @Bindable
  protected Integer mVipLevel;

  /**
   * The subclass passes the views in this parameter order, which differs from its slot order, and
   * passes 0 for _localFieldCount.
   */
  protected ViewItemPromotionHighlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icClock, ImageView imgGem, OvalImageView imgUp, RelativeLayout layDown,
      RelativeLayout layUp, TextView txtBonus, TextView txtBonusTitle, TextView txtCountDown,
      TextView txtEnd, TextView txtMax, TextView txtMoney, TextView txtPromoteTitle,
      TextView txtRollover, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClock = icClock;
    this.imgGem = imgGem;
    this.imgUp = imgUp;
    this.layDown = layDown;
    this.layUp = layUp;
    this.txtBonus = txtBonus;
    this.txtBonusTitle = txtBonusTitle;
    this.txtCountDown = txtCountDown;
    this.txtEnd = txtEnd;
    this.txtMax = txtMax;
    this.txtMoney = txtMoney;
    this.txtPromoteTitle = txtPromoteTitle;
    this.txtRollover = txtRollover;
    this.viewLine = viewLine;
  }

  public abstract void setPromotionDetailBean(@Nullable PromotionDetailBean promotionDetailBean);

  @Nullable
  public PromotionDetailBean getPromotionDetailBean() {
    return mPromotionDetailBean;
  }

  public abstract void setPromotionBean(@Nullable PromotionBean promotionBean);

  @Nullable
  public PromotionBean getPromotionBean() {
    return mPromotionBean;
  }

  public abstract void setHandler(@Nullable EventHandlers handler);

  @Nullable
  public EventHandlers getHandler() {
    return mHandler;
  }

  public abstract void setVipLevel(@Nullable Integer vipLevel);

  @Nullable
  public Integer getVipLevel() {
    return mVipLevel;
  }

  @NonNull
  public static ViewItemPromotionHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPromotionHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_item_promotion_highlight under root, attaching only when attachToRoot
    // is true, and returns the binding built for that layout.
    return ViewDataBinding.<ViewItemPromotionHighlightBinding>inflateInternal(inflater, R.layout.view_item_promotion_highlight, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemPromotionHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPromotionHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached, and the caller must add it
    // to a container.
    return ViewDataBinding.<ViewItemPromotionHighlightBinding>inflateInternal(inflater, R.layout.view_item_promotion_highlight, null, false, component);
  }

  public static ViewItemPromotionHighlightBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemPromotionHighlightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from view_item_promotion_highlight.
    return (ViewItemPromotionHighlightBinding)bind(component, view, R.layout.view_item_promotion_highlight);
  }
}
