/*
 * Holds the label txtName and the editable txtValue of one apply-form field row, plus the bindable
 * ApplyFormFieldBean that describes the field. The setter is abstract, so the concrete subclass
 * decides which views the bean drives. The inflate overloads create view_item_apply_form_field
 * with the default or a given component, and bind wraps an existing row view, each returning the
 * binding cast to this type.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.ApplyFormFieldBean;

public abstract class ViewItemApplyFormFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtName;

  @NonNull
  public final EditText txtValue;

  /**
   * Set only through a subclass's setFiledBean; getFiledBean returns it, null until set.
   */
  @Bindable
  protected ApplyFormFieldBean mFiledBean;

  /**
   * Stores the two views the subclass found, the label first and then the input.
   */
  protected ViewItemApplyFormFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtName, EditText txtValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtName = txtName;
    this.txtValue = txtValue;
  }

  public abstract void setFiledBean(@Nullable ApplyFormFieldBean FiledBean);

  @Nullable
  public ApplyFormFieldBean getFiledBean() {
    return mFiledBean;
  }

  @NonNull
  public static ViewItemApplyFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The new row is added to root only when attachToRoot is true; passing a parent with false still
   * lets the parent's layout params apply without adding the row.
   */
  @NonNull
  @Deprecated
  public static ViewItemApplyFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemApplyFormFieldBinding>inflateInternal(inflater, R.layout.view_item_apply_form_field, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemApplyFormFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemApplyFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemApplyFormFieldBinding>inflateInternal(inflater, R.layout.view_item_apply_form_field, null, false, component);
  }

  public static ViewItemApplyFormFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found or created for view under this layout id.
   */
  @Deprecated
  public static ViewItemApplyFormFieldBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemApplyFormFieldBinding)bind(component, view, R.layout.view_item_apply_form_field);
  }
}
