/*
 * Binds one leaderboard row with a player name, a winnings text and a rank marker. Ranks 1 to 3
 * show a medal image and hide the rank text, and every other rank hides the image and shows the
 * number instead. Name and winnings must be non-null at construction, and getKoin returns the
 * global Koin instance.
 */
package app.euro;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

import app.common.base.DataBindingItem;
import app.databinding2.EuroTopListDetailsBinding;
import app.util.Views;
import kotlin.jvm.internal.Intrinsics;

public final class EuroTopListDetailsItem extends DataBindingItem implements org.koin.core.component.KoinComponent {

    public final int rank;
    public final String playerName;
    public final String totalWining;

    public EuroTopListDetailsItem(int rank, String name, String totalWining) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(totalWining, "totalWining");
        this.rank = rank;
        this.playerName = name;
        this.totalWining = totalWining;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_event_euro_top_list_details;
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(ViewDataBinding binding, int position) {
        EuroTopListDetailsBinding topListDetailsBinding = (EuroTopListDetailsBinding) binding;
        Intrinsics.checkNotNullParameter(topListDetailsBinding, "viewBinding");
        this.binding = topListDetailsBinding;
        topListDetailsBinding.tvAccountID.setText(this.playerName);
        topListDetailsBinding.tvWinningMargin.setText(this.totalWining);
        AppCompatImageView ivRankImage = topListDetailsBinding.ivRankImage;
        TextView tvRank = topListDetailsBinding.tvRank;
        int resource;
        // Rank 1 is handled in the else branch, while 2 and 3 come through the switch; both paths
        // meet at setImageResource below.
        if (this.rank != 1) {
            Intrinsics.checkNotNullExpressionValue(ivRankImage, "ivRankImage");
            switch (this.rank) {
                case 2:
                    Views.show(ivRankImage);
                    resource = R.drawable.euro_ic_medal_second;
                    break;
                case 3:
                    Views.show(ivRankImage);
                    resource = R.drawable.euro_ic_medal_third;
                    break;
                // Any rank other than 1, 2 or 3, including 0 or negatives, lands here; for
                // example, rank 7 hides the medal image, shows "7", and returns before the medal
                // code runs.
                default:
                    Views.makeInvisible(ivRankImage);
                    Intrinsics.checkNotNullExpressionValue(tvRank, "tvRank");
                    Views.show(tvRank);
                    tvRank.setText(String.valueOf(this.rank));
                    return;
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(ivRankImage, "ivRankImage");
            Views.show(ivRankImage);
            resource = R.drawable.euro_ic_medal_first;
        }
        ivRankImage.setImageResource(resource);
        Intrinsics.checkNotNullExpressionValue(tvRank, "tvRank");
        // Each path sets both the image and the text view, so a row rebound with a different rank
        // does not keep a marker from its earlier rank.
        Views.makeInvisible(tvRank);
    }
}
