/*
 * Tells RecyclerView's DiffUtil how two lists of one item model differ, with the model picked by
 * the type code. areItemsTheSame matches entries by an identity key for that model.
 * areContentsTheSame then checks the fields the rows show. getChangePayload returns null, so every
 * changed item is rebound in full. Both lists are indexed by the positions DiffUtil passes in.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionGroup;
import com.n8.sbk.model.sbkmodel.GeneralEvent;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorSetting;
import com.n8.sbk.model.sbkmodel.im.BetSetting;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;

import dates.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class SelectionDiffCallback extends DiffUtil.Callback {
   // Item model held by both lists: 0 bet option groups, 1 bet slip settings, 2 general events,
   // 3 wager selections, 4 events, anything else bet settings.
   public final int type;
   /**
    * Both lists are stored as passed. Positions from DiffUtil index straight into them, so neither
    * list may change while a diff runs.
    */
   public final List mOldList;
   public final List mNewList;

   /**
    * The type code has to match the element class in both lists. Otherwise the casts in the
    * compare methods throw ClassCastException on the first comparison.
    */
   public SelectionDiffCallback(int type, List oldList, List newList) {
      super();
      Intrinsics.checkNotNullParameter(oldList, "oldList");
      Intrinsics.checkNotNullParameter(newList, "newList");
      this.type = type;
      this.mOldList = oldList;
      this.mNewList = newList;
   }

   @Override
   public final int getNewListSize() {
      return this.mNewList.size();
   }

   @Override
   public final int getOldListSize() {
      return this.mOldList.size();
   }

   @Override
   public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      List oldList = this.mOldList;
      List newList = this.mNewList;
      switch (this.type) {
         case 0: {
            GeneralBetOptionGroup oldGroup = (GeneralBetOptionGroup) oldList.get(oldItemPosition);
            GeneralBetOptionGroup newGroup = (GeneralBetOptionGroup) newList.get(newItemPosition);
            // A group counts as unchanged only if its market id, name, parlay flag, status and
            // whole bet option list are all equal.
            return oldGroup.getMarketId() == newGroup.getMarketId()
                  && Intrinsics.areEqual(oldGroup.getName(), newGroup.getName())
                  && oldGroup.getAllowParlay() == newGroup.getAllowParlay()
                  && oldGroup.getStatus() == newGroup.getStatus()
                  && Intrinsics.areEqual(oldGroup.getBetOptions(), newGroup.getBetOptions());
         }
         case 1: {
            JalveDorSetting oldSetting = (JalveDorSetting) oldList.get(oldItemPosition);
            JalveDorSetting newSetting = (JalveDorSetting) newList.get(newItemPosition);
            // Every amount, the odds and the combo and series values must match, as well as the
            // bet text. Any difference marks the row as changed.
            return oldSetting.getMaxBet() == newSetting.getMaxBet()
                  && oldSetting.getMinBet() == newSetting.getMinBet()
                  && oldSetting.getComboValue() == newSetting.getComboValue()
                  && oldSetting.getOdds() == newSetting.getOdds()
                  && oldSetting.getSeriesValue() == newSetting.getSeriesValue()
                  && oldSetting.getBetAmount() == newSetting.getBetAmount()
                  && Intrinsics.areEqual(oldSetting.getBetText(), newSetting.getBetText());
         }
         case 2: {
            GeneralEvent oldEvent = (GeneralEvent) oldList.get(oldItemPosition);
            GeneralEvent newEvent = (GeneralEvent) newList.get(newItemPosition);
            // Both events must agree on which of the first two bet options is selected.
            boolean sameSelection;
            // If either event has null bet options, sameSelection is false. Two events that both
            // lack bet options therefore always count as changed and are rebound on every diff.
            if (oldEvent.getBetOptions() != null && newEvent.getBetOptions() != null) {
               GeneralBetOption oldFirst = oldEvent.getBetOptions().getFirstBetOption();
               Boolean oldFirstSelected = oldFirst != null ? Boolean.valueOf(oldFirst.getIsSelected()) : null;
               GeneralBetOption newFirst = newEvent.getBetOptions().getFirstBetOption();
               // A missing option is compared as null. For example, old first option selected
               // (true) against a new event with no first option (null) gives false, so the second
               // option is never checked.
               if (Intrinsics.areEqual(oldFirstSelected, newFirst != null ? Boolean.valueOf(newFirst.getIsSelected()) : null)) {
                  GeneralBetOption oldSecond = oldEvent.getBetOptions().getSecondBetOption();
                  Boolean oldSecondSelected = oldSecond != null ? Boolean.valueOf(oldSecond.getIsSelected()) : null;
                  GeneralBetOption newSecond = newEvent.getBetOptions().getSecondBetOption();
                  sameSelection = Intrinsics.areEqual(oldSecondSelected,
                        newSecond != null ? Boolean.valueOf(newSecond.getIsSelected()) : null);
               } else {
                  sameSelection = false;
               }
            } else {
               sameSelection = false;
            }
            // sameSelection is checked last. Even when every listed field matches, a different
            // selected state on either of the first two options marks the event as changed.
            return oldEvent.getProvider() == newEvent.getProvider() && oldEvent.getEventType() == newEvent.getEventType()
                  && oldEvent.getSportId() == newEvent.getSportId()
                  && Intrinsics.areEqual(oldEvent.getPopularId(), newEvent.getPopularId())
                  && oldEvent.getEventId() == newEvent.getEventId() && oldEvent.getLeagueId() == newEvent.getLeagueId()
                  && Intrinsics.areEqual(oldEvent.getLeagueName(), newEvent.getLeagueName())
                  && Intrinsics.areEqual(oldEvent.getLeagueIcon(), newEvent.getLeagueIcon())
                  && Intrinsics.areEqual(oldEvent.getScores(), newEvent.getScores())
                  && Intrinsics.areEqual(oldEvent.getHomeTeam(), newEvent.getHomeTeam())
                  && Intrinsics.areEqual(oldEvent.getAwayTeam(), newEvent.getAwayTeam())
                  && Intrinsics.areEqual(oldEvent.getEventDateTime(), newEvent.getEventDateTime())
                  && Intrinsics.areEqual(oldEvent.getStreamVideos(), newEvent.getStreamVideos())
                  && oldEvent.getTotalMarkets() == newEvent.getTotalMarkets()
                  && Intrinsics.areEqual(oldEvent.getBetOptions(), newEvent.getBetOptions())
                  && Intrinsics.areEqual(oldEvent.getScoreRecords(), newEvent.getScoreRecords())
                  && oldEvent.getIsNeutral() == newEvent.getIsNeutral()
                  && Intrinsics.areEqual(oldEvent.getIsPopular(), newEvent.getIsPopular())
                  && oldEvent.getIsFavorite() == newEvent.getIsFavorite()
                  && Intrinsics.areEqual(oldEvent.getServingSide(), newEvent.getServingSide()) && sameSelection;
         }
         case 3: {
            ResponseWagerSelectionInfo oldInfo = (ResponseWagerSelectionInfo) oldList.get(oldItemPosition);
            ResponseWagerSelectionInfo newInfo = (ResponseWagerSelectionInfo) newList.get(newItemPosition);
            // The status and the market line status are each checked old against new.
            return oldInfo.getEventId() == newInfo.getEventId()
                  && oldInfo.getOdds() == newInfo.getOdds()
                  && oldInfo.getStatus() == newInfo.getStatus()
                  && oldInfo.getMarketlineStatusId() == newInfo.getMarketlineStatusId()
                  && Intrinsics.areEqual(oldInfo.getWagerSelectionId(), newInfo.getWagerSelectionId());
         }
         case 4: {
            Event oldEvent = (Event) oldList.get(oldItemPosition);
            Event newEvent = (Event) newList.get(newItemPosition);
            // Market lines with bet type 1 are compared by their wager selections.
            ArrayList oldLines = new ArrayList<>();
            for (Object item : oldEvent.getMarketLines()) {
               if (((MarketLine) item).getBetTypeId() == 1) {
                  oldLines.add(item);
               }
            }
            MarketLine oldLine;
            if (!oldLines.isEmpty()) {
               ArrayList filtered = new ArrayList<>();
               for (Object item : oldEvent.getMarketLines()) {
                  if (((MarketLine) item).getBetTypeId() == 1) {
                     filtered.add(item);
                  }
               }
               oldLine = (MarketLine) CollectionsKt.first(filtered);
            } else {
               oldLine = null;
            }
            ArrayList newLines = new ArrayList<>();
            for (Object item : newEvent.getMarketLines()) {
               if (((MarketLine) item).getBetTypeId() == 1) {
                  newLines.add(item);
               }
            }
            MarketLine newLine;
            if (!newLines.isEmpty()) {
               ArrayList filtered = new ArrayList<>();
               for (Object item : newEvent.getMarketLines()) {
                  if (((MarketLine) item).getBetTypeId() == 1) {
                     filtered.add(item);
                  }
               }
               newLine = (MarketLine) CollectionsKt.first(filtered);
            } else {
               newLine = null;
            }
            // If neither event has a bet-type-1 line, both selection lists are null and compare as
            // equal, so the comparison rests on the other fields.
            List oldSelections = oldLine != null ? oldLine.getWagerSelections() : null;
            Object newSelections = newLine != null ? newLine.getWagerSelections() : null;
            // The shown time is the RB time when present, otherwise the formatted event date. For
            // example, an old RB time of null against a new one that is set compares a formatted
            // date with the RB text, so the row counts as changed.
            String oldTime = oldEvent.getRBTime() != null ? oldEvent.getRBTime()
                  : DateFormatter.formatEventDate(oldEvent.getEventDate());
            String newTime = newEvent.getRBTime() != null ? newEvent.getRBTime()
                  : DateFormatter.formatEventDate(newEvent.getEventDate());
            // The final clause needs the whole items to be equal and their positions to share
            // parity. An equal event moved from position 2 to 3 (parity 0 against 1) still counts
            // as changed and is rebound.
            return oldEvent.getEventId() == newEvent.getEventId()
                  && oldEvent.getHomeScore() == newEvent.getHomeScore()
                  && oldEvent.getAwayScore() == newEvent.getAwayScore()
                  && oldEvent.getAwayScore() == newEvent.getAwayScore() && Intrinsics.areEqual(oldTime, newTime)
                  && Intrinsics.areEqual(oldSelections, newSelections)
                  && (Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition))
                        && oldItemPosition % 2 == newItemPosition % 2);
         }
         default: {
            // Any type code other than 0 to 4 lands here and is treated as a BetSetting list.
            BetSetting oldSetting = (BetSetting) oldList.get(oldItemPosition);
            BetSetting newSetting = (BetSetting) newList.get(newItemPosition);
            return oldSetting.getMaxStakeAmount() == newSetting.getMaxStakeAmount()
                  && oldSetting.getMinStakeAmount() == newSetting.getMinStakeAmount()
                  && oldSetting.getNoOfCombination() == newSetting.getNoOfCombination()
                  && oldSetting.getEstimatedPayoutAmount() == newSetting.getEstimatedPayoutAmount()
                  && oldSetting.getComboSelection() == newSetting.getComboSelection();
         }
      }
   }

   @Override
   public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      List oldList = this.mOldList;
      List newList = this.mNewList;
      switch (this.type) {
         case 0: {
            GeneralBetOptionGroup oldGroup = (GeneralBetOptionGroup) oldList.get(oldItemPosition);
            GeneralBetOptionGroup newGroup = (GeneralBetOptionGroup) newList.get(newItemPosition);
            return oldGroup.getMarketId() == newGroup.getMarketId();
         }
         case 1:
            return ((JalveDorSetting) oldList.get(oldItemPosition)).getRefId() == ((JalveDorSetting) newList.get(newItemPosition)).getRefId();
         case 2: {
            GeneralEvent oldEvent = (GeneralEvent) oldList.get(oldItemPosition);
            GeneralEvent newEvent = (GeneralEvent) newList.get(newItemPosition);
            return oldEvent.getEventId() == newEvent.getEventId() && oldEvent.getLeagueId() == newEvent.getLeagueId();
         }
         case 3:
            return ((ResponseWagerSelectionInfo) oldList.get(oldItemPosition)).getEventId()
                  == ((ResponseWagerSelectionInfo) newList.get(newItemPosition)).getEventId();
         case 4:
            return ((Event) oldList.get(oldItemPosition)).getEventId() == ((Event) newList.get(newItemPosition)).getEventId();
         default:
            // Two settings with the same combo selection count as the same item, whatever their
            // stake amounts. Their amounts are checked afterwards by areContentsTheSame.
            return ((BetSetting) oldList.get(oldItemPosition)).getComboSelection()
                  == ((BetSetting) newList.get(newItemPosition)).getComboSelection();
      }
   }

   @Override
   public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
      return null;
   }
}
