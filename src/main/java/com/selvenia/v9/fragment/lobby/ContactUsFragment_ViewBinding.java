/*
 * Connects ContactUsFragment's contact fields to views in its inflated layout and routes their
 * clicks back to the fragment. The constructor first lets BaseFragment_ViewBinding bind the base
 * views, then looks up each view by id, casts it to the declared widget type and, for the
 * clickable ones, attaches a DebouncingOnClickListener that calls the fragment's onClick. The View
 * fields keep those clickable views so unbind can detach their listeners. Calling unbind clears
 * the fragment fields, removes the listeners and then hands over to the superclass; a second call
 * throws.
 */
package com.selvenia.v9.fragment.lobby;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class ContactUsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ContactUsFragment target;

  private View liveChatView;
  private View phoneInfo1View;
  private View phoneInfo2View;
  private View phoneInfo3View;
  private View emailInfoView;
  private View txtComposeView;
  private View btnCloseView;

  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted description names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.liveChat, "field 'liveChat' and method 'onClick'");
    target.liveChat = Utils.castView(view, R.id.liveChat, "field 'liveChat'", TextView.class);
    liveChatView = view;
    // Debouncing listeners ignore further clicks on any debounced view until the current one has
    // been processed, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_number_info_1, "field 'phoneInfo_1' and method 'onClick'");
    target.phoneInfo_1 = Utils.castView(view, R.id.phone_number_info_1, "field 'phoneInfo_1'", TextView.class);
    phoneInfo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_number_info_2, "field 'phoneInfo_2' and method 'onClick'");
    target.phoneInfo_2 = Utils.castView(view, R.id.phone_number_info_2, "field 'phoneInfo_2'", TextView.class);
    phoneInfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_number_info_3, "field 'phoneInfo_3' and method 'onClick'");
    target.phoneInfo_3 = Utils.castView(view, R.id.phone_number_info_3, "field 'phoneInfo_3'", TextView.class);
    phoneInfo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_info, "field 'emailInfo' and method 'onClick'");
    target.emailInfo = Utils.castView(view, R.id.email_info, "field 'emailInfo'", TextView.class);
    emailInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These layouts and the channel list are bound as fields only; no click handling is attached
    // to them.
    target.phoneNumberInfoLayout1 = Utils.findRequiredViewAsType(source, R.id.phone_number_info_layout_1, "field 'phoneNumberInfoLayout1'", RelativeLayout.class);
    target.phoneNumberInfoLayout2 = Utils.findRequiredViewAsType(source, R.id.phone_number_info_layout_2, "field 'phoneNumberInfoLayout2'", RelativeLayout.class);
    target.phoneNumberInfoLayout3 = Utils.findRequiredViewAsType(source, R.id.phone_number_info_layout_3, "field 'phoneNumberInfoLayout3'", RelativeLayout.class);
    target.listChannel = Utils.findRequiredViewAsType(source, R.id.listChannel, "field 'listChannel'", RecyclerView.class);
    target.layChannel = Utils.findRequiredViewAsType(source, R.id.layChannel, "field 'layChannel'", RelativeLayout.class);
    // txtCompose and btnClose get click handling but no fragment field, so their views are held
    // only in this class's fields.
    view = Utils.findRequiredView(source, R.id.txtCompose, "method 'onClick'");
    txtComposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other views, btnClose calls the no-argument onClick overload, so the fragment
        // does not receive the clicked view.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // A second unbind fails here instead of reaching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveChat = null;
    target.phoneInfo_1 = null;
    target.phoneInfo_2 = null;
    target.phoneInfo_3 = null;
    target.emailInfo = null;
    target.phoneNumberInfoLayout1 = null;
    target.phoneNumberInfoLayout2 = null;
    target.phoneNumberInfoLayout3 = null;
    target.listChannel = null;
    target.layChannel = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    liveChatView.setOnClickListener(null);
    liveChatView = null;
    phoneInfo1View.setOnClickListener(null);
    phoneInfo1View = null;
    phoneInfo2View.setOnClickListener(null);
    phoneInfo2View = null;
    phoneInfo3View.setOnClickListener(null);
    phoneInfo3View = null;
    emailInfoView.setOnClickListener(null);
    emailInfoView = null;
    txtComposeView.setOnClickListener(null);
    txtComposeView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    // The superclass unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
