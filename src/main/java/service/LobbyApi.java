/*
 * Declares the Retrofit suspend endpoints for lobby, slot and product data. Every call POSTs a
 * V9Request wrapping a typed payload and resumes its Continuation with a V9Response around the
 * typed reply. Most reads send only a MemberTokenRequest. The favourites read, the product list
 * and the product URL calls each carry their own request type.
 */
package service;

import com.v9.app.data.services.model.base.V9Request;
import com.v9.app.data.services.model.base.V9Response;
import com.v9.app.data.services.model.request.favorite.GetFavouriteLobbyGameRequest;
import com.v9.app.data.services.model.request.favorite.UpdateFavouriteLobbyGameRequest;
import com.v9.app.data.services.model.request.member.MemberTokenRequest;
import com.v9.app.data.services.model.request.product.GetProductListRequest;
import com.v9.app.data.services.model.request.product.GetProductURLRequest;
import com.v9.app.data.services.model.response.favorite.GetFavoriteLobbyResponse;
import com.v9.app.data.services.model.response.favorite.UpdateFavouriteLobbyGameResponse;
import com.v9.app.data.services.model.response.lobby.GetCasinoLobbyResponse;
import com.v9.app.data.services.model.response.lobby.GetGameLobbyResponse;
import com.v9.app.data.services.model.response.lobby.GetMoreLobbyResponse;
import com.v9.app.data.services.model.response.lobby.GetSlotLobbyResponse;
import com.v9.app.data.services.model.response.product.GetProductResponse;
import com.v9.app.data.services.model.response.product.GetProductURLResponse;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LobbyApi {

    /**
     * Lobby and slot favourites share the same request and response types but target different
     * controllers, so the method chosen alone decides which endpoint receives the change.
     */
    @POST("Lobby/updatefavouritelobbygame")
    Object updateFavouriteLobbyGame(@Body V9Request<UpdateFavouriteLobbyGameRequest> v9Request, Continuation<? super V9Response<UpdateFavouriteLobbyGameResponse>> continuation);

    /**
     * Sits under the Slot path while reusing the lobby favourite request and response classes.
     */
    @POST("Slot/updatefavoriteslotgame")
    Object updateFavoriteSlotGame(@Body V9Request<UpdateFavouriteLobbyGameRequest> v9Request, Continuation<? super V9Response<UpdateFavouriteLobbyGameResponse>> continuation);

    @POST("Lobby/getmorelobby")
    Object getMoreLobby(@Body V9Request<MemberTokenRequest> v9Request, Continuation<? super V9Response<GetMoreLobbyResponse>> continuation);

    /**
     * The lobby, slot, casino and more-lobby reads all send just the member token and differ only
     * in path and reply type.
     */
    @POST("Lobby/getlobbyGame")
    Object getLobbyGame(@Body V9Request<MemberTokenRequest> v9Request, Continuation<? super V9Response<GetGameLobbyResponse>> continuation);

    /**
     * Declared among the lobby calls but routed to the Slot controller.
     */
    @POST("Slot/getslotgame")
    Object getSlotGame(@Body V9Request<MemberTokenRequest> v9Request, Continuation<? super V9Response<GetSlotLobbyResponse>> continuation);

    @POST("Lobby/getcasinolobby")
    Object getCasinoLobby(@Body V9Request<MemberTokenRequest> v9Request, Continuation<? super V9Response<GetCasinoLobbyResponse>> continuation);

    /**
     * Reads favourites with a dedicated GetFavouriteLobbyGameRequest rather than the bare member
     * token used by the other lobby reads.
     */
    @POST("Lobby/getfavouritelobbygame")
    Object getFavouriteLobbyGame(@Body V9Request<GetFavouriteLobbyGameRequest> v9Request, Continuation<? super V9Response<GetFavoriteLobbyResponse>> continuation);

    /**
     * This is the only call here whose reply payload is a collection: the V9Response wraps a List
     * of GetProductResponse rather than one object.
     */
    @POST("Product/getproductlist")
    Object getProductList(@Body V9Request<GetProductListRequest> v9Request, Continuation<? super V9Response<List<GetProductResponse>>> continuation);

    /**
     * Resolves a product launch URL through the Product controller with its own request type,
     * separate from the listing call above.
     */
    @POST("Product/getproducturl")
    Object getProductUrl(@Body V9Request<GetProductURLRequest> v9Request, Continuation<? super V9Response<GetProductURLResponse>> continuation);
}
