/*
 * Holds the views of one parlay combo row, found once at construction so that binding code reads
 * fields instead of repeating lookups. Each lookup is checked non-null, so a layout missing any of
 * the seven ids fails when the holder is created rather than when it is bound.
 */
package app.lobby.events;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.utils.JalveDorKeyboard;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public final class ParlayComboViewHolder extends RecyclerView.ViewHolder {
   public final TextView comboNameView;
   /**
    * Back-reference to the owning adapter; focus handling passes it to the delayed refresh posted
    * after the stake field gains focus.
    */
   public final JalveDorAdapter2 adapter;
   public final TextView currencyView;
   /**
    * Custom keyboard that is bound to stakeInput when the row gains focus.
    */
   public final JalveDorKeyboard keyboard;
   public final TextView estPayoutView;
   public final EditText stakeInput;
   public final TextView numOfComboView;
   public final EditText focusInput;
   public static final int DEFAULT_TYPE = 0;

   public ParlayComboViewHolder(JalveDorAdapter2 adapter, View view) {
      super(view);
      this.adapter = adapter;
      // The casts assume each id belongs to the stated widget type; a mismatch throws
      // ClassCastException here.
      View found = view.findViewById(R.id.tvCurrency);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvCurrency)");
      this.currencyView = (TextView)found;
      found = view.findViewById(R.id.tvComboName);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvComboName)");
      this.comboNameView = (TextView)found;
      found = view.findViewById(R.id.tvNumOfCombo);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvNumOfCombo)");
      this.numOfComboView = (TextView)found;
      found = view.findViewById(R.id.tvEstPayoutAmt);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvEstPayoutAmt)");
      this.estPayoutView = (TextView)found;
      found = view.findViewById(R.id.etParlayStake);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.etParlayStake)");
      this.stakeInput = (EditText)found;
      found = view.findViewById(R.id.etFocusHarmony);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.etFocusHarmony)");
      this.focusInput = (EditText)found;
      found = view.findViewById(R.id.jalveDorKeyboard);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.jalveDorKeyboard)");
      this.keyboard = (JalveDorKeyboard)found;
   }
}
