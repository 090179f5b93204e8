/*
 * Typed handle for the view_dialog_floating_home layout. It exposes four image views and two
 * linear layouts as fields, holds one bindable click handler, and offers static factories that
 * inflate the layout or bind an existing view. The concrete subclass wires icDeposit and icHome to
 * the handler, while the other views are only exposed as fields.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.tool.EventHandlers;

public abstract class ViewDialogFloatingHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icDeposit;

  @NonNull
  public final ImageView icHome;

  @NonNull
  public final ImageView icSbk;

  @NonNull
  public final ImageView icSlot;

  @NonNull
  public final LinearLayout layFun;

  @NonNull
  public final LinearLayout layproduct;

  /**
   * Handler reached by the click callbacks; when it is null, both clicks have no effect.
   */
  @Bindable
  protected EventHandlers mHandler;

  protected ViewDialogFloatingHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icDeposit, ImageView icHome, ImageView icSbk, ImageView icSlot,
      LinearLayout layFun, LinearLayout layproduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icDeposit = icDeposit;
    this.icHome = icHome;
    this.icSbk = icSbk;
    this.icSlot = icSlot;
    this.layFun = layFun;
    this.layproduct = layproduct;
  }

  /**
   * The subclass stores the handler and requests a rebind; the new value is read at click time.
   */
  public abstract void setHandler(@Nullable EventHandlers handler);

  @Nullable
  public EventHandlers getHandler() {
    return mHandler;
  }

  @NonNull
  public static ViewDialogFloatingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, as the other non-deprecated factories here do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogFloatingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDialogFloatingHomeBinding>inflateInternal(inflater, R.layout.view_dialog_floating_home, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogFloatingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogFloatingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the caller must add getRoot() to a container itself for
    // the views to appear.
    return ViewDataBinding.<ViewDialogFloatingHomeBinding>inflateInternal(inflater, R.layout.view_dialog_floating_home, null, false, component);
  }

  public static ViewDialogFloatingHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogFloatingHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds views already inflated from this layout instead of creating new ones.
    return (ViewDialogFloatingHomeBinding)bind(component, view, R.layout.view_dialog_floating_home);
  }
}
