/*
 * Copies the dialog's four views out of its inflated layout into its fields, and clears them again
 * on unbind. The constructor does the lookups and holds the fragment until unbind releases it.
 */
package com.selvenia.v9.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvenia.v9.R;

public class XjDialogFragment_ViewBinding implements Unbinder {
    private XjDialogFragment target;

    public XjDialogFragment_ViewBinding(XjDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // the layout must contain all four ids.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOk'", Button.class);
        target.cbNoShow = Utils.findRequiredViewAsType(source, R.id.cbNoShow, "field 'cbNoShow'", CheckBox.class);
    }

    @Override
    public void unbind() {
        XjDialogFragment target = this.target;
        // The stored target is cleared first, so only the first unbind succeeds and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtContent = null;
        target.btnOk = null;
        target.cbNoShow = null;
    }
}
