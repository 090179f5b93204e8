/*
 * Exposes the promotion section's views: a header, a no-data layout, a more icon, and a
 * RecyclerView paired with a page indicator. Each is set once through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import me.relex.circleindicator.CircleIndicator2;

/** Base of the generated binding PromotionBindingImpl2: the views it hands up, named by their ids. */
public abstract class PromotionBinding2 extends ViewDataBinding {
    public final ConstraintLayout clNoData;
    public final ConstraintLayout clProfilePromotionHeader;
    public final ImageView ivMore;
    /**
     * Named tabLayout but typed CircleIndicator2, a dot page indicator rather than a tab bar.
     * Likewise vpPromotion is a RecyclerView, not a ViewPager.
     */
    public final CircleIndicator2 tabLayout;
    public final RecyclerView vpPromotion;

    protected PromotionBinding2(Object bindingComponent, View root, ConstraintLayout clNoData, ConstraintLayout clProfilePromotionHeader, ImageView ivMore, CircleIndicator2 tabLayout, RecyclerView vpPromotion) {
        // The 0 means this base registers no observable fields with ViewDataBinding.
        super(bindingComponent, root, 0);
        this.clNoData = clNoData;
        this.clProfilePromotionHeader = clProfilePromotionHeader;
        this.ivMore = ivMore;
        this.tabLayout = tabLayout;
        this.vpPromotion = vpPromotion;
    }
}
