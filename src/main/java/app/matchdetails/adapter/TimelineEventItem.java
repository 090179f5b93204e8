/*
 * Binds one match timeline event into a layout that holds four containers: a period row, home and
 * away event rows, and a penalty row. bind first hides all four, then turns the event type string
 * into a TimelineEventType and picks an icon. It then shows exactly one container, or none for a
 * null or unrecognised type. Penalty goals and misses use the penalty row in penaltyMode, period
 * markers use the period row, and the other events go through bindTimelineSide. bindTimelineSide
 * fills the home or away side by the event's team and colours the row by the parity of position.
 */
package app.matchdetails.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import app.databinding2.MatchScoreBindingBase;
import app.util.Views;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import com.v9.app.data.services.model.response.euro.matchdetails.TimeLine;
import com.v9.app.domain.type.TimelineEventType;
import com.selvenia.v9.R;

import java.util.Objects;

public final class TimelineEventItem extends DataBindingItem implements KoinComponent {
    /**
     * getETeam equal to "h" puts the event on the home side; any other value, null included, puts
     * it on the away side.
     */
    public final TimeLine timeLine;

    /**
     * Only its parity is used, to alternate the background colour of side rows.
     */
    public final int position;

    /**
     * When true, penalty goals and misses use the penalty container instead of a side row.
     */
    public final boolean penaltyMode;

    @Override
    public final void bind(ViewDataBinding binding, int p)
    {
        MatchScoreBindingBase viewBinding = (MatchScoreBindingBase) binding;
        this.binding = viewBinding;

        // All containers are hidden first, so only the one chosen below stays visible, whatever
        // this binding showed before.
        ConstraintLayout clPeriodContainer = viewBinding.clPeriodContainer;
        Views.hide(clPeriodContainer);
        ConstraintLayout clHomeContainer = viewBinding.clHomeContainer;
        Views.hide(clHomeContainer);
        ConstraintLayout clAwayContainer = viewBinding.clAwayContainer;
        Views.hide(clAwayContainer);
        ConstraintLayout clPenaltyContainer = viewBinding.clPenaltyContainer;
        Views.hide(clPenaltyContainer);
        String eType = timeLine.getEType();
        // A null event type leaves the row with every container hidden, and so does a type that
        // toType does not recognise.
        if (eType == null)
        {
            return;
        }
        TimelineEventType typeMatching = TimelineEventType.Companion.toType(eType);
        if (typeMatching != null)
        {
            int iconRes;
            switch (typeMatching)
            {
                case GOAL_PENALTY:
                    iconRes = R.drawable.ic_penalty_goal;
                    break;
                case MISSED_PENALTY:
                    iconRes = R.drawable.ic_penalty_missed;
                    break;
                case GOAL:
                    iconRes = R.drawable.ic_ball;
                    break;
                case YELLOW_CARD:
                    iconRes = R.drawable.ic_yellow_card;
                    break;
                case RED_CARD:
                    iconRes = R.drawable.ic_red_card;
                    break;
                case YELLOW_RED_CARD:
                    iconRes = R.drawable.ic_yellow_red_card;
                    break;
                case OWN_GOAL:
                    iconRes = R.drawable.ic_own_goal;
                    break;

                // Substitution and the period types take this icon, though period rows never
                // display it.
                default:
                    iconRes = R.drawable.ic_substitution;
            }
            View rowView = viewBinding.rootLayout;
            switch (typeMatching)
            {
                case GOAL_PENALTY:
                case MISSED_PENALTY:
                    if (penaltyMode)
                    {
                        Views.show(clPenaltyContainer);
                        String penaltyTitle = timeLine.getESubText();
                        viewBinding.tvPenaltyScore.setText(penaltyTitle);
                        String penaltyText = timeLine.getEText();
                        // Only the exact value "h" counts as home; anything else fills the away
                        // penalty side.
                        boolean isHomeTeam = Objects.equals(timeLine.getETeam(), "h");
                        LinearLayoutCompat llAwayPenalty = viewBinding.llAwayPenalty;
                        LinearLayoutCompat llHomePenalty = viewBinding.llHomePenalty;
                        AppCompatImageView ivAwayPenaltyIcon = viewBinding.ivAwayPenaltyIcon;
                        AppCompatImageView ivHomePenaltyIcon = viewBinding.ivHomePenaltyIcon;
                        if (isHomeTeam)
                        {
                            Views.hide(llAwayPenalty);
                            Views.show(llHomePenalty);
                            viewBinding.tvHomePenaltyName.setText(penaltyText);
                            Views.hide(ivAwayPenaltyIcon);
                            Views.show(ivHomePenaltyIcon);
                            ivHomePenaltyIcon.setImageResource(iconRes);
                        }
                        else
                        {
                            Views.hide(llHomePenalty);
                            Views.show(llAwayPenalty);
                            viewBinding.tvAwayPenaltyName.setText(penaltyText);
                            Views.hide(ivHomePenaltyIcon);
                            Views.show(ivAwayPenaltyIcon);
                            ivAwayPenaltyIcon.setImageResource(iconRes);
                        }
                        // Penalty rows always use the event1 background, whatever the position.
                        rowView.setBackgroundColor(ContextCompat.getColor(viewBinding.getRoot().getContext(), R.color.stats_timeline_event1_bg));

                        return;
                    }
                    // Outside penaltyMode a penalty event becomes a normal side row, with
                    // isPenalty true so its sub text stays hidden.
                    bindTimelineSide(viewBinding, iconRes, true);
                    return;
                case HALF_TIME_BREAK:
                case EXTRA_TIME:
                case FULL_TIME:
                case PENALTY_KICK:
                    Views.show(clPeriodContainer);
                    // A type without a string resource leaves the period label with null text.
                    Number stringRes = typeMatching.getStringRes();
                    String str = null;
                    if (stringRes != null)
                    {
                        int intValue = stringRes.intValue();
                        str = viewBinding.getRoot().getContext().getString(intValue);
                    }
                    viewBinding.tvPeriodTime.setText(str);
                    String periodDescription = timeLine.getEText();
                    viewBinding.tvPeriodScore.setText(periodDescription);
                    // Period rows are transparent instead of taking the alternating colours.
                    rowView.setBackgroundColor(ContextCompat.getColor(viewBinding.getRoot().getContext(), R.color.transparent));
                    return;
                case GOAL:
                case SUBSTITUTION:
                case YELLOW_CARD:
                case RED_CARD:
                case YELLOW_RED_CARD:
                case OWN_GOAL:
                    bindTimelineSide(viewBinding, iconRes, false);
                    return;
                // Any other enum value leaves the row with all containers hidden.
                default:
                    return;
            }
        }
    }

    /**
     * Shows the home container for team "h" and the away container otherwise, sets text, sub text,
     * time and icon, and then colours the row.
     */
    public final void bindTimelineSide(MatchScoreBindingBase viewBinding, int iconRes, boolean isPenalty)
    {
        AppCompatImageView ivTimelineIcon;
        if (Objects.equals(timeLine.getETeam(), "h"))
        {
            ConstraintLayout clHomeContainer = viewBinding.clHomeContainer;
            Views.show(clHomeContainer);
            viewBinding.tvHomeText.setText(timeLine.getEText());
            viewBinding.tvHomeSubText.setText(timeLine.getESubText());
            TextView tvHomeSubText = viewBinding.tvHomeSubText;
            String eSubText = timeLine.getESubText();
            // The sub text is hidden for penalty events shown on a team side.
            Views.showIf(tvHomeSubText, !(eSubText == null || StringsKt.isBlank(eSubText)) && !isPenalty);
            viewBinding.tvHomeTime.setText(timeLine.getTime());
            ivTimelineIcon = viewBinding.ivHomeIcon;
        }
        else
        {
            ConstraintLayout clAwayContainer = viewBinding.clAwayContainer;
            Views.show(clAwayContainer);
            viewBinding.tvAwayText.setText(timeLine.getEText());
            viewBinding.tvAwaySubText.setText(timeLine.getESubText());
            TextView tvAwaySubText = viewBinding.tvAwaySubText;
            String eSubText = timeLine.getESubText();
            Views.showIf(tvAwaySubText, !(eSubText == null || StringsKt.isBlank(eSubText)) && !isPenalty);
            viewBinding.tvAwayTime.setText(timeLine.getTime());
            ivTimelineIcon = viewBinding.ivAwayIcon;
        }
        Views.show(ivTimelineIcon);
        ivTimelineIcon.setImageResource(iconRes);
        // Even positions get event2 and odd positions event1, so position 4 is event2 and position
        // 5 is event1.
        int bgColorRes = (position % 2 == 0) ? R.color.stats_timeline_event2_bg : R.color.stats_timeline_event1_bg;
        viewBinding.rootLayout.setBackgroundColor(ContextCompat.getColor(viewBinding.getRoot().getContext(), bgColorRes));
    }

    public TimelineEventItem(TimeLine timeLine, int position, boolean penaltyMode)
    {
        super();

        this.timeLine = timeLine;
        this.position = position;
        this.penaltyMode = penaltyMode;
    }

    @Override
    public final int getLayout()
    {
        // Every timeline event uses this one layout; bind picks which of its containers to show.
        return R.layout.item_euro_match_statistics_timeline_event;
    }

    @Override
    public final Koin getKoin()
    {
        // Returns the global Koin instance.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
