/*
 * Declares the binding type for the view_item_pending layout: fifteen of the layout's views as
 * public final fields, plus a PendingBean and an EventHandlers as bindable variables. The
 * protected constructor receives every view already found by the subclass, so each field is set
 * once and never changes. Static factories inflate the layout or wrap an existing root, and each
 * default-component form forwards to its deprecated twin with DataBindingUtil's default component.
 * The variable setters are abstract; the subclass decides how a new value reaches the views.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.PendingBean;
import com.selvenia.v9.tool.EventHandlers;

public abstract class ViewItemPendingBinding extends ViewDataBinding {
  /**
   * Public so code outside the binding can reach the views directly; imgPending, layDetail and
   * layTitle receive no bound values in the subclass, which finds them by id alone.
   */
  @NonNull
  public final ImageView btnCS;

  @NonNull
  public final ImageView imgPending;

  @NonNull
  public final RelativeLayout layBank;

  @NonNull
  public final RelativeLayout layDetail;

  @NonNull
  public final RelativeLayout layReason;

  @NonNull
  public final RelativeLayout layTitle;

  /**
   * The subclass drives this bar from the bean's end date through BindingUtil.setProgress.
   */
  @NonNull
  public final ProgressBar progressCountDown;

  /**
   * The subclass fills this view from the whole bean rather than a single field.
   */
  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtCountDown;

  @NonNull
  public final TextView txtPaymentType;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtSumitted;

  @NonNull
  public final TextView txtTitle;

  /**
   * Null until set; the subclass treats a null bean as if every field it reads were null.
   */
  @Bindable
  protected PendingBean mPendingBean;

  /**
   * Read by the subclass when btnCS is clicked; while it is null the click does nothing.
   */
  @Bindable
  protected EventHandlers mEventHandler;

  /**
   * The parameter order must match the casts in the subclass, which pair each parameter with a
   * slot of the bindings array; swapping two views of the same type would still compile but bind
   * the wrong view.
   */
  protected ViewItemPendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCS, ImageView imgPending, RelativeLayout layBank, RelativeLayout layDetail,
      RelativeLayout layReason, RelativeLayout layTitle, ProgressBar progressCountDown,
      TextView txtAmount, TextView txtBank, TextView txtCountDown, TextView txtPaymentType,
      TextView txtReason, TextView txtRefNo, TextView txtSumitted, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCS = btnCS;
    this.imgPending = imgPending;
    this.layBank = layBank;
    this.layDetail = layDetail;
    this.layReason = layReason;
    this.layTitle = layTitle;
    this.progressCountDown = progressCountDown;
    this.txtAmount = txtAmount;
    this.txtBank = txtBank;
    this.txtCountDown = txtCountDown;
    this.txtPaymentType = txtPaymentType;
    this.txtReason = txtReason;
    this.txtRefNo = txtRefNo;
    this.txtSumitted = txtSumitted;
    this.txtTitle = txtTitle;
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
   * The parent supplies layout params for the root; with attachToParent false the caller must
   * still add the root to a container.
   */
  @NonNull
  public static ViewItemPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewItemPendingBinding>inflateInternal(inflater, R.layout.view_item_pending, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ViewItemPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemPendingBinding>inflateInternal(inflater, R.layout.view_item_pending, null, false, component);
  }

  /**
   * The view has to be the root of a view_item_pending inflation, since the two-argument form
   * casts to this type.
   */
  public static ViewItemPendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemPendingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemPendingBinding)bind(component, view, R.layout.view_item_pending);
  }
}
