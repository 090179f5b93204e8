/*
 * Binds one of four list rows, chosen by itemType, which the constructor used sets: head-to-head
 * statistics, promotion notification header, game jackpot ticker, or statement date filter.
 * getLayout and bind branch on the same itemType, and bind casts the incoming binding to that
 * row's binding class. bind stores that binding in the inherited binding field, then fills views
 * from data, auxiliary and tertiary, whose meaning depends on the row type. updateJackpotBanner
 * and updateDateRange first record their arguments in tertiary or auxiliary and only redraw once
 * bind has stored a binding, so they may be called before or after bind.
 */
package app.matchdetails.adapter;

import app.profile.ProfileFragmentAction;
import app.profile.ProfileFragmentHandler;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import app.lobby2.ProductClickLambda;
import app.profile2.ClickHandler;
import app.jalroto.JalroToAction;
import app.sbk.util.SbkUtils;
import app.jalvedor.net.CommonUtils2;
import app.ui.lambda.LambdaDispatcher;

import androidx.core.content.res.ResourcesCompat;
import app.ui.listeners2.ParticipatingGamesToolbarClickListener;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.robinhood.ticker.TickerView;
import com.v9.app.data.services.model.response.euro.banner.EuroMatchesDetails;
import com.v9.app.data.services.model.response.euro.matchdetails.H2H;
import com.v9.app.data.services.model.response.euro.matchdetails.Statistics;
import com.v9.app.domain.entity.JackpotBanner;
import com.v9.app.domain.type.GameListType;
import com.selvenia.v9.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.databinding2.FilteredDateBaseBinding;
import app.databinding2.BaseMatchStatsBinding;
import app.databinding2.LayoutImageBaseBinding;
import app.databinding2.TickerBinding;

import app.util.Views;

public final class DetailsBindingItem extends DataBindingItem implements KoinComponent {
        // Which item this instance binds: 0 head-to-head statistics, 1 promotion notification header,
        // 2 game jackpot, any other value the statement date filter.
        public int itemType;

        /**
         * Type 0 holds EuroMatchesDetails, type 1 a List, type 2 a GameListType, and type 3 a
         * JalroToAction.
         */
        public final Object data;

        /**
         * Holds the Statistics for type 0, the ProfileFragmentAction for type 1 and the
         * LambdaDispatcher for type 2; for the date filter it holds the start Date, written only
         * by updateDateRange.
         */
        public Object auxiliary;

        /**
         * Holds the ProfileFragmentHandler for type 1, the JackpotBanner for type 2 and the end
         * Date for the date filter; for type 0 it starts null and bind replaces it with the
         * PercentBarDrawable it creates.
         */
        public Object tertiary;

        /**
         * Every branch returns the same global Koin instance, so itemType does not change the
         * result.
         */
        @Override
        public final Koin getKoin() {
            switch (this.itemType)
            {
                case 0:
                    return org.koin.core.context.GlobalContext.INSTANCE.get();
                case 1:
                    return org.koin.core.context.GlobalContext.INSTANCE.get();
                case 2:
                    return org.koin.core.context.GlobalContext.INSTANCE.get();
                default:
                    return org.koin.core.context.GlobalContext.INSTANCE.get();
            }
        }


        /**
         * Each case casts binding to its row's binding class, so the binding passed in must come
         * from the layout getLayout returned for the same itemType.
         */
        @Override
        public final void bind(final ViewDataBinding binding, int p)
        {
            switch (itemType)
            {
                case 0:
                    BaseMatchStatsBinding viewBinding = (BaseMatchStatsBinding) binding;
                    this.binding = viewBinding;
                    Context context = viewBinding.getRoot().getContext();
                    Object[] formatArgs = new Object[1];
                    H2H h2H = ((Statistics) auxiliary).getH2H();

                    // getTPreM fills the single placeholder of the previous-matches string.
                    formatArgs[0] = String.valueOf(h2H != null ? h2H.getTPreM() : null);
                    String formattedString = context.getString(R.string.euro_previous_matches, formatArgs);
                    viewBinding.tvPreviousMatchesCount.setText(formattedString);
                    int homeWonPct;
                    AppCompatImageView homeIcon = viewBinding.ivTeamHome;
                    RequestManager requestManager = Glide.with(homeIcon);

                    EuroMatchesDetails details = (EuroMatchesDetails) data;
                    requestManager.load(details.getHIcon()).into(homeIcon);
                    AppCompatImageView awayIcon = viewBinding.ivTeamAway;
                    Glide.with(awayIcon).load(details.getAIcon()).into(awayIcon);

                    // From here each head-to-head figure falls back to 0 when the Statistics
                    // carries no H2H.
                    H2H h2H2 = ((Statistics) auxiliary).getH2H();
                    if (h2H2 != null) {
                        homeWonPct = h2H2.getHWonPct();
                    } else {
                        homeWonPct = 0;
                    }
                    int awayWonPct;
                    H2H h2H3 = ((Statistics) auxiliary).getH2H();
                    if (h2H3 != null) {
                        awayWonPct = h2H3.getAWonPct();
                    } else {
                        awayWonPct = 0;
                    }
                    Context context2 = viewBinding.getRoot().getContext();
                    // A new drawable is built on every bind and kept in tertiary, so the animators
                    // below drive the same object the progress bar draws.
                    PercentBarDrawable percentBarDrawable = new PercentBarDrawable(context2);
                    tertiary = percentBarDrawable;

                    viewBinding.progressIndicator.setProgressDrawable(percentBarDrawable);

                    PercentBarDrawable barDrawable = (PercentBarDrawable) tertiary;

                    // ObjectAnimator finds the setters for "startProgress" and "endProgress" by
                    // name and animates from the drawable's current redPercent and bluePercent.
                    // For example, a home share of 60 and an away share of 25 move the two values
                    // to 60 and 25 over 1000 ms.
                    ObjectAnimator homeAnim = ObjectAnimator.ofInt(barDrawable, "startProgress", new int[]{barDrawable.redPercent, homeWonPct});

                    ObjectAnimator awayAnim = ObjectAnimator.ofInt(barDrawable, "endProgress", new int[]{barDrawable.bluePercent, awayWonPct});

                    homeAnim.setDuration(1000L);
                    awayAnim.setDuration(1000L);

                    // The delegates get index 0 for the home animator and 1 for the away animator.
                    homeAnim.addUpdateListener(new AnimatorDelegate(barDrawable, 0));
                    awayAnim.addUpdateListener(new AnimatorDelegate(barDrawable, 1));

                    homeAnim.start();
                    awayAnim.start();

                    H2H h2H4 = ((Statistics) auxiliary).getH2H();
                    String homeWins;
                    if (h2H4 != null) {
                        homeWins = String.valueOf(h2H4.getHWon());
                    } else {
                        homeWins = "0";
                    }

                    viewBinding.tvHomeWonCount.setText(homeWins);
                    H2H h2H5 = ((Statistics) auxiliary).getH2H();
                    if (h2H5 != null) {
                        homeWonPct = h2H5.getHWonPct();
                    } else {
                        homeWonPct = 0;
                    }

                    // A percentage of 60 is shown as "60%".
                    viewBinding.tvHomeWonPercentage.setText(homeWonPct + "%");
                    H2H h2H6 = ((Statistics) auxiliary).getH2H();
                    String draws;
                    if (h2H6 != null) {
                        draws = String.valueOf(h2H6.getDraw());
                    } else {
                        draws = "0";
                    }

                    viewBinding.tvDrawCount.setText(draws);
                    H2H h2H7 = ((Statistics) auxiliary).getH2H();
                    if (h2H7 != null) {
                        // homeWonPct is reused here to hold the draw percentage, so after this
                        // line it no longer holds the home value.
                        homeWonPct = h2H7.getDrwPct();
                    } else {
                        homeWonPct = 0;
                    }

                    viewBinding.tvDrawPercentage.setText(homeWonPct + "%");
                    H2H h2H8 = ((Statistics) auxiliary).getH2H();
                    String awayWins;
                    if (h2H8 != null) {
                        awayWins = String.valueOf(h2H8.getAWon());
                    } else {
                        awayWins = "0";
                    }

                    viewBinding.tvAwayWonCount.setText(awayWins);
                    H2H h2H9 = ((Statistics) auxiliary).getH2H();
                    if (h2H9 != null) {
                        awayWonPct = h2H9.getAWonPct();
                    } else {
                        awayWonPct = 0;
                    }

                    // awayWonPct is read again from H2H here, giving the same value the away
                    // animator used.
                    viewBinding.tvAwayWonPercentage.setText(awayWonPct + "%");
                    return;
                case 1:
                    LayoutImageBaseBinding viewBinding2 = (LayoutImageBaseBinding) binding;
                    this.binding = viewBinding2;
                    // Both single-click listeners ignore repeat taps within 500 ms, and
                    // ClickHandler receives index 0 for the more icon and 1 for the layout.
                    app.ui.support.SingleClickKt.setOnSingleClickListener(viewBinding2.ivMore, 500, null, new ClickHandler(this,  0));
                    app.ui.support.SingleClickKt.setOnSingleClickListener(viewBinding2.layout, 500, null, new ClickHandler( this,  1));
                    ConstraintLayout clReadAll = viewBinding2.layout;
                    List<?> dataList = (List<?>) data;

                    // A null or empty list hides the read-all layout; one or more entries show it.
                    boolean isNotEmpty = true;
                    if (dataList == null || dataList.isEmpty())
                        isNotEmpty = false;

                    Views.showIf(clReadAll, isNotEmpty);
                    // The whole row also gets a plain click listener with selector 3, separate
                    // from the single-click handlers above.
                    View.OnClickListener onClickListener = new ParticipatingGamesToolbarClickListener(3, this);
                    viewBinding2.getRoot().setOnClickListener(onClickListener);
                    return;

                case 2:
                    TickerBinding viewBinding3 = (TickerBinding) binding;
                    this.binding = viewBinding3;
                    Context context3 = viewBinding3.tvMini.getContext();
                    // The same bold font is applied to both jackpot tickers.
                    Typeface typeface = ResourcesCompat.getFont(context3, R.font.sf_pro_text_bold);

                    viewBinding3.tvMini.setTypeface(typeface);
                    viewBinding3.tvMinor.setTypeface(typeface);

                    // The character list tells TickerView which characters it can scroll through,
                    // here digits, the dollar sign and the dot.
                    viewBinding3.tvMini.setCharacterLists("$.0123456789");
                    viewBinding3.tvMinor.setCharacterLists("$.0123456789");

                    viewBinding3.tvMini.setAnimationDuration(1000L);
                    viewBinding3.tvMinor.setAnimationDuration(1000L);

                    viewBinding3.tvMinor.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);
                    viewBinding3.tvMini.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);
                    View root = viewBinding3.getRoot();
                    app.ui.support.SingleClickKt.setOnSingleClickListener(root, 500, null, (kotlin.jvm.functions.Function1) new ProductClickLambda(
                            1, this));

                    // Applies the banner held in tertiary now that the binding is stored; a null
                    // banner leaves the row as inflated.
                    updateJackpotBanner((JackpotBanner)tertiary);
                    return;

                default:
                    FilteredDateBaseBinding viewBinding4 = (FilteredDateBaseBinding) binding;
                    this.binding = viewBinding4;
                    // Redraws the dates held in auxiliary and tertiary. A row built with the
                    // JalroToAction constructor has both null, so updateDateRange returns at once
                    // and the text keeps its inflated value.
                    updateDateRange((Date) auxiliary, (Date) tertiary);
                    View.OnClickListener dateFilterClickListener = new ParticipatingGamesToolbarClickListener(13, this);
                    viewBinding4.getRoot().setOnClickListener(dateFilterClickListener);
                    return;
            }
        }

    /**
     * tertiary is written before any check, so a banner passed before bind is still applied when
     * bind runs.
     */
    public final void updateJackpotBanner(JackpotBanner banner)
    {
        tertiary = banner;
        TickerBinding tickerBinding = (TickerBinding) binding;
        // Without a stored binding or with a null banner, nothing on screen changes.
        if (tickerBinding != null && banner != null) {
            View rootView = tickerBinding.getRoot();
            ViewGroup.LayoutParams layoutParams = tickerBinding.getRoot().getLayoutParams();
            // WRAP_CONTENT lets the row grow to fit the banner.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rootView.setLayoutParams(layoutParams);
            ImageView ivJackpotBackground = tickerBinding.ivJackpotBackground;
            ivJackpotBackground.setVisibility(View.VISIBLE);
            SbkUtils.loadImage(ivJackpotBackground, banner.getJackpotBannerUrl());
            TickerView tvMinor = tickerBinding.tvMinor;
            // Setting "0.00" without animation first makes the next setText scroll up from zero,
            // e.g. from "0.00" to "$120.50".
            tvMinor.setText("0.00", false);
            tvMinor.setText(banner.getMinorJackpotAmount());
            CharSequence minorJackpotAmount = banner.getMinorJackpotAmount();
            // An empty or null amount hides its ticker.
            tvMinor.setVisibility(minorJackpotAmount != null && minorJackpotAmount.length() > 0 ? View.VISIBLE : View.GONE);
            TickerView tvMini = tickerBinding.tvMini;
            tvMini.setText("0.00", false);
            tvMini.setText(banner.getMiniJackpotAmount());
            CharSequence miniJackpotAmount = banner.getMiniJackpotAmount();
            tvMini.setVisibility(miniJackpotAmount != null && miniJackpotAmount.length() > 0 ? View.VISIBLE : View.GONE);
            // When both amounts are visible the divider keeps its layout.
            if (tvMini.getVisibility() == View.VISIBLE && tvMinor.getVisibility() == View.VISIBLE) {
                return;
            }

            // With only one jackpot amount shown, the divider's bias is reset.
            ViewGroup.LayoutParams dividerParams = tickerBinding.dividerView.getLayoutParams();
            LayoutParams constraintParams;
            if (dividerParams instanceof LayoutParams) {
                constraintParams = (LayoutParams) dividerParams;
            } else {
                constraintParams = null;
            }

            // The bias is only written when the divider's params are ConstraintLayout params;
            // other params are left as they are.
            if (constraintParams != null) {
                constraintParams.horizontalBias = 0.0F;
            }
        }
    }

    /**
     * Both dates are needed to draw. A null start returns without storing anything, and a null end
     * stores only the start.
     */
    public final void updateDateRange(Date start, Date end)
    {
        if (start == null) {
            return;
        }
        auxiliary = start;
        if (end == null) {
            return;
        }
        tertiary = end;
        // Before bind has stored a binding, the dates are only kept for the next bind.
        FilteredDateBaseBinding dateBinding = (FilteredDateBaseBinding) binding;
        if (dateBinding != null) {
            String text;
            // The range counts as one day when both dates give the same formatIsoDate string.
            if (Objects.equals(SbkUtils.formatIsoDate(start), SbkUtils.formatIsoDate(end))) {
                Calendar now = Calendar.getInstance();
                Calendar c = Calendar.getInstance();
                now.setTime(new Date());
                c.setTime(start);
                // Calendar fields 1 and 6 are YEAR and DAY_OF_YEAR, so the today summary appears
                // only when that single day is today. A single day in the past falls through to
                // the "start ~ end" text instead.
                if (now.get(1) == c.get(1) && now.get(6) == c.get(6)) {
                    text = dateBinding.getRoot().getContext().getString(R.string.statement_today_summary);
                } else {
                    text = CommonUtils2.concatThree(SbkUtils.formatDateTimeDefault(start, false, false, false, 30), " ~ ", SbkUtils.formatDateTimeDefault(end, false, false, false, 30));
                }
            } else {
                // Ranges of more than one day, for example the first to the seventh of a month,
                // show both ends joined by " ~ ".
                text = CommonUtils2.concatThree(SbkUtils.formatDateTimeDefault(start, false, false, false, 30), " ~ ", SbkUtils.formatDateTimeDefault(end, false, false, false, 30));
            }
            dateBinding.tvFilteredDate.setText(text);
        }
    }

    /**
     * Builds a jackpot row (type 2), with the dispatcher in auxiliary and the banner in tertiary.
     */
    public DetailsBindingItem(GameListType p0, LambdaDispatcher p1, JackpotBanner p2)
    {
        super();
        data = p0;

        itemType = 2;
        auxiliary = p1;
        tertiary = p2;
    }
    /**
     * Builds a head-to-head row (type 0); tertiary stays null until bind creates the progress
     * drawable.
     */
    public DetailsBindingItem(EuroMatchesDetails details, Statistics statistics) {
        super();

        data = details;
        itemType = 0;
        auxiliary = statistics;
    }
    /**
     * Builds a promotion header row (type 1). Its list decides whether the read-all layout is
     * shown.
     */
    public DetailsBindingItem(List data, ProfileFragmentAction clickListener, ProfileFragmentHandler profileClickHandler)
    {
        super();

        itemType = 1;

        this.data = data;
        auxiliary = clickListener;
        tertiary = profileClickHandler;
    }

    /**
     * Jackpot row without a banner; updateJackpotBanner can supply one later.
     */
    public DetailsBindingItem(GameListType gameListType, LambdaDispatcher listener)
    {
        this(gameListType, listener, (JackpotBanner)null);
    }

    /**
     * Builds a date filter row (type 3). auxiliary and tertiary start null, so no dates are shown
     * until updateDateRange receives both.
     */
    public DetailsBindingItem(JalroToAction onClick)
    {
        super();
        itemType = 3;

        data = onClick;
    }

    /**
     * itemType 3 and any other value not listed fall to the date filter layout, matching the
     * default branch of bind.
     */
    @Override
    public final int getLayout()
    {
        switch (itemType)
        {
            case 0:
                return R.layout.item_event_euro_match_statistics_h2h;
            case 1:
                return R.layout.item_profile_promotion_notifcation_header;
            case 2:
                return R.layout.item_product_game_jackpot;
            default:
                return R.layout.item_statement_date_filter;
        }
    }
}
