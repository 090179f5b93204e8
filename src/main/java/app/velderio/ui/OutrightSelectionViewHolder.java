/*
 * Holds one row's name, price and icon views, looked up once when the row is created so binding
 * does not search the view tree again. A missing id makes the null check throw
 * NullPointerException at creation. The adapter reference lets binding read the adapter's sportId
 * for the logo.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;
import kotlin.jvm.internal.Intrinsics;

public final class OutrightSelectionViewHolder extends RecyclerView.ViewHolder {
   public final OutrightSelectionAdapter adapter;
   public final TextView nameView;
   public final TextView priceView;
   public final ImageView iconView;

   public OutrightSelectionViewHolder(OutrightSelectionAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      View found = view.findViewById(R.id.tvEventName);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvEventName)");
      this.nameView = (TextView)found;
      found = view.findViewById(R.id.tvEventPrice);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvEventPrice)");
      this.priceView = (TextView)found;
      found = view.findViewById(R.id.ivEventIcon);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.ivEventIcon)");
      this.iconView = (ImageView)found;
   }
}
