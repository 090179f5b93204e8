/*
 * Single-method callback that is handed a SmartRefreshLayout when onRefresh is called.
 */
package app.listener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface RefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
