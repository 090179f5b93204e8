/*
 * Abstract binding that holds direct references to a large screen's views: layout containers, two
 * player views, icon rows, three lists, a refresh layout, a spinner, an animation view and many
 * text views. A subclass maps the layout and passes every view positionally to the single
 * constructor, which stores each one in a final field of the same name. Only mViewModel can change
 * after construction, and the abstract bindViewModel is the declared entry point for supplying a
 * ViewCallback. Because the base constructor is told there are no observable fields, the binding
 * never watches data for changes itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.n8.sbk.view.common.N8TextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.callback.ViewCallback;

public abstract class EventListBinding extends ViewDataBinding {
  /**
   * Not final and not set by the constructor, so it stays null until something assigns it.
   */
  public ViewCallback mViewModel;

  /**
   * This field and the fourteen below it are ConstraintLayout containers; resultLayout is declared
   * further down, and its position in the constructor's parameter list follows that placement.
   */
  public final ConstraintLayout loadingLayout;

  public final ConstraintLayout oddsLayout;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout containerLayout;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout tabLayout;

  public final ConstraintLayout scoreLayout;

  public final ConstraintLayout overlayLayout;

  public final ConstraintLayout eventLayout;

  public final ConstraintLayout filterLayout;

  public final ConstraintLayout emptyLayout;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout toolbarLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout marketLayout;

  /**
   * One of two PlayerView fields; secondPlayerView is the other, and each takes its own
   * constructor argument.
   */
  public final PlayerView playerView;

  /**
   * backButton and closeButton are typed as AppCompatImageView, so they need a different view type
   * from the plain ImageView icon fields below.
   */
  public final AppCompatImageView backButton;

  public final AppCompatImageView closeButton;

  /**
   * Start of a run of eleven ImageView fields, from iconStart through iconFirst to iconNinth,
   * ending at iconEnd.
   */
  public final ImageView iconStart;

  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final ImageView iconThird;

  public final ImageView iconFourth;

  public final ImageView iconFifth;

  public final ImageView iconSixth;

  public final ImageView iconSeventh;

  public final ImageView iconEighth;

  public final ImageView iconNinth;

  public final ImageView iconEnd;

  /**
   * Three LinearLayout panels, stored in the order left, center, right.
   */
  public final LinearLayout leftPanel;

  public final LinearLayout centerPanel;

  public final LinearLayout rightPanel;

  /**
   * Although it is a ConstraintLayout, it comes after the panels rather than with the other
   * containers, so a caller must pass it at this position.
   */
  public final ConstraintLayout resultLayout;

  /**
   * Holds a LottieAnimationView from the Lottie library.
   */
  public final LottieAnimationView lottieView;

  public final PlayerView secondPlayerView;

  /**
   * Three RecyclerView fields; their adapters and layout managers are not set here.
   */
  public final RecyclerView leagueRecycler;

  public final RecyclerView marketRecycler;

  public final RecyclerView eventsRecycler;

  /**
   * Holds a SmartRefreshLayout from the SmartRefresh library.
   */
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds a Spinner; no adapter or listener is attached by this class.
   */
  public final Spinner leagueSpinner;

  /**
   * Start of the text views, which are all AppCompatTextView except summaryText.
   */
  public final AppCompatTextView countText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView handicapText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView iconText;

  public final AppCompatTextView marketText;

  public final AppCompatTextView moreText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView oddsText;

  public final AppCompatTextView closingText;

  public final AppCompatTextView bonusText;

  public final AppCompatTextView footerText;

  public final AppCompatTextView resultText;

  public final AppCompatTextView teamText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView tipText;

  public final AppCompatTextView extraText;

  public final AppCompatTextView noticeText;

  public final AppCompatTextView oddsLabel;

  public final AppCompatTextView pointText;

  public final AppCompatTextView rateText;

  public final AppCompatTextView scoreText;

  public final AppCompatTextView amountText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView spreadText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView titleText;

  /**
   * Declared as N8TextView rather than AppCompatTextView, so a subclass must cast its mapped view
   * to that type.
   */
  public final N8TextView summaryText;

  public final AppCompatTextView totalText;

  /**
   * Every argument is positional and many share a type, so two AppCompatTextView arguments passed
   * in swapped order, such as countText and dateText, compile without error and bind the wrong
   * views.
   */
  public EventListBinding(Object _bindingComponent, View _root,
      ConstraintLayout loadingLayout, ConstraintLayout oddsLayout, ConstraintLayout bottomLayout,
      ConstraintLayout containerLayout, ConstraintLayout footerLayout, ConstraintLayout tabLayout,
      ConstraintLayout scoreLayout, ConstraintLayout overlayLayout, ConstraintLayout eventLayout,
      ConstraintLayout filterLayout, ConstraintLayout emptyLayout, ConstraintLayout headerLayout,
      ConstraintLayout toolbarLayout, ConstraintLayout contentLayout,
      ConstraintLayout marketLayout, PlayerView playerView, AppCompatImageView backButton,
      AppCompatImageView closeButton, ImageView iconStart, ImageView iconFirst,
      ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageView iconFifth,
      ImageView iconSixth, ImageView iconSeventh, ImageView iconEighth, ImageView iconNinth,
      ImageView iconEnd, LinearLayout leftPanel, LinearLayout centerPanel,
      LinearLayout rightPanel, ConstraintLayout resultLayout, LottieAnimationView lottieView,
      PlayerView secondPlayerView, RecyclerView leagueRecycler, RecyclerView marketRecycler,
      RecyclerView eventsRecycler, SmartRefreshLayout refreshLayout, Spinner leagueSpinner,
      AppCompatTextView countText, AppCompatTextView dateText, AppCompatTextView handicapText,
      AppCompatTextView hintText, AppCompatTextView iconText, AppCompatTextView marketText,
      AppCompatTextView moreText, AppCompatTextView statusText, AppCompatTextView oddsText,
      AppCompatTextView closingText, AppCompatTextView bonusText, AppCompatTextView footerText,
      AppCompatTextView resultText, AppCompatTextView teamText, AppCompatTextView subtitleText,
      AppCompatTextView tipText, AppCompatTextView extraText, AppCompatTextView noticeText,
      AppCompatTextView oddsLabel, AppCompatTextView pointText, AppCompatTextView rateText,
      AppCompatTextView scoreText, AppCompatTextView amountText, AppCompatTextView priceText,
      AppCompatTextView spreadText, AppCompatTextView timeText, AppCompatTextView titleText,
      N8TextView summaryText, AppCompatTextView totalText) {
    // The third argument is the local field count; 0 means the base class tracks no observable
    // fields for this binding.
    super(_bindingComponent, _root, 0);
    // Stores each argument in the field of the same name; no view is checked for null, so a
    // missing view leaves that field null.
    this.loadingLayout = loadingLayout;
    this.oddsLayout = oddsLayout;
    this.bottomLayout = bottomLayout;
    this.containerLayout = containerLayout;
    this.footerLayout = footerLayout;
    this.tabLayout = tabLayout;
    this.scoreLayout = scoreLayout;
    this.overlayLayout = overlayLayout;
    this.eventLayout = eventLayout;
    this.filterLayout = filterLayout;
    this.emptyLayout = emptyLayout;
    this.headerLayout = headerLayout;
    this.toolbarLayout = toolbarLayout;
    this.contentLayout = contentLayout;
    this.marketLayout = marketLayout;
    this.playerView = playerView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.iconStart = iconStart;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.iconSeventh = iconSeventh;
    this.iconEighth = iconEighth;
    this.iconNinth = iconNinth;
    this.iconEnd = iconEnd;
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.resultLayout = resultLayout;
    this.lottieView = lottieView;
    this.secondPlayerView = secondPlayerView;
    this.leagueRecycler = leagueRecycler;
    this.marketRecycler = marketRecycler;
    this.eventsRecycler = eventsRecycler;
    this.refreshLayout = refreshLayout;
    this.leagueSpinner = leagueSpinner;
    this.countText = countText;
    this.dateText = dateText;
    this.handicapText = handicapText;
    this.hintText = hintText;
    this.iconText = iconText;
    this.marketText = marketText;
    this.moreText = moreText;
    this.statusText = statusText;
    this.oddsText = oddsText;
    this.closingText = closingText;
    this.bonusText = bonusText;
    this.footerText = footerText;
    this.resultText = resultText;
    this.teamText = teamText;
    this.subtitleText = subtitleText;
    this.tipText = tipText;
    this.extraText = extraText;
    this.noticeText = noticeText;
    this.oddsLabel = oddsLabel;
    this.pointText = pointText;
    this.rateText = rateText;
    this.scoreText = scoreText;
    this.amountText = amountText;
    this.priceText = priceText;
    this.spreadText = spreadText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.totalText = totalText;
  }

  /**
   * Sets the bound view callback.
   *
   * @param viewCallback the callback to bind
   */
  public abstract void bindViewModel(ViewCallback viewCallback);
}
