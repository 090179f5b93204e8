/*
 * Attaches the delivery fragment's six text fields to its fields and routes taps on the save
 * button to onClickSave through a debounced listener that ignores rapid repeat taps. The save
 * button is not stored in the fragment; this object keeps it only so unbind can remove the
 * listener. unbind may run once: it clears the fragment's fields, detaches the listener and then
 * releases the base binding.
 */
package com.selvenia.v9.fragment.account;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class ProfileDeliveryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProfileDeliveryFragment target;

  private View view7f09011a;

  public ProfileDeliveryFragment_ViewBinding(final ProfileDeliveryFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", EditText.class);
    target.postcode = Utils.findRequiredViewAsType(source, R.id.postcode, "field 'postcode'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
    // Looked up without a cast because it is only a click target; if it is missing the lookup
    // throws with the method named in the message.
    view = Utils.findRequiredView(source, R.id.btnsave, "method 'onClickSave'");
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileDeliveryFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.city = null;
    target.province = null;
    target.postcode = null;
    target.name = null;
    target.phonenumber = null;

    view7f09011a.setOnClickListener(null);
    view7f09011a = null;

    super.unbind();
  }
}
