/*
 * Declares the public side of a free-text item binding: one EditText callers can reach, a bindable
 * SWOItemBean and static factories for the view_item_sow_edittext layout. Inflation and binding go
 * through ViewDataBinding, using DataBindingUtil.getDefaultComponent() unless a component is
 * given. The abstract setter is supplied by the concrete subclass, which writes the item text into
 * the field's hint.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.SWOItemBean;

public abstract class ViewItemSowEdittextBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputOther;

  /**
   * Holds the item last passed to setSOWItem; null is allowed and returned as is by the getter.
   */
  @Bindable
  protected SWOItemBean mSOWItem;

  protected ViewItemSowEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputOther = inputOther;
  }

  public abstract void setSOWItem(@Nullable SWOItemBean sOWItem);

  @Nullable
  public SWOItemBean getSOWItem() {
    return mSOWItem;
  }

  @NonNull
  public static ViewItemSowEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSowEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemSowEdittextBinding>inflateInternal(inflater, R.layout.view_item_sow_edittext, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemSowEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null root, so the new view has no parent and must be attached by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSowEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemSowEdittextBinding>inflateInternal(inflater, R.layout.view_item_sow_edittext, null, false, component);
  }

  public static ViewItemSowEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemSowEdittextBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should come from view_item_sow_edittext.
    return (ViewItemSowEdittextBinding)bind(component, view, R.layout.view_item_sow_edittext);
  }
}
