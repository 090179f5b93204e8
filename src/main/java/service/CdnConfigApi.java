/*
 * GETs two JSON files relative to the base URL and decodes each directly, with no V9Response
 * wrapper.
 */
package service;

import com.v9.app.data.services.model.response.euro.toplist.TopRankingListResponse;
import com.v9.app.domain.entity.CDNConfig;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface CdnConfigApi {

  @GET("CDN/brand_site/euro/top20Tournament.json")
  Object getTop20Tournament(Continuation<? super TopRankingListResponse> c);

  /**
   * Retrofit URL-encodes vnc into the path segment and sends l as the v query parameter.
   */
  @GET("CDN/brand_site/app/android/{currentAppVersionName}/cf.json")
  Object getCdnConfig(
      @Path("currentAppVersionName") String vnc,
      @Query("v") String l,
      Continuation<? super CDNConfig> c);
  
}
