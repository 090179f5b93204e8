/*
 * Lists the two sport lobby tabs, each with an id, a title string resource and an icon drawable
 * resource.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

public enum SportLobbyTabType {
   /**
    * Tab ids start at 1, so PEOPLE_CHOICE has id 1 but ordinal 0; use getTabTypeId, not the
    * ordinal, where this id is expected.
    */
   PEOPLE_CHOICE(1, R.string.tab_people_choice, R.drawable.ic_people_choice_lobby),
   LIVE_MATCH(2, R.string.tab_sport_game_live, R.drawable.ic_match_play);

   private final int tabTypeId;
   private final int tabTypeTitle;
   private final int tabTypeIcon;

   private SportLobbyTabType(int tabTypeId, int tabTypeTitle, int tabTypeIcon) {
      this.tabTypeId = tabTypeId;
      this.tabTypeTitle = tabTypeTitle;
      this.tabTypeIcon = tabTypeIcon;
   }

   public final int getTabTypeIcon() {
        return this.tabTypeIcon;
      }

   public final int getTabTypeId() {
      return this.tabTypeId;
   }

   public final int getTabTypeTitle() {
      return this.tabTypeTitle;
   }
}
