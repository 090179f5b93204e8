/*
 * Copies the txtGreeting TextView from the source view into the fragment after the base binding
 * runs. unbind clears that field before handing off to the base class, and a second call throws
 * IllegalStateException.
 */
package com.selvenia.v9.fragment.register;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class QuickSignUpFragmentStep2_ViewBinding extends BaseFragment_ViewBinding {
  private QuickSignUpFragmentStep2 target;

  public QuickSignUpFragmentStep2_ViewBinding(QuickSignUpFragmentStep2 target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's required lookup throws if the layout has no txtGreeting view.
    target.txtGreeting = Utils.findRequiredViewAsType(source, R.id.txtGreeting, "field 'txtGreeting'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickSignUpFragmentStep2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtGreeting = null;

    super.unbind();
  }
}
