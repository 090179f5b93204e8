/*
 * Declares the typed view fields and bindable variables of the view_foot_bar layout, plus static
 * factories that inflate or bind that layout. The constructor receives each view already located,
 * getters return whatever a setter last stored, and the setters are abstract so a subclass decides
 * how a new value reaches the views. The inflate and bind overloads without a component fall back
 * to DataBindingUtil's default component before delegating.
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
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.model.HeroSettingObject;
import com.selvenia.v9.tool.EventHandlers;

public abstract class ViewFootBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgFooter;

  @NonNull
  public final RelativeLayout btnAccount;

  @NonNull
  public final RelativeLayout btnDeposit;

  @NonNull
  public final RelativeLayout btnMessage;

  @NonNull
  public final RelativeLayout btnPromote;

  @NonNull
  public final RelativeLayout btnStatement;

  @NonNull
  public final RelativeLayout btnWithdrawal;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtMsgCount;

  /**
   * Bindable variables are protected so the implementing subclass can assign them; the getters
   * below return them directly.
   */
  @Bindable
  protected HeroSettingObject mHeroSetting;

  @Bindable
  protected Integer mMessageCount;

  @Bindable
  protected ProductBean mPromotion;

  @Bindable
  protected EventHandlers mHandler;

  @Bindable
  protected String mMessageUrl;

  /**
   * This is a primitive boolean, so it reads false until set, unlike the Integer variables, which
   * start null.
   */
  @Bindable
  protected boolean mIsMessageShow;

  @Bindable
  protected Integer mMemberLevel;

  @Bindable
  protected boolean mIsStatusShow;

  /**
   * Stores the views in the parameter order shown; the local field count is passed to
   * ViewDataBinding unchanged.
   */
  protected ViewFootBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgFooter, RelativeLayout btnAccount, RelativeLayout btnDeposit,
      RelativeLayout btnMessage, RelativeLayout btnPromote, RelativeLayout btnStatement,
      RelativeLayout btnWithdrawal, ImageView imgAccount, ImageView imgMsg, ImageView imgStatus,
      TextView txtMsgCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgFooter = bgFooter;
    this.btnAccount = btnAccount;
    this.btnDeposit = btnDeposit;
    this.btnMessage = btnMessage;
    this.btnPromote = btnPromote;
    this.btnStatement = btnStatement;
    this.btnWithdrawal = btnWithdrawal;
    this.imgAccount = imgAccount;
    this.imgMsg = imgMsg;
    this.imgStatus = imgStatus;
    this.txtMsgCount = txtMsgCount;
  }

  /**
   * Each abstract setter must store its value in the matching protected field, so that the paired
   * getter returns it.
   */
  public abstract void setHeroSetting(@Nullable HeroSettingObject heroSetting);

  @Nullable
  public HeroSettingObject getHeroSetting() {
    return mHeroSetting;
  }

  public abstract void setMessageCount(@Nullable Integer messageCount);

  @Nullable
  public Integer getMessageCount() {
    return mMessageCount;
  }

  public abstract void setPromotion(@Nullable ProductBean promotion);

  @Nullable
  public ProductBean getPromotion() {
    return mPromotion;
  }

  public abstract void setHandler(@Nullable EventHandlers handler);

  @Nullable
  public EventHandlers getHandler() {
    return mHandler;
  }

  public abstract void setMessageUrl(@Nullable String messageUrl);

  @Nullable
  public String getMessageUrl() {
    return mMessageUrl;
  }

  public abstract void setIsMessageShow(boolean isMessageShow);

  public boolean getIsMessageShow() {
    return mIsMessageShow;
  }

  public abstract void setMemberLevel(@Nullable Integer memberLevel);

  @Nullable
  public Integer getMemberLevel() {
    return mMemberLevel;
  }

  public abstract void setIsStatusShow(boolean isStatusShow);

  public boolean getIsStatusShow() {
    return mIsStatusShow;
  }

  @NonNull
  public static ViewFootBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFootBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFootBarBinding>inflateInternal(inflater, R.layout.view_foot_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFootBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFootBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no layout parameters from a container are
    // applied to the new root.
    return ViewDataBinding.<ViewFootBarBinding>inflateInternal(inflater, R.layout.view_foot_bar, null, false, component);
  }

  /**
   * Wraps an existing view hierarchy instead of inflating a new one.
   */
  public static ViewFootBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFootBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds this layout, using the layout id to pick the binding, and
    // casts the result.
    return (ViewFootBarBinding)bind(component, view, R.layout.view_foot_bar);
  }
}
