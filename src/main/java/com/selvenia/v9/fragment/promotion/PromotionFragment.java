/*
 * Shows promotions as a horizontal highlight carousel with dot indicators, followed by one section
 * per other promotion category, each with its own item rows. newInstance puts a hero setting into
 * the arguments. onCreateView reads it back, sets up the binding, adapter and gallery, gets the
 * activity-scoped PromotionVM and registers two observers. onActivityCreated then starts both
 * loads and shows a progress indicator, which the list observer dismisses. Each successful list
 * response rebuilds the highlight list, dots, category views and scroll listener held in fields,
 * after removing what the previous response created.
 */
package com.selvenia.v9.fragment.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ryan.rv_gallery.GalleryRecyclerView;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.activity.SimpleActivity;
import com.selvenia.v9.adapter.HighlightPromotionAdapter;
import com.selvenia.v9.bean.PromotionBean;
import com.selvenia.v9.bean.PromotionDetailBean;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.databinding.ViewFragmentNewPromotionBinding;
import com.selvenia.v9.fragment.lobby.HeroBannerFragment;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.HeroSettingObject;
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.viewmodel.BaseVM;
import com.selvenia.v9.viewmodel.PromotionVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PromotionFragment extends Fragment
{
    private ViewFragmentNewPromotionBinding mBinding;
    private HighlightPromotionAdapter mHighlightAdapter;
    private List<PromotionDetailBean> mHighLightPromotionList = new ArrayList<>();
    private PromotionVM mPromotionVM;
    public static final String KEY_HERO_SETTING = "hero_setting";
    private HeroSettingObject mHeroSetting;
    /**
     * Running total of horizontal scroll in pixels, summed from every onScrolled dx; the dot logic
     * divides it by an item step to find the current page.
     */
    private int mPosX = 0;
    /**
     * One indicator per highlight promotion, allocated when the highlight category is read and
     * filled after the category loop.
     */
    private ImageView[] mDots;

    /**
     * Starts true and is reset to true on each successful response; it turns false once the
     * highlight group or any category section has at least one promotion.
     */
    private boolean mIsNonePromotion = true;
    /**
     * Roots of the inflated category sections, kept so the next response can remove exactly these
     * views from layPromotion.
     */
    private final List<View> mCategoryViews = new ArrayList<>();
    /**
     * Kept in a field so a later response can detach it before attaching its replacement.
     */
    private RecyclerView.OnScrollListener mHighlightScrollListener;

    /**
     * The hero setting travels as a Serializable in the arguments bundle, so it is still available
     * when the fragment is recreated; onCreateView reads it back under KEY_HERO_SETTING.
     */
    public static PromotionFragment newInstance(HeroSettingObject objHeroSettingObject) {
        PromotionFragment fragment = new PromotionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_HERO_SETTING ,objHeroSettingObject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mBinding is assigned only in onCreateView, so this relies on the view having been
        // created.
        mBinding.unbind();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Expects the arguments bundle written by newInstance.
        mHeroSetting = (HeroSettingObject) getArguments().getSerializable(KEY_HERO_SETTING);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_fragment_new_promotion, container, false);
        mHighlightAdapter = new HighlightPromotionAdapter();
        // The adapter receives the VIP level from the profile cached in DataManager.
        mHighlightAdapter.setVipLevel(DataManager.getInstance().getMuneProfile(getContext()).getVIPLevelID());
        mBinding.listHighlight.setAdapter(mHighlightAdapter);
        // The gallery is configured before the layout manager is set: no autoplay, a start at
        // position 0, and 10 dp passed as the second page parameter.
        mBinding.listHighlight.initPageParams(0, Utility.convertDpToPixel(getActivity(),10))
                .setAnimFactor(0.1f)
                .setAnimType(0)
                .autoPlay(false)
                .initPosition(0)
                .setUp();
        mBinding.listHighlight.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        BaseVM.Factory factory = new BaseVM.Factory(getActivity());
        // Scoped to the activity, so the same PromotionVM and its LiveData are shared with
        // anything else in that activity using this factory, and they outlive this fragment's
        // view.
        mPromotionVM = new ViewModelProvider(getActivity(), factory).get(PromotionVM.class);

        EventHandlers mHandlers = new EventHandlers();
        mBinding.setHandler(mHandlers);

        // Observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed and re-added with the next onCreateView.
        mPromotionVM.getIsRedepositResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse<Boolean>>() {
            @Override
            public void onChanged(ApiResponse<Boolean> thisBooleanApiResponse) {
                // The banner is considered only when the redeposit response body is true and
                // DataManager's show flag is set. Clearing the flag first means later responses
                // skip it until the flag is set again.
                if (thisBooleanApiResponse.body && DataManager.getInstance().isPromoteHeroShow()) {
                    if (mHeroSetting != null) {
                        DataManager.getInstance().setIsPromoteHeroShow(false);
                        HeroBannerFragment heroBannerFragment = HeroBannerFragment.newInstance();
                        heroBannerFragment.setPromoteRedepositDatas(getActivity(), mHeroSetting, DataManager.getInstance().getMuneProfile(getContext()).getVIPLevelID());
                        // The banner fragment is added without a container, and only when it
                        // produced pager items. commitAllowingStateLoss avoids an exception if the
                        // activity state was already saved.
                        if (heroBannerFragment.getPagerItems().size() > 0) {
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.add(heroBannerFragment, "ProgressDialogFragment");
                            transaction.commitAllowingStateLoss();
                        }
                    }
                }
            }
        });

        mPromotionVM.getPromotionListResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse<List<PromotionBean>>>() {
            @Override
            public void onChanged(ApiResponse<List<PromotionBean>> listApiResponse) {
                // Progress is dismissed before the status check, so a failed response also clears
                // the indicator shown in onActivityCreated.
                Utility.dismissProgress();
                // Only this status code rebuilds the views. Any other status skips to the
                // empty-state binding with whatever mIsNonePromotion already holds.
                if ("COMM0000".equals(listApiResponse.statusCode))
                {
                    if (!mHighLightPromotionList.isEmpty()) {
                        mHighLightPromotionList.clear();
                    }
                    mBinding.layDot.removeAllViews();
                    for (View categoryView : mCategoryViews) {
                        mBinding.layPromotion.removeView(categoryView);
                    }
                    mCategoryViews.clear();
                    mIsNonePromotion = true;
                    for (int i = 0; i < listApiResponse.body.size(); i++)
                    {
                        // Category ID -1 marks the highlight group. Its promotions feed the
                        // carousel and the dots, not a category section.
                        if (listApiResponse.body.get(i).getPromotionCategoryID() == -1)
                        {
                            mHighLightPromotionList.addAll(listApiResponse.body.get(i).getPromotionList());
                            //to initially set a dot for the counts of highlights
                            mDots = new ImageView[mHighLightPromotionList.size()];
                            mHighlightAdapter.setPromotion(listApiResponse.body.get(i));
                            if (mHighLightPromotionList.size() > 0)
                            {
                                mIsNonePromotion = false;
                                //to make both banner and promotion list in the same begining;
                                mBinding.listHighlight.initPosition(0);
                                // With two or more highlights the gallery is first placed at
                                // position 1 so the delayed scroll back to 0 is visible.
                                scrollToFirst(mHighLightPromotionList.size() > 1);
                            }
                        }
                        else
                        {
                            // Categories with no promotions get no section at all.
                            if (listApiResponse.body.get(i).getPromotionList().size() > 0)
                            {
                                // Attached straight into layPromotion; sections from an earlier
                                // response are removed above before new ones are added.
                                ViewDataBinding binder = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_promotion_category, mBinding.layPromotion, true);
                                mCategoryViews.add(binder.getRoot());
                                // Binding variable 69 of the section layout receives the whole
                                // category bean.
                                binder.setVariable(69, listApiResponse.body.get(i));
                                LinearLayout layCategory = binder.getRoot().findViewById(R.id.layCategory);
                                mBinding.executePendingBindings();
                                EventHandlers mHandlers = new EventHandlers();
                                mBinding.setVariable(31, mHandlers);

                                if (listApiResponse.body.get(i).getPromotionList().size() > 0)
                                {
                                    mIsNonePromotion = false;
                                }

                                // Each promotion row is inflated directly into this section's
                                // layCategory container, in list order.
                                for (int j = 0; j < listApiResponse.body.get(i).getPromotionList().size(); j++)
                                {
                                    ViewDataBinding subBinder = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_promotion_normal_lobby, layCategory, true);
                                    subBinder.setVariable(70, listApiResponse.body.get(i).getPromotionList().get(j));
                                    // Copies of the loop indexes so the anonymous click listener
                                    // can capture them.
                                    final int finalI = i;
                                    final int finalJ = j;
                                    subBinder.getRoot().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The detail screen is opened through SimpleActivity
                                            // with the PROMOTION_DETAIL type, the category bean
                                            // and the clicked promotion as Serializable extras.
                                            Intent intent = new Intent(getActivity(), SimpleActivity.class);
                                            intent.putExtra("activity_type", BaseActivity.ActivityType.PROMOTION_DETAIL.getValue());
                                            intent.putExtra("key_promotion", (Serializable) listApiResponse.body.get(finalI));
                                            intent.putExtra("key_promotion_detail", (Serializable) listApiResponse.body.get(finalI).getPromotionList().get(finalJ));
                                            getActivity().startActivity(intent);
                                        }
                                    });
                                    // 更新 VariableId 他会实时更新，handler可能没更新
                                    mBinding.executePendingBindings();
                                    mBinding.setVariable(31, mHandlers);
                                }
                            }
                        }
                    }

                    // Dots are built after the loop so their count matches the final highlight
                    // list. For example, three highlights give dots 0, 1 and 2, and only dot 0
                    // starts selected.
                    mHighlightAdapter.setContent(mHighLightPromotionList);
                    int i;
                    for (i = 0; i < mHighLightPromotionList.size(); i++)
                    {
                        mDots[i] = new ImageView(getContext());
                        if (i == 0)
                        {
                            mDots[i].setBackgroundResource(R.drawable.dot_hightlight_select);
                        }
                        else
                        {
                            mDots[i].setBackgroundResource(R.drawable.dot_hightlight_unselect);
                        }
                        // Each dot is 24 by 8 dp; setMargins takes pixels, so the 5-pixel side
                        // gaps do not scale with density.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utility.convertDpToPixel(getContext(), 24), Utility.convertDpToPixel(getContext(), 8));
                        params.setMargins(5, 0, 5, 0);
                        mBinding.layDot.addView(mDots[i], params);
                    }

                    // The listener from an earlier response is removed before a new one is added,
                    // so each scroll adds dx to mPosX once.
                    if (mHighlightScrollListener != null) {
                        mBinding.listHighlight.removeOnScrollListener(mHighlightScrollListener);
                    }
                    mHighlightScrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            //to calculate how much an item takes the specific X scroll picture
                            int cur_pos = mPosX / (mBinding.listHighlight.getChildAt(0).getMeasuredWidth() - Utility.convertDpToPixel(getActivity(), 30));
                            // State 0 is RecyclerView's idle state, so dots change only once
                            // scrolling stops. Every dot is set to selected and then reset unless
                            // it is cur_pos; a cur_pos outside the array leaves all dots
                            // unselected.
                            if (newState == 0) {
                                for (int i = 0; i < mDots.length; i++) {
                                    mDots[i].setBackgroundResource(R.drawable.dot_hightlight_select);
                                    if (i != cur_pos) {
                                        mDots[i].setBackgroundResource(R.drawable.dot_hightlight_unselect);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            //total dx
                            mPosX += dx;
                        }
                    };
                    mBinding.listHighlight.addOnScrollListener(mHighlightScrollListener);
                }
                // Binding variable 44 receives the empty-state flag on every response, successful
                // or not.
                if (mIsNonePromotion)
                {
                    mBinding.setVariable(44, true);
                }else{
                    mBinding.setVariable(44, false);
                }
            }
        });
        return mBinding.getRoot();
    }

    /**
     * After 500 ms the gallery smooth-scrolls to position 0. The Handler uses the looper of the
     * calling thread, which here is the main thread running the LiveData observer.
     */
    private void scrollToFirst(boolean moveDelay)
    {
        if (moveDelay) {
            mBinding.listHighlight.initPosition(1);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mBinding.listHighlight.smoothScrollToPosition(0);
            }
        }, 500);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so both observers are already registered when the loads start.
        // The progress shown here is dismissed by the promotion list observer.
        mPromotionVM.loadAllPromotion();
        mPromotionVM.isRedeposit();
        Utility.showProgress(getActivity());
    }
}
