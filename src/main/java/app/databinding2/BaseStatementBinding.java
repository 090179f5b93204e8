/*
 * Holds eight views: a FilterView, an ImageView, a RecyclerView, a ShimmerFrameLayout, a
 * SmartRefreshLayout and three V9TextView fields. A subclass passes them to the protected
 * constructor, which stores each in a public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.v9.app.common.view.FilterView;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding FragmentStatementDetailBinding: the views it hands up, named by their ids. */
public abstract class BaseStatementBinding extends ViewDataBinding {
    public final FilterView fv;
    public final ImageView ivCalendar;
    public final RecyclerView rvStatementDetail;
    /**
     * shimmerTransaction is the Shimmer library's ShimmerFrameLayout and srTransaction a
     * SmartRefreshLayout, so the loading placeholder and pull-to-refresh widgets are reached
     * through these two references.
     */
    public final ShimmerFrameLayout shimmerTransaction;
    public final SmartRefreshLayout srTransaction;
    public final V9TextView tvFilteredDate;
    public final V9TextView tvResult;
    public final V9TextView tvResultCount;

    protected BaseStatementBinding(Object bindingComponent, View root, FilterView fv, ImageView ivCalendar, RecyclerView rvStatementDetail, ShimmerFrameLayout shimmerTransaction, SmartRefreshLayout srTransaction, V9TextView tvFilteredDate, V9TextView tvResult, V9TextView tvResultCount) {
        // 0 tells ViewDataBinding there are no local observable fields.
        super(bindingComponent, root, 0);
        this.fv = fv;
        this.ivCalendar = ivCalendar;
        this.rvStatementDetail = rvStatementDetail;
        this.shimmerTransaction = shimmerTransaction;
        this.srTransaction = srTransaction;
        this.tvFilteredDate = tvFilteredDate;
        this.tvResult = tvResult;
        this.tvResultCount = tvResultCount;
    }
}
