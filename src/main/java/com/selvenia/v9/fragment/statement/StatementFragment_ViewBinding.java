/*
 * Assigns StatementFragment's tab strip and pager from its layout on construction and nulls both
 * on unbind, after which the base binding runs its own teardown; neither view gets a click
 * handler.
 */
package com.selvenia.v9.fragment.statement;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class StatementFragment_ViewBinding extends BaseFragment_ViewBinding {
    private StatementFragment target;

    @UiThread
    public StatementFragment_ViewBinding(StatementFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an error if the id is missing or the view there has a different
        // type.
        target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SmartTabLayout.class);
        target.statmentPager = Utils.findRequiredViewAsType(source, R.id.statmentPager, "field 'statmentPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StatementFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewpagertab = null;
        target.statmentPager = null;

        super.unbind();
    }
}
