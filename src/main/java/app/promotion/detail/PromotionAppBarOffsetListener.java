/*
 * Keeps PromotionDetailFragment.isRefreshing in step with the app bar's offset;
 * PromotionWebViewClient later passes that flag to setExpanded.
 */
package app.promotion.detail;

import com.google.android.material.appbar.AppBarLayout;
import com.v9.app.ui.promotion.PromotionDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final PromotionDetailFragment fragment;

    public PromotionAppBarOffsetListener(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int i = PromotionDetailFragment.defaultCount;
        PromotionDetailFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // True only when the offset exceeds the bar's height: with a 200 px bar, an offset of 250
        // sets true, while 0 or -120 sets false.
        if ((verticalOffset <= appBarLayout.getHeight() ? 0.0f : 1.0f) == 1.0f) {
            this$0.isRefreshing = true;
        } else {
            this$0.isRefreshing = false;
        }
    }
}
