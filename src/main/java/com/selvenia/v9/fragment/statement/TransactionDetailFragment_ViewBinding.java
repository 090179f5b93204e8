/*
 * Connects TransactionDetailFragment's listStatement to the RecyclerView in its layout and fails
 * at bind time if that view is absent or of another type. unbind clears the field again, and a
 * second unbind throws IllegalStateException.
 */
package com.selvenia.v9.fragment.statement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class TransactionDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TransactionDetailFragment target;

  public TransactionDetailFragment_ViewBinding(TransactionDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.listStatement = Utils.findRequiredViewAsType(source, R.id.listStatement, "field 'listStatement'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    final TransactionDetailFragment target = this.target;
    // target is nulled before the field is cleared, so a repeated call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listStatement = null;

    super.unbind();
  }
}
