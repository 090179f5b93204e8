/*
 * RecyclerView row holder for one outright bet type: it keeps the BetOddsState it was created with
 * and finds the bet type label and a nested RecyclerView of outrights once, at construction. A
 * layout lacking either id fails in the constructor with a null-check exception naming the lookup.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import app.ui.click.BetOddsState;
import kotlin.jvm.internal.Intrinsics;

public final class OutrightBetTypeViewHolder extends RecyclerView.ViewHolder {
   public final BetOddsState outrightAdapter;
   public final TextView betTypeText;
   public final RecyclerView outrightList;

   public OutrightBetTypeViewHolder(BetOddsState outrightAdapter, View view) {
      super(view);
      this.outrightAdapter = outrightAdapter;
      View typeView = view.findViewById(R.id.tvOutrightBetType);
      Intrinsics.checkNotNullExpressionValue(typeView, "view.findViewById(R.id.tvOutrightBetType)");
      this.betTypeText = (TextView) typeView;
      View listView = view.findViewById(R.id.rvOutright);
      Intrinsics.checkNotNullExpressionValue(listView, "view.findViewById(R.id.rvOutright)");
      this.outrightList = (RecyclerView) listView;
   }
}
