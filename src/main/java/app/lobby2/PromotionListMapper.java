/*
 * Mapping functions for BaseSportsViewModel, selected by id. Id 0 maps a ProductType to the
 * product repository's error stream, filtered by that type. Any other id flattens a list of
 * promotion categories into one list, stamps each promotion with the member's currency code and
 * keeps only the first promotion for each id.
 */
package app.lobby2;

import androidx.arch.core.util.Function;

import com.v9.app.domain.entity.Promotion;
import com.v9.app.domain.entity.PromotionCategory;
import com.v9.app.domain.type.ProductType;

import app.banking2.ProductViewModel;
import favorite.ProductTypeFilter;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionListMapper implements Function {
   public final int id;
   public final BaseSportsViewModel owner;

   @Override
   public final Object apply(Object value) {
      int id = this.id;
      BaseSportsViewModel owner = this.owner;
      switch (id) {
         case 0: {
            ProductType type = (ProductType) value;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // A new derived LiveData is built each time the type changes; the cast requires the
            // repository to be a ProductViewModel.
            return Transformations.map(((ProductViewModel) owner.productListUseCase.productRepository).getError(), new ProductTypeFilter(1, type));
         }
         default: {
            Iterable categories = (List) value;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            ArrayList distinct;
            if (categories != null) {
               ArrayList allPromotions = new ArrayList<>();
               for (PromotionCategory.PromotionCategoryList category : (Iterable<PromotionCategory.PromotionCategoryList>) categories) {
                  Iterable promotionList = category.getPromotionList();
                  ArrayList withCurrency = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(promotionList, 10));
                  for (Promotion promotion : (Iterable<Promotion>) promotionList) {
                     // This changes the promotion objects in place, so the caller's category lists
                     // carry the currency too; the code is read again for each promotion.
                     promotion.setCurrency(owner.getMemberCurrencyCodeUseCase.getCurrencyCode());
                     withCurrency.add(promotion);
                  }
                  kotlin.collections.CollectionsKt.toCollection(withCurrency, allPromotions);
               }
               // Keep only the first promotion for each promotion id.
               HashSet seenIds = new HashSet<>();
               distinct = new ArrayList<>();
               for (Object element : allPromotions) {
                  if (seenIds.add(((Promotion) element).getPromotionId())) {
                     distinct.add(element);
                  }
               }
            } else {
               // A null category list gives null, not an empty list.
               distinct = null;
            }
            return distinct;
         }
      }
   }

   public PromotionListMapper(BaseSportsViewModel owner, int id) {
      this.id = id;
      this.owner = owner;
   }
}
