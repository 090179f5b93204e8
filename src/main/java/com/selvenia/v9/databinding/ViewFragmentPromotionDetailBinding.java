/*
 * Declares the view references and bindable variables for the promotion detail layout and leaves
 * the setters abstract, so a concrete subclass decides how each variable reaches the views.
 * Instances come from the static inflate and bind factories, which pass the layout resource to
 * ViewDataBinding and cast the result back to this type. The constructor only stores views the
 * subclass has already located. The getters return the value the last setter stored, or null until
 * one is called.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selvenia.v9.widget.OvalImageView;

public abstract class ViewFragmentPromotionDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClaim;

  @NonNull
  public final ImageView icClock;

  @NonNull
  public final ImageView imgGem;

  @NonNull
  public final OvalImageView imgUp;

  @NonNull
  public final RelativeLayout layDetail;

  @NonNull
  public final RelativeLayout layDown;

  @NonNull
  public final LinearLayout layMore;

  @NonNull
  public final LinearLayout layMoreLikeThis;

  @NonNull
  public final LinearLayout layTNC;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final RelativeLayout layUp;

  @NonNull
  public final TextView txtBonus;

  @NonNull
  public final TextView txtBonusTitle;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCountDown;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtMax;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtPromotionName;

  @NonNull
  public final TextView txtRollover;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @Bindable
  protected EventHandlers mHandler;

  @Bindable
  protected PromotionDetailBean mPromotionDetail;

  @Bindable
  protected String mCategoryName;

  @Bindable
  protected Integer mVipLevel;

  /**
   * Keeps each view resolved by the subclass, in the order listed, in a final field;
   * _localFieldCount goes to the base class unchanged.
   */
  protected ViewFragmentPromotionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnClaim, ImageView icClock, ImageView imgGem,
      OvalImageView imgUp, RelativeLayout layDetail, RelativeLayout layDown, LinearLayout layMore,
      LinearLayout layMoreLikeThis, LinearLayout layTNC, RelativeLayout layTitle,
      RelativeLayout layUp, TextView txtBonus, TextView txtBonusTitle, TextView txtCategory,
      TextView txtCountDown, TextView txtEnd, TextView txtMax, TextView txtMoney,
      TextView txtPromotionName, TextView txtRollover, View viewLine1, View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClaim = btnClaim;
    this.icClock = icClock;
    this.imgGem = imgGem;
    this.imgUp = imgUp;
    this.layDetail = layDetail;
    this.layDown = layDown;
    this.layMore = layMore;
    this.layMoreLikeThis = layMoreLikeThis;
    this.layTNC = layTNC;
    this.layTitle = layTitle;
    this.layUp = layUp;
    this.txtBonus = txtBonus;
    this.txtBonusTitle = txtBonusTitle;
    this.txtCategory = txtCategory;
    this.txtCountDown = txtCountDown;
    this.txtEnd = txtEnd;
    this.txtMax = txtMax;
    this.txtMoney = txtMoney;
    this.txtPromotionName = txtPromotionName;
    this.txtRollover = txtRollover;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Implementations decide whether storing a value also marks it dirty and schedules a rebind.
   */
  public abstract void setHandler(@Nullable EventHandlers Handler);

  public abstract void setPromotionDetail(@Nullable PromotionDetailBean PromotionDetail);

  public abstract void setCategoryName(@Nullable String CategoryName);

  public abstract void setVipLevel(@Nullable Integer VipLevel);

  /**
   * Returns the stored handler, null until setHandler has been given a value.
   */
  @Nullable
  public EventHandlers getHandler() {
    return mHandler;
  }

  @Nullable
  public PromotionDetailBean getPromotionDetail() {
    return mPromotionDetail;
  }

  @Nullable
  public String getCategoryName() {
    return mCategoryName;
  }

  @Nullable
  public Integer getVipLevel() {
    return mVipLevel;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static ViewFragmentPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates view_fragment_promotion_detail and adds it to root only when attachToRoot is true;
   * with a null root nothing is attached.
   */
  @NonNull
  @Deprecated
  public static ViewFragmentPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFragmentPromotionDetailBinding>inflateInternal(inflater, R.layout.view_fragment_promotion_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * view.
   */
  @NonNull
  public static ViewFragmentPromotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFragmentPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFragmentPromotionDetailBinding>inflateInternal(inflater, R.layout.view_fragment_promotion_detail, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ViewFragmentPromotionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFragmentPromotionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to find or create for view; the result is
    // cast to this type.
    return (ViewFragmentPromotionDetailBinding)bind(component, view, R.layout.view_fragment_promotion_detail);
  }
}
