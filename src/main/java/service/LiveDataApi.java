/*
 * Fetches match data through GET query parameters prefixed with "param.", decoding each reply
 * directly without the V9Response wrapper.
 */
package service;

import com.v9.app.data.services.model.response.euro.banner.EuroBannerResponse;
import com.v9.app.data.services.model.response.euro.fixture.GetFixtureEventListResponse;
import com.v9.app.data.services.model.response.euro.matchdetails.MatchDetailsResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface LiveDataApi {

    /**
     * Retrofit omits any query parameter whose String value is null; int parameters are always
     * sent as their decimal text.
     */
    @GET("LiveData/MatchDetails")
    Object getMatchDetails(
        @Query("param.matchID") int matchID,
        @Query("param.matchDetailType") String matchDetailType,
        @Query("param.timezone") String timezone,
        @Query("param.langCode") String langCode,
        Continuation<? super MatchDetailsResponse> c
    );

    /**
     * The pageNo and pageRecord values are sent as plain integers, and the reply is decoded as
     * EuroBannerResponse, so its shape must match that type.
     */
    @GET("LiveData/UpcomingMatches")
    Object getUpcomingMatches(
        @Query("param.competitionID") int competitionID,
        @Query("param.upcomingDate") String upcomingDate,
        @Query("param.timezone") String timezone,
        @Query("param.langCode") String langCode,
        @Query("param.pageNo") int pageNo,
        @Query("param.pageRecord") int pageRecord,
        Continuation<? super EuroBannerResponse> c
    );

    /**
     * typeId is a String here, while the other endpoints take numeric ids.
     */
    @GET("LiveData/fixtures")
    Object getFixtures(
        @Query("param.typeId") String typeId,
        @Query("param.timezone") String timezone,
        @Query("param.langCode") String langCode,
        Continuation<? super GetFixtureEventListResponse> c
    );
}
