/*
 * Maps one input value to an output chosen by id, with targetId as the key. Ids 0 and 1 look
 * targetId up in a map. Ids 2 and 3 find the bank account with that id in a BankingInfoResponse
 * and return its default-withdrawal or default-deposit flag. Any other id takes a list of
 * promotion categories and returns their promotions with duplicate ids removed.
 */
package app.banking4;

import androidx.arch.core.util.Function;

import com.v9.app.data.services.model.response.banking.BankingInfoResponse;
import com.v9.app.domain.entity.Promotion;
import com.v9.app.domain.entity.PromotionCategory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class BankingResultMapper implements Function {
   /**
    * Selects the branch in apply; any value other than 0 to 3 falls through to the promotion
    * branch.
    */
   public final int id;
   /**
    * Used as the key by every branch; when it is null, no account or category can match.
    */
   public final Integer targetId;

   public BankingResultMapper(int id, Integer targetId) {
      this.id = id;
      this.targetId = targetId;
   }

   @Override
   public final Object apply(Object value) {
      int id = this.id;
      Object result = null;
      Integer targetId = this.targetId;
      switch (id) {
         case 0:
            // Returns whatever the map holds for targetId, or null when it holds nothing for that
            // key.
            return (List) ((Map) value).get(targetId);
         case 1:
            return (List) ((Map) value).get(targetId);
         case 2: {
            BankingInfoResponse response = (BankingInfoResponse) value;
            if (response != null) {
               Iterable activeBankAccountList = response.getActiveBankAccountList();
               if (activeBankAccountList != null) {
                  Object found = null;
                  // Linear search: the first account whose id equals targetId wins, and later
                  // accounts with the same id are ignored.
                  for (Object element : activeBankAccountList) {
                     int bankAccountId = ((BankingInfoResponse.BankAccount) element).getBankAccountId();
                     if (targetId != null && bankAccountId == targetId.intValue()) {
                        found = element;
                        break;
                     }
                  }
                  BankingInfoResponse.BankAccount account = (BankingInfoResponse.BankAccount) found;
                  if (account != null) {
                     // result stays null when the response, its account list or a matching account
                     // is missing, so callers get null rather than false.
                     result = account.isDefaultWithdrawal();
                  }
                  return result;
               }
            }
            return result;
         }
         case 3: {
            BankingInfoResponse response = (BankingInfoResponse) value;
            if (response != null) {
               Iterable activeBankAccountList = response.getActiveBankAccountList();
               if (activeBankAccountList != null) {
                  Object found = null;
                  for (Object element : activeBankAccountList) {
                     int bankAccountId = ((BankingInfoResponse.BankAccount) element).getBankAccountId();
                     if (targetId != null && bankAccountId == targetId.intValue()) {
                        found = element;
                        break;
                     }
                  }
                  BankingInfoResponse.BankAccount account = (BankingInfoResponse.BankAccount) found;
                  if (account != null) {
                     // Same lookup as the withdrawal case, but it reads the deposit flag.
                     result = account.isDefaultDeposit();
                  }
                  return result;
               }
            }
            return result;
         }
         default: {
            Iterable categories = (List) value;
            ArrayList distinct;
            // A target id of -2 collects the promotions of every category.
            if (targetId == null || targetId.intValue() != -2) {
               // Single-category path. For example, targetId 5 with categories 3 and 5 selects the
               // second category and returns only its promotions.
               if (categories != null) {
                  for (Object element : categories) {
                     int promotionCategoryId = ((PromotionCategory.PromotionCategoryList) element).getPromotionCategoryId();
                     if (targetId != null && promotionCategoryId == targetId.intValue()) {
                        result = element;
                        break;
                     }
                  }
                  PromotionCategory.PromotionCategoryList category = (PromotionCategory.PromotionCategoryList) result;
                  if (category != null) {
                     Iterable promotionList = category.getPromotionList();
                     if (promotionList != null) {
                        // HashSet.add returns false for an id it has already seen, so only the
                        // first promotion for each id is kept, in list order: ids 7, 9, 7 give two
                        // items.
                        HashSet seenIds = new HashSet<>();
                        distinct = new ArrayList<>();
                        result = distinct;
                        for (Object element : promotionList) {
                           if (seenIds.add(((Promotion) element).getPromotionId())) {
                              distinct.add(element);
                           }
                        }
                        return result;
                     }
                  }
               }
               // Reached when the list is null, no category matches, or the matched category has a
               // null promotion list; an empty list is returned, not null.
               result = kotlin.collections.CollectionsKt.emptyList();
            } else if (categories != null) {
               ArrayList allPromotions = new ArrayList<>();
               for (PromotionCategory.PromotionCategoryList category : (Iterable<PromotionCategory.PromotionCategoryList>) categories) {
                  // Appends each category's promotions in category order, so the de-duplication
                  // below keeps the copy from the earliest category.
                  kotlin.collections.CollectionsKt.toCollection(category.getPromotionList(), allPromotions);
               }
               HashSet seenIds = new HashSet<>();
               distinct = new ArrayList<>();
               result = distinct;
               for (Object element : allPromotions) {
                  if (seenIds.add(((Promotion) element).getPromotionId())) {
                     distinct.add(element);
                  }
               }
            }
            return result;
         }
      }
   }
}
