/*
 * RecyclerView row holder for the league filter list that finds its section container, section
 * title and league checkbox once, at construction, so binding code can use the fields without
 * repeated findViewById calls. Each lookup is null-checked, so a layout missing one of these ids
 * fails here with an exception naming that lookup rather than later when the row is bound.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public final class LeagueSectionViewHolder extends RecyclerView.ViewHolder {
   public final LeagueFilterAdapter leagueAdapter;
   public final ConstraintLayout sectionContainer;
   public final TextView sectionTitle;
   public final CheckBox leagueCheckBox;

   public LeagueSectionViewHolder(LeagueFilterAdapter leagueAdapter, View view) {
      super(view);
      this.leagueAdapter = leagueAdapter;
      View containerView = view.findViewById(R.id.clSectionContainer);
      Intrinsics.checkNotNullExpressionValue(containerView, "view.findViewById(R.id.clSectionContainer)");
      this.sectionContainer = (ConstraintLayout) containerView;
      View titleView = view.findViewById(R.id.tvLeagueSection);
      Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.tvLeagueSection)");
      this.sectionTitle = (TextView) titleView;
      View checkBoxView = view.findViewById(R.id.cbLeagueName);
      Intrinsics.checkNotNullExpressionValue(checkBoxView, "view.findViewById(R.id.cbLeagueName)");
      this.leagueCheckBox = (CheckBox) checkBoxView;
   }
}
