/*
 * Copies a league checkbox's new state into the adapter's model list, then passes the adapter's
 * whole set of checked models to the LeagueFilterDialog held as selectedCompetitions. The listener
 * keeps the row's view holder so the row position is looked up when the change fires, not when the
 * listener was created.
 */
package app.velderio.ui;

import android.widget.CompoundButton;

import com.n8.sbk.model.sbkmodel.im.LeagueFilterModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LeagueCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final LeagueSectionViewHolder holder;

   public final LeagueFilterAdapter adapter;

   public LeagueCheckChangeListener(LeagueSectionViewHolder holder, LeagueFilterAdapter adapter) {
      this.holder = holder;
      this.adapter = adapter;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isCheck) {
      LeagueSectionViewHolder holder = this.holder;
      Intrinsics.checkNotNullParameter(holder, "this$0");
      LeagueFilterAdapter adapter = this.adapter;
      Intrinsics.checkNotNullParameter(adapter, "this$1");
      int pos = holder.getBindingAdapterPosition();
      // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder has no
      // adapter position; the change is then dropped, and neither model nor dialog is updated.
      if (pos != -1) {
         ((LeagueFilterModel) adapter.models.get(pos)).setChecked(isCheck);
         ArrayList checkedLeagues = adapter.getCheckedModels();
         ((LeagueFilterDialog) adapter.selectedCompetitions).updateSelectionState(checkedLeagues);
      }
   }
}
