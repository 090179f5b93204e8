/*
 * Profile-screen promotion pager. It gives PromotionPager its layout and the pager RecyclerView
 * and indicator from a PromotionBinding2, and on each bind wires the header and the more button to
 * onAction. Unlike the base default, it keeps the row visible with no promotions.
 */
package promotion;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import java.util.List;

import app.databinding2.PromotionBinding2;
import app.profile.ProfileFragmentAction;
import app.profile.ProfileFragmentHandler;
import me.relex.circleindicator.CircleIndicator2;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilePromotionPager extends PromotionPager {
  public PromotionBinding2 promotionBinding;
  /**
   * Stays empty. setPromotions replaces the inherited promotions list, not this one.
   */
  public final List items;
  public final kotlin.jvm.functions.Function0 onAction;

  @Override
  public final void bind(final ViewDataBinding viewBinding, final int position) {
    Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    // The base bind sets up the pager, indicator and saved scroll state before the click listeners
    // are attached.
    super.bind(viewBinding, position);
    final PromotionBinding2 itemBinding = (PromotionBinding2) viewBinding;
    PagerClickListener clickListener;
    clickListener = new PagerClickListener(this, 0);
    itemBinding.clProfilePromotionHeader.setOnClickListener(clickListener);
    clickListener = new PagerClickListener(this, 1);
    itemBinding.ivMore.setOnClickListener(clickListener);
    // Keeps the latest bound views. Each bind replaces the previous ones.
    this.promotionBinding = itemBinding;
  }

  @Override
  public final RecyclerView getRecyclerView(ViewDataBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "viewBinding");
    // The cast fails with a ClassCastException if the row is bound with any other binding type.
    RecyclerView vpPromotion = ((PromotionBinding2) binding).vpPromotion;
    Intrinsics.checkNotNullExpressionValue(vpPromotion, "viewBinding.vpPromotion");
    return vpPromotion;
  }

  @Override
  public final CircleIndicator2 getIndicator(ViewDataBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "viewBinding");
    CircleIndicator2 tabLayout = ((PromotionBinding2) binding).tabLayout;
    Intrinsics.checkNotNullExpressionValue(tabLayout, "viewBinding.tabLayout");
    return tabLayout;
  }

  @Override public final int getLayout() {
    return R.layout.item_profile_promotion_pager;
  }

  /**
   * The handler is passed to the base class as the function that receives a clicked Promotion,
   * while onAction serves header and more-button clicks.
   */
  public ProfilePromotionPager(final ProfileFragmentHandler callback,
      final ProfileFragmentAction onAction) {
    // Starts with an empty list: the row shows its header until promotions arrive.
    super(kotlin.collections.CollectionsKt.emptyList(), callback);
    this.items = kotlin.collections.CollectionsKt.emptyList();
    this.onAction = onAction;
    // its header opens the promotions page, over its no-data view
    this.collapsesWhenEmpty = false;
  }
}
