/*
 * Fills the fields of ProfileAdapter.HeaderHolder from a header row. Only the text view is
 * required, and the lookup fails if it is missing. Each other view is optional and is left null
 * when the inflated layout lacks it; the adapter's null checks on icon and label rely on this.
 * unbind nulls every field and rejects a second call with IllegalStateException.
 */
package com.selvenia.v9.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.widget.GemProfileView;

public class ProfileAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ProfileAdapter.HeaderHolder target;

  public ProfileAdapter$HeaderHolder_ViewBinding(ProfileAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.subject = Utils.findOptionalViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.vip = Utils.findOptionalViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.totalbet = Utils.findOptionalViewAsType(source, R.id.totalbet, "field 'totalbet'", TextView.class);
    target.upgrade = Utils.findOptionalViewAsType(source, R.id.upgrade, "field 'upgrade'", TextView.class);
    target.icon = Utils.findOptionalViewAsType(source, R.id.icon, "field 'icon'", GemProfileView.class);
    target.label = Utils.findOptionalViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // The divider is looked up directly, so an absent view simply gives null.
    target.divider = source.findViewById(R.id.divider);
    target.arrow = Utils.findOptionalViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.close = Utils.findOptionalViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.subject = null;
    target.vip = null;
    target.totalbet = null;
    target.upgrade = null;
    target.icon = null;
    target.label = null;
    target.divider = null;
    target.arrow = null;
    target.close = null;
  }
}
