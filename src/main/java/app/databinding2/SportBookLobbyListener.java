/*
 * Holds views, not callbacks. It keeps three filter views, two parts typed with other classes from
 * this package, a no-data part and its layout, an event list with a shimmer placeholder, and a
 * pull-to-refresh wrapper, all set once through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.v9.app.common.view.FilterView;

/** Base of the generated binding EuroMatchBinding: the views it hands up, named by their ids. */
public abstract class SportBookLobbyListener extends ViewDataBinding {
    public final LinearLayoutCompat euroMatchLayout;
    /**
     * fv1, fv2 and fv3 are identical FilterView parameters, and only their position in the
     * constructor call tells them apart.
     */
    public final FilterView fv1;
    public final FilterView fv2;
    public final FilterView fv3;
    /**
     * euroMatch, euroMatchMini and noData are typed with classes from this package rather than
     * View subclasses, so their inner views are reached through those objects.
     */
    public final MatchInfoBindingBase euroMatch;
    public final LayoutRootBinding euroMatchMini;
    public final SingleLayoutBinding noData;
    public final LinearLayoutCompat noDataLayout;
    public final RecyclerView rvDetailsEvent;
    /**
     * shimmerEuroDetailsLayout is the Shimmer library's placeholder container. srEuro is
     * SmartRefreshLayout, the pull-to-refresh wrapper.
     */
    public final ShimmerFrameLayout shimmerEuroDetailsLayout;
    public final SmartRefreshLayout srEuro;

    protected SportBookLobbyListener(Object bindingComponent, View root, LinearLayoutCompat euroMatchLayout, FilterView fv1, FilterView fv2, FilterView fv3, MatchInfoBindingBase euroMatch, LayoutRootBinding euroMatchMini, SingleLayoutBinding noData, LinearLayoutCompat noDataLayout, RecyclerView rvDetailsEvent, ShimmerFrameLayout shimmerEuroDetailsLayout, SmartRefreshLayout srEuro) {
        // Passing 0 registers no local observable fields.
        super(bindingComponent, root, 0);
        this.euroMatchLayout = euroMatchLayout;
        this.fv1 = fv1;
        this.fv2 = fv2;
        this.fv3 = fv3;
        this.euroMatch = euroMatch;
        this.euroMatchMini = euroMatchMini;
        this.noData = noData;
        this.noDataLayout = noDataLayout;
        this.rvDetailsEvent = rvDetailsEvent;
        this.shimmerEuroDetailsLayout = shimmerEuroDetailsLayout;
        this.srEuro = srEuro;
    }
}
