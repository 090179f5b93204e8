/*
 * Declares Retrofit HTTP calls in the Java form of Kotlin suspend functions. Each call takes a
 * trailing Continuation and returns Object, and the coroutine machinery resolves that to the typed
 * response. One group posts to fixed absolute endpoints and sends an "ipis-version" header. A
 * second group takes its whole address through @Url, sends an "Authorization" header and mostly
 * returns a BBResponse wrapper around the payload. The remaining @Url calls take only an address
 * and a body, so the caller chooses the host at run time for each call. ApiHolder carries one
 * instance of this interface.
 */
package app.api;

import com.n8.sbk.model.appmodel.ApiRequestModel;
import com.n8.sbk.model.appmodel.auth.ResponseMemberBalance;
import com.n8.sbk.model.appmodel.general.GeneralRequestBody;
import com.n8.sbk.model.appmodel.product.SbkLordeToReqModel;
import com.n8.sbk.model.appmodel.product.SbkLordeToResModel;
import com.n8.sbk.model.sbkmodel.GetGoalUpdateResponse;
import com.n8.sbk.model.sbkmodel.ResponseLiveStreamData;
import com.n8.sbk.model.sbkmodel.bb.BBGetListDataModel;
import com.n8.sbk.model.sbkmodel.bb.BBGetOnSaleLeaguesModel;
import com.n8.sbk.model.sbkmodel.bb.BBMatchDetailDataModel;
import com.n8.sbk.model.sbkmodel.bb.BBStatisticalDataModel;
import com.n8.sbk.model.sbkmodel.bb.ResponseBBPlaceBet;
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBGetListModel;
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBGetOnSaleLeagues;
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBGetStakeOrderStatus;
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBMatchBetBatch;
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBMatchDetail;
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBPlaceBetParlay;
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBPlaceBetSingle;
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBStatisticalModel;
import com.n8.sbk.model.sbkmodel.bb.responses.BBResponse;
import com.n8.sbk.model.sbkmodel.bb.responses.ResponseBBMatchBetBatch;
import com.n8.sbk.model.sbkmodel.im.GetAllCompetitionCountModel;
import com.n8.sbk.model.sbkmodel.im.GetAllSportsCountModel;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.GetBetListModel;
import com.n8.sbk.model.sbkmodel.im.GetEventInfoByPageModel;
import com.n8.sbk.model.sbkmodel.im.GetLiveEventInfoModel;
import com.n8.sbk.model.sbkmodel.im.GetPendingWagerStatusModel;
import com.n8.sbk.model.sbkmodel.im.GetSelectedEventInfoModel;
import com.n8.sbk.model.sbkmodel.im.SubmitBuyBackResponseModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestFavEventModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetAllCompetitionCountModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetAllSportsCountModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetBetListModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetEventInfoByPageModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetFavEventsModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetLiveEventInfoModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetOutrightEventsModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetPendingWagerStatusModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestLoginSBKModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestSelectedEventInfoModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestSubmitBuyBackModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseAddFavEventModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseGetFavEventsModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseGetOutrightEventsModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseLoginBBModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseLoginIMModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseRemoveFavEventModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ApiService {
  @POST("https://v9-zcj6y.imapi.net/api/mobile/AddFavouriteEvent")
  Object addFavEvent(@Header("ipis-version") String ipisVersion, @Body RequestFavEventModel requestAddFavEventModel, Continuation<? super ResponseAddFavEventModel> continuation);

  /**
   * The caller supplies the full address and the Authorization value for each call. The reply has
   * the same BBResponse-of-list shape as placeBbSingleBet and placeBbParlayBet, so one handler can
   * read all three.
   */
  @POST Object bbGetStakeOrderStatus(@Url String url, @Header("Authorization") String authorization, @Body RequestBBGetStakeOrderStatus requestBBGetStakeOrderStatus, Continuation<? super BBResponse<List<ResponseBBPlaceBet>>> continuation);

  @POST Object getBbList(@Url String url, @Header("Authorization") String authorization, @Body RequestBBGetListModel requestBBGetListModel, Continuation<? super BBResponse<BBGetListDataModel>> continuation);

  /**
   * The match detail payload comes back wrapped in BBResponse. The address and token must be
   * resolved by the caller before each request.
   */
  @POST Object getBbMatchDetail(@Url String url, @Header("Authorization") String authorization, @Body RequestBBMatchDetail requestBBMatchDetail, Continuation<? super BBResponse<BBMatchDetailDataModel>> continuation);

  /**
   * Unlike most calls in this group, the wrapped payload is a list, one entry per model returned.
   */
  @POST Object getBbOnSaleLeagues(@Url String url, @Header("Authorization") String authorization, @Body RequestBBGetOnSaleLeagues requestBBGetOnSaleLeagues, Continuation<? super BBResponse<List<BBGetOnSaleLeaguesModel>>> continuation);

  /**
   * Statistics come back as a single BBStatisticalDataModel inside the BBResponse wrapper.
   */
  @POST Object getBbStatistics(@Url String url, @Header("Authorization") String authorization, @Body RequestBBStatisticalModel requestBBStatisticalModel, Continuation<? super BBResponse<BBStatisticalDataModel>> continuation);

  /**
   * This call takes no parameters besides the continuation, so it carries no header and no body.
   */
  @GET("https://stream.sportingfy.com/imone")
  Object getLiveStream(Continuation<? super ResponseLiveStreamData> continuation);

  /**
   * The body nests a GeneralRequestBody inside the generic ApiRequestModel envelope. No header
   * parameter is declared, so only the address and body vary per call.
   */
  @POST Object getMemberBalance(@Url String url, @Body ApiRequestModel<GeneralRequestBody> apiRequestModel, Continuation<? super ResponseMemberBalance> continuation);

  /**
   * Retrofit substitutes the lang argument into the {lang} segment of the address, encoding it as
   * a path value. No body parameter is declared for this POST.
   */
  @POST("https://stream.sportingfy.com/imone/inplay/1/{lang}")
  Object getGoalUpdate(@Path("lang") String lang, Continuation<? super GetGoalUpdateResponse> continuation);

  /**
   * The request and response types differ from those of addFavEvent and removeFavEvent, although
   * all three share the header.
   */
  @POST("https://v9-zcj6y.imapi.net/api/mobile/GetFavouriteEvent") Object getFavEvents(@Header("ipis-version") String ipisVersion, @Body RequestGetFavEventsModel requestGetFavEventsModel, Continuation<? super ResponseGetFavEventsModel> continuation);

  /**
   * Sends the same "ipis-version" header as every other fixed-address call here.
   */
  @POST("https://v9-zcj6y.imapi.net/api/mobile/GetBetInfo")
  Object getBetInfo(@Header("ipis-version") String ipisVersion, @Body RequestBetInfoModel requestBetInfoModel, Continuation<? super GetBetInfoModel> continuation);

  /**
   * Bet list results are returned directly as GetBetListModel with no wrapper.
   */
  @POST("https://v9-zcj6y.imapi.net/api/mobile/GetBetList")
  Object getBetList(@Header("ipis-version") String ipisVersion, @Body RequestGetBetListModel requestGetBetListModel, Continuation<? super GetBetListModel> continuation);

  /**
   * Paging details, if any, travel inside the request model, since the method declares no query or
   * path parameters.
   */
  @POST("https://v9-zcj6y.imapi.net/api/mobile/GetEventInfoByPage")
  Object getEventInfoByPage(@Header("ipis-version") String ipisVersion, @Body RequestGetEventInfoByPageModel requestGetEventInfoByPageModel, Continuation<? super GetEventInfoByPageModel> continuation);

  /**
   * Same pattern as getEventInfoByPage, with its own request and response types.
   */
  @POST("https://v9-zcj6y.imapi.net/api/mobile/GetLiveEventInfo")
  Object getLiveEventInfo(@Header("ipis-version") String ipisVersion, @Body RequestGetLiveEventInfoModel requestGetLiveEventInfoModel, Continuation<? super GetLiveEventInfoModel> continuation);

  /**
   * Returns ResponseGetOutrightEventsModel from the responses package rather than a model from the
   * im package root.
   */
  @POST("https://v9-zcj6y.imapi.net/api/mobile/GetOutrightEvents")
  Object getOutrightEvents(@Header("ipis-version") String ipisVersion, @Body RequestGetOutrightEventsModel requestGetOutrightEventsModel, Continuation<? super ResponseGetOutrightEventsModel> continuation);

  /**
   * Pending wager state is fetched with a one-shot request. Repeated checks need repeated calls.
   */
  @POST("https://v9-zcj6y.imapi.net/api/mobile/GetPendingWagerStatus")
  Object getPendingWagerStatus(@Header("ipis-version") String ipisVersion, @Body RequestGetPendingWagerStatusModel requestGetPendingWagerStatusModel, Continuation<? super GetPendingWagerStatusModel> continuation);

  /**
   * Shares its endpoint, header and both types with getSelectedEventDetails.
   */
  @POST("https://v9-zcj6y.imapi.net/api/mobile/GetSelectedEventInfo")
  Object getSelectedEventInfo(@Header("ipis-version") String ipisVersion, @Body RequestSelectedEventInfoModel requestSelectedEventInfoModel, Continuation<? super GetSelectedEventInfoModel> continuation);

  /**
   * Counts per competition, requested with the shared header and a dedicated request model.
   */
  @POST("https://v9-zcj6y.imapi.net/api/mobile/GetAllCompetitionCount")
  Object getAllCompetitionCount(@Header("ipis-version") String ipisVersion, @Body RequestGetAllCompetitionCountModel requestGetAllCompetitionCountModel, Continuation<? super GetAllCompetitionCountModel> continuation);

  /**
   * The method name says "Sports", but the address path uses "GetAllSportCount". Callers should go
   * by the address.
   */
  @POST("https://v9-zcj6y.imapi.net/api/mobile/GetAllSportCount")
  Object getAllSportsCount(@Header("ipis-version") String ipisVersion, @Body RequestGetAllSportsCountModel requestGetAllSportsCountModel, Continuation<? super GetAllSportsCountModel> continuation);

  /**
   * Posts to the same address with the same body and response types as getSelectedEventInfo, so
   * the two calls differ only in name.
   */
  @POST("https://v9-zcj6y.imapi.net/api/mobile/GetSelectedEventInfo")
  Object getSelectedEventDetails(@Header("ipis-version") String ipisVersion, @Body RequestSelectedEventInfoModel requestSelectedEventInfoModel, Continuation<? super GetSelectedEventInfoModel> continuation);

  @POST Object loginBb(@Url String url, @Body RequestLoginSBKModel requestLoginSBKModel, Continuation<? super ResponseLoginBBModel> continuation);

  /**
   * Same request type as loginBb, with the reply parsed as ResponseLoginIMModel. The address comes
   * from the caller.
   */
  @POST Object loginIm(@Url String url, @Body RequestLoginSBKModel requestLoginSBKModel, Continuation<? super ResponseLoginIMModel> continuation);

  /**
   * Bet placement on the fixed-address group returns ResponsePlaceBet directly, with no wrapper.
   */
  @POST("https://v9-zcj6y.imapi.net/api/mobile/PlaceBet")
  Object placeBet(@Header("ipis-version") String ipisVersion, @Body RequestPlaceBetModel requestPlaceBetModel, Continuation<? super ResponsePlaceBet> continuation);

  /**
   * Unlike the other calls in this group, the reply is ResponseBBMatchBetBatch itself, not a
   * BBResponse wrapper.
   */
  @POST Object placeBbMatchBetBatch(@Url String url, @Header("Authorization") String authorization, @Body RequestBBMatchBetBatch requestBBMatchBetBatch, Continuation<? super ResponseBBMatchBetBatch> continuation);

  /**
   * Parlay and single placement differ only in request type. Both replies are a BBResponse
   * wrapping a list of ResponseBBPlaceBet.
   */
  @POST Object placeBbParlayBet(@Url String url, @Header("Authorization") String authorization, @Body RequestBBPlaceBetParlay requestBBPlaceBetParlay, Continuation<? super BBResponse<List<ResponseBBPlaceBet>>> continuation);

  /**
   * A single bet still yields a list of ResponseBBPlaceBet inside the wrapper, matching the parlay
   * call.
   */
  @POST Object placeBbSingleBet(@Url String url, @Header("Authorization") String authorization, @Body RequestBBPlaceBetSingle requestBBPlaceBetSingle, Continuation<? super BBResponse<List<ResponseBBPlaceBet>>> continuation);

  /**
   * Only the address and body are supplied, with no header parameter.
   */
  @POST Object postLordeTo(@Url String url, @Body SbkLordeToReqModel sbkLordeToReqModel, Continuation<? super SbkLordeToResModel> continuation);

  /**
   * Reuses the RequestFavEventModel type from addFavEvent but parses the reply as
   * ResponseRemoveFavEventModel.
   */
  @POST("https://v9-zcj6y.imapi.net/api/mobile/RemoveFavouriteEvent")
  Object removeFavEvent(@Header("ipis-version") String ipisVersion, @Body RequestFavEventModel requestFavEventModel, Continuation<? super ResponseRemoveFavEventModel> continuation);

  /**
   * Sends the shared header with a RequestSubmitBuyBackModel body and returns
   * SubmitBuyBackResponseModel.
   */
  @POST("https://v9-zcj6y.imapi.net/api/mobile/SubmitBuyBack")
  Object submitBuyBack(@Header("ipis-version") String ipisVersion, @Body RequestSubmitBuyBackModel requestSubmitBuyBackModel, Continuation<? super SubmitBuyBackResponseModel> continuation);
}
