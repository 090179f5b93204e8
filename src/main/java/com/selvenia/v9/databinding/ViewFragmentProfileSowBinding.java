/*
 * Declares the typed view holder for the profile form layout, exposing a submit button, a
 * checkbox, four EditTexts, four Spinners, a container and five hint TextViews as fields. It holds
 * three bindable values for the concrete subclass: an event handler, an update bean and a flag for
 * whether the submit button is enabled. The static inflate and bind overloads all resolve to the
 * same layout resource, so the subclass the library maps to that layout supplies the setters and
 * the view lookup.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.UpdateSOWBean;
import com.selvenia.v9.tool.EventHandlers;

public abstract class ViewFragmentProfileSowBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText inputComment;

  @NonNull
  public final EditText inputCompanyName;

  @NonNull
  public final EditText inputJobTitle;

  @NonNull
  public final EditText inputOtherIndustry;

  @NonNull
  public final LinearLayout laySource;

  @NonNull
  public final Spinner spinnerIndustry;

  @NonNull
  public final Spinner spinnerMonthGross;

  @NonNull
  public final Spinner spinnerPosition;

  @NonNull
  public final Spinner spinnerYears;

  @NonNull
  public final TextView txtHint1;

  @NonNull
  public final TextView txtHint2;

  @NonNull
  public final TextView txtHint3;

  @NonNull
  public final TextView txtHint4;

  @NonNull
  public final TextView txtHint5;

  /**
   * The subclass reads this when its clickable image is tapped; while it is null, taps do nothing.
   */
  @Bindable
  protected EventHandlers mHandler;

  /**
   * Form data bean; getUpdateData returns the same reference the setter stored.
   */
  @Bindable
  protected UpdateSOWBean mUpdateData;

  /**
   * Starts as false until setBtnEnable runs; the subclass applies it to btnSubmit on the next
   * rebind.
   */
  @Bindable
  protected boolean mBtnEnable;

  /**
   * Views arrive in the argument order the subclass passes from its mapping array. Swapping two
   * arguments of the same type here or there would attach the wrong spinner or hint with no cast
   * error.
   */
  protected ViewFragmentProfileSowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, CheckBox checkbox, EditText inputComment, EditText inputCompanyName,
      EditText inputJobTitle, EditText inputOtherIndustry, LinearLayout laySource,
      Spinner spinnerIndustry, Spinner spinnerMonthGross, Spinner spinnerPosition,
      Spinner spinnerYears, TextView txtHint1, TextView txtHint2, TextView txtHint3,
      TextView txtHint4, TextView txtHint5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.checkbox = checkbox;
    this.inputComment = inputComment;
    this.inputCompanyName = inputCompanyName;
    this.inputJobTitle = inputJobTitle;
    this.inputOtherIndustry = inputOtherIndustry;
    this.laySource = laySource;
    this.spinnerIndustry = spinnerIndustry;
    this.spinnerMonthGross = spinnerMonthGross;
    this.spinnerPosition = spinnerPosition;
    this.spinnerYears = spinnerYears;
    this.txtHint1 = txtHint1;
    this.txtHint2 = txtHint2;
    this.txtHint3 = txtHint3;
    this.txtHint4 = txtHint4;
    this.txtHint5 = txtHint5;
  }

  public abstract void setHandler(@Nullable EventHandlers handler);

  @Nullable
  public EventHandlers getHandler() {
    return mHandler;
  }

  public abstract void setUpdateData(@Nullable UpdateSOWBean updateData);

  @Nullable
  public UpdateSOWBean getUpdateData() {
    return mUpdateData;
  }

  /**
   * The parameter is primitive, so callers going through setVariable must pass a non-null Boolean.
   */
  public abstract void setBtnEnable(boolean btnEnable);

  public boolean getBtnEnable() {
    return mBtnEnable;
  }

  @NonNull
  public static ViewFragmentProfileSowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFragmentProfileSowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // also added to root.
    return ViewDataBinding.<ViewFragmentProfileSowBinding>inflateInternal(inflater, R.layout.view_fragment_profile_sow, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFragmentProfileSowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFragmentProfileSowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<ViewFragmentProfileSowBinding>inflateInternal(inflater, R.layout.view_fragment_profile_sow, null, false, component);
  }

  public static ViewFragmentProfileSowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFragmentProfileSowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from view_fragment_profile_sow.
    return (ViewFragmentProfileSowBinding)bind(component, view, R.layout.view_fragment_profile_sow);
  }
}
