/*
 * Declares the public side of a selector item binding with one radio button, one bindable
 * SWOItemBean and static factories for the view_item_sow_check_selector layout. The inflate
 * overloads create a new view tree, the bind overloads wrap an existing one, and each path hands
 * off to ViewDataBinding. The component defaults to DataBindingUtil.getDefaultComponent(). The
 * abstract setter is implemented by the concrete subclass, which refreshes the radio button text.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.SWOItemBean;

public abstract class ViewItemSowCheckSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton checkbox;

  /**
   * Holds the item last passed to setSOWItem; it may be null, and the getter returns it unchanged.
   */
  @Bindable
  protected SWOItemBean mSOWItem;

  protected ViewItemSowCheckSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  public abstract void setSOWItem(@Nullable SWOItemBean sOWItem);

  @Nullable
  public SWOItemBean getSOWItem() {
    return mSOWItem;
  }

  @NonNull
  public static ViewItemSowCheckSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSowCheckSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemSowCheckSelectorBinding>inflateInternal(inflater, R.layout.view_item_sow_check_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemSowCheckSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSowCheckSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view comes back detached and without
    // parent-derived layout parameters.
    return ViewDataBinding.<ViewItemSowCheckSelectorBinding>inflateInternal(inflater, R.layout.view_item_sow_check_selector, null, false, component);
  }

  public static ViewItemSowCheckSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemSowCheckSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from view_item_sow_check_selector.
    return (ViewItemSowCheckSelectorBinding)bind(component, view, R.layout.view_item_sow_check_selector);
  }
}
