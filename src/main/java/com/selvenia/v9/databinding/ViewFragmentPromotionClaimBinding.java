/*
 * Declares the typed view holder for the promotion claim layout, exposing a close image, six
 * EditTexts, two LinearLayouts, a RelativeLayout and a TextView as fields. It holds four bindable
 * values for a concrete subclass: promotion details, an apply form, an event handler and an
 * address form, each with an abstract setter and a plain getter. The static inflate and bind
 * overloads all resolve to the same layout resource, so the subclass the library maps to that
 * layout does the view lookup and applies the values.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.AddressFormBean;
import com.selvenia.v9.bean.ApplyFormBean;
import com.selvenia.v9.bean.PromotionDetailBean;
import com.selvenia.v9.tool.EventHandlers;

public abstract class ViewFragmentPromotionClaimBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final EditText inputCity;

  @NonNull
  public final EditText inputContactNo;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPostalCode;

  @NonNull
  public final EditText inputProvince;

  @NonNull
  public final LinearLayout layAddress;

  @NonNull
  public final LinearLayout laySpecialField;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final TextView txtApply;

  /**
   * Each bindable field stays null until its setter runs, and each getter returns the stored
   * reference as it is.
   */
  @Bindable
  protected PromotionDetailBean mPromotionDetail;

  @Bindable
  protected ApplyFormBean mApplyForm;

  @Bindable
  protected EventHandlers mHandler;

  @Bindable
  protected AddressFormBean mAddressDeatail;

  /**
   * Views arrive in the order the subclass passes them; six share the EditText type, so a swapped
   * argument still compiles but attaches the wrong input.
   */
  protected ViewFragmentPromotionClaimBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, EditText inputAddress, EditText inputCity,
      EditText inputContactNo, EditText inputName, EditText inputPostalCode, EditText inputProvince,
      LinearLayout layAddress, LinearLayout laySpecialField, RelativeLayout layTitle,
      TextView txtApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.inputAddress = inputAddress;
    this.inputCity = inputCity;
    this.inputContactNo = inputContactNo;
    this.inputName = inputName;
    this.inputPostalCode = inputPostalCode;
    this.inputProvince = inputProvince;
    this.layAddress = layAddress;
    this.laySpecialField = laySpecialField;
    this.layTitle = layTitle;
    this.txtApply = txtApply;
  }

  /**
   * The subclass implements this setter and decides whether storing the value also schedules a
   * rebind.
   */
  public abstract void setPromotionDetail(@Nullable PromotionDetailBean promotionDetail);

  @Nullable
  public PromotionDetailBean getPromotionDetail() {
    return mPromotionDetail;
  }

  public abstract void setApplyForm(@Nullable ApplyFormBean applyForm);

  @Nullable
  public ApplyFormBean getApplyForm() {
    return mApplyForm;
  }

  public abstract void setHandler(@Nullable EventHandlers handler);

  @Nullable
  public EventHandlers getHandler() {
    return mHandler;
  }

  public abstract void setAddressDeatail(@Nullable AddressFormBean addressDeatail);

  @Nullable
  public AddressFormBean getAddressDeatail() {
    return mAddressDeatail;
  }

  @NonNull
  public static ViewFragmentPromotionClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFragmentPromotionClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot true also adds the inflated tree to it.
    return ViewDataBinding.<ViewFragmentPromotionClaimBinding>inflateInternal(inflater, R.layout.view_fragment_promotion_claim, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFragmentPromotionClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFragmentPromotionClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ViewFragmentPromotionClaimBinding>inflateInternal(inflater, R.layout.view_fragment_promotion_claim, null, false, component);
  }

  public static ViewFragmentPromotionClaimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFragmentPromotionClaimBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from view_fragment_promotion_claim.
    return (ViewFragmentPromotionClaimBinding)bind(component, view, R.layout.view_fragment_promotion_claim);
  }
}
