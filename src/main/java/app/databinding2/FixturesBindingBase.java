/*
 * Groups the views of a fixtures list screen as public final fields: stage group tabs, the
 * pull-to-refresh wrapper, the event list, a shimmer placeholder, and the empty-state image and
 * text. A subclass supplies them once through the protected constructor. Showing or hiding each
 * view is left to the code that holds this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.v9.app.common.view.V9GroupTabView;

/** Base of the generated binding FixturesBinding: the views it hands up, named by their ids. */
public abstract class FixturesBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final V9GroupTabView gtvStageGroup;
    /**
     * The empty-state pair is ivNoFixtures and tvNoFixtures, typed ImageView and
     * AppCompatTextView.
     */
    public final ImageView ivNoFixtures;
    public final RecyclerView rvFixturesEvent;
    /**
     * Views from the Shimmer and SmartRefreshLayout libraries; their own APIs, such as starting or
     * stopping the shimmer, are reached through these fields.
     */
    public final ShimmerFrameLayout shimmerFixtureLayout;
    public final SmartRefreshLayout srlFixtures;
    public final AppCompatTextView tvNoFixtures;

    /**
     * Arguments are stored by position, each in the field of the same order.
     */
    protected FixturesBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout, V9GroupTabView gtvStageGroup, ImageView ivNoFixtures, RecyclerView rvFixturesEvent, ShimmerFrameLayout shimmerFixtureLayout, SmartRefreshLayout srlFixtures, AppCompatTextView tvNoFixtures) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.gtvStageGroup = gtvStageGroup;
        this.ivNoFixtures = ivNoFixtures;
        this.rvFixturesEvent = rvFixturesEvent;
        this.shimmerFixtureLayout = shimmerFixtureLayout;
        this.srlFixtures = srlFixtures;
        this.tvNoFixtures = tvNoFixtures;
    }
}
