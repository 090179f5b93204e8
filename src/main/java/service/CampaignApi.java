/*
 * Declares the campaign endpoints: two POSTs that use the V9Request and V9Response wrappers
 * against the base URL, and a GET for a JSON config file.
 */
package service;

import com.v9.app.data.services.model.base.V9Request;
import com.v9.app.data.services.model.base.V9Response;
import com.v9.app.data.services.model.request.campaign.GetCampaignRequest;
import com.v9.app.data.services.model.request.campaign.GetCampaignRewardsRequest;
import com.v9.app.data.services.model.response.campaign.CampaignConfigJsonResponse;
import com.v9.app.data.services.model.response.campaign.GetCampaignResponse;
import com.v9.app.data.services.model.response.campaign.GetCampaignRewardsResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface CampaignApi {

  @POST("Campaign/currentdraw")
  Object getCurrentDraw(
    @Body V9Request<GetCampaignRequest> body,
    Continuation<? super V9Response<GetCampaignResponse>> c
  );

  @POST("Campaign/summary")
  Object getCampaignSummary(
    @Body V9Request<GetCampaignRewardsRequest> body,
    Continuation<? super V9Response<GetCampaignRewardsResponse>> c
  );

  /**
   * The absolute URL overrides the base URL entirely, and the reply is decoded straight into
   * CampaignConfigJsonResponse without V9Response; each new v value forms a distinct URL, so a
   * cached copy fetched for an earlier value isn't reused.
   */
  @GET("https://cdn.example/CDN/brand_site/app/mystery_packet/config.json")
  Object getCampaignConfig(
    @Query("v") String timestamp,
    Continuation<? super CampaignConfigJsonResponse> c
  );
  
}
