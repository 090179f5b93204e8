/*
 * One promotion card inside the pager. The image loads from the promotion's URL with a rounded
 * placeholder, the promotion title goes into the subtitle view, and the title view is cleared.
 * Identity is the promotion id and content equality is the title, which lets the pager's adapter
 * diff a new promotion list against the shown one.
 */
package promotion;

import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.domain.entity.Promotion;
import com.selvenia.v9.R;

import app.databinding2.IconTextBinding;
import image.ImageLoading;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

public final class PromotionItem extends BindableItem<ViewDataBinding> {

  public final Promotion promotion;

  public PromotionItem(Promotion promotion) {
    Intrinsics.checkNotNullParameter(promotion, "promotion");
    this.promotion = promotion;
  }

  /**
   * Two PromotionItems are the same entry when their promotion ids match, and two null ids also
   * count as equal.
   */
  @Override public final boolean isSameAs(Item other) {
    Intrinsics.checkNotNullParameter(other, "other");
    PromotionItem item = null;
    if (other instanceof PromotionItem) {
      item = (PromotionItem) other;
    }

    if (item != null) {
      return Intrinsics.areEqual(item.promotion.getPromotionId(), this.promotion.getPromotionId());
    }

    // For items of any other type, the base identity check decides.
    return super.isSameAs(other);
  }

  @Override public final int getLayout() {
    return R.layout.item_product_promotion;
  }

  /**
   * Only the title is compared, so a changed URL alone does not count as changed content.
   */
  @Override public final boolean hasSameContentAs(Item other) {
    Intrinsics.checkNotNullParameter(other, "other");
    PromotionItem item = null;
    if (other instanceof PromotionItem) {
      item = (PromotionItem) other;
    }

    if (item != null) {
      return Intrinsics.areEqual(item.promotion.getTitle(), this.promotion.getTitle());
    }

    // Any item that is not a PromotionItem is reported as having the same content.
    return true;
  }

  @Override public final void bind(ViewDataBinding viewBinding, int position) {
    Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    IconTextBinding itemBinding = (IconTextBinding) viewBinding;
    ImageView imageView = itemBinding.ivPromotionNew;
    Intrinsics.checkNotNullExpressionValue(imageView, "ivPromotionNew");

    String url = this.promotion.getUrl();
    if (url == null) {
      // A null URL is passed to the loader as an empty string.
      url = "";
    }

    ImageLoading.loadImageWithPlaceholder(imageView, url, R.drawable.bg_rounded_placeholder);
    itemBinding.subtitleText.setText(this.promotion.getTitle());
    itemBinding.titleText.setText("");
  }
}
