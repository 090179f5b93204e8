/*
 * Binds one Event into a list row through Groupie's data-binding item: team logos and names,
 * competition, scores with the leader highlighted, and a time label. Row identity follows the
 * event ID, while content comparison first copies the other item's last clock text into this one.
 * In mode 1 the label is a clock advanced by the seconds timeProvider returns on top of the last
 * known time, with lastElapsed and lastTime holding that state between binds.
 */
package app.ui.popular;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.ItemPopularBinding;

import com.n8.sbk.model.sbkmodel.im.Event;
import com.selvenia.v9.R;


import java.util.Arrays;
import java.util.List;

import app.util.AppConfig;
import app.util.UiHelper;

import kotlin.collections.CollectionsKt;

import com.xwray.groupie.Item;

import app.ui.click.ClickDispatcher;

import app.velderio.ui.DispatchFunction;
import app.velderio.ui.SportBookLobbyTask2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.sbk.util2.OddsFormatter;
import dates.DateFormatter;

import com.xwray.groupie.databinding.BindableItem;

public final class PopularEventItem extends BindableItem {
    public static final int INITIAL_STATE = 0;

    public final Event event;
    /**
     * Only the value 1 turns on the running clock in bind; any other value shows the formatted
     * time as is.
     */
    public final int mode;
    public final Function2 clickHandler;
    public final Function0 timeProvider;
    /**
     * Empty means not yet seeded; bind fills both from the first formatted time it sees.
     */
    public String lastElapsed;
    public String lastTime;

    public PopularEventItem(Event event, int i, DispatchFunction dispatchFunction, SportBookLobbyTask2 sportBookLobbyTask2) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
        this.mode = i;
        this.clickHandler = dispatchFunction;
        this.timeProvider = sportBookLobbyTask2;
        this.lastElapsed = "";
        this.lastTime = "";
    }



    @Override
    public final int getLayout() {
        return R.layout.n8sbk_item_popular;
    }

    @Override
    public final boolean isSameAs(Item other) {
        Intrinsics.checkNotNullParameter(other, "other");
        PopularEventItem item = other instanceof PopularEventItem ? (PopularEventItem) other : null;
        // Two popular items match when their event IDs are equal; any other item type falls back
        // to the base comparison.
        return item != null ? item.event.getEventId() == this.event.getEventId() : super.isSameAs(other);
    }

    @Override
    public final boolean hasSameContentAs(Item other) {
        Intrinsics.checkNotNullParameter(other, "other");
        PopularEventItem item = other instanceof PopularEventItem ? (PopularEventItem) other : null;
        if (item != null) {
            // Runs before the equality check, so even when the items differ this item takes over
            // the other's last displayed clock.
            this.lastElapsed = item.lastElapsed;
        }
        return equals(other);
    }

    @Override
    public final void bind(ViewDataBinding viewBinding, int i) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        ItemPopularBinding itemPopularBinding = (ItemPopularBinding) viewBinding;
        itemPopularBinding.getRoot().setOnClickListener(new ClickDispatcher(this, i, 25));
        ImageView homeLogo = itemPopularBinding.homeLogo;
        // The placeholder goes in first so a reused view does not show the previous row's logo
        // before loadImage replaces it.
        homeLogo.setImageResource(R.drawable.n8sbk_ic_time_league_placeholder);
        ImageView awayLogo = itemPopularBinding.awayLogo;
        awayLogo.setImageResource(R.drawable.n8sbk_ic_time_league_placeholder);
        UiHelper uiHelper = UiHelper.INSTANCE;
        UiHelper.loadImage(AppConfig.teamLogoUrl + this.event.getHomeTeamId() + ".png", homeLogo, 12);
        UiHelper.loadImage(AppConfig.teamLogoUrl + this.event.getAwayTeamId() + ".png", awayLogo, 12);
        itemPopularBinding.homeTeamName.setText(this.event.getHomeTeam());
        String competitionName = this.event.getCompetition().getCompetitionName();
        TextView competitionView = itemPopularBinding.competitionName;
        competitionView.setText(competitionName);
        itemPopularBinding.awayTeamName.setText(this.event.getAwayTeam());
        TextView homeScore = itemPopularBinding.homeScoreView;
        homeScore.setText(String.valueOf(this.event.getHomeScore()));
        TextView awayScore = itemPopularBinding.awayScoreView;
        awayScore.setText(String.valueOf(this.event.getAwayScore()));
        // Both scores are reset to white on every bind because rows are reused; then only the
        // higher one turns gold, e.g. 2-1 makes home gold and 1-1 leaves both white.
        UiHelper.setTextColorRes(awayScore, R.color.n8sbk_text_white_1);
        UiHelper.setTextColorRes(homeScore, R.color.n8sbk_text_white_1);

        if (this.event.getHomeScore() != this.event.getAwayScore()) {
            if (this.event.getHomeScore() > this.event.getAwayScore()) {
                UiHelper.setTextColorRes(homeScore, R.color.n8sbk_text_dark_gold);
            } else {
                UiHelper.setTextColorRes(awayScore, R.color.n8sbk_text_dark_gold);
            }
        }

        TextView timeView = itemPopularBinding.timeView;
        String rBTime = this.event.getRBTime();
        if (rBTime != null) {
            timeView.setText(OddsFormatter.formatRbTime(this.event.getRBTime()));
            // Only mode 1 items whose time string contains a digit get the running clock; others
            // keep the formatted text set just above.
            if (mode == 1 && OddsFormatter.containsDigit(this.event.getRBTime())) {
                String s = OddsFormatter.formatRbTime(this.event.getRBTime());

                System.out.println((Object) ("x:" + timeProvider.invoke() + "  " + s + "  " + this.lastElapsed));
                if (this.lastElapsed.length() == 0) {
                    this.lastElapsed = s;
                }

                if (this.lastTime.length() == 0) {
                    this.lastTime = s;
                }
                // When the provider reports 0, lastTime is reset to the later of the new time and
                // the last displayed clock, compared with compareTo, so the shown clock does not
                // step back; e.g. a new 12:40 against a shown 12:55 keeps 12:55.
                if (((Number) timeProvider.invoke()).intValue() == 0) {
                    if (OddsFormatter.extractClock(s).compareTo(OddsFormatter.extractClock(this.lastElapsed)) < 0) {
                        this.lastTime = this.lastElapsed;
                        System.out.println((Object) "getPopularElapsedSecond22:" + this.lastTime);

                    } else {
                        this.lastTime = s;
                    }
                }

                // The clock part of lastTime is split on ':' into minutes and optional seconds;
                // missing seconds count as 0, and the minutes text must parse as an integer or
                // parseInt throws.
                List parts = kotlin.text.StringsKt.split(OddsFormatter.extractClock(OddsFormatter.formatRbTime(this.lastTime)), new String[]{":"}, false, 0);
                int minutes = Integer.parseInt((String) parts.get(0));
                String secondsPart = (String) CollectionsKt.getOrNull(parts, 1);
                int seconds = secondsPart != null ? Integer.parseInt(secondsPart) : 0;

                // Adds the provider's elapsed seconds to the last known mm:ss time.
                int popularElapsedSecond = ((Number) timeProvider.invoke()).intValue() + seconds;
                // Seconds overflow carries into minutes: a base of 12:50 with 25 provider seconds
                // gives 75, so 15 seconds and 13 minutes, formatted 13:15.
                int secondOfMinute = popularElapsedSecond % 60;
                int totalMinutes = (popularElapsedSecond / 60) + minutes;
                String previousTime = this.lastTime;
                String formatted = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(totalMinutes), Integer.valueOf(secondOfMinute)}, 2));
                Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");

                // Only the text after the first space of lastTime is replaced, so "P 12:50"
                // becomes "P 13:15"; with no space the whole label is the new clock. Saving it in
                // lastElapsed makes it the floor for the next reset.
                String displayTime = kotlin.text.StringsKt.replaceAfter(previousTime, " ", formatted, formatted);
                timeView.setText(displayTime);
                this.lastElapsed = displayTime;
            }
        } else {
            timeView.setText(DateFormatter.formatDate(this.event.getEventDate()));
        }
    }
}
