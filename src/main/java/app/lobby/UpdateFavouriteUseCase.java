/*
 * Sends a lobby game's favourite change to the server: updateFavourite builds a request from the
 * current SSO token, product id, game id and a 1/0 flag, then hands it to RequestExecutor with one
 * of two LobbyApi calls. The repository must be a ProductViewModel, since updateFavourite casts
 * it.
 */
package app.lobby;

import com.v9.app.data.services.model.request.favorite.UpdateFavouriteLobbyGameRequest;

import app.banking2.ProductViewModel;
import app.banking2.ServiceRequestFunction;
import app.member.GetSsoTokenUseCase;
import app.common.base.RequestExecutor;

import service.LobbyApi;

import repository.ProductRepository;
import app.common.base.UseCase;

public final class UpdateFavouriteUseCase extends UseCase {
    public final ProductRepository productRepository;
    public final GetSsoTokenUseCase ssoTokenUseCase;

    public UpdateFavouriteUseCase(ProductRepository productRepository, GetSsoTokenUseCase getSSOTokenUseCase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productRepository, "productRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getSSOTokenUseCase, "getSSOTokenUseCase");
        this.productRepository = productRepository;
        this.ssoTokenUseCase = getSSOTokenUseCase;
    }

    public final Object updateFavourite(int gameId, int productId, boolean favourite, boolean alternate, kotlin.coroutines.Continuation continuation) {
        // Boolean.compare(favourite, false) gives 1 for true and 0 for false; the SSO token is
        // fetched again on every call.
        UpdateFavouriteLobbyGameRequest updateFavouriteLobbyGameRequest = new UpdateFavouriteLobbyGameRequest(this.ssoTokenUseCase.getSsoToken(), productId, gameId, Boolean.compare(favourite, false));
        ProductViewModel productViewModel = (ProductViewModel) this.productRepository;
        productViewModel.getClass();
        LobbyApi lobbyApi = productViewModel.getProductService();
        // alternate picks ServiceRequestFunction kind 12 over 11; both share the request, service
        // and continuation, so only that function's kind differs.
        return alternate ? RequestExecutor.Companion.executeForSuccess(productViewModel, updateFavouriteLobbyGameRequest, new ServiceRequestFunction(12, lobbyApi), continuation) : RequestExecutor.Companion.executeForSuccess(productViewModel, updateFavouriteLobbyGameRequest, new ServiceRequestFunction(11, lobbyApi), continuation);
    }
}
