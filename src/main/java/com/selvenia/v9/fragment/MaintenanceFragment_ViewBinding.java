/*
 * Binds MaintenanceFragment's view fields to views looked up in a layout with ButterKnife's Utils
 * helpers. Clicks on eleven of those views go to the fragment's single onClick method through
 * DebouncingOnClickListener instances. The constructor runs the base binding, then assigns each
 * field and keeps every clickable view in its own private field. unbind may be called only once:
 * it clears the fragment's fields, detaches each listener it attached and then hands over to the
 * base binding's unbind.
 */
package com.selvenia.v9.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

/**
 * Holds the fragment it bound, plus one View per clickable view, which is kept only so unbind can
 * detach that view's listener.
 */
public class MaintenanceFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private MaintenanceFragment target;

  /**
   * This field and the ten other View fields like it each keep one clickable view found in the
   * constructor. They stay untyped so unbind can call setOnClickListener(null) on them after it
   * has already nulled the fragment's fields.
   */
  private View view7f090793;

  private View view7f0907b5;

  private View view7f0903a8;

  private View view7f0901d7;

  private View view7f0903bd;

  private View view7f09050f;

  private View view7f09050e;

  private View view7f09050d;

  private View view7f0907b8;

  private View view7f0905b6;

  private View view7f0907c5;

  /**
   * Every lookup is required: the Utils helpers throw if the id is absent from source or the view
   * has the wrong class. A layout change that drops or retypes one of these views therefore breaks
   * binding here, not later in the fragment.
   */
  public MaintenanceFragment_ViewBinding(MaintenanceFragment target, View source) {
    super(target, source);

    this.target = target;

    target.spinnerLanguage = Utils.findRequiredViewAsType(source, R.id.spinnerLanguage, "field 'spinnerLanguage'", Spinner.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tvInfo1, "field 'tvInfo1'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", TextView.class);
    target.tvTimeZone = Utils.findRequiredViewAsType(source, R.id.tvTimeZone, "field 'tvTimeZone'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tvInfo3, "field 'tvInfo3'", TextView.class);
    // One local is reused for each clickable view: it is found untyped, cast into the fragment
    // field, stored in its view7f… field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.whatsapp_layout, "field 'whatsapp_layout' and method 'onClick'");
    target.whatsapp_layout = Utils.castView(view, R.id.whatsapp_layout, "field 'whatsapp_layout'", LinearLayout.class);
    view7f0907b8 = view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same target.onClick, so the fragment must tell them apart
        // by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viber_layout, "field 'viber_layout' and method 'onClick'");
    target.viber_layout = Utils.castView(view, R.id.viber_layout, "field 'viber_layout'", LinearLayout.class);
    view7f090793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zalo_layout, "field 'zalo_layout' and method 'onClick'");
    target.zalo_layout = Utils.castView(view, R.id.zalo_layout, "field 'zalo_layout'", LinearLayout.class);
    view7f0907c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skype_layout, "field 'skype_layout' and method 'onClick'");
    target.skype_layout = Utils.castView(view, R.id.skype_layout, "field 'skype_layout'", LinearLayout.class);
    view7f0905b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveChat, "field 'liveChat' and method 'onClick'");
    target.liveChat = Utils.castView(view, R.id.liveChat, "field 'liveChat'", TextView.class);
    view7f0903bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_number_info_1, "field 'phoneInfo_1' and method 'onClick'");
    target.phoneInfo_1 = Utils.castView(view, R.id.phone_number_info_1, "field 'phoneInfo_1'", TextView.class);
    view7f09050d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_number_info_2, "field 'phoneInfo_2' and method 'onClick'");
    target.phoneInfo_2 = Utils.castView(view, R.id.phone_number_info_2, "field 'phoneInfo_2'", TextView.class);
    view7f09050e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_number_info_3, "field 'phoneInfo_3' and method 'onClick'");
    target.phoneInfo_3 = Utils.castView(view, R.id.phone_number_info_3, "field 'phoneInfo_3'", TextView.class);
    view7f09050f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These info fields are only looked up and get no listener, so they need no view7f… field.
    target.phone_number_preferred_2 = Utils.findRequiredViewAsType(source, R.id.phone_number_preferred_2, "field 'phone_number_preferred_2'", TextView.class);
    target.skypeInfo = Utils.findRequiredViewAsType(source, R.id.skype_info, "field 'skypeInfo'", TextView.class);
    target.whatsapp_info = Utils.findRequiredViewAsType(source, R.id.whatsapp_info, "field 'whatsapp_info'", TextView.class);
    target.zaloInfo = Utils.findRequiredViewAsType(source, R.id.zalo_info, "field 'zaloInfo'", TextView.class);
    target.viberInfo = Utils.findRequiredViewAsType(source, R.id.viber_info, "field 'viberInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_layout, "field 'wechatLayout' and method 'onClick'");
    target.wechatLayout = Utils.castView(view, R.id.wechat_layout, "field 'wechatLayout'", LinearLayout.class);
    view7f0907b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wechatInfo = Utils.findRequiredViewAsType(source, R.id.wechat_info, "field 'wechatInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_layout, "field 'lineLayout' and method 'onClick'");
    target.lineLayout = Utils.castView(view, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
    view7f0903a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineInfo = Utils.findRequiredViewAsType(source, R.id.line_info, "field 'lineInfo'", TextView.class);
    // emailInfo is a TextView rather than a layout, yet it is clickable like the contact rows and
    // goes to the same onClick.
    view = Utils.findRequiredView(source, R.id.email_info, "field 'emailInfo' and method 'onClick'");
    target.emailInfo = Utils.castView(view, R.id.email_info, "field 'emailInfo'", TextView.class);
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads target into a local before clearing the field, so a second call finds null and throws
   * instead of clearing twice. The fragment's fields are nulled first, then each stored view loses
   * its listener and its reference, and only after that does the base binding unbind.
   */
  @Override
  public void unbind() {
    MaintenanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerLanguage = null;
    target.tvInfo1 = null;
    target.tvInfo2 = null;
    target.tvTimeZone = null;
    target.tvInfo3 = null;
    target.whatsapp_layout = null;
    target.viber_layout = null;
    target.zalo_layout = null;
    target.skype_layout = null;
    target.liveChat = null;
    target.phoneInfo_1 = null;
    target.phoneInfo_2 = null;
    target.phoneInfo_3 = null;
    target.phone_number_preferred_2 = null;
    target.skypeInfo = null;
    target.whatsapp_info = null;
    target.zaloInfo = null;
    target.viberInfo = null;
    target.wechatLayout = null;
    target.wechatInfo = null;
    target.lineLayout = null;
    target.lineInfo = null;
    target.emailInfo = null;

    // Removing the listener matters as well as dropping the reference: the View may outlive this
    // binding, and each anonymous listener captures the fragment.
    view7f0907b8.setOnClickListener(null);
    view7f0907b8 = null;
    view7f090793.setOnClickListener(null);
    view7f090793 = null;
    view7f0907c5.setOnClickListener(null);
    view7f0907c5 = null;
    view7f0905b6.setOnClickListener(null);
    view7f0905b6 = null;
    view7f0903bd.setOnClickListener(null);
    view7f0903bd = null;
    view7f09050d.setOnClickListener(null);
    view7f09050d = null;
    view7f09050e.setOnClickListener(null);
    view7f09050e = null;
    view7f09050f.setOnClickListener(null);
    view7f09050f = null;
    view7f0907b5.setOnClickListener(null);
    view7f0907b5 = null;
    view7f0903a8.setOnClickListener(null);
    view7f0903a8 = null;
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;

    // Base cleanup runs last, after every field this class added has been released.
    super.unbind();
  }
}
