/*
 * Declares the typed handle for the activity_base_footer layout. Public final fields give direct
 * access to its views: the drawer root, the toolbar parts, the content frame and the nested footer
 * binding. Three bindable properties hold the footer switch, the click handler and the activity
 * passed to that handler. Callers get an instance through the static inflate or bind factories and
 * then set the properties; the concrete subclass turns each set into a pending rebind.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.tool.EventHandlers;

public abstract class ActivityBaseFooterBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayoutMain;

  @NonNull
  public final RecyclerView expandableListProduct;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final FrameLayout layContent;

  /**
   * This is a nested binding for the included footer layout, not a plain view; the footer flag
   * shows or hides its root view.
   */
  @NonNull
  public final ViewFootBarBinding layFooter;

  @NonNull
  public final LinearLayout layTitle;

  @NonNull
  public final AppBarLayout layToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Backing value for getIsFooterEnable; it is written through setIsFooterEnable so the subclass
   * can schedule a rebind.
   */
  @Bindable
  protected boolean mIsFooterEnable;

  @Bindable
  protected EventHandlers mHandler;

  /**
   * The activity handed to the click handler together with the clicked view; it is passed on even
   * when null.
   */
  @Bindable
  protected BaseActivity mBaseActivity;

  /**
   * Receives views the subclass has already resolved and only stores them; the local field count
   * goes unchanged to the base class.
   */
  protected ActivityBaseFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayoutMain, RecyclerView expandableListProduct, ImageView imgArrow,
      ImageView imgLogo, FrameLayout layContent, ViewFootBarBinding layFooter,
      LinearLayout layTitle, AppBarLayout layToolbar, Toolbar toolbar, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayoutMain = drawerLayoutMain;
    this.expandableListProduct = expandableListProduct;
    this.imgArrow = imgArrow;
    this.imgLogo = imgLogo;
    this.layContent = layContent;
    this.layFooter = layFooter;
    this.layTitle = layTitle;
    this.layToolbar = layToolbar;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  /**
   * Abstract so the subclass can mark its dirty bit and request a rebind as well as store the
   * value.
   */
  public abstract void setIsFooterEnable(boolean isFooterEnable);

  public boolean getIsFooterEnable() {
    return mIsFooterEnable;
  }

  public abstract void setHandler(@Nullable EventHandlers handler);

  @Nullable
  public EventHandlers getHandler() {
    return mHandler;
  }

  public abstract void setBaseActivity(@Nullable BaseActivity baseActivity);

  @Nullable
  public BaseActivity getBaseActivity() {
    return mBaseActivity;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters for the inflated root.
   */
  @NonNull
  public static ActivityBaseFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseFooterBinding>inflateInternal(inflater, R.layout.activity_base_footer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout parameters declared on the layout's root element are
   * not applied.
   */
  @NonNull
  public static ActivityBaseFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseFooterBinding>inflateInternal(inflater, R.layout.activity_base_footer, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_base_footer instead of creating new views.
   */
  public static ActivityBaseFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseFooterBinding)bind(component, view, R.layout.activity_base_footer);
  }
}
