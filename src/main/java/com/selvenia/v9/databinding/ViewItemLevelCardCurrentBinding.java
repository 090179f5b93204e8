/*
 * Declares the typed view fields of the current-level card: the gem, two backgrounds, two layouts
 * and five text views, from balance and deposit to level, member hint and user name. It holds the
 * same handler and VipInfoBean variables as the plain level card. The setters are abstract so an
 * implementation decides how a change is recorded and redrawn, and the getters just return the
 * stored fields, which are null until set. All inflate and bind helpers target
 * R.layout.view_item_level_card_current and use the default binding component when none is given.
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
import com.selvenia.v9.bean.VipInfoBean;
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.widget.GemAnimation;

public abstract class ViewItemLevelCardCurrentBinding extends ViewDataBinding {
  public final GemAnimation animGem;

  public final View bgDown;

  public final View bgUp;

  public final RelativeLayout layDown;

  public final RelativeLayout layUp;

  public final TextView txtBalance;

  public final TextView txtDeposit;

  public final TextView txtLevel;

  public final TextView txtMemberHint;

  public final TextView txtUserName;

  /**
   * setHandler is abstract, so only an implementation decides whether a change leads to a rebind;
   * assigning this field directly bypasses that.
   */
  @Bindable
  protected EventHandlers mHandler;

  /**
   * Same rule as mHandler: set it through setVipInfoBean so the implementation sees the change.
   */
  @Bindable
  protected VipInfoBean mVipInfoBean;

  protected ViewItemLevelCardCurrentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GemAnimation animGem, View bgDown, View bgUp, RelativeLayout layDown,
      RelativeLayout layUp, TextView txtBalance, TextView txtDeposit, TextView txtLevel,
      TextView txtMemberHint, TextView txtUserName) {
    // Each view reference is final and assigned once here, so callers can hold these fields for
    // the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.animGem = animGem;
    this.bgDown = bgDown;
    this.bgUp = bgUp;
    this.layDown = layDown;
    this.layUp = layUp;
    this.txtBalance = txtBalance;
    this.txtDeposit = txtDeposit;
    this.txtLevel = txtLevel;
    this.txtMemberHint = txtMemberHint;
    this.txtUserName = txtUserName;
  }

  public abstract void setHandler(@Nullable EventHandlers handler);

  @Nullable
  public EventHandlers getHandler() {
    return mHandler;
  }

  /**
   * Abstract for the same reason as setHandler.
   */
  public abstract void setVipInfoBean(@Nullable VipInfoBean vipInfoBean);

  @Nullable
  public VipInfoBean getVipInfoBean() {
    return mVipInfoBean;
  }

  @NonNull
  public static ViewItemLevelCardCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewItemLevelCardCurrentBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewItemLevelCardCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the card is added to root and the binding is still returned; with
    // false, root only supplies layout parameters.
    return (ViewItemLevelCardCurrentBinding) ViewDataBinding.<ViewItemLevelCardCurrentBinding>inflateInternal(inflater, R.layout.view_item_level_card_current, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemLevelCardCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewItemLevelCardCurrentBinding#inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewItemLevelCardCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot() itself.
    return (ViewItemLevelCardCurrentBinding) ViewDataBinding.<ViewItemLevelCardCurrentBinding>inflateInternal(inflater, R.layout.view_item_level_card_current, null, false, component);
  }

  public static ViewItemLevelCardCurrentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewItemLevelCardCurrentBinding#bind(View)}
   */
  @Deprecated
  public static ViewItemLevelCardCurrentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from view_item_level_card_current.
    return (ViewItemLevelCardCurrentBinding)bind(component, view, R.layout.view_item_level_card_current);
  }
}
