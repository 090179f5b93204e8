/*
 * Product-tab promotion pager. It gives PromotionPager its layout and the pager and indicator
 * views from an IndicatorListBinding. It starts with no promotions and keeps the base default of
 * collapsing when empty, so the row stays hidden until promotions are set.
 */
package promotion;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import java.util.List;

import app.databinding2.IndicatorListBinding;
import app.lobby2.ProductFragmentCallback;
import me.relex.circleindicator.CircleIndicator2;
import kotlin.jvm.internal.Intrinsics;

public final class TabPromotionPager extends PromotionPager {
  /**
   * Stays empty. setPromotions replaces the inherited promotions list instead.
   */
  public final List items;

  @Override
  public final RecyclerView getRecyclerView(final ViewDataBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "viewBinding");
    RecyclerView vpPromotion = ((IndicatorListBinding) binding).vpPromotion;
    Intrinsics.checkNotNullExpressionValue(vpPromotion, "viewBinding.vpPromotion");
    return vpPromotion;
  }

  @Override
  public final CircleIndicator2 getIndicator(final ViewDataBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "viewBinding");
    CircleIndicator2 tabLayout = ((IndicatorListBinding) binding).indicator;
    Intrinsics.checkNotNullExpressionValue(tabLayout, "viewBinding.tabLayout");
    return tabLayout;
  }

  @Override public final int getLayout() {
    return R.layout.item_product_promotion_pager;
  }

  /**
   * The callback is the function that receives the Promotion of a clicked card.
   */
  public TabPromotionPager(final ProductFragmentCallback callback) {
    super(kotlin.collections.CollectionsKt.emptyList(), callback);
    this.items = kotlin.collections.CollectionsKt.emptyList();
  }
}
