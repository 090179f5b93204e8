/*
 * Builds the lobby's filtered game list as LiveData, using one Function class whose kind picks the
 * step. The outer step (any kind other than 0 or 1) takes a ProductType, switch-maps the view
 * model's loadingState to kind 0 and maps the result through ProductTypeFilter. Kind 0 maps the
 * repository's game-list LiveData through kind 1, so each emission of the map of lists is
 * re-filtered. Kind 1 reads currentGame, currentGameId and currentGameList from the owning
 * LobbyViewModel when it runs, so changes to them show only on the next emission.
 */
package app.lobby;

import android.icu.text.Collator;
import android.os.Build;

import com.v9.app.domain.entity.GameProduct;
import com.v9.app.domain.type.GameFilterType;
import com.v9.app.domain.type.GameListType;
import com.v9.app.domain.type.Product;
import com.v9.app.domain.type.ProductType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.banking2.ProductViewModel;
import app.jalvedor.SortComparator;
import app.velderio.ui.SortingComparator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import favorite.ProductTypeFilter;

import androidx.arch.core.util.Function;

import androidx.lifecycle.Transformations;

import kotlin.text.StringsKt;

public final class GameListFunction implements Function {
    /**
     * Selects the branch of apply: 0 wires the repository source, 1 filters a map of lists,
     * anything else builds the outer chain.
     */
    public final int kind;
    /**
     * View model supplying the repository, selection, search text, filters and language; its
     * fields are read here, never written.
     */
    public final LobbyViewModel owner;

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        LobbyViewModel lobbyViewModel = this.owner;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lobbyViewModel, "this$0");
                // Called by switchMap on each loadingState change; the cast requires
                // productRepository to be a ProductViewModel, otherwise a ClassCastException is
                // thrown.
                return Transformations.map(((ProductViewModel) lobbyViewModel.productRepository).getGameLists(), new GameListFunction(lobbyViewModel, 1));
            case 1: {
                Map map = (Map) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lobbyViewModel, "this$0");
                // With no game selected, kotlin.collections.CollectionsKt.emptyList() is used as the lookup key instead.
                Object listType = lobbyViewModel.currentGame;
                if (listType == null) {
                    listType = kotlin.collections.CollectionsKt.emptyList();
                }
                // result stays null, and null is returned, when no list exists for the selection.
                Iterable result = null;
                List games = null;
                if (listType instanceof GameListType.ProductGame) {
                    List<Product> slotProducts = ProductType.SLOT.getProductList();
                    GameListType.ProductGame productGame = (GameListType.ProductGame) listType;
                    // Slot products are stored under GameSlot, everything else under None
                    Product product;
                    if (slotProducts.contains(productGame.getProduct())) {
                        product = Product.GameSlot;
                    } else {
                        product = Product.None;
                    }
                    // A missing grouped entry leaves games null, so the function yields null.
                    List<GameProduct> productGames = (List) map.get(new GameListType.ProductGame(product));
                    if (productGames != null) {
                        List productIds;
                        // Grouped selections (all slots, all live casino, all lottery) add the id
                        // of every product in their group; any other product matches only its own
                        // id.
                        switch (productGame.getProduct()) {
                            case GameSlot: {
                                List<Product> products = ProductType.SLOT.getProductList();
                                productIds = new ArrayList(CollectionsKt.toList(products));
                                for (Product item : products) {
                                    productIds.add(Integer.valueOf(item.getProductId()));
                                }
                                break;
                            }
                            case AllLiveCasino: {
                                List<Product> products = ProductType.LIVE_CASINO.getProductList();
                                productIds = new ArrayList(CollectionsKt.toList(products));
                                for (Product item : products) {
                                    productIds.add(Integer.valueOf(item.getProductId()));
                                }
                                break;
                            }
                            case AllLottery: {
                                List<Product> products = ProductType.LOTTERY.getProductList();
                                productIds = new ArrayList(CollectionsKt.toList(products));
                                for (Product item : products) {
                                    productIds.add(Integer.valueOf(item.getProductId()));
                                }
                                break;
                            }
                            default:
                                // Example: a single product with id 7 keeps only games whose
                                // product id is 7.
                                productIds = kotlin.collections.CollectionsKt.listOf(productGame.getProduct().getProductId());
                                break;
                        }
                        // Games keep their stored order; only those whose product id is in
                        // productIds survive.
                        ArrayList filtered = new ArrayList();
                        for (GameProduct game : productGames) {
                            if (productIds.contains(game.getProductId())) {
                                filtered.add(game);
                            }
                        }
                        games = filtered;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(map, "it");
                    // Other selections, including the empty-list fallback, are used directly as
                    // the map key.
                    games = (List) map.get(listType);
                }
                if (games != null) {
                    Iterable filters = lobbyViewModel.currentGameList;
                    String query = lobbyViewModel.currentGameId;
                    // A non-empty search keeps games whose name contains the text ignoring case,
                    // e.g. "ro" keeps "Roulette" and "Euro Slots"; null or empty text skips the
                    // search.
                    if (query != null && query.length() != 0) {
                        ArrayList matches = new ArrayList();
                        for (Object item : games) {
                            if (StringsKt.contains(((GameProduct) item).getGameName(), query, true)) {
                                matches.add(item);
                            }
                        }
                        games = matches;
                    }
                    // Created on the first A-to-Z sort and reused by any later one in the same
                    // pass.
                    Collator collator = null;
                    result = games;
                    // Filters apply in list order, each working on the previous output, so
                    // selections combine as AND and a later sort reorders an earlier one's output.
                    Iterator it = filters.iterator();
                    while (it.hasNext()) {
                        GameFilterType filterType = (GameFilterType) it.next();
                        if (filterType instanceof GameFilterType.SortBy) {
                            String selectedId = ((GameFilterType.SortBy) filterType).getSelectedId();
                            // A sort filter with nothing selected leaves the order alone.
                            if (selectedId == null) {
                                continue;
                            }
                            Comparator comparator;
                            switch (selectedId) {
                                case "SortByRTP":
                                    comparator = new SortComparator(7);
                                    break;
                                case "SortByAToZ":
                                    // API 24 and above sort with an ICU Collator for the detected
                                    // language, giving locale-aware collation; older devices fall
                                    // back to SortComparator(6).
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        if (collator == null) {
                                            collator = Collator.getInstance(new Locale(lobbyViewModel.languageUseCase.detectLanguage().languageCode));
                                        }
                                        // Without a collator this sort is skipped rather than
                                        // failing.
                                        if (collator == null) {
                                            continue;
                                        }
                                        comparator = new SortingComparator(collator, 1);
                                    } else {
                                        comparator = new SortComparator(6);
                                    }
                                    break;
                                default:
                                    // "SortByRecommended" and unknown ids keep the current order
                                    continue;
                            }
                            // sortedWith returns a new, stably sorted list, so the repository's
                            // list is untouched and equal items keep their prior order.
                            result = CollectionsKt.sortedWith(result, comparator);
                            continue;
                        }
                        ArrayList filtered;
                        if (filterType instanceof GameFilterType.GameType) {
                            List<String> selectedIds = ((GameFilterType.GameType) filterType).getSelectedIds();
                            // An empty selection disables the filter instead of removing every
                            // game.
                            if (selectedIds.isEmpty()) {
                                continue;
                            }
                            filtered = new ArrayList();
                            for (Object item : result) {
                                GameProduct gameProduct = (GameProduct) item;
                                // A game passes on its gameType string or on any numeric type id
                                // written as a decimal string; e.g. selection ["3"] keeps a game
                                // with gameTypeID [1, 3].
                                boolean matches = selectedIds.contains(gameProduct.getGameType());
                                if (!matches) {
                                    List<Integer> gameTypeIds = gameProduct.getGameTypeID();
                                    if (gameTypeIds != null) {
                                        for (Integer id : gameTypeIds) {
                                            if (selectedIds.contains(String.valueOf(((Number) id).intValue()))) {
                                                matches = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (matches) {
                                    filtered.add(item);
                                }
                            }
                        } else if (filterType instanceof GameFilterType.GameFeature) {
                            List<String> selectedIds = ((GameFilterType.GameFeature) filterType).getSelectedIds();
                            if (selectedIds.isEmpty()) {
                                continue;
                            }
                            filtered = new ArrayList();
                            for (Object item : result) {
                                // Features match only through numeric ids; a game with no feature
                                // id list is dropped whenever this filter is active.
                                List<Integer> gameFeatureIds = ((GameProduct) item).getGameFeatureID();
                                boolean matches = false;
                                if (gameFeatureIds != null) {
                                    for (Integer id : gameFeatureIds) {
                                        if (selectedIds.contains(String.valueOf(((Number) id).intValue()))) {
                                            matches = true;
                                            break;
                                        }
                                    }
                                }
                                if (matches) {
                                    filtered.add(item);
                                }
                            }
                        } else if (filterType instanceof GameFilterType.Providers) {
                            List<String> selectedIds = ((GameFilterType.Providers) filterType).getSelectedIds();
                            if (selectedIds.isEmpty()) {
                                continue;
                            }
                            filtered = new ArrayList();
                            for (Object item : result) {
                                // Provider ids are compared as text, so product id 12 matches a
                                // selected "12".
                                if (selectedIds.contains(String.valueOf(((GameProduct) item).getProductId()))) {
                                    filtered.add(item);
                                }
                            }
                        } else {
                            // Other filter kinds are ignored.
                            continue;
                        }
                        result = filtered;
                    }
                }
                // null when no list was found; otherwise the searched, filtered and sorted list.
                return result;
            }
            default:
                ProductType productType = (ProductType) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lobbyViewModel, "$getGameListUseCase");
                // Each loadingState change re-runs kind 0, and its output then passes through
                // ProductTypeFilter with the given productType.
                return Transformations.map(Transformations.switchMap(lobbyViewModel.loadingState, new GameListFunction(lobbyViewModel, 0)), new ProductTypeFilter(0, productType));
        }
    }

    /**
     * No range check on kind: any value besides 0 and 1 takes the outer-chain branch.
     */
    public GameListFunction(LobbyViewModel lobbyViewModel, int kind) {
        this.kind = kind;
        this.owner = lobbyViewModel;
    }
}
