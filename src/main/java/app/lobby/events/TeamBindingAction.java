/*
 * A two-argument function that receives a home and an away team and fills UI with their names and
 * icons; `type` decides what `target` and `argument` must be. Type 0 writes "home vs away" into an
 * ObjectRef and fills an EventViewHolder2. Type 1 fills a GeneralSportDetailsFragment's binding
 * and, when the GeneralEvent has stream sources, a date and a second pair of icons. Any other type
 * writes the same string and fills a LobbyItemBinding. The generic invoke casts both arguments to
 * GeneralEventTeam and returns Unit.
 */
package app.lobby.events;

import android.widget.ImageView;
import android.widget.TextView;

import com.n8.sbk.model.sbkmodel.GeneralEvent;
import com.n8.sbk.model.sbkmodel.GeneralEventTeam;
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment;

import app.databinding.EventListBinding;
import app.databinding.LobbyItemBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.UiHelper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

public final class TeamBindingAction extends Lambda implements Function2 {
    public final int type;
    /**
     * Untyped; the expected class depends on type. A mismatched pairing fails with
     * ClassCastException on the first cast.
     */
    public final Object target;
    public final Object argument;

    public TeamBindingAction(Object target, int type, Object argument) {
        super(2);
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                this.invoke((GeneralEventTeam) t1, (GeneralEventTeam) t2);
                return unitValue;
            case 1:
                this.invoke((GeneralEventTeam) t1, (GeneralEventTeam) t2);
                return unitValue;
            default:
                this.invoke((GeneralEventTeam) t1, (GeneralEventTeam) t2);
                return unitValue;
        }
    }

    public final void invoke(GeneralEventTeam teamHome, GeneralEventTeam teamAway) {
        switch (this.type) {
            case 0:
                String iconUrl;

                Intrinsics.checkNotNullParameter(teamHome, "teamHome");
                Intrinsics.checkNotNullParameter(teamAway, "teamAway");
                ((ObjectRef) this.target).element = String.format("%s vs %s", new Object[] {
                        teamHome.getName(), teamAway.getName()
                });
                UiHelper instance = UiHelper.instance;
                String homeIconUrl = teamHome.getIconUrl();
                EventViewHolder2 viewHolder = (EventViewHolder2) this.argument;
                UiHelper.loadImage(homeIconUrl, viewHolder.ivHomeTeam, 12);
                UiHelper.loadImage(teamAway.getIconUrl(), viewHolder.ivAwayTeam, 12);
                viewHolder.tvHomeTeamName.setText(teamHome.getName());
                viewHolder.tvAwayTeamName.setText(teamAway.getName());
                break;
            case 1:
                Intrinsics.checkNotNullParameter(teamHome, "teamHome");
                Intrinsics.checkNotNullParameter(teamAway, "teamAway");
                GeneralSportDetailsFragment fragment = (GeneralSportDetailsFragment) this.target;
                EventListBinding eventBinding = fragment.binding;
                // A null binding skips the text updates. Each later step reads fragment.binding
                // again rather than reusing a single value.
                TextView textView = (eventBinding == null ? null : eventBinding.bonusText);
                if (textView != null) {
                    // The home name goes in bonusText and the away name in titleText, and both in the
                    // match header (teamText, countText) that lists the league's events.
                    textView.setText(teamHome.getName());
                    eventBinding.teamText.setText(teamHome.getName());
                    eventBinding.countText.setText(teamAway.getName());
                }

                eventBinding = fragment.binding;
                textView = (eventBinding == null ? null : eventBinding.titleText);
                if (textView != null) {
                    textView.setText(teamAway.getName());
                }

                UiHelper helperInstance = UiHelper.instance;
                iconUrl = teamHome.getIconUrl();
                eventBinding = fragment.binding;
                ImageView iconView = (eventBinding == null ? null : eventBinding.iconFourth);
                // Unlike the text views, icon views are required, so a null binding throws at this
                // point.
                Intrinsics.checkNotNull(iconView);
                UiHelper.loadImage(iconUrl, iconView, 12);
                iconUrl = teamAway.getIconUrl();
                eventBinding = fragment.binding;
                iconView = (eventBinding == null ? null : eventBinding.iconStart);
                Intrinsics.checkNotNull(iconView);
                UiHelper.loadImage(iconUrl, iconView, 12);
                GeneralEvent data = (GeneralEvent) this.argument;
                // The date and the second icon pair are filled only when the event has at least
                // one stream source.
                if (!data.getStreamVideos().getSources().isEmpty()) {
                    eventBinding = fragment.binding;
                    textView = (eventBinding == null ? null : eventBinding.summaryText);
                    if (textView != null) {
                        textView.setText(data.getEventDateTime());
                    }
                    // The home icon is reloaded only when its URL differs from the fragment's
                    // homeTeamIconUrl; that field is not updated here.
                    if (!Intrinsics.areEqual(fragment.homeTeamIconUrl, teamHome.getIconUrl())) {
                        iconUrl = teamHome.getIconUrl();
                        eventBinding = fragment.binding;
                        iconView = (eventBinding == null ? null : eventBinding.iconSixth);
                        Intrinsics.checkNotNull(iconView);
                        UiHelper.loadImage(iconUrl, iconView, 4);
                    }

                    // Same comparison for the away icon against awayTeamIconUrl.
                    if (!Intrinsics.areEqual(fragment.awayTeamIconUrl, teamAway.getIconUrl())) {
                        iconUrl = teamAway.getIconUrl();
                        eventBinding = fragment.binding;
                        iconView = (eventBinding == null ? null : eventBinding.iconFifth);
                        Intrinsics.checkNotNull(iconView);
                        UiHelper.loadImage(iconUrl, iconView, 4);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(teamHome, "teamHome");
                Intrinsics.checkNotNullParameter(teamAway, "teamAway");
                ((ObjectRef) this.target).element = String.format("%s vs %s", new Object[] {
                        teamHome.getName(), teamAway.getName()
                });
                UiHelper sharedInstance = UiHelper.instance;
                String homeTeamIconUrl = teamHome.getIconUrl();
                // Same steps as type 0, but the images and names go into the lobby item binding.
                LobbyItemBinding binding = (LobbyItemBinding) this.argument;
                UiHelper.loadImage(homeTeamIconUrl, binding.homeTeamIcon, 12);
                UiHelper.loadImage(teamAway.getIconUrl(), binding.awayTeamIcon, 12);
                binding.homeTeamName.setText(teamHome.getName());
                binding.awayTeamName.setText(teamAway.getName());
        }

    }
}
