/*
 * Shows pending items in a paged RecyclerView backed by the activity-scoped PendingVM.
 * onCreateView wires the adapter, scroll listener, layout manager and two observers, and marks the
 * view model as loading; the first page is requested in onActivityCreated. One observer passes
 * each successful page to the adapter, the other records the total item count that loadMoreItems
 * compares against the pages already requested.
 */
package com.selvenia.v9.fragment.lobby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;
import com.selvenia.v9.adapter.PendingAdapter;
import com.selvenia.v9.base.BaseFragment;
import com.selvenia.v9.bean.PendingBean;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.databinding.ViewFragmentPendingBinding;
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.tool.FirebaseUtil;
import com.selvenia.v9.viewmodel.BaseVM;
import com.selvenia.v9.viewmodel.PendingVM;

import java.util.List;

/**
 * Lists pending items, loading more pages when scrolling stops at the end of the list.
 */
public class PendingFragment extends BaseFragment {

    private ViewFragmentPendingBinding mBinding;
    private PendingVM mPendingVM;
    private PendingAdapter mPendingAdapter;
    /**
     * One-based number of the last page requested; incremented only by loadMoreItems.
     */
    private int mStartPage = 1;
    /**
     * Stays 0 until the count response arrives, so scrolling to the end before then reports no
     * more pages.
     */
    private int mTotalCount = 0;

    public static PendingFragment newInstance() {
        PendingFragment mFragment = new PendingFragment();
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_fragment_pending, container, false);

        EventHandlers handler = new EventHandlers();

        mBinding.setVariable(31, handler);

        mPendingAdapter = new PendingAdapter(PendingAdapter.PageType.DETAIL);
        mBinding.listPending.setAdapter(mPendingAdapter);
        mBinding.listPending.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only once scrolling has stopped with the last adapter position
                // visible; the cast relies on the LinearLayoutManager set below.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == mPendingAdapter.getItemCount() - 1) {
                    loadMoreItems();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mBinding.listPending.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        BaseVM.Factory factory = new BaseVM.Factory(getActivity());
        mPendingVM = new ViewModelProvider(getActivity(), factory).get(PendingVM.class);
        observeViewModel(mPendingVM);
        mBinding.setPendingMV(mPendingVM);
        // Loading stays on until the first pending response arrives, whatever its status code.
        mPendingVM.isLoading.set(true);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPendingVM.fetchPendingInfo(mStartPage, 1);
    }

    /**
     * Example: on page 2 with 25 items, 20 < 25 so page 3 is requested and status 1 is set; on
     * page 3, 30 < 25 fails and status 2 is set instead.
     */
    private void loadMoreItems() {
        // pages hold 10 items each
        if (mStartPage * 10 < mTotalCount) {
            mStartPage++;
            mPendingVM.fetchPendingInfo(mStartPage, 1);
            mPendingAdapter.changeMoreStatus(1);
        } else {
            mPendingAdapter.changeMoreStatus(2);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The lobbyPending_click event is logged each time the fragment starts, including on
        // return from another screen.
        FirebaseUtil.logEvent(getActivity(), "lobbyPending_click");
    }

    public void observeViewModel(PendingVM viewModel) {
        viewModel.getPendingResponse().observe(this, new Observer<ApiResponse<List<PendingBean>>>() {
                @Override
                public void onChanged(ApiResponse<List<PendingBean>> response) {
                    mPendingVM.isLoading.set(false);
                    // Only responses with status code COMM0000 reach the adapter; any other code
                    // just clears the loading flag.
                    if ("COMM0000".equals(response.statusCode)) {
                        mPendingAdapter.setContent(response.body);
                    }
                }
            });

        viewModel.getPendingCountResponse().observe(this, new Observer<ApiResponse<Integer>>() {
            @Override
            public void onChanged(ApiResponse<Integer> response) {
                mTotalCount = response.body;
            }
        });
    }
}
