/*
 * Holds a top list screen's views: a header, an info area, a content container, a RecyclerView
 * with a SmartRefreshLayout, a no-data part, and last-updated and terms text. All are set once
 * through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding TopListBinding: the views it hands up, named by their ids. */
public abstract class ViewBindingBaseTwo extends ViewDataBinding {
    public final ConstraintLayout clTopListHeader;
    /**
     * noDataBinding is typed with another class from this package, not a View, so its views are
     * reached through that object.
     */
    public final SingleLayoutBinding noDataBinding;
    /**
     * llInfo is a ConstraintLayout, not a LinearLayoutCompat like contentLayout, so it takes
     * ConstraintLayout layout params.
     */
    public final ConstraintLayout llInfo;
    public final LinearLayoutCompat contentLayout;
    public final RecyclerView rvTopList;
    public final SmartRefreshLayout refreshLayout;
    public final V9TextView tvLastUpdatedTime;
    public final V9TextView tvTnC;

    protected ViewBindingBaseTwo(Object bindingComponent, View root, ConstraintLayout clTopListHeader, SingleLayoutBinding noDataBinding, ConstraintLayout llInfo, LinearLayoutCompat contentLayout, RecyclerView rvTopList, SmartRefreshLayout refreshLayout, V9TextView tvLastUpdatedTime, V9TextView tvTnC) {
        // A local field count of 0 means no observable variables are tracked here.
        super(bindingComponent, root, 0);
        this.clTopListHeader = clTopListHeader;
        this.noDataBinding = noDataBinding;
        this.llInfo = llInfo;
        this.contentLayout = contentLayout;
        this.rvTopList = rvTopList;
        this.refreshLayout = refreshLayout;
        this.tvLastUpdatedTime = tvLastUpdatedTime;
        this.tvTnC = tvTnC;
    }
}
