/*
 * Click listener for the profile promotion row. Index 0 and every other index both invoke the
 * owner's onAction, so the header and the more button trigger the same action.
 */
package promotion;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Index only selects a switch branch, and both branches behave the same.
 */
public final class PagerClickListener implements View.OnClickListener {

  public final int index;
  public final ProfilePromotionPager owner;

  @Override
  public final void onClick(final View view) {
    int index = this.index;

    switch (index) {
      case 0:
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        this.owner.onAction.invoke();
        return;
      default:
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        this.owner.onAction.invoke();
        return;
    }
  }

  public PagerClickListener(ProfilePromotionPager owner, int index) {
    this.index = index;
    this.owner = owner;
  }
}
