/*
 * View holder for one outright option row, built with a BetOddsState owner. The constructor looks
 * up the name, price, icon and lock views once; each lookup throws with its lookup text as message
 * if the inflated layout lacks the id, and each cast fails if the view has another type.
 */
package app.lobby.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.BetOddsState;
import com.selvenia.v9.R;
import kotlin.jvm.internal.Intrinsics;

public final class EventOutrightViewHolder extends RecyclerView.ViewHolder {

    public final TextView eventNameText;

    public final TextView eventPriceText;

    public final ImageView eventIcon;

    public final ImageView lockIcon;

    public final BetOddsState owner;

    public EventOutrightViewHolder(BetOddsState betOddsState, View view) {
        super(view);
        this.owner = betOddsState;
        // Lookups run in the constructor only, so binding reuses these references for every
        // recycled row.
        View tvEventName = view.findViewById(R.id.tvEventName);
        Intrinsics.checkNotNullExpressionValue(tvEventName, "view.findViewById(R.id.tvEventName)");
        this.eventNameText = (TextView) tvEventName;
        View tvEventPrice = view.findViewById(R.id.tvEventPrice);
        Intrinsics.checkNotNullExpressionValue(tvEventPrice, "view.findViewById(R.id.tvEventPrice)");
        this.eventPriceText = (TextView) tvEventPrice;
        View ivEventIcon = view.findViewById(R.id.ivEventIcon);
        Intrinsics.checkNotNullExpressionValue(ivEventIcon, "view.findViewById(R.id.ivEventIcon)");
        this.eventIcon = (ImageView) ivEventIcon;
        View ivLock = view.findViewById(R.id.ivLock);
        Intrinsics.checkNotNullExpressionValue(ivLock, "view.findViewById(R.id.ivLock)");
        this.lockIcon = (ImageView) ivLock;
    }
}
