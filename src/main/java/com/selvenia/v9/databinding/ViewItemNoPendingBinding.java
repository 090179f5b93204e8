/*
 * Declares the binding type for the view_item_no_pending layout, holding a PendingBean and an
 * EventHandlers as bindable variables and offering static factories that either inflate that
 * layout or wrap a root that is already inflated. Each factory without a component argument
 * forwards to its deprecated twin, passing DataBindingUtil's default component, and that twin
 * hands the layout id to ViewDataBinding. The setters are abstract, so a concrete subclass decides
 * what storing a variable does; the getters only return what that subclass put in the fields.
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
import com.selvenia.v9.bean.PendingBean;
import com.selvenia.v9.tool.EventHandlers;

public abstract class ViewItemNoPendingBinding extends ViewDataBinding {
  /**
   * Null until setPendingBean or setVariable supplies a value; getPendingBean hands it back
   * unchanged.
   */
  @Bindable
  protected PendingBean mPendingBean;

  @Bindable
  protected EventHandlers mEventHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the concrete
   * subclass passes 0.
   */
  protected ViewItemNoPendingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPendingBean(@Nullable PendingBean pendingBean);

  public PendingBean getPendingBean() {
    return mPendingBean;
  }

  public abstract void setEventHandler(@Nullable EventHandlers eventHandler);

  public EventHandlers getEventHandler() {
    return mEventHandler;
  }

  /**
   * The parent lets the inflater build layout params for the root; with attachToParent false the
   * caller still has to add the root to a container.
   */
  @NonNull
  public static ViewItemNoPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemNoPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewItemNoPendingBinding>inflateInternal(inflater, R.layout.view_item_no_pending, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ViewItemNoPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemNoPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemNoPendingBinding>inflateInternal(inflater, R.layout.view_item_no_pending, null, false, component);
  }

  /**
   * Expects the root view of a view_item_no_pending inflation; the cast in the two-argument form
   * assumes the layout id resolves to this binding type.
   */
  public static ViewItemNoPendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemNoPendingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemNoPendingBinding)bind(component, view, R.layout.view_item_no_pending);
  }
}
