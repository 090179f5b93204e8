/*
 * Keeps five container and list views, two LinearLayoutCompat fields, a RecyclerView, a
 * ShimmerFrameLayout and a SmartRefreshLayout, each set once in the protected constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Base of the generated binding HomeContentBinding: the views it hands up, named by their ids. */
public abstract class BetSettingBridge extends ViewDataBinding {
    public final LinearLayoutCompat contentLayout;
    public final LinearLayoutCompat llSportContent;
    public final RecyclerView rvMain;
    public final ShimmerFrameLayout shimmerLayout;
    public final SmartRefreshLayout srHome;

    /**
     * contentLayout and llSportContent share the LinearLayoutCompat type, so swapping them in a
     * call would compile but bind each name to the other view.
     */
    protected BetSettingBridge(Object bindingComponent, View root, LinearLayoutCompat contentLayout, LinearLayoutCompat llSportContent, RecyclerView rvMain, ShimmerFrameLayout shimmerLayout, SmartRefreshLayout srHome) {
        super(bindingComponent, root, 0);
        this.contentLayout = contentLayout;
        this.llSportContent = llSportContent;
        this.rvMain = rvMain;
        this.shimmerLayout = shimmerLayout;
        this.srHome = srHome;
    }
}
