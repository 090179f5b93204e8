/*
 * Initialises a game list view model for a given list type, only on the first run. When no type is
 * set yet, it stores the type and, for a product game list, looks up that product's banner URL in
 * the CDN config and posts it. The view model is then refreshed. Later runs find the type already
 * set and do nothing, so a second call, even with another type, does not reset the screen.
 */
package app.gamelist;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.banking2.CdnConfigViewModel;

import com.v9.app.domain.entity.CDNConfig;
import com.v9.app.domain.type.GameListType;
import com.v9.app.domain.type.Product;

import java.util.Iterator;



public final class LoadProductBannerContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final GameListType gameListType;
    public final GameListViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance runs the body; invoke always returns Unit whatever the body yields.
        LoadProductBannerContinuation continuation = (LoadProductBannerContinuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Setting the type first makes this a one-time step; a later run with a different type is
        // ignored.
        if (viewModel.gameListType == null) {
            viewModel.gameListType = gameListType;
            GameListType gameListType2 = gameListType;
            if (gameListType2 instanceof GameListType.ProductGame) {
                MutableLiveData bannerUrlLive = viewModel.bannerUrlLive;
                Product product = ((GameListType.ProductGame) gameListType2).getProduct();
                int productId = product.getProductId();
                // The CDN config is read directly from the repository. With no config or no banner
                // list, str stays null.
                CdnConfigViewModel cdnRepository = (CdnConfigViewModel) viewModel.productBannerUseCase.cdnRepository;
                String str = null;
                CDNConfig cdnConfig = cdnRepository.getCdnConfig();
                if (cdnConfig != null) {
                    Iterable productBanner = cdnConfig.getProductBanner();
                    if (productBanner != null) {
                        Iterator it = productBanner.iterator();
                        Object found = null;
                        // The first banner whose product id matches wins. For example, with
                        // banners for ids 3, 5 and 3 and product id 3, the URL of the first entry
                        // is used.
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                if (((CDNConfig.ProductBanner) next).getProductId() == productId) {
                                    found = next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        CDNConfig.ProductBanner productBanner2 = (CDNConfig.ProductBanner) found;
                        if (productBanner2 != null) {
                            str = productBanner2.getBannerUrl();
                        }
                    }
                }
                // null is posted too, so a product without a banner clears any earlier banner
                // value.
                bannerUrlLive.postValue(str);
                ((GameListType.ProductGame) gameListType2).getProduct().getProductId();
                viewModel.getClass();
            }
            // Every list type is refreshed, product lists or not, but only on this first
            // initialisation.
            GameListViewModel.refresh(viewModel);
        }
        return kotlin.Unit.INSTANCE;
    }

    public LoadProductBannerContinuation(GameListViewModel viewModel, GameListType gameListType, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.gameListType = gameListType;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadProductBannerContinuation(viewModel, gameListType, continuation);
    }
}
