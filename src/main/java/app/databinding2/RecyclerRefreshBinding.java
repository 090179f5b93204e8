/*
 * Abstract base that binds a root view and keeps a RecyclerView and a SmartRefreshLayout, both
 * supplied by a subclass; no fields are observed.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

abstract public class RecyclerRefreshBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public RecyclerRefreshBinding(Object _bindingComponent, View _root, RecyclerView _recyclerView, SmartRefreshLayout _refreshLayout) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = _recyclerView;
        this.refreshLayout = _refreshLayout;
    }
}
