/*
 * Shows hero banners as a full-screen, non-cancelable dialog holding a ViewPager that advances on
 * a timer and dismisses itself after the last page. Callers fill the shared pagerItems list
 * through one or more of the three setters before the dialog is shown; each setter appends
 * HeroBannerView pages and starts the page-0 timer logic. Per page, onPageSelected either starts
 * the auto-close delay at once or waits for the banner's load-finished callback, and mRunnable
 * then moves to the next page or dismisses. onDismiss cancels the pending step and notifies the
 * host activity and the registered OnDismissListener.
 */
package com.selvenia.v9.fragment.lobby;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.WalletInfoBean;
import com.selvenia.v9.model.HeroBannerObject;
import com.selvenia.v9.model.HeroSettingObject;
import com.selvenia.v9.view.HeroBannerView;

import java.util.ArrayList;
import java.util.List;

public class HeroBannerFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Source of the auto-close delay; each setter overwrites it, so the last setter called decides
     * the timing.
     */
    private HeroSettingObject mSettings;
    private OnDismissListener mOnDismissListener;
    @BindView(R.id.pagerHero)
    ViewPager pagerHero;
    private static String HERO_SETTING = "hero_setting";
    private static String WALLET_INFO = "wallet_info";
    /**
     * Pages for the adapter; setters only append, so calling several setters, or one twice, adds
     * to the existing pages.
     */
    private List<View> pagerItems = new ArrayList<>();

    private HeroPagerAdapter mAdapter;

    /**
     * Index of the page the timer is running for; updated by page selection and by mRunnable.
     */
    private int mCurIndex = 0;
    private Handler mHandler = new Handler();

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public interface OnDismissListener {
        void onDialogDismiss();
    }

    public HeroBannerFragment() {
    }

    public static HeroBannerFragment newInstance() {
        HeroBannerFragment mFragment = new HeroBannerFragment();
        return mFragment;
    }

    /**
     * Builds one page per banner whose action is neither promote-deposit nor SBK: of that banner's
     * info entries, only the first for which getHeroPageURL returns non-null becomes a page, and
     * banners with no such entry are skipped. Returns early without touching mSettings when the
     * banner list is null.
     */
    public void setDatas(Context context, HeroSettingObject heroSetting, WalletInfoBean walletInfo) {
        if (heroSetting.getBanners() == null)
            return;
        mSettings = heroSetting;
        for (int i = 0; i < heroSetting.getBanners().size(); i++) {
            HeroBannerObject aHero = heroSetting.getBanners().get(i);
            // promote-deposit and SBK banners are shown by their own setters
            if (aHero.getAction().equals(HeroBannerObject.HeroAction.PromoteDeposit.getValue()) ||
                    aHero.getAction().equals(HeroBannerObject.HeroAction.SBK.getValue()))
                continue;

            for (int j = 0; j < aHero.getInfo().size(); j++) {
                HeroBannerObject.HeroInfo aHeroInfo = aHero.getInfo().get(j);
                HeroBannerObject.LangInfo url = aHeroInfo.getHeroPageURL(context, walletInfo);
                if (url != null) {
                    HeroBannerView bannerView =
                            new HeroBannerView(context, heroSetting.getEnableButton(), aHero, aHeroInfo, false, false, this);
                    pagerItems.add(bannerView);
                    break;
                }
            }
        }
        // Calling the change listener directly starts the first page's timer, or registers for its
        // load, without waiting for the pager to report a selection.
        if (pagerItems.size() > 0)
            mChangeListener.onPageSelected(0);
    }

    /**
     * Unlike setDatas, every info entry whose VIP level equals vipLevel becomes a page, so one
     * promote-deposit banner can yield several pages or none.
     */
    public void setPromoteRedepositDatas(Context context, HeroSettingObject heroSetting, int vipLevel) {
        if (heroSetting == null || heroSetting.getBanners() == null)
            return;
        mSettings = heroSetting;

        for (int i = 0; i < heroSetting.getBanners().size(); i++) {
            HeroBannerObject aHero = heroSetting.getBanners().get(i);
            if (!aHero.getAction().equals(HeroBannerObject.HeroAction.PromoteDeposit.getValue()))
                continue;
            for (int j = 0; j < aHero.getInfo().size(); j++) {
                HeroBannerObject.HeroInfo aHeroInfo = aHero.getInfo().get(j);
                if (aHeroInfo.getVIPLevel() != vipLevel)
                    continue;
                HeroBannerView bannerView = new HeroBannerView
                        (context, heroSetting.getEnableButton(), aHero, aHeroInfo, true, true, this);
                pagerItems.add(bannerView);
            }
        }
        if (pagerItems.size() > 0)
            mChangeListener.onPageSelected(0);
    }

    /**
     * Every info entry of every SBK banner becomes a page; isSBK is passed straight through to
     * each HeroBannerView.
     */
    public void setSBKDatas(Context context, HeroSettingObject heroSetting, boolean isSBK) {
        if (heroSetting == null || heroSetting.getBanners() == null)
            return;
        mSettings = heroSetting;

        for (int i = 0; i < heroSetting.getBanners().size(); i++) {
            HeroBannerObject aHero = heroSetting.getBanners().get(i);
            if (!aHero.getAction().equals(HeroBannerObject.HeroAction.SBK.getValue()))
                continue;
            for (int j = 0; j < aHero.getInfo().size(); j++) {
                HeroBannerObject.HeroInfo aHeroInfo = aHero.getInfo().get(j);
                HeroBannerView bannerView = new HeroBannerView
                        (context, heroSetting.getEnableButton(), aHero, aHeroInfo, false, isSBK, this);
                pagerItems.add(bannerView);
            }
        }
        if (pagerItems.size() > 0)
            mChangeListener.onPageSelected(0);
    }

    public interface OnHeroLoadListner {
        public void onLoadFinish();
    }

    /**
     * Called by a banner that finishes loading after it was selected; it restarts the timer for
     * whatever page is current at that moment, not necessarily the one that registered.
     */
    private OnHeroLoadListner mOnHeroLoadListner = new OnHeroLoadListner() {
        @Override
        public void onLoadFinish() {
            ((HeroBannerView) pagerItems.get(mCurIndex)).resetCloseTimer();
            mHandler.removeCallbacks(mRunnable);
            // getAutoClose is multiplied by 1000 because postDelayed takes milliseconds: a value
            // of 5 schedules the next step after 5000 ms.
            mHandler.postDelayed(mRunnable, mSettings.getAutoClose() * 1000);
        }
    };

    public List<View> getPagerItems() {
        return pagerItems;
    }

    private ViewPager.OnPageChangeListener mChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mCurIndex = position;
            HeroBannerView bannerView = (HeroBannerView) pagerItems.get(position);
            if (bannerView.isLoadFinish()) {
                bannerView.resetCloseTimer();
                // Removing the pending step first keeps at most one step queued, so moving to a
                // page restarts the countdown instead of adding a second one.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, mSettings.getAutoClose() * 1000);
            } else {
                bannerView.addOnHeroLoadListner(mOnHeroLoadListner);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances only while a later page exists: with 3 pages, index 0 moves to 1 and 1 to
            // 2, but at index 2, or with a single page, the dialog is dismissed.
            if (pagerItems.size() > 1 && mCurIndex < pagerItems.size() - 1) {
                mCurIndex = mCurIndex + 1;
                pagerHero.setCurrentItem(mCurIndex, true);

            } else {
                dismissAllowingStateLoss();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter reads pagerItems live, so pages added by the setters before the view exists
        // appear once it is attached in onViewCreated.
        mAdapter = new HeroPagerAdapter();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_hero_pager, container, false);
        ButterKnife.bind(this, rootView);
        // requestWindowFeature only takes effect before the window's content is set, so it is
        // called here rather than in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerHero.setAdapter(mAdapter);
        pagerHero.addOnPageChangeListener(mChangeListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Not cancelable, so back presses and outside touches do not close it; only a dismiss
            // call, such as from onClick or the timer, does.
            dialog.setCancelable(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onClick(View view) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removing the pending step keeps mRunnable from firing on an already dismissed dialog.
        mHandler.removeCallbacks(mRunnable);
        FragmentActivity activity = getActivity();
        // The host activity is told first if it listens for dismissals, then the listener set
        // through setOnDismissListener.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
        if (mOnDismissListener != null)
            mOnDismissListener.onDialogDismiss();
    }

    public class HeroPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pagerItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Views are reused from pagerItems; destroyItem removes them from the container so they
            // can be added again.
            container.addView(pagerItems.get(position), 0);
            return pagerItems.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
