/*
 * Declares three Retrofit endpoints under the Common path as suspend functions. Each takes its
 * arguments plus a Continuation that receives the decoded V9Response. Each returns either the
 * result or the coroutine suspension marker, so it is called from Kotlin coroutines.
 */
package service;

import com.v9.app.data.services.model.base.V9Request;
import com.v9.app.data.services.model.base.V9Response;
import com.v9.app.data.services.model.request.member.MemberTokenRequest;
import com.v9.app.data.services.model.response.herobanner.GetHeroBannerResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommonApi {
    /**
     * Unlike the POST calls, this one sends the channel id and time zone as URL query parameters
     * rather than a wrapped body, and leaves the reply payload typed only as Object.
     */
    @GET("Common/fetchmaintenance")
    Object fetchMaintenance(@Query("channelId") int id, @Query("timeZone") String timeZone, Continuation<? super V9Response<Object>> continuation);

    /**
     * The reply carries Unit, so success or failure is read from the V9Response itself and there
     * is no payload.
     */
    @POST("Common/healthCheck")
    Object healthCheck(@Body V9Request<MemberTokenRequest> v9Request, Continuation<? super V9Response<Unit>> continuation);

    @POST("Common/getherobanner")
    Object getHeroBanner(@Body V9Request<MemberTokenRequest> v9Request, Continuation<? super V9Response<GetHeroBannerResponse>> continuation);
}
