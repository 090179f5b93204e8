/*
 * Connects PreviewFragment's two view fields to views in its inflated layout and clears them
 * again, on top of whatever BaseFragment_ViewBinding binds. The constructor fills both fields from
 * the source view, and unbind nulls them; unbind may run only once, since a second call throws.
 */
package com.selvenia.v9.fragment.lobby;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class PreviewFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PreviewFragment target;

    public PreviewFragment_ViewBinding(PreviewFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so a layout change shows up at bind time.
        target.imgPreview = Utils.findRequiredViewAsType(source, R.id.imgPreview, "field 'imgPreview'", ImageView.class);
        target.layNoPreview = Utils.findRequiredViewAsType(source, R.id.layNoPreview, "field 'layNoPreview'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PreviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPreview = null;
        target.layNoPreview = null;

        super.unbind();
    }
}
