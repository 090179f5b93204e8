/*
 * Binds one row of a match lineup list. The row is either a team header row, showing a team crest
 * and name, or a player row, showing a name and shirt number. variant picks the side, so the away
 * or home icon, name and colour pair are read from the same match details object. bind casts the
 * binding and passes it to bindView. bindView sets the background, corner shape, visible section
 * and top margin, then fills the text and image. Row colours alternate by position parity, and the
 * two flags choose which corners are rounded.
 */
package app.matchdetails.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import androidx.core.content.ContextCompat;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import app.databinding2.TeamPlayerBindingBase;

import com.bumptech.glide.Glide;
import com.v9.app.data.services.model.response.euro.banner.EuroMatchesDetails;
import com.v9.app.data.services.model.response.euro.matchdetails.LineUp;
import com.selvenia.v9.R;

import app.util.Views;

public final class LineupPlayerItem extends DataBindingItem implements KoinComponent {
    // 0 renders the away side, any other value the home side.
    public int variant;
    /**
     * Source of the team crest URL and team name. When it is null, the crest and team name are not
     * set, so those views keep whatever they showed before.
     */
    public final EuroMatchesDetails matchDetails;
    /**
     * Player whose name and shirt number are shown; null clears both texts.
     */
    public final LineUp lineUp;
    /**
     * Marks the team header row: it shows llTeamInfo instead of llPlayerInfo, rounds the top
     * corners and gets a 10 dp top margin. It wins over isHighlighted when both are set.
     */
    public final boolean isTeamInfo;
    /**
     * Rounds only the bottom corners, and only when isTeamInfo is false.
     */
    public final boolean isHighlighted;
    /**
     * Used only for its parity, which alternates the background colour.
     */
    public final int position;

    @Override
    public final Koin getKoin() {
        // Both branches return the same global Koin instance, so variant does not change the
        // container.
        switch (this.variant) {
            case 0:
                return org.koin.core.context.GlobalContext.INSTANCE.get();
            default:
                return org.koin.core.context.GlobalContext.INSTANCE.get();
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.item_player_lineup;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        // Casts to TeamPlayerBindingBase whatever the variant, so a binding of another type throws
        // ClassCastException here.
        switch (this.variant) {
            case 0:
                bindView((TeamPlayerBindingBase) viewDataBinding);
                return;
            default:
                bindView((TeamPlayerBindingBase) viewDataBinding);
                return;
        }
    }

    public final void bindView(TeamPlayerBindingBase viewBinding) {
        switch (this.variant) {
            case 0: {
                this.binding = viewBinding;
                // Away rows put item2_bg on even positions and item1_bg on odd ones, e.g. position
                // 0 gets item2_bg and position 1 gets item1_bg. This is the reverse of the home
                // pairing.
                int color = ContextCompat.getColor(viewBinding.getRoot().getContext(),
                        position % 2 == 0 ? R.color.stats_lineup_away_item2_bg : R.color.stats_lineup_away_item1_bg);
                CardView cardView = viewBinding.cardView;
                cardView.setCardBackgroundColor(color);
                // Every branch sets a radius explicitly, including 0, so a reused view does not
                // keep the corners of an earlier row.
                if (isTeamInfo) {
                    CardCorners.roundTopCorners(cardView, Views.dpToPx(6), Views.dpToPx(6));
                } else if (isHighlighted) {
                    CardCorners.roundBottomCorners(cardView, Views.dpToPx(6), Views.dpToPx(6));
                } else {
                    CardCorners.setCornerRadius(cardView, Views.dpToPx(0));
                }
                LinearLayoutCompat llPlayerInfo = viewBinding.llPlayerInfo;
                Views.showIf(llPlayerInfo, !isTeamInfo);
                LinearLayoutCompat llTeamInfo = viewBinding.llTeamInfo;
                Views.showIf(llTeamInfo, isTeamInfo);
                View root = viewBinding.getRoot();
                ViewGroup.LayoutParams layoutParams = viewBinding.getRoot().getLayoutParams();
                // The margin is changed only when the layout params support margins; otherwise
                // params stays null.
                ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (params != null) {
                    params.topMargin = isTeamInfo ? Views.dpToPx(10) : 0;
                }
                // Setting the params again makes the view request a new layout, so the changed top
                // margin takes effect.
                root.setLayoutParams(params);
                if (matchDetails != null) {
                    AppCompatImageView teamIcon = viewBinding.ivTeamImg;
                    Glide.with(teamIcon).load(matchDetails.getAIcon()).into(teamIcon);
                    viewBinding.tvTeamName.setText(matchDetails.getAName());
                }
                viewBinding.tvPlayerName.setText(lineUp != null ? lineUp.getPlyName() : null);
                viewBinding.tvShirtNo.setText(lineUp != null ? lineUp.getShrtNo() : null);
                return;
            }
            default: {
                this.binding = viewBinding;
                int color = ContextCompat.getColor(viewBinding.getRoot().getContext(),
                        position % 2 == 0 ? R.color.stats_lineup_home_item1_bg : R.color.stats_lineup_home_item2_bg);
                CardView cardView = viewBinding.cardView;
                cardView.setCardBackgroundColor(color);
                if (isTeamInfo) {
                    CardCorners.roundTopCorners(cardView, Views.dpToPx(6), Views.dpToPx(6));
                } else if (isHighlighted) {
                    CardCorners.roundBottomCorners(cardView, Views.dpToPx(6), Views.dpToPx(6));
                } else {
                    CardCorners.setCornerRadius(cardView, Views.dpToPx(0));
                }
                LinearLayoutCompat llPlayerInfo = viewBinding.llPlayerInfo;
                Views.showIf(llPlayerInfo, !isTeamInfo);
                LinearLayoutCompat llTeamInfo = viewBinding.llTeamInfo;
                Views.showIf(llTeamInfo, isTeamInfo);
                View root = viewBinding.getRoot();
                ViewGroup.LayoutParams layoutParams = viewBinding.getRoot().getLayoutParams();
                ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (params != null) {
                    params.topMargin = isTeamInfo ? Views.dpToPx(10) : 0;
                }
                root.setLayoutParams(params);
                if (matchDetails != null) {
                    AppCompatImageView teamIcon = viewBinding.ivTeamImg;
                    // Same steps as the away branch, but with the home crest and home name.
                    Glide.with(teamIcon).load(matchDetails.getHIcon()).into(teamIcon);
                    viewBinding.tvTeamName.setText(matchDetails.getHName());
                }
                viewBinding.tvPlayerName.setText(lineUp != null ? lineUp.getPlyName() : null);
                viewBinding.tvShirtNo.setText(lineUp != null ? lineUp.getShrtNo() : null);
                return;
            }
        }
    }

    /**
     * Stores the arguments unchanged. variant is not checked here, so any non-zero value binds as
     * the home side.
     */
    public LineupPlayerItem(EuroMatchesDetails euroMatchesDetails, LineUp lineUp, boolean isTeamInfo, boolean isHighlighted, int position, int variant) {
        super();
        this.variant = variant;
        this.matchDetails = euroMatchesDetails;
        this.lineUp = lineUp;
        this.isTeamInfo = isTeamInfo;
        this.isHighlighted = isHighlighted;
        this.position = position;
    }

    // Bits 1, 2, 4 and 8 of defaultsMask replace the first four arguments with null/false.
    public LineupPlayerItem(EuroMatchesDetails euroMatchesDetails, LineUp lineUp, boolean isTeamInfo, boolean isHighlighted, int position, int defaultsMask, int variant) {
        // Example: defaultsMask 3 passes null for both the match details and the lineup while
        // keeping both flags. variant is reduced to 0 or 1, so any value other than 1, say 2,
        // becomes 0 and binds as the away side.
        this((defaultsMask & 1) != 0 ? null : euroMatchesDetails,
                (defaultsMask & 2) == 0 ? lineUp : null,
                (defaultsMask & 4) != 0 ? false : isTeamInfo,
                (defaultsMask & 8) != 0 ? false : isHighlighted,
                position,
                variant != 1 ? 0 : 1);
    }
}
