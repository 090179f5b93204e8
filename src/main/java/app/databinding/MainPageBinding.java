/*
 * Holds the views of the main page layout so callers reach them by field instead of by lookup. A
 * subclass resolves each view and passes it to the constructor, which stores it in a final field.
 * The superclass gets 0 observable fields, so nothing here reacts to data changes. The non-final
 * view fields and the ViewCallback are not filled by the constructor and stay null until assigned.
 * Attaching the callback is left to the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.callback.ViewCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.n8.sbk.utils.SegmentController;
import com.n8.sbk.view.common.N8TextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.indicator.IndicatorView;

public abstract class MainPageBinding extends ViewDataBinding {
  public final TextView titleView;
  public final ConstraintLayout headerLayout;
  public final ConstraintLayout footerLayout;
  public final ConstraintLayout emptyStateLayout;
  public final ConstraintLayout loadingLayout;
  public final ConstraintLayout errorLayout;
  public final ConstraintLayout contentLayout;
  /**
   * PlayerView comes from ExoPlayer's UI library; this binding only holds it and attaches no
   * player.
   */
  public final PlayerView videoPlayer;
  public final IndicatorView pageIndicator;
  public final ImageView backgroundImage;
  public final ConstraintLayout promoLayout;
  public final ImageView iconLeft;
  public final ImageView iconRight;
  public final AppCompatImageView refreshIcon;
  public final ImageView closeIcon;
  public final ImageView menuIcon;
  public final LinearLayout actionBar;
  public final MotionLayout motionLayout;
  public final LottieAnimationView lottieView;
  public final RecyclerView listView;
  public final RecyclerView gridView;
  public final RecyclerView bannerList;
  public final RecyclerView tabList;
  /**
   * Two SegmentController fields sit side by side and are filled from two parameters of the same
   * type, so only their order at the call site decides which view each field holds.
   */
  public final SegmentController segmentControl;
  public final SegmentController filterSegment;
  public final SmartRefreshLayout refreshLayout;
  public final N8TextView subtitleText;
  public final N8TextView descText;
  public final AppCompatTextView countText;
  public final N8TextView priceText;
  public final N8TextView timeText;
  public final N8TextView infoText;
  public final ViewPager2 pager;
  /**
   * Views the lobby screen names that the lobby layout in the tree does not hold (null then, as for a view of another
   * configuration): the outright tab's label, the filter row (clFilterContainer), the selection bar, the dimming
   * overlay and the search text.
   */
  public View outrightLabel;
  public View filterLayout;
  public View selectionBar;
  public View dimOverlay;
  public TextView queryText;
  /**
   * Like the non-final views above, the constructor does not set it.
   */
  public ViewCallback mViewModel;
  /**
   * Takes every final view in declaration order and assigns it without any null check, so a null
   * argument reaches its field unchanged. Many parameters share a type: seven ConstraintLayouts,
   * five ImageViews, five N8TextViews and four RecyclerViews. A call that swaps two of them still
   * compiles and silently binds the wrong view.
   */
  public MainPageBinding(Object _bindingComponent, View _root, TextView titleView,
      ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      ConstraintLayout emptyStateLayout, ConstraintLayout loadingLayout,
      ConstraintLayout errorLayout, ConstraintLayout contentLayout, PlayerView videoPlayer,
      IndicatorView pageIndicator, ImageView backgroundImage, ConstraintLayout promoLayout,
      ImageView iconLeft, ImageView iconRight, AppCompatImageView refreshIcon, ImageView closeIcon,
      ImageView menuIcon, LinearLayout actionBar, MotionLayout motionLayout,
      LottieAnimationView lottieView, RecyclerView listView, RecyclerView gridView,
      RecyclerView bannerList, RecyclerView tabList, SegmentController segmentControl,
      SegmentController filterSegment, SmartRefreshLayout refreshLayout, N8TextView subtitleText,
      N8TextView descText, AppCompatTextView countText, N8TextView priceText, N8TextView timeText,
      N8TextView infoText, ViewPager2 pager) {
    // 0 tells ViewDataBinding there are no observable fields to register. The view fields are
    // assigned only after this call returns, so they are still null while the superclass
    // constructor runs.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.loadingLayout = loadingLayout;
    this.errorLayout = errorLayout;
    this.contentLayout = contentLayout;
    this.videoPlayer = videoPlayer;
    this.pageIndicator = pageIndicator;
    this.backgroundImage = backgroundImage;
    this.promoLayout = promoLayout;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.refreshIcon = refreshIcon;
    this.closeIcon = closeIcon;
    this.menuIcon = menuIcon;
    this.actionBar = actionBar;
    this.motionLayout = motionLayout;
    this.lottieView = lottieView;
    this.listView = listView;
    this.gridView = gridView;
    this.bannerList = bannerList;
    this.tabList = tabList;
    this.segmentControl = segmentControl;
    this.filterSegment = filterSegment;
    this.refreshLayout = refreshLayout;
    this.subtitleText = subtitleText;
    this.descText = descText;
    this.countText = countText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.infoText = infoText;
    this.pager = pager;
  }

  public abstract void setViewModel(ViewCallback viewModel);
}
