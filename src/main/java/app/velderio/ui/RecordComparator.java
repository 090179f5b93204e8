/*
 * Supplies one Comparator whose ordering rule is picked by an integer kind fixed at construction,
 * so lists of different models can be sorted with one class. Most kinds compare a single property
 * of two objects with Kotlin's compareValues. These are the period id for MarketLine, the stream
 * priority for a StreamVideo inside an IndexedValue, the id for LeagueFilterModel, bt for
 * BBGetListRecordModel, the sport id for GeneralSportCount and the wager selection id for
 * WagerSelection. The remaining kinds, and any value above 28 or below 0, return
 * WagerHelpers.matchesSelectionId for the second selection and the first one's selection id.
 */
package app.velderio.ui;

import com.n8.sbk.model.sbkmodel.GeneralSportCount;
import com.n8.sbk.model.sbkmodel.bb.BBGetListRecordModel;
import com.n8.sbk.model.sbkmodel.im.LeagueFilterModel;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.StreamVideo;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;

import java.util.Comparator;

import app.lobby.events.WagerHelpers;

public final class RecordComparator implements Comparator {
   /**
    * The element type must match kind; elements of another type fail with ClassCastException on
    * the first compare.
    */
   public final int kind;

   public RecordComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public int compare(Object first, Object second) {
      // compareValues returns 0 when both values are null, a negative number when only the first
      // is null and a positive one when only the second is, so null values sort first.
      switch (this.kind) {
         case 0:
            // Kinds 0 and 1 are identical and order market lines by period id, ascending; for
            // example, a line with a null period id sorts before one that has any period id.
            return kotlin.comparisons.ComparisonsKt.compareValues(((MarketLine)first).getPeriodId(), ((MarketLine)second).getPeriodId());
         case 1:
            return kotlin.comparisons.ComparisonsKt.compareValues(((MarketLine)first).getPeriodId(), ((MarketLine)second).getPeriodId());
         case 2:
            // Kinds 2 and 6 compare the priority of the StreamVideo carried in the b field of each
            // kotlin.collections.IndexedValue wrapper.
            return kotlin.comparisons.ComparisonsKt.compareValues(((StreamVideo)((kotlin.collections.IndexedValue)first).getValue()).getPriority(), ((StreamVideo)((kotlin.collections.IndexedValue)second).getValue()).getPriority());
         case 3:
            // Kind 3 orders league filters by id; equal ids give 0, so a stable sort keeps them in
            // their input order.
            return kotlin.comparisons.ComparisonsKt.compareValues(((LeagueFilterModel)first).getId(), ((LeagueFilterModel)second).getId());
         case 4:
            // Kind 4 orders records by their bt value.
            return kotlin.comparisons.ComparisonsKt.compareValues(((BBGetListRecordModel)first).getBt(), ((BBGetListRecordModel)second).getBt());
         case 5:
            // Kind 5 orders sport counts by sport id.
            return kotlin.comparisons.ComparisonsKt.compareValues(((GeneralSportCount)first).getSportId(), ((GeneralSportCount)second).getSportId());
         case 6:
            return kotlin.comparisons.ComparisonsKt.compareValues(((StreamVideo)((kotlin.collections.IndexedValue)first).getValue()).getPriority(), ((StreamVideo)((kotlin.collections.IndexedValue)second).getValue()).getPriority());
         case 7:
            // Unlike the kinds above, the result is whatever int matchesSelectionId returns, with
            // the second selection passed first and the first selection's id second.
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 8:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 9:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 10:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 11:
            // Kind 11 is the only WagerSelection kind that uses compareValues, and it compares the
            // wager selection id rather than the selection id.
            return kotlin.comparisons.ComparisonsKt.compareValues(((WagerSelection)first).getWagerSelectionId(), ((WagerSelection)second).getWagerSelectionId());
         case 12:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 13:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 14:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 15:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 16:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 17:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 18:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 19:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 20:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 21:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 22:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 23:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 24:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 25:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 26:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 27:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         case 28:
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
         default:
            // Any kind outside 0 to 28 lands here and behaves like kinds 7 to 10 and 12 to 28.
            return WagerHelpers.matchesSelectionId((WagerSelection)second, ((WagerSelection)first).getSelectionId());
      }
   }
}
