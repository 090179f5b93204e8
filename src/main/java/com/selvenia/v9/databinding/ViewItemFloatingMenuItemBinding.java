/*
 * Holds the icon and container views of one floating menu item and a bindable FloatingMenuBean,
 * with the setter left to a subclass. The inflate overloads create view_item_floating_menu_item
 * with the default or an explicit component, and bind wraps an existing view; each returns the
 * binding cast to this type. getMenuBean returns the last bean stored, or null before any.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.FloatingMenuBean;

public abstract class ViewItemFloatingMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMenuIcon;

  @NonNull
  public final RelativeLayout layMenuItem;

  @Bindable
  protected FloatingMenuBean mMenuBean;

  /**
   * Stores the icon and the item container that the subclass passes in.
   */
  protected ViewItemFloatingMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgMenuIcon, RelativeLayout layMenuItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMenuIcon = imgMenuIcon;
    this.layMenuItem = layMenuItem;
  }

  public abstract void setMenuBean(@Nullable FloatingMenuBean MenuBean);

  @Nullable
  public FloatingMenuBean getMenuBean() {
    return mMenuBean;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static ViewItemFloatingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The new view is added to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ViewItemFloatingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemFloatingMenuItemBinding>inflateInternal(inflater, R.layout.view_item_floating_menu_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root.
   */
  @NonNull
  public static ViewItemFloatingMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemFloatingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemFloatingMenuItemBinding>inflateInternal(inflater, R.layout.view_item_floating_menu_item, null, false, component);
  }

  public static ViewItemFloatingMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding finds or creates for view under this layout id.
   */
  @Deprecated
  public static ViewItemFloatingMenuItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewItemFloatingMenuItemBinding)bind(component, view, R.layout.view_item_floating_menu_item);
  }
}
