/*
 * Declares Retrofit suspend endpoints for live events, match-card previews and special leagues.
 * Unlike the other service interfaces, request bodies are plain objects. Replies decode straight
 * into response types with no V9Request or V9Response wrapper, so no envelope status is available.
 */
package service;

import com.v9.app.data.services.model.request.product.ProductEventRequest;
import com.v9.app.data.services.model.request.product.SpecialLeagueListRequest;
import com.v9.app.data.services.model.request.product.SpecialLeagueTabRequest;
import com.v9.app.data.services.model.response.product.ProductEventResponse;
import com.v9.app.data.services.model.response.product.SpecialLeagueTabResponse;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProductEventApi {
    /**
     * The live stream and the match-card preview share ProductEventRequest and
     * ProductEventResponse and differ only in path.
     */
    @POST("1/liveEventsStream")
    Object getLiveEventsStream(@Body ProductEventRequest body, Continuation<? super ProductEventResponse> continuation);

    @POST("1/matchcard/previewevent")
    Object previewMatchCardEvent(@Body ProductEventRequest body, Continuation<? super ProductEventResponse> continuation);

    @POST("1/specialLeagueTab")
    Object getSpecialLeagueTab(@Body SpecialLeagueTabRequest body, Continuation<? super SpecialLeagueTabResponse> continuation);

    /**
     * The special league tab and list calls take separate request types, yet the list call reuses
     * ProductEventResponse, the same reply shape as the live stream.
     */
    @POST("1/specialLeagueList")
    Object getSpecialLeagueList(@Body SpecialLeagueListRequest body, Continuation<? super ProductEventResponse> continuation);
}
