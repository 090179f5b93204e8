/*
 * Abstract binding for the view_item_lobby_product layout, holding four views (the maintenance
 * image, the icon layout, the maintenance layout and the name text) and four bindable variables:
 * the floating flag, HomeInfoVM, ProductBean and EventHandlers. The static inflate and bind
 * methods pass this layout id to ViewDataBinding, and overloads without a component argument use
 * DataBindingUtil's default component. The setters are abstract so the subclass can mark its dirty
 * bits and schedule a rebind, while the getters just return the stored fields.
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

public abstract class ViewItemLobbyProductBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgMaintenance;

  @NonNull
  public final RelativeLayout layIcon;

  @NonNull
  public final RelativeLayout layMaintenance;

  @NonNull
  public final TextView txtName;

  /**
   * A primitive, so it stays false until setIsFloating runs, and its getter never returns null.
   */
  @Bindable
  protected boolean mIsFloating;

  @Bindable
  protected com.selvenia.v9.viewmodel.HomeInfoVM mHomeInfoVM;

  @Bindable
  protected com.selvenia.v9.bean.ProductBean mProductBean;

  @Bindable
  protected com.selvenia.v9.tool.EventHandlers mHandler;

  /**
   * The subclass passes the views in this order, taking them from bindings slots 5, 4, 2 and 3.
   */
  protected ViewItemLobbyProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgMaintenance, RelativeLayout layIcon,
      RelativeLayout layMaintenance, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMaintenance = imgMaintenance;
    this.layIcon = layIcon;
    this.layMaintenance = layMaintenance;
    this.txtName = txtName;
  }

  public abstract void setIsFloating(boolean IsFloating);

  public boolean getIsFloating() {
    return mIsFloating;
  }

  public abstract void setHomeInfoVM(@Nullable com.selvenia.v9.viewmodel.HomeInfoVM HomeInfoVM);

  @Nullable
  public com.selvenia.v9.viewmodel.HomeInfoVM getHomeInfoVM() {
    return mHomeInfoVM;
  }

  public abstract void setProductBean(@Nullable com.selvenia.v9.bean.ProductBean productBean);

  @Nullable
  public com.selvenia.v9.bean.ProductBean getProductBean() {
    return mProductBean;
  }

  public abstract void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers handler);

  @Nullable
  public com.selvenia.v9.tool.EventHandlers getHandler() {
    return mHandler;
  }

  @NonNull
  public static ViewItemLobbyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root as its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemLobbyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemLobbyProductBinding>inflateInternal(inflater, R.layout.view_item_lobby_product, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemLobbyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemLobbyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated detached, without parent layout
    // parameters.
    return ViewDataBinding.<ViewItemLobbyProductBinding>inflateInternal(inflater, R.layout.view_item_lobby_product, null, false, component);
  }

  @NonNull
  public static ViewItemLobbyProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemLobbyProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view against this layout id. The cast assumes the view came from
    // view_item_lobby_product.
    return (ViewItemLobbyProductBinding) bind(component, view, R.layout.view_item_lobby_product);
  }
}
