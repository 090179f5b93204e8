/*
 * Binds the profile screen's views to fields of a ProfileFragment and routes clicks on seven of
 * those views to the fragment's onClick. The constructor runs once per inflated layout: it looks
 * up each view by resource id in source, casts it to the field's type and stores it on the target.
 * For each clickable view it also keeps the raw view in a field of its own and attaches a
 * debouncing listener. unbind reverses all of this exactly once: it clears the target's fields,
 * detaches and drops the listeners, and then calls the base class's unbind.
 */
package com.selvenia.v9.fragment.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;
import com.selvenia.v9.widget.GemProfileView;

public class ProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind sets it to null so that a second call
   * can be detected and rejected.
   */
  private ProfileFragment target;

  /**
   * The raw clickable views are held here, apart from the fragment's typed fields, so that unbind
   * can still remove their listeners after it has nulled the fragment's fields.
   */
  private View layIcon1View;
  private View layIcon2View;
  private View layIcon3View;
  private View txtChangeView;
  private View txtBDView;
  private View txtTimezoneView;
  private View imgUpdateView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    // The base binding runs first, so any views it binds are in place before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // class; the quoted text names the field in that error.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.imgIcon1 = Utils.findRequiredViewAsType(source, R.id.imgIcon1, "field 'imgIcon1'", ImageView.class);
    // Each clickable view follows the same four steps: look up the untyped view, cast it for the
    // field, remember the raw view for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.layIcon1, "field 'layIcon1' and method 'onClick'");
    target.layIcon1 = Utils.castView(view, R.id.layIcon1, "field 'layIcon1'", RelativeLayout.class);
    layIcon1View = view;
    // Butter Knife's DebouncingOnClickListener drops a second click that arrives before the first
    // one has finished being handled, which stops double taps from firing twice. The anonymous
    // class captures target, so the view keeps a reference to the fragment until unbind clears the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call this one method and pass the clicked view as p0, so any
        // branching on which view was clicked happens inside ProfileFragment.
        target.onClick(p0);
      }
    });
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", GemProfileView.class);
    view = Utils.findRequiredView(source, R.id.layIcon2, "field 'layIcon2' and method 'onClick'");
    target.layIcon2 = Utils.castView(view, R.id.layIcon2, "field 'layIcon2'", RelativeLayout.class);
    layIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgIcon3 = Utils.findRequiredViewAsType(source, R.id.imgIcon3, "field 'imgIcon3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layIcon3, "field 'layIcon3' and method 'onClick'");
    target.layIcon3 = Utils.castView(view, R.id.layIcon3, "field 'layIcon3'", RelativeLayout.class);
    layIcon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.txtLastLogin = Utils.findRequiredViewAsType(source, R.id.txtLastLogin, "field 'txtLastLogin'", TextView.class);
    target.groupLast = Utils.findRequiredViewAsType(source, R.id.group_last, "field 'groupLast'", LinearLayout.class);
    target.groupUpgrade = Utils.findRequiredViewAsType(source, R.id.group_upgrade, "field 'groupUpgrade'", LinearLayout.class);
    target.totalbet = Utils.findRequiredViewAsType(source, R.id.totalbet, "field 'totalbet'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group_, "field 'group'", LinearLayout.class);
    // divider is bound as a plain View with no cast, so any layout element under that id is
    // accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.txtTitleFullname = Utils.findRequiredViewAsType(source, R.id.txtTitleFullname, "field 'txtTitleFullname'", TextView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUsername'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.txtPW = Utils.findRequiredViewAsType(source, R.id.txtPW, "field 'txtPW'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtChange, "field 'txtChange' and method 'onClick'");
    target.txtChange = Utils.castView(view, R.id.txtChange, "field 'txtChange'", TextView.class);
    txtChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtFullName = Utils.findRequiredViewAsType(source, R.id.txtFullName, "field 'txtFullName'", EditText.class);
    target.txtFullnameHint = Utils.findRequiredViewAsType(source, R.id.txtFullnameHint, "field 'txtFullnameHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtBD, "field 'txtBD' and method 'onClick'");
    target.txtBD = Utils.castView(view, R.id.txtBD, "field 'txtBD'", TextView.class);
    txtBDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", EditText.class);
    target.txtAreaCode = Utils.findRequiredViewAsType(source, R.id.txtAreaCode, "field 'txtAreaCode'", TextView.class);
    target.txtPhoneHint = Utils.findRequiredViewAsType(source, R.id.txtPhoneHint, "field 'txtPhoneHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtTimezone, "field 'txtTimezone' and method 'onClick'");
    target.txtTimezone = Utils.castView(view, R.id.txtTimezone, "field 'txtTimezone'", TextView.class);
    txtTimezoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtAdd = Utils.findRequiredViewAsType(source, R.id.txtAdd, "field 'txtAdd'", EditText.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txtCity, "field 'txtCity'", EditText.class);
    target.txtAddressHint = Utils.findRequiredViewAsType(source, R.id.txtAddressHint, "field 'txtAddressHint'", TextView.class);
    target.txtCityHint = Utils.findRequiredViewAsType(source, R.id.txtCityHint, "field 'txtCityHint'", TextView.class);
    target.txtDOBHint = Utils.findRequiredViewAsType(source, R.id.txtDOBHint, "field 'txtDOBHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgUpdate, "field 'imgUpdate' and method 'onClick'");
    target.imgUpdate = Utils.castView(view, R.id.imgUpdate, "field 'imgUpdate'", ImageView.class);
    imgUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout ids spinnerPB and spinnerNa differ from the field names; the error text uses the
    // field names placeOfBirth and nationality.
    target.placeOfBirth = Utils.findRequiredViewAsType(source, R.id.spinnerPB, "field 'placeOfBirth'", Spinner.class);
    target.nationality = Utils.findRequiredViewAsType(source, R.id.spinnerNa, "field 'nationality'", Spinner.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other step, so a
    // repeated call fails on the null check instead of running the cleanup twice.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views of a layout that is no
    // longer in use; after this, touching any of these fields in the fragment gives null.
    target.scrollview = null;
    target.imgIcon1 = null;
    target.layIcon1 = null;
    target.icon2 = null;
    target.layIcon2 = null;
    target.imgIcon3 = null;
    target.layIcon3 = null;
    target.subject = null;
    target.txtLastLogin = null;
    target.groupLast = null;
    target.groupUpgrade = null;
    target.totalbet = null;
    target.group = null;
    target.divider = null;
    target.txtTitleFullname = null;
    target.txtUsername = null;
    target.txtEmail = null;
    target.txtPW = null;
    target.txtChange = null;
    target.txtFullName = null;
    target.txtFullnameHint = null;
    target.txtBD = null;
    target.txtPhone = null;
    target.txtAreaCode = null;
    target.txtPhoneHint = null;
    target.txtTimezone = null;
    target.txtAdd = null;
    target.txtCity = null;
    target.txtAddressHint = null;
    target.txtCityHint = null;
    target.txtDOBHint = null;
    target.imgUpdate = null;
    target.placeOfBirth = null;
    target.nationality = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // captured target. These fields are set in the constructor and cleared only here, so they are
    // non-null at this point.
    layIcon1View.setOnClickListener(null);
    layIcon1View = null;
    layIcon2View.setOnClickListener(null);
    layIcon2View = null;
    layIcon3View.setOnClickListener(null);
    layIcon3View = null;
    txtChangeView.setOnClickListener(null);
    txtChangeView = null;
    txtBDView.setOnClickListener(null);
    txtBDView = null;
    txtTimezoneView.setOnClickListener(null);
    txtTimezoneView = null;
    imgUpdateView.setOnClickListener(null);
    imgUpdateView = null;

    // The base class is unbound last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
