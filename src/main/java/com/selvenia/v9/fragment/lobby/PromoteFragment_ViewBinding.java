/*
 * Binds PromoteFragment's webviewLayout container from its inflated layout and clears it on
 * unbind, alongside whatever BaseFragment_ViewBinding handles. The layout must contain that id as
 * a RelativeLayout or binding throws, and unbind may be called only once.
 */
package com.selvenia.v9.fragment.lobby;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class PromoteFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PromoteFragment target;

    public PromoteFragment_ViewBinding(PromoteFragment target, View source) {
        super(target, source);

        this.target = target;

        target.webviewLayout = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'webviewLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PromoteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webviewLayout = null;

        super.unbind();
    }
}
