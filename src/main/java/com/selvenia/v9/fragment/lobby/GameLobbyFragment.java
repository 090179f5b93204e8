/*
 * Shows the product catalogue as a grid of three items per row, built by hand inside the
 * layProduct container. onCreateView inflates the data-bound layout, obtains the activity-scoped
 * HomeInfoVM, subscribes to its product list response and then requests the list with a progress
 * indicator showing. When the response arrives the observer hides the progress, replaces the local
 * list, stores it in DataManager and rebuilds every row from scratch through showTheProduct. The
 * floating flag passed to newInstance travels in the arguments Bundle and is handed to every
 * product item.
 */
package com.selvenia.v9.fragment.lobby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.databinding.ViewFragmentProductBinding;
import com.selvenia.v9.model.CustomThemeObject;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.viewmodel.BaseVM;
import com.selvenia.v9.viewmodel.HomeInfoVM;

import java.util.ArrayList;
import java.util.List;

public class GameLobbyFragment extends Fragment {
    /**
     * Argument key read back in showTheProduct; a missing value defaults to false.
     */
    public static final String KEY_IS_FROM_FLAOTING = "key_is_from_floating";

    private ViewFragmentProductBinding mBinding;

    public GameLobbyFragment() {
    }

    public static GameLobbyFragment newInstance(boolean isFromFloating) {
        GameLobbyFragment mFragment = new GameLobbyFragment();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean(KEY_IS_FROM_FLAOTING, isFromFloating);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    private List<ProductBean> mProductList = new ArrayList<>();
    private HomeInfoVM mHomeInfoVM;
    /**
     * Must stay at three: showTheProduct places items only into the row layout's three slots
     * layItem1 to layItem3.
     */
    private static final int ROW_ITEM_COUNT = 3;
    private EventHandlers mHandler = new EventHandlers();
    private ProductBean mEuroProduct;

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
    }

    /**
     * Progress stays visible until the product-list observer dismisses it on the next response.
     */
    public void getProductList() {
        mHomeInfoVM.getProductList();
        Utility.showProgress(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(
                inflater, R.layout.view_fragment_product, container, false);


        mBinding.setVariable(31, mHandler);
        BaseVM.Factory factory = new BaseVM.Factory(getActivity());
        // Scoped to the activity, so fragments of the same activity that ask for HomeInfoVM share
        // this instance and its responses.
        mHomeInfoVM = new ViewModelProvider(getActivity(), factory).get(HomeInfoVM.class);
        Utility.loadGreetingMsg(getActivity(), CustomThemeObject.GreetingType.Products, mBinding.txtGreeting);
        mHomeInfoVM.getProductListResponse().observe(this, new Observer<ApiResponse<List<ProductBean>>>() {
            @Override
            public void onChanged(ApiResponse<List<ProductBean>> response) {
                Utility.dismissProgress();
                mProductList.clear();
                mProductList.addAll(response.body);
                DataManager.getInstance().setKeepProdList(mProductList);

                // Old rows are removed first so a repeated response rebuilds the grid instead of
                // appending a second copy.
                mBinding.layProduct.removeAllViews();
                showTheProduct(mHandler);
            }
        });

        getProductList();

        return mBinding.getRoot();
    }

    /**
     * Row count is the ceiling of size divided by three: 7 products give 7 / 3 = 2 with a
     * remainder, so 3 rows; 6 give exactly 2; an empty list gives 0 rows and adds nothing.
     */
    private void showTheProduct(EventHandlers handlers) {
        int rowcount = 0;
        if (mProductList.size() % ROW_ITEM_COUNT == 0) {
            rowcount = (mProductList.size() / ROW_ITEM_COUNT);
        } else {
            rowcount = (mProductList.size() / ROW_ITEM_COUNT) + 1;
        }
        for (int i = 0; i < rowcount; i++) {
            View subView;
            LayoutInflater subInflater = LayoutInflater.from(getActivity());
            subView = subInflater.inflate(R.layout.view_item_game_lobby_row, null, false);
            LinearLayout mLayoutAllItem = subView.findViewById(R.id.layAllitem);
            for (int j = 0; j < ROW_ITEM_COUNT; j++) {
                ViewDataBinding subBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_product_dialog, mLayoutAllItem, false);
                // Items fill rows left to right: row 2, column 1 is index 2 * 3 + 1 = 7. In the
                // last row, slots past the end of the list stay empty, e.g. with 7 products only
                // index 6 is placed in row 2.
                int index = i * ROW_ITEM_COUNT + j;
                if (mProductList.size() > index) {
                    subBinding.setVariable(67, mProductList.get(index));
                    subBinding.setVariable(39, getArguments().getBoolean(KEY_IS_FROM_FLAOTING, false));
                    subBinding.setVariable(31, handlers);
                    subBinding.setVariable(36, mHomeInfoVM);

                    ViewGroup layitem = null;
                    if (j == 0) {
                        layitem = subView.findViewById(R.id.layItem1);
                    } else if (j == 1) {
                        layitem = subView.findViewById(R.id.layItem2);
                    } else if (j == 2) {
                        layitem = subView.findViewById(R.id.layItem3);
                    }
                    layitem.addView(subBinding.getRoot());
                }
            }
            mBinding.layProduct.addView(subView);
        }
    }
}
