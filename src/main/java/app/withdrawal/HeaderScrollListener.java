/*
 * Shows or hides the withdrawal screen's fixed header on each scroll change. It finds the balance
 * row's view in the deposit list and shows the header once the scroll offset passes that row's
 * bottom edge minus the header's height. If the scroll view, binding, balance row or its child
 * view is absent, the header's visibility is left as it was.
 */
package app.withdrawal;

import android.view.View;
import android.view.ViewTreeObserver;

import com.v9.app.ui.withdrawal.WithdrawalFragment;

import app.databinding2.WithdrawDepositBinding;
import app.profile2.BalanceItem;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderScrollListener implements ViewTreeObserver.OnScrollChangedListener {

  public final WithdrawalFragment fragment;

  @Override
  public final void onScrollChanged() {
    int requestCode = WithdrawalFragment.stable;
    WithdrawalFragment owner = this.fragment;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    View scrollView = owner.getScrollView();

    if (scrollView != null) {
      int scrollY = scrollView.getScrollY();
      // Retrieve binding from fragment
      WithdrawDepositBinding binding = owner.getBinding();

      if (binding != null) {
        BalanceItem balanceItem = owner.balanceItem;
        if (balanceItem != null) {
          // The adapter position is used as a child index of rvDeposit, and getChildAt returns
          // null when that index is outside the laid-out children.
          int index = owner.listAdapter.getAdapterPosition(balanceItem);
          View view = binding.rvDeposit.getChildAt(index);
          if (view != null) {
            // For example, a row at y 200 that is 100 tall gives a bottom edge of 300. With a
            // 60-tall header, the header shows once scrollY exceeds 240.
            float top = view.getY() + (float) view.getMeasuredHeight();
            // Use the header directly from binding
            View header = binding.header;
            Intrinsics.checkNotNullExpressionValue(header, "header");
            // show the fixed header once the balance item has scrolled under it
            boolean showFixedBalance = (float) scrollY > top - (float) header.getHeight();
            header.setVisibility(showFixedBalance ? View.VISIBLE : View.GONE);
          }
        }
      }
    }
  }

  public HeaderScrollListener(WithdrawalFragment fragment) {
    this.fragment = fragment;
  }
}
