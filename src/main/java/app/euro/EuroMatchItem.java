/*
 * A single item class that covers four Euro detail rows, chosen by variant. Variant 0 is a
 * fixtures container that dispatches taps, 1 is a tutorial switch that forwards its checked state,
 * 2 is a statistics summary with defaults for missing data, and 3 shows the two team icons. The
 * public constructors fix which payload type goes with which variant. bind and getLayout switch on
 * that same variant, so each cast in bind matches the payload and the layout's binding class.
 */
package app.euro;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import app.betting.ServiceProvider;
import app.util.Views;
import app.databinding2.ContainerBaseBinding;
import app.databinding2.DualIconBinding;
import app.databinding2.MatchSummaryBaseBinding;
import app.databinding2.SwitchBinding;
import app.euro.details.EuroDetailsLambda;
import app.dispatch3.SwitchDispatcher;
import kotlin.jvm.internal.Intrinsics;

import app.ui.support.SingleClickKt;

import com.bumptech.glide.Glide;
import com.v9.app.data.services.model.response.euro.banner.EuroMatchesDetails;
import com.v9.app.data.services.model.response.euro.matchdetails.Statistics;
import com.v9.app.data.services.model.response.euro.matchdetails.Summary;
import com.v9.app.data.services.model.response.euro.matchdetails.WeatherSummaryData;
import com.selvenia.v9.R;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class EuroMatchItem extends DataBindingItem implements KoinComponent {
    /**
     * 0 for fixtures, 1 for the switch, 2 for the summary, 3 for team icons. Any value not handled
     * explicitly takes the default branch, which the constructors only reach with 3.
     */
    public final int variant;
    /**
     * Its type follows the variant: ServiceProvider for 0, EuroDetailsLambda for 1, Statistics for
     * 2, EuroMatchesDetails for 3.
     */
    public final Object payload;

    /**
     * Private, so only the four public constructors can pair a variant with a payload; the casts
     * in bind rely on that pairing.
     */
    private EuroMatchItem(int i, Object obj) {
        this.variant = i;
        this.payload = obj;
    }

    public EuroMatchItem() {
        // The fixtures variant stores a ServiceProvider built with argument 9 as its payload.
        this(0, new ServiceProvider(9));
    }

    public EuroMatchItem(EuroMatchesDetails euroMatchesDetails) {
        this(3, euroMatchesDetails);
    }

    public EuroMatchItem(Statistics statistics) {
        this(2, statistics);
    }

    public EuroMatchItem(EuroDetailsLambda euroDetailsLambda) {
        this(1, euroDetailsLambda);
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, int i) {
        String str7;
        switch (this.variant) {
            case 0:
                ContainerBaseBinding containerBaseBinding = (ContainerBaseBinding) viewDataBinding;
                Intrinsics.checkNotNullParameter(containerBaseBinding, "viewBinding");
                this.binding = containerBaseBinding;
                LinearLayoutCompat llFixtures = containerBaseBinding.container;
                Intrinsics.checkNotNullExpressionValue(llFixtures, "llFixtures");
                // Taps go to a SwitchDispatcher with selector 20 and this item, behind the
                // single-click wrapper with interval argument 500.
                SingleClickKt.setOnSingleClickListener(llFixtures, 500, null, (kotlin.jvm.functions.Function1) new SwitchDispatcher(20, this));
                return;
            case 1:
                SwitchBinding switchBinding = (SwitchBinding) viewDataBinding;
                Intrinsics.checkNotNullParameter(switchBinding, "viewBinding");
                this.binding = switchBinding;
                // Every toggle calls the payload lambda with the new checked state. Setting the
                // listener replaces the previous one, so a reused switch no longer calls an
                // earlier item's lambda.
                android.widget.CompoundButton.OnCheckedChangeListener checkedListener = (button, isChecked) -> ((EuroDetailsLambda) this.payload).invoke(isChecked);
                switchBinding.switchView.setOnCheckedChangeListener(checkedListener);
                return;
            case 2:
                MatchSummaryBaseBinding matchSummaryBaseBinding = (MatchSummaryBaseBinding) viewDataBinding;
                Intrinsics.checkNotNullParameter(matchSummaryBaseBinding, "viewBinding");
                this.binding = matchSummaryBaseBinding;
                Statistics statistics = (Statistics) this.payload;
                Summary summary = statistics.getSummary();
                Integer hWin;
                // Each count falls back to 0 when the summary or the field is null. With no
                // summary at all, all six counts read "0" and the text fields below are empty.
                if (summary == null || (hWin = summary.getHWin()) == null) {
                    hWin = 0;
                }
                matchSummaryBaseBinding.tvHomeWins.setText(String.valueOf(hWin.intValue()));
                Summary summary2 = statistics.getSummary();
                Integer hDefeat;
                if (summary2 == null || (hDefeat = summary2.getHDefeat()) == null) {
                    hDefeat = 0;
                }
                matchSummaryBaseBinding.tvHomeDefeats.setText(String.valueOf(hDefeat.intValue()));
                Summary summary3 = statistics.getSummary();
                Integer hWinStreak;
                if (summary3 == null || (hWinStreak = summary3.getHWinStreak()) == null) {
                    hWinStreak = 0;
                }
                matchSummaryBaseBinding.tvHomeWinStreak.setText(String.valueOf(hWinStreak.intValue()));
                Summary summary4 = statistics.getSummary();
                Integer aWin;
                if (summary4 == null || (aWin = summary4.getAWin()) == null) {
                    aWin = 0;
                }
                matchSummaryBaseBinding.tvAwayWins.setText(String.valueOf(aWin.intValue()));
                Summary summary5 = statistics.getSummary();
                Integer aDefeat;
                if (summary5 == null || (aDefeat = summary5.getADefeat()) == null) {
                    aDefeat = 0;
                }
                matchSummaryBaseBinding.tvAwayDefeats.setText(String.valueOf(aDefeat.intValue()));
                Summary summary6 = statistics.getSummary();
                Integer aWinStreak;
                if (summary6 == null || (aWinStreak = summary6.getAWinStreak()) == null) {
                    aWinStreak = 0;
                }
                matchSummaryBaseBinding.tvAwayWinStreak.setText(String.valueOf(aWinStreak.intValue()));
                Summary summary7 = statistics.getSummary();
                // A missing stadium shows an empty string rather than the text "null".
                if (summary7 == null || (str7 = summary7.getStadium()) == null) {
                    str7 = "";
                }
                matchSummaryBaseBinding.tvSummaryStadium.setText(str7);
                Summary summary8 = statistics.getSummary();
                // Weather, wind, humidity and temperature all come from the summary's WData, and
                // each becomes "" when the summary, the WData or the field is null.
                WeatherSummaryData w_Data = summary8 != null ? summary8.getWData() : null;
                TextView textView = matchSummaryBaseBinding.tvSummaryWeather;
                String weather = w_Data != null ? w_Data.getWeather() : null;
                if (weather == null) {
                    weather = "";
                }
                textView.setText(weather);
                Summary summary9 = statistics.getSummary();
                WeatherSummaryData w_Data2 = summary9 != null ? summary9.getWData() : null;
                TextView textView2 = matchSummaryBaseBinding.tvSummaryWind;
                String wind = w_Data2 != null ? w_Data2.getWind() : null;
                if (wind == null) {
                    wind = "";
                }
                textView2.setText(wind);
                Summary summary10 = statistics.getSummary();
                WeatherSummaryData w_Data3 = summary10 != null ? summary10.getWData() : null;
                TextView textView3 = matchSummaryBaseBinding.tvSummaryHumidity;
                String humidity = w_Data3 != null ? w_Data3.getHumidity() : null;
                if (humidity == null) {
                    humidity = "";
                }
                textView3.setText(humidity);
                Summary summary11 = statistics.getSummary();
                WeatherSummaryData w_Data4 = summary11 != null ? summary11.getWData() : null;
                TextView textView4 = matchSummaryBaseBinding.tvSummaryTemp;
                String temp = w_Data4 != null ? w_Data4.getTemp() : null;
                textView4.setText(temp != null ? temp : "");
                return;
            default:
                DualIconBinding dualIconBinding = (DualIconBinding) viewDataBinding;
                Intrinsics.checkNotNullParameter(dualIconBinding, "viewBinding");
                this.binding = dualIconBinding;
                AppCompatImageView appCompatImageView = dualIconBinding.iconStart;
                // The home and away icons are loaded through Glide from HIcon and AIcon.
                Glide.with(appCompatImageView).load(((EuroMatchesDetails) this.payload).getHIcon()).into(appCompatImageView);
                AppCompatImageView appCompatImageView2 = dualIconBinding.iconEnd;
                Glide.with(appCompatImageView2).load(((EuroMatchesDetails) this.payload).getAIcon()).into(appCompatImageView2);
                return;
        }
    }

    @Override
    public int getLayout() {
        // Each layout must produce the binding class that bind casts to for the same variant; for
        // example, variant 2 uses the summary layout, which is bound as MatchSummaryBaseBinding.
        switch (this.variant) {
            case 0:
                return R.layout.item_event_euro_fixtures;
            case 1:
                return R.layout.item_event_euro_match_pc_tutorial;
            case 2:
                return R.layout.item_event_euro_match_statistics_summary;
            default:
                return R.layout.item_euro_match_statistics_timeline_top;
        }
    }

    @Override
    public Koin getKoin() {
        // Every variant returns the global Koin instance.
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            default:
                return org.koin.core.context.GlobalContext.INSTANCE.get();
        }
    }
}
