/*
 * Binds one Euro match card. Binding first resets every view that a match state may show, then
 * fills names, goals and handicap "like" percentages. It then branches on match status: not
 * started shows a kickoff label or a live countdown, penalty kick shows up to five penalty markers
 * per side, and any other status shows live info with play time plus corner and red-card badges.
 * The countdown is a Runnable posted to the card's root view and held in countdownTask.
 * clearCountdown removes it on each rebind and on recycle or unbind, and hasSameContentAs carries
 * it over from the item it is compared with. Row identity is the match id; content equality is
 * matchData equality.
 */
package app.euro;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import app.betting.ServiceProvider;
import app.databinding2.EuroMatchItemBinding;
import app.databinding2.LabelBinding;
import app.sbk.util.SbkUtils;
import app.popup.NoOpLambda;
import kotlin.jvm.internal.Intrinsics;

import app.ui.support.SingleClickKt;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.v9.app.common.view.V9TextView;
import com.v9.app.data.services.model.response.euro.banner.AsianHandicap;
import com.v9.app.data.services.model.response.euro.banner.EuroMatchesDetails;
import com.v9.app.data.services.model.response.euro.banner.PK;
import com.v9.app.domain.type.EuroMatchStatus;
import com.selvenia.v9.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.Views;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.GroupieViewHolder;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.euro.KickoffCountdown;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EuroMatchCardItem extends DataBindingItem implements KoinComponent {

    /**
     * Set to ServiceProvider.TWELVE by the constructor.
     */
    public final Function0 extraSource;

    /**
     * Drives every view in bind. Its equality decides hasSameContentAs, and its MID decides
     * isSameAs.
     */
    public final EuroMatchesDetails matchData;

    /**
     * Invoked with matchData when btnBet is tapped. The constructor sets it to the shared
     * NoOpLambda instance, and the field is final.
     */
    public final Function1 onBetClick;

    /**
     * Invoked with matchData when btnState is tapped. Like onBetClick, it is fixed to
     * NoOpLambda.INSTANCE.
     */
    public final Function1 onStatsClick;

    /**
     * The countdown posted to the root view while a not-started match is in the starting-soon
     * case; it is null when none is pending. It must be removed through clearCountdown before the
     * card is rebound or recycled, or a pending post can still run against a reused view.
     */
    public Runnable countdownTask;

    public EuroMatchCardItem(EuroMatchesDetails matchData) {
        Intrinsics.checkNotNullParameter(matchData, "data");
        NoOpLambda statsClick = NoOpLambda.INSTANCE;
        NoOpLambda betClick = NoOpLambda.INSTANCE;
        ServiceProvider countdownProvider = ServiceProvider.TWELVE;
        this.matchData = matchData;
        this.onStatsClick = statsClick;
        this.onBetClick = betClick;
        this.extraSource = countdownProvider;
    }

    /**
     * Removes pending posts of the current task from the bound root and always drops the
     * reference. With no binding, only the reference is cleared.
     */
    public final void clearCountdown() {
        View root;
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null && (root = viewDataBinding.getRoot()) != null) {
            root.removeCallbacks(this.countdownTask);
        }
        this.countdownTask = null;
    }

    /**
     * Inflates one penalty layout per item into the home or away row. Each item binds its own
     * views before the root is added. Nothing happens when the card has no binding. Callers must
     * empty the rows first (bind does this), or markers pile up across binds.
     */
    public final void addPenaltyViews(ArrayList<EuroPenaltyItem> items, boolean isHome) {
        EuroMatchItemBinding boundBinding = (EuroMatchItemBinding) this.binding;
        if (boundBinding != null) {
            for (EuroPenaltyItem penaltyItem : items) {
                LinearLayoutCompat llHomePenalty = boundBinding.llHomePenalty;
                LinearLayoutCompat llAwayPenalty = boundBinding.llAwayPenalty;
                // The inflater comes from the target row's context, so the markers get that row's
                // theme.
                LayoutInflater inflater = LayoutInflater.from(isHome ? llHomePenalty.getContext() : llAwayPenalty.getContext());
                LinearLayoutCompat parent = isHome ? llHomePenalty : llAwayPenalty;
                // attachToRoot is false, so the parent only supplies layout params; the explicit
                // addView below does the attaching.
                LabelBinding inflate = DataBindingUtil.inflate(inflater, R.layout.item_event_euro_penalty, parent, false,
                        DataBindingUtil.getDefaultComponent());
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026 false,\n                )");
                penaltyItem.bindPenaltyViews(inflate);
                View root = inflate.getRoot();
                if (isHome) {
                    llHomePenalty.addView(root);
                    continue;
                }
                llAwayPenalty.addView(root);
            }
        }
    }

    /**
     * Another card is compared by matchData equality; any other item type falls back to equals.
     */
    @Override
    public boolean hasSameContentAs(Item diffableItem) {
        EuroMatchCardItem item = null;
        Intrinsics.checkNotNullParameter(diffableItem, "other");
        if (diffableItem instanceof EuroMatchCardItem) {
            item = (EuroMatchCardItem) diffableItem;
        }
        if (item != null) {
            // Taking over the compared card's pending countdown lets this item's clearCountdown
            // stop a task that the other instance posted on the same row.
            this.countdownTask = item.countdownTask;
            return Intrinsics.areEqual(item.matchData, this.matchData);
        }
        return equals(diffableItem);
    }

    @Override
    public boolean isSameAs(Item diffableItem) {
        EuroMatchCardItem item = null;
        Intrinsics.checkNotNullParameter(diffableItem, "other");
        if (diffableItem instanceof EuroMatchCardItem) {
            item = (EuroMatchCardItem) diffableItem;
        }
        if (item != null) {
            // The same match id means the same row, so a changed score is treated as a content
            // change of that row rather than a remove and an insert.
            return item.matchData.getMID() == this.matchData.getMID();
        }
        return super.isSameAs(diffableItem);
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, int position) {
        Intrinsics.checkNotNullParameter(viewDataBinding, "viewBinding");
        EuroMatchItemBinding trim = (EuroMatchItemBinding) viewDataBinding;
        // The binding is stored before clearCountdown runs, so the removal targets this binding's
        // root and happens before a new countdown may be posted below.
        this.binding = trim;
        clearCountdown();
        // Reset phase: recycled views keep the state of whatever match they showed last, so every
        // view a status branch might reveal is put back to its default here.
        if (this.binding != null) {
            EuroMatchItemBinding boundBinding = (EuroMatchItemBinding) this.binding;
            LinearLayoutCompat llHomePenalty = boundBinding.llHomePenalty;
            // Emptied so addPenaltyViews never appends to markers from an earlier bind.
            llHomePenalty.removeAllViews();
            LinearLayoutCompat llAwayPenalty = boundBinding.llAwayPenalty;
            llAwayPenalty.removeAllViews();
            ConstraintLayout clHomeInfoScoring = boundBinding.clHomeInfoScoring;
            Intrinsics.checkNotNullExpressionValue(clHomeInfoScoring, "clHomeInfoScoring");
            Views.show(clHomeInfoScoring);
            ConstraintLayout clAwayInfoScoring = boundBinding.clAwayInfoScoring;
            Intrinsics.checkNotNullExpressionValue(clAwayInfoScoring, "clAwayInfoScoring");
            Views.show(clAwayInfoScoring);
            View tvTeamHomeCorner = boundBinding.tvTeamHomeCorner;
            Intrinsics.checkNotNullExpressionValue(tvTeamHomeCorner, "tvTeamHomeCorner");
            // View.INVISIBLE hides the badge but keeps its space in the
            // layout.
            tvTeamHomeCorner.setVisibility(View.INVISIBLE);
            View tvTeamAwayCorner = boundBinding.tvTeamAwayCorner;
            Intrinsics.checkNotNullExpressionValue(tvTeamAwayCorner, "tvTeamAwayCorner");
            tvTeamAwayCorner.setVisibility(View.INVISIBLE);
            View tvTeamHomeRedCard = boundBinding.tvTeamHomeRedCard;
            Intrinsics.checkNotNullExpressionValue(tvTeamHomeRedCard, "tvTeamHomeRedCard");
            tvTeamHomeRedCard.setVisibility(View.INVISIBLE);
            View tvTeamAwayRedCard = boundBinding.tvTeamAwayRedCard;
            Intrinsics.checkNotNullExpressionValue(tvTeamAwayRedCard, "tvTeamAwayRedCard");
            tvTeamAwayRedCard.setVisibility(View.INVISIBLE);
            V9TextView tvStartingSoon = boundBinding.tvStartingSoon;
            Intrinsics.checkNotNullExpressionValue(tvStartingSoon, "tvStartingSoon");
            Views.hide(tvStartingSoon);
            V9TextView tvStartingSoonTimer = boundBinding.tvStartingSoonTimer;
            Intrinsics.checkNotNullExpressionValue(tvStartingSoonTimer, "tvStartingSoonTimer");
            Views.hide(tvStartingSoonTimer);
            V9TextView tvUpComingDateTime = boundBinding.tvUpComingDateTime;
            Intrinsics.checkNotNullExpressionValue(tvUpComingDateTime, "tvUpComingDateTime");
            Views.hide(tvUpComingDateTime);
            // The penalty rows and play time become invisible but keep their space, unlike the
            // hidden live-info block.
            llHomePenalty.setVisibility(View.INVISIBLE);
            llAwayPenalty.setVisibility(View.INVISIBLE);
            View clPlayTime = boundBinding.clPlayTime;
            Intrinsics.checkNotNullExpressionValue(clPlayTime, "clPlayTime");
            clPlayTime.setVisibility(View.INVISIBLE);
            ConstraintLayout clLiveInfo = boundBinding.clLiveInfo;
            Intrinsics.checkNotNullExpressionValue(clLiveInfo, "clLiveInfo");
            Views.hide(clLiveInfo);
        }
        EuroMatchesDetails euroMatchesDetails = this.matchData;
        trim.tvHomeName.setText(euroMatchesDetails.getHName());
        trim.tvAwayName.setText(euroMatchesDetails.getAName());
        trim.tvScoreHome.setText(euroMatchesDetails.getHGoal());
        trim.tvScoreAway.setText(euroMatchesDetails.getAGoal());
        // Handicap percentages come from the first AsianHandicap entry. A null or empty list makes
        // both sides 0, shown as "0%".
        List<AsianHandicap> fahList = euroMatchesDetails.getFAHList();
        Integer num = 0;
        AsianHandicap firstOrNull = fahList != null ? CollectionsKt.firstOrNull(fahList) : null;
        // For example, a first entry with h_hd_pc 62 shows "62%"; with no entry it shows "0%".
        trim.tvLikeHome.setText(((firstOrNull != null ? Integer.valueOf(firstOrNull.getH_hd_pc()) : num) + "%"));
        List<AsianHandicap> fahList2 = euroMatchesDetails.getFAHList();
        AsianHandicap firstOrNull2 = fahList2 != null ? CollectionsKt.firstOrNull(fahList2) : null;
        trim.tvLikeAway.setText(((firstOrNull2 != null ? Integer.valueOf(firstOrNull2.getA_hd_pc()) : num) + "%"));
        List<AsianHandicap> fahList3 = euroMatchesDetails.getFAHList();
        AsianHandicap firstOrNull3 = fahList3 != null ? CollectionsKt.firstOrNull(fahList3) : null;
        int homePercent = firstOrNull3 != null ? firstOrNull3.getH_hd_pc() : 0;
        List<AsianHandicap> fahList4 = euroMatchesDetails.getFAHList();
        AsianHandicap firstOrNull4 = fahList4 != null ? CollectionsKt.firstOrNull(fahList4) : null;
        int awayPercent = firstOrNull4 != null ? firstOrNull4.getA_hd_pc() : 0;
        LottieAnimationView lottieLikeHome = trim.lottieLikeHome;
        LottieAnimationView lottieLikeAway = trim.lottieLikeAway;
        // The side with the higher percentage gets the animated thumb, and the other side gets the
        // static yellow icon. With 62 against 38, home animates. A tie, including 0 against 0 when
        // there is no handicap data, gives both sides the yellow icon.
        if (homePercent > awayPercent) {
            Intrinsics.checkNotNullExpressionValue(lottieLikeHome, "lottieLikeHome");
            app.euro.LikeIcons.showLikeIcon(lottieLikeHome, R.drawable.ic_sport_betting_like, R.raw.event_thumb);
            Intrinsics.checkNotNullExpressionValue(lottieLikeAway, "lottieLikeAway");
            app.euro.LikeIcons.showLikeIcon(lottieLikeAway, R.drawable.euro_ic_yellow_like, null);
        } else {
            Intrinsics.checkNotNullExpressionValue(lottieLikeHome, "lottieLikeHome");
            app.euro.LikeIcons.showLikeIcon(lottieLikeHome, R.drawable.euro_ic_yellow_like, null);
            Intrinsics.checkNotNullExpressionValue(lottieLikeAway, "lottieLikeAway");
            if (homePercent < awayPercent) {
                app.euro.LikeIcons.showLikeIcon(lottieLikeAway, R.drawable.ic_sport_betting_like, R.raw.event_thumb);
            } else {
                app.euro.LikeIcons.showLikeIcon(lottieLikeAway, R.drawable.euro_ic_yellow_like, null);
            }
        }
        String mStatus = euroMatchesDetails.getMStatus();
        // A not-started match hides both scoring blocks and shows at most one kickoff element,
        // chosen below.
        if (Intrinsics.areEqual(mStatus, EuroMatchStatus.NOT_STARTED.getStatus())) {
            ConstraintLayout clHomeInfoScoring2 = trim.clHomeInfoScoring;
            Intrinsics.checkNotNullExpressionValue(clHomeInfoScoring2, "clHomeInfoScoring");
            Views.hide(clHomeInfoScoring2);
            ConstraintLayout clAwayInfoScoring2 = trim.clAwayInfoScoring;
            Intrinsics.checkNotNullExpressionValue(clAwayInfoScoring2, "clAwayInfoScoring");
            Views.hide(clAwayInfoScoring2);
            String mTime2 = euroMatchesDetails.getMTime();
            // With no kickoff time, no kickoff label or countdown is shown.
            if (mTime2 != null && mTime2.length() != 0) {
                String mTime3 = euroMatchesDetails.getMTime();
                Date date = new Date();
                // The current device time is formatted in the same pattern as the kickoff string,
                // with no zone, in the default time zone. KickoffTiming.classify then compares the
                // two strings.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                String format = sdf.format(date);
                Intrinsics.checkNotNullExpressionValue(format, "sdf.format(date)");
                EuroMatchStatus matchStatus = KickoffTiming.classify(mTime3, format);
                // Branches on the raw ordinal of the classified status, so reordering
                // EuroMatchStatus constants changes which branch runs. Ordinals other than 10, 11
                // and 12 leave all kickoff views hidden.
                int n = matchStatus.ordinal();
                TextView tvUpComingDateTime2 = trim.tvUpComingDateTime;
                switch (n) {
                    case 11:
                        Intrinsics.checkNotNullExpressionValue(tvUpComingDateTime2, "tvUpComingDateTime");
                        Views.show(tvUpComingDateTime2);
                        // The two date-label cases differ only in the last two arguments passed to
                        // formatDateString.
                        tvUpComingDateTime2.setText(SbkUtils.formatDateString(euroMatchesDetails.getMTime(), false, true, false, 12));
                        break;
                    case 12:
                        V9TextView tvStartingSoon2 = trim.tvStartingSoon;
                        Intrinsics.checkNotNullExpressionValue(tvStartingSoon2, "tvStartingSoon");
                        Views.show(tvStartingSoon2);
                        V9TextView tvStartingSoonTimer2 = trim.tvStartingSoonTimer;
                        Intrinsics.checkNotNullExpressionValue(tvStartingSoonTimer2, "tvStartingSoonTimer");
                        Views.show(tvStartingSoonTimer2);
                        Date parseDate = SbkUtils.parseDate(euroMatchesDetails.getMTime(), false, 3);
                        // An unparseable kickoff time gives 0L, the epoch, as the countdown
                        // target.
                        long time = parseDate != null ? parseDate.getTime() : 0L;
                        this.countdownTask = new KickoffCountdown(time, trim.tvStartingSoonTimer);
                        // The task is kept in countdownTask before it is posted, so clearCountdown
                        // can cancel it on the next bind or on recycle.
                        trim.getRoot().post(this.countdownTask);
                        break;
                    case 10:
                        Intrinsics.checkNotNullExpressionValue(tvUpComingDateTime2, "tvUpComingDateTime");
                        Views.show(tvUpComingDateTime2);
                        tvUpComingDateTime2.setText(SbkUtils.formatDateString(euroMatchesDetails.getMTime(), false, true, true, 24));
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Penalty-kick state shows both penalty rows and the play-time block, with the time
            // label taken from the euro_pk string.
            boolean areEqual = Intrinsics.areEqual(mStatus, EuroMatchStatus.PENALTY_KICK.getStatus());
            V9TextView tvTime = trim.tvPlayTime;
            ConstraintLayout clPlayTime2 = trim.clPlayTime;
            if (areEqual) {
                LinearLayoutCompat llHomePenalty2 = trim.llHomePenalty;
                Intrinsics.checkNotNullExpressionValue(llHomePenalty2, "llHomePenalty");
                Views.show(llHomePenalty2);
                LinearLayoutCompat llAwayPenalty2 = trim.llAwayPenalty;
                Intrinsics.checkNotNullExpressionValue(llAwayPenalty2, "llAwayPenalty");
                Views.show(llAwayPenalty2);
                Intrinsics.checkNotNullExpressionValue(clPlayTime2, "clPlayTime");
                Views.show(clPlayTime2);
                tvTime.setText(tvTime.getContext().getString(R.string.euro_pk));
                List<PK> pkHome = euroMatchesDetails.getPkHome();
                Collection emptyPenalties = EmptyList.INSTANCE;
                Collection homeMapped;
                if (pkHome != null) {
                    // Only the first five penalties per side are shown; a list of 7 yields 5
                    // markers. A null list falls through to the empty list, so no markers are
                    // added.
                    Iterable<PK> homeTaken = (Iterable<PK>) CollectionsKt.take(pkHome, 5);
                    // The capacity is the source size when it is a Collection, else 10.
                    ArrayList homeList = new ArrayList(CollectionsKt.collectionSizeOrDefault(homeTaken, 10));
                    homeMapped = homeList;
                    for (PK penalty : homeTaken) {
                        homeList.add(new EuroPenaltyItem(penalty.getSequence(), penalty.getStatus()));
                    }
                } else {
                    homeMapped = emptyPenalties;
                }
                // Copied into a plain ArrayList because addPenaltyViews takes
                // ArrayList<EuroPenaltyItem>.
                ArrayList homePenalties = new ArrayList();
                homePenalties.addAll(homeMapped);
                addPenaltyViews(homePenalties, true);
                List<PK> pkAway = euroMatchesDetails.getPkAway();
                Collection awayMapped = emptyPenalties;
                if (pkAway != null) {
                    Iterable<PK> awayTaken = (Iterable<PK>) CollectionsKt.take(pkAway, 5);
                    ArrayList awayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(awayTaken, 10));
                    awayMapped = awayList;
                    for (PK penalty2 : awayTaken) {
                        awayList.add(new EuroPenaltyItem(penalty2.getSequence(), penalty2.getStatus()));
                    }
                }
                ArrayList awayPenalties = new ArrayList();
                awayPenalties.addAll(awayMapped);
                addPenaltyViews(awayPenalties, false);
            } else {
                // Any other status is treated as live. Live info and play time are shown; extra
                // time uses the euro_et string, and otherwise the period time comes from the match
                // data.
                boolean areEqual2 = Intrinsics.areEqual(mStatus, EuroMatchStatus.EXTRA_TIME.getStatus());
                ConstraintLayout clLiveInfo = trim.clLiveInfo;
                Intrinsics.checkNotNullExpressionValue(clLiveInfo, "clLiveInfo");
                Views.show(clLiveInfo);
                Intrinsics.checkNotNullExpressionValue(clPlayTime2, "clPlayTime");
                Views.show(clPlayTime2);
                String rBTimeWithPeriod;
                if (areEqual2) {
                    rBTimeWithPeriod = tvTime.getContext().getString(R.string.euro_et);
                } else {
                    rBTimeWithPeriod = euroMatchesDetails.getRBTimeWithPeriod();
                }
                tvTime.setText(rBTimeWithPeriod);
                EuroMatchItemBinding boundBinding2 = (EuroMatchItemBinding) this.binding;
                if (boundBinding2 != null) {
                    Integer rBTimeStatus = euroMatchesDetails.getRBTimeStatus();
                    if (rBTimeStatus != null) {
                        rBTimeStatus.intValue();
                    }
                    // True when any of the four counts is positive. It is passed with each badge's
                    // own count check to Views.showIf. For example, 3 home corners and nothing
                    // else gives true for all four badges, but only the home corner flag is true.
                    boolean hasStats = euroMatchesDetails.getHCorner() > 0 || euroMatchesDetails.getACorner() > 0 || euroMatchesDetails.getHRedCard() > 0 || euroMatchesDetails.getARedCard() > 0;
                    V9TextView tvTeamHomeCorner2 = boundBinding2.tvTeamHomeCorner;
                    Intrinsics.checkNotNullExpressionValue(tvTeamHomeCorner2, "tvTeamHomeCorner");
                    Views.showIf(tvTeamHomeCorner2, euroMatchesDetails.getHCorner() > 0, hasStats);
                    V9TextView tvTeamAwayCorner2 = boundBinding2.tvTeamAwayCorner;
                    Intrinsics.checkNotNullExpressionValue(tvTeamAwayCorner2, "tvTeamAwayCorner");
                    Views.showIf(tvTeamAwayCorner2, euroMatchesDetails.getACorner() > 0, hasStats);
                    tvTeamHomeCorner2.setText(String.valueOf(euroMatchesDetails.getHCorner()));
                    tvTeamAwayCorner2.setText(String.valueOf(euroMatchesDetails.getACorner()));
                    V9TextView tvTeamHomeRedCard2 = boundBinding2.tvTeamHomeRedCard;
                    Intrinsics.checkNotNullExpressionValue(tvTeamHomeRedCard2, "tvTeamHomeRedCard");
                    Views.showIf(tvTeamHomeRedCard2, euroMatchesDetails.getHRedCard() > 0, hasStats);
                    V9TextView tvTeamAwayRedCard2 = boundBinding2.tvTeamAwayRedCard;
                    Intrinsics.checkNotNullExpressionValue(tvTeamAwayRedCard2, "tvTeamAwayRedCard");
                    Views.showIf(tvTeamAwayRedCard2, euroMatchesDetails.getARedCard() > 0, hasStats);
                    tvTeamHomeRedCard2.setText(String.valueOf(euroMatchesDetails.getHRedCard()));
                    tvTeamAwayRedCard2.setText(String.valueOf(euroMatchesDetails.getARedCard()));
                }
            }
        }
        ImageView ivViewStats = trim.ivStats;
        // The stats icon is reloaded through Glide on every bind.
        Glide.with(ivViewStats).load(R.drawable.euro_ic_stats).into(ivViewStats);
        LinearLayoutCompat btnState = trim.btnState;
        Intrinsics.checkNotNullExpressionValue(btnState, "btnState");
        // Variant 0 routes the stats button to onStatsClick, and variant 1 routes the bet button
        // to onBetClick, each with this card's matchData.
        SingleClickKt.setOnSingleClickListener(btnState, 500, null, new EuroClickListener(this, 0));
        LinearLayoutCompat btnBet = trim.btnBet;
        Intrinsics.checkNotNullExpressionValue(btnBet, "btnBet");
        SingleClickKt.setOnSingleClickListener(btnBet, 500, null, new EuroClickListener(this, 1));
    }

    @Override
    public int getLayout() {
        return R.layout.item_event_euro;
    }

    @Override
    public Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    /**
     * Unbind goes through recycleBinding, so both paths stop the countdown.
     */
    @Override
    public void unbind(GroupieViewHolder itemHolder) {
        recycleBinding(itemHolder);
    }

    @Override
    public void recycleBinding(GroupieViewHolder leagueDetailsViewHolder) {
        Intrinsics.checkNotNullParameter(leagueDetailsViewHolder, "viewHolder");
        // The countdown is cleared before the superclass handles the holder, while this.binding
        // still refers to the root the task was posted to.
        clearCountdown();
        super.recycleBinding(leagueDetailsViewHolder);
    }
}
