/*
 * Shows a full-screen popup with a swipeable banner carousel and closes it again. It keeps the
 * current PopupWindow, a pause flag, a main-thread Handler and the banner click listener in static
 * fields that the page and click helpers also use. show inflates the layout and fills a ViewPager2
 * through a GroupieAdapter, one HeroBannerItem per banner. It then wires up the indicator, touch
 * handling, auto-advance and page transformer, and shows the window over the activity's decor
 * view. dismiss cancels pending handler work, detaches the touch interceptor and drops the window
 * reference.
 */
package app.ui.support;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.xwray.groupie.GroupieAdapter;

import jalvedor.TouchModeListener;

import app.ui.clicks.IndexedClickListener;

import kotlin.collections.CollectionsKt;

import com.v9.app.data.services.model.response.herobanner.GetHeroBannerResponse;
import com.selvenia.v9.R;

import app.databinding2.HeroBannerBaseBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

import app.herobanner.HeroBannerItem;

import java.util.ArrayList;
import java.util.List;

import app.util.Views;


/**
 * HeroBannerPopup 组件
 * 负责弹窗 UI 的创建、展示与隐藏、交互控制
 */
public abstract class HeroBannerPopup {

    /**
     * Holds only the most recently shown popup; it is null before the first show and after
     * dismiss.
     */
    public static PopupWindow popupWindow = null;
    /**
     * Read by HeroBannerPageListener; while it is true, page changes schedule no auto-advance.
     */
    public static boolean paused = false;

    /**
     * Bound to the main looper, so delayed auto-advance tasks run on the UI thread. Because it is
     * shared, clearing it cancels every queued task for all pages.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 轮播Banner点击事件
     */
    public static Function1 onBannerClick = null;

    /**
     * 显示弹窗
     * @param activity Activity 实例
     * @param result Hero Banner 数据
     */
    public static void show(@NonNull FragmentActivity activity, @NonNull GetHeroBannerResponse result ) {
        HeroBannerBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.layout_splash_hero_banner,
                null,
                false
        );

        // -1 is MATCH_PARENT for both width and height, so the popup covers the whole window.
        popupWindow = new PopupWindow (
                binding.getRoot(),
                -1,
                -1
        );

        if (popupWindow != null) {
            popupWindow.setAnimationStyle(R.style.HeroBannerAnimation);
        }
        if (popupWindow != null) {
            popupWindow.setTouchInterceptor(new TouchModeListener (2));
        }

        ViewPager2 heroBannerViewPager = binding.viewPager;

        // Keeps up to three pages on each side of the current one attached, so neighbouring
        // banners are already laid out when they are peeked at or swiped to.
        heroBannerViewPager.setOffscreenPageLimit(3);

        GroupieAdapter adapter = new GroupieAdapter();
        Iterable<GetHeroBannerResponse.HeroBanner> banners = result.getBannerlist();
        // collectionSizeOrDefault presizes the list to the banner count, or to 10 if the
        // iterable's size is not known.
        List<HeroBannerItem> items = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(banners, 10)
        );

        for (GetHeroBannerResponse.HeroBanner banner : banners) {
            HeroBannerItem item = new HeroBannerItem (banner);
            items.add(item);
        }

        adapter.update(items);
        heroBannerViewPager.setAdapter(adapter);
        PagerPeek.showSideItems(
                heroBannerViewPager,
                Views.dpToPx(15),
                Views.dpToPx(15),
                Views.dpToPx(15)
        );
        binding.indicator.setViewPager(heroBannerViewPager);
        // ViewPager2's first child is its internal RecyclerView, which receives the touch events,
        // so the listener goes there rather than on the pager.
        View viewImpl  = heroBannerViewPager .getChildAt(0);
        RecyclerView pagerRecyclerView = (RecyclerView) viewImpl;
        if (pagerRecyclerView != null) {
            pagerRecyclerView.setOnTouchListener(new TouchModeListener (3));
        }

        List<GetHeroBannerResponse.HeroBanner> sliderData = result.getBannerlist();
        int size = sliderData.size();

        // With no banners, no page callback is registered and nothing is ever scheduled. pageIndex
        // starts at 0 and is shared with every HeroBannerAutoScroll the listener creates.
        if (size >= 1) {
            final Ref.IntRef pageIndex = new Ref.IntRef();
            ViewPager2 viewPager2 = heroBannerViewPager;
            HeroBannerPageListener heroBannerListener = new HeroBannerPageListener(sliderData, pageIndex, size, binding);
            viewPager2.registerOnPageChangeCallback(heroBannerListener);
        }

        heroBannerViewPager.setPageTransformer(new HeroBannerPageTransformer());
        final IndexedClickListener clickListener = new IndexedClickListener(
                19
        );
        binding.ivGames.setOnClickListener(clickListener);

        // Anchoring to the decor view at CENTER with zero offsets places the full-size popup over
        // the whole activity window.
        if (popupWindow != null) {
            Window win = activity.getWindow() ;
            View rootViewImpl = win.getDecorView();
            popupWindow.showAtLocation(rootViewImpl, Gravity.CENTER, 0, 0 );
        }
    }

    /**
     * 关闭弹窗
     */
    public static void dismiss() {
        // Pending auto-advance tasks are removed first, so none fires on a closed popup.
        handler.removeCallbacksAndMessages(null);
        if (popupWindow != null) {
            popupWindow.setTouchInterceptor(null);
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Clearing the field makes the null checks skip the window until show creates a new one.
        popupWindow = null ;
    }
}
