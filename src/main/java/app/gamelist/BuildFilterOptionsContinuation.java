/*
 * Builds the filter groups for the game list screen from a list of games and publishes them on the
 * view model, running as a coroutine body that never suspends. Groups are added in a fixed order:
 * sort options, providers, game types, then game features. Each group other than sort is added
 * only when it would have at least one option. The result replaces viewModel.items and is posted
 * through itemsLive, so observers receive it later on the main thread. Nothing is built or posted
 * while the view model has no gameListType yet.
 */
package app.gamelist;

import com.v9.app.domain.entity.CDNConfig;
import com.v9.app.domain.entity.GameFilterOption;
import com.v9.app.domain.entity.GameProduct;
import com.v9.app.domain.type.GameFilterType;
import com.v9.app.domain.type.Product;
import com.selvenia.v9.R;

import app.banking2.CdnConfigViewModel;
import app.jalvedor.SortComparator;
import app.game.filter.CdnRepositoryHolder;
import app.game.filter.SlotGameFilterMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BuildFilterOptionsContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Games the options are derived from; create passes the same list to every new instance.
     */
    public final List gameList;
    public final GameListViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is made through create and its body is run with Unit as the resumed
        // value, so each invocation starts from clean state.
        return ((BuildFilterOptionsContinuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Product product;
        // Rethrows if the resumed value carries a failure; otherwise the value is ignored.
        kotlin.ResultKt.throwOnFailure(obj);
        // Without a list type the screen is not initialised yet, so the previous items stay as
        // they are.
        if (viewModel.gameListType == null) {
            return kotlin.Unit.INSTANCE;
        }
        CdnRepositoryHolder cdnRepositoryHolder = viewModel.gameFilterListByGameListTypeUseCase;
        cdnRepositoryHolder.getClass();
        List list = gameList;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "gameList");
        // Base sort choices, with Recommended pre-selected and A to Z second.
        GameFilterType.SortBy sortBy = new GameFilterType.SortBy(kotlin.collections.CollectionsKt.listOf(new GameFilterOption[]{
                new GameFilterOption("SortByRecommended", (String) null, (Integer) R.drawable.ic_sort_recommended, (Integer) null, true, Integer.valueOf(R.string.sort_by_recommend), (Integer) null, false),
                new GameFilterOption("SortByAToZ", (String) null, (Integer) R.drawable.ic_sort_a_to_z, (Integer) null, false, Integer.valueOf(R.string.sort_by_a_to_z), (Integer) null, false)}));
        ArrayList arrayList = new ArrayList();
        boolean hasRtp = false;
        // Stops at the first game with a non-null RTP; an empty list leaves hasRtp false.
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (((GameProduct) it.next()).getRtp() != null) {
                    hasRtp = true;
                    break;
                }
            }
        }
        if (hasRtp) {
            // Copied into an ArrayList so an option can be inserted. Index 1 puts RTP between the
            // two base options, giving Recommended, RTP, A to Z.
            ArrayList list2 = new java.util.ArrayList(sortBy.getOptionList());
            list2.add(1, new GameFilterOption("SortByRTP", (String) null, (Integer) R.drawable.ic_rtp_up, (Integer) null, false, Integer.valueOf(R.string.sort_by_rtp), (Integer) null, false));
            sortBy = sortBy.copy(list2);
        }
        arrayList.add(sortBy);
        // Groups games by product id in first-seen order, so provider options follow the order in
        // which products first appear in gameList.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            Integer productId = ((GameProduct) next).getProductId();
            Object obj2 = linkedHashMap.get(productId);
            if (obj2 == null) {
                obj2 = new ArrayList();
                linkedHashMap.put(productId, obj2);
            }
            ((List) obj2).add(next);
        }
        if (!list.isEmpty()) {
            Iterator it3 = list.iterator();
            do {
                if (!it3.hasNext()) {
                    break;
                }
            } while (!((GameProduct) it3.next()).isSlotGame());
        }
        // The provider filter is offered only when the games come from more than one product.
        if (linkedHashMap.size() > 1) {
            ArrayList arrayList2 = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                // Linear scan for the Product constant with this id; when none matches, product
                // stays null and this group yields no option.
                Product[] values = Product.values();
                int i = 0;
                int length = values.length;
                while (true) {
                    if (i >= length) {
                        product = null;
                        break;
                    }
                    product = values[i];
                    if (product.getProductId() == ((Number) entry.getKey()).intValue()) {
                        break;
                    }
                    i++;
                }
                GameFilterOption option;
                if (product == null) {
                    option = null;
                } else {
                    // The CDN config is read once per provider. A missing config or a missing
                    // newProducts list means the product is not flagged as new.
                    CDNConfig cdnConfig = ((CdnConfigViewModel) cdnRepositoryHolder.cdnRepository).getCdnConfig();
                    List<Integer> newProducts;
                    boolean isNewProduct;
                    if (cdnConfig != null && (newProducts = cdnConfig.getNewProducts()) != null) {
                        isNewProduct = newProducts.contains(product.getProductId());
                    } else {
                        isNewProduct = false;
                    }
                    // The option id is the product id as text, the label is the product name, and
                    // the enum ordinal is passed along as well.
                    option = new GameFilterOption(String.valueOf(product.getProductId()), (String) null, (Integer) null, (Integer) null, false, product.getProductName(), product.ordinal(), isNewProduct);
                }
                if (option != null) {
                    arrayList2.add(option);
                }
            }
            // Several product groups whose ids all lack a Product constant end up with no
            // Providers group.
            if (arrayList2.isEmpty()) {
                arrayList2 = null;
            }
            if (arrayList2 != null) {
                arrayList.add(new GameFilterType.Providers(kotlin.collections.CollectionsKt.sortedWith(arrayList2, new SortComparator(5))));
            }
        }
        // Same early-exit scan as the RTP check, this time looking for any slot game.
        boolean hasSlotGame = false;
        if (!list.isEmpty()) {
            Iterator it4 = list.iterator();
            while (it4.hasNext()) {
                if (((GameProduct) it4.next()).isSlotGame()) {
                    hasSlotGame = true;
                    break;
                }
            }
        }
        // The mapper is invoked with TRUE to produce the game type options and, further down, with
        // FALSE for the feature options.
        SlotGameFilterMapper slotMapper = new SlotGameFilterMapper(list);
        List list3;
        if (hasSlotGame) {
            list3 = (List) slotMapper.invoke(Boolean.TRUE);
        } else {
            // Non-slot lists group games by their gameType string in first-seen order. For
            // example, games typed A, B, A give two options, A then B.
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            Iterator it5 = list.iterator();
            while (it5.hasNext()) {
                Object next2 = it5.next();
                String gameType = ((GameProduct) next2).getGameType();
                Object obj3 = linkedHashMap2.get(gameType);
                if (obj3 == null) {
                    obj3 = new ArrayList();
                    linkedHashMap2.put(gameType, obj3);
                }
                ((List) obj3).add(next2);
            }
            ArrayList gameTypeOptions = new ArrayList();
            list3 = gameTypeOptions;
            for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                String key = (String) entry2.getKey();
                GameProduct firstProduct = (GameProduct) kotlin.collections.CollectionsKt.firstOrNull((List) entry2.getValue());
                String gameTypeName;
                // The label comes from the first game of the group; a null name becomes an empty
                // label, while the option id remains the type key.
                if (firstProduct == null || (gameTypeName = firstProduct.getGameTypeName()) == null) {
                    gameTypeName = "";
                }
                gameTypeOptions.add(new GameFilterOption(key, gameTypeName, (Integer) null, (Integer) null, false, (Integer) null, (Integer) null, false));
            }
        }
        // An empty type list adds no GameType group at all.
        if (list3.isEmpty()) {
            list3 = null;
        }
        if (list3 != null) {
            arrayList.add(new GameFilterType.GameType(list3));
        }
        // Features are offered only for lists containing a slot game, and only when the mapper
        // returns some.
        if (hasSlotGame) {
            List gameFeatures = (List) slotMapper.invoke(Boolean.FALSE);
            if (!gameFeatures.isEmpty()) {
                arrayList.add(new GameFilterType.GameFeature(gameFeatures));
            }
        }
        // items is set before posting, so code reading items directly sees the new groups even
        // before observers are notified.
        viewModel.items = arrayList;
        viewModel.itemsLive.postValue(arrayList);
        return kotlin.Unit.INSTANCE;
    }

    public BuildFilterOptionsContinuation(GameListViewModel viewModel, List gameList, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.gameList = gameList;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BuildFilterOptionsContinuation(viewModel, gameList, continuation);
    }
}
