/*
 * Declares the typed view fields of the level card and two bindable variables, a handler and a
 * VipInfoBean. The setters are left abstract so the implementation can mark its dirty bits and
 * request a rebind. The getters return whatever the last setter stored, which is null until then.
 * Every static inflate and bind helper resolves to R.layout.view_item_level_card, and the short
 * overloads use the default binding component.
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

public abstract class ViewItemLevelCardBinding extends ViewDataBinding {
  public final GemAnimation animGem;

  public final View bgDown;

  public final View bgUp;

  public final RelativeLayout layDown;

  public final RelativeLayout layUp;

  public final TextView txtAmount;

  public final TextView txtLevel;

  /**
   * The implementation reads this field at click time, not at bind time, so a newly set handler
   * takes effect on the next click.
   */
  @Bindable
  protected EventHandlers mHandler;

  /**
   * Feeds the level name, amount, level and gem; when it is null, the next rebind passes null to
   * every one of those views.
   */
  @Bindable
  protected VipInfoBean mVipInfoBean;

  protected ViewItemLevelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GemAnimation animGem, View bgDown, View bgUp, RelativeLayout layDown, RelativeLayout layUp,
      TextView txtAmount, TextView txtLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animGem = animGem;
    this.bgDown = bgDown;
    this.bgUp = bgUp;
    this.layDown = layDown;
    this.layUp = layUp;
    this.txtAmount = txtAmount;
    this.txtLevel = txtLevel;
  }

  /**
   * Callers should use this rather than write mHandler, because the implementation's override is
   * what records the change and asks for a rebind.
   */
  public abstract void setHandler(@Nullable EventHandlers handler);

  @Nullable
  public EventHandlers getHandler() {
    return mHandler;
  }

  /**
   * Same pattern as setHandler, with its own dirty bit in the implementation.
   */
  public abstract void setVipInfoBean(@Nullable VipInfoBean vipInfoBean);

  @Nullable
  public VipInfoBean getVipInfoBean() {
    return mVipInfoBean;
  }

  @NonNull
  public static ViewItemLevelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewItemLevelCardBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewItemLevelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding created for this layout id; the cast only narrows it to
    // this type.
    return (ViewItemLevelCardBinding) ViewDataBinding.<ViewItemLevelCardBinding>inflateInternal(inflater, R.layout.view_item_level_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemLevelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewItemLevelCardBinding#inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewItemLevelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewItemLevelCardBinding) ViewDataBinding.<ViewItemLevelCardBinding>inflateInternal(inflater, R.layout.view_item_level_card, null, false, component);
  }

  public static ViewItemLevelCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewItemLevelCardBinding#bind(View)}
   */
  @Deprecated
  public static ViewItemLevelCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from view_item_level_card.
    return (ViewItemLevelCardBinding)bind(component, view, R.layout.view_item_level_card);
  }
}
