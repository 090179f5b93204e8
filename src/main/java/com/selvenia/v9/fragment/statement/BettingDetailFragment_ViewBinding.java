/*
 * Assigns the detail fragment's listStatement from the inflated layout when constructed and clears
 * it on unbind, around the base binding's own setup and teardown; a second unbind throws.
 */
package com.selvenia.v9.fragment.statement;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class BettingDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BettingDetailFragment target;

    @UiThread
    public BettingDetailFragment_ViewBinding(BettingDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        // Fails with an error if the layout lacks this id or the view there is not a RecyclerView.
        target.listStatement = Utils.findRequiredViewAsType(source, R.id.listStatement, "field 'listStatement'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BettingDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.listStatement = null;

        super.unbind();
    }
}
