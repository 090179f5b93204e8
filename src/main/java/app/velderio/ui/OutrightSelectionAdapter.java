/*
 * Lists wager selections for one sport, one row each with the selection name, its odds and a logo.
 * The odds are truncated, not rounded, to two decimals and shown with English grouping. A row tap
 * is passed to a ClickDispatcher with the row position. Every row draws the same logo because the
 * URL uses the adapter's sportId rather than anything in the selection.
 */
package app.velderio.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AppHelper;
import app.jalvedor.net.CommonUtils2;
import app.util.PriceNumbers;
import jalvedor.OutrightDetailsHost;
import app.ui.click.ClickDispatcher;
import app.util.AppConfig;
import app.util.UiHelper;

import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.selvenia.v9.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class OutrightSelectionAdapter extends RecyclerView.Adapter {
   public final OutrightDetailsHost bridge;
   /**
    * The caller's list as given; every element must be a WagerSelection or binding and item ids
    * throw ClassCastException.
    */
   public final List selections;
   public final int sportId;

   public long getItemId(int position) {
      // The selection id must be decimal text that fits a long, or NumberFormatException is
      // thrown.
      return Long.parseLong(((WagerSelection)this.selections.get(position)).getWagerSelectionId());
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = CommonUtils2.inflateView(parent, "parent", R.layout.n8sbk_item_outright_detailed, null);
      // Replaces whatever params the inflater set, so every row spans the list's width.
      view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return new OutrightSelectionViewHolder(this, view);
   }

   public OutrightSelectionAdapter(OutrightDetailsHost outrightBridge, final List selections, int sportId) {
      super();
      Intrinsics.checkNotNullParameter(outrightBridge, "outrightBridge");
      this.bridge = outrightBridge;
      this.selections = selections;
      this.sportId = sportId;
   }

   public int getItemCount() {
      return this.selections.size();
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
      OutrightSelectionViewHolder viewHolder = (OutrightSelectionViewHolder)holder;
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      WagerSelection selection = (WagerSelection)this.selections.get(position);
      Intrinsics.checkNotNullParameter(selection, "wagerSelection");
      viewHolder.nameView.setText(selection.getSelectionName());
      String price = String.valueOf(selection.getOdds());
      Intrinsics.checkNotNullParameter(price, "price");
      // Locale.ENGLISH fixes comma grouping and a dot decimal whatever the device locale.
      Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));

      String formattedPrice;
      try {
         // If toDecimalText gave "1234.5678", setScale(2, DOWN) yields 1234.56 and the text is
         // "1,234.56"; text that BigDecimal cannot parse falls to "0.00" below.
         formattedPrice = formatter.format((new BigDecimal(PriceNumbers.toDecimalText(price))).setScale(2, RoundingMode.DOWN));
         Intrinsics.checkNotNullExpressionValue(formattedPrice, "{\n            val amount….format(amount)\n        }");
      } catch (NumberFormatException e) {
         formattedPrice = formatter.format(BigDecimal.ZERO);
         Intrinsics.checkNotNullExpressionValue(formattedPrice, "{\n            formatter.…igDecimal.ZERO)\n        }");
      }

      viewHolder.priceView.setText(formattedPrice);
      AppHelper.getMainHandler();
      // For sportId 1 the URL is the configured base followed by "1.png".
      String logoUrl = AppConfig.leagueLogoUrl + viewHolder.adapter.sportId + ".png";
      UiHelper.loadImage(logoUrl, viewHolder.iconView, 0);
      // The position is captured at bind time, so a row moved without rebinding reports its old
      // position.
      viewHolder.itemView.setOnClickListener(new ClickDispatcher(this, position, 3));
   }
}
