/*
 * Declares the binding type for the view_item_product_dialog layout: six of the layout's views as
 * public final fields plus four bindable variables, an EventHandlers, a ProductBean, a HomeInfoVM
 * and a boolean flag. The protected constructor takes each view already located by a subclass, so
 * the fields are fixed once built. The setters are abstract, so the subclass decides how each
 * variable reaches the views; the getters return whatever it stored. Static factories inflate the
 * layout or wrap an existing root, and each default-component form forwards to its deprecated twin
 * with DataBindingUtil's default component.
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
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.viewmodel.HomeInfoVM;

public abstract class ViewItemProductDialogBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imgBG;

  @NonNull
  public final ImageView imgMaintenance;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final RelativeLayout layIcon;

  @NonNull
  public final RelativeLayout layMaintenance;

  @NonNull
  public final TextView txtProduct;

  /**
   * Null until setHandler or setVariable stores a handler; getHandler returns it unchanged.
   */
  @Bindable
  protected EventHandlers mHandler;

  /**
   * Like the handler, this stays null until a subclass setter stores a value.
   */
  @Bindable
  protected ProductBean mProductBean;

  @Bindable
  protected HomeInfoVM mHomeInfoVM;

  /**
   * A primitive, so it reads false until set and can never be null, unlike the other three
   * variables.
   */
  @Bindable
  protected boolean mIsFloating;

  /**
   * The views arrive in the order the fields are declared; a subclass that passes them in another
   * order binds the wrong view without any compile error when the types match.
   */
  protected ViewItemProductDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View imgBG, ImageView imgMaintenance, ImageView imgProduct, RelativeLayout layIcon,
      RelativeLayout layMaintenance, TextView txtProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBG = imgBG;
    this.imgMaintenance = imgMaintenance;
    this.imgProduct = imgProduct;
    this.layIcon = layIcon;
    this.layMaintenance = layMaintenance;
    this.txtProduct = txtProduct;
  }

  public abstract void setHandler(@Nullable EventHandlers handler);

  public EventHandlers getHandler() {
    return mHandler;
  }

  public abstract void setProductBean(@Nullable ProductBean productBean);

  public ProductBean getProductBean() {
    return mProductBean;
  }

  public abstract void setHomeInfoVM(@Nullable HomeInfoVM homeInfoVM);

  public HomeInfoVM getHomeInfoVM() {
    return mHomeInfoVM;
  }

  public abstract void setIsFloating(boolean isFloating);

  public boolean getIsFloating() {
    return mIsFloating;
  }

  /**
   * The parent supplies layout params for the root; with attachToParent false the caller must add
   * the root itself.
   */
  @NonNull
  public static ViewItemProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewItemProductDialogBinding>inflateInternal(inflater, R.layout.view_item_product_dialog, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ViewItemProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemProductDialogBinding>inflateInternal(inflater, R.layout.view_item_product_dialog, null, false, component);
  }

  /**
   * The view must be the root of a view_item_product_dialog inflation, since the two-argument form
   * casts the result to this type.
   */
  public static ViewItemProductDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemProductDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemProductDialogBinding)bind(component, view, R.layout.view_item_product_dialog);
  }
}
