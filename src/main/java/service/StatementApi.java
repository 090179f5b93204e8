/*
 * Declares Retrofit suspend endpoints for account and betting statements. Each method POSTs a
 * V9Request around a typed filter and resumes its Continuation with a typed V9Response. Banking
 * statements use BankingStatementRequest, promotion and adjustment statements use
 * StatementWithFlagRequest, summaries use StatementRequest and single-bet detail uses
 * BetDetailRequest. Every per-product settled or unsettled bet list uses
 * SettleAndUnsettleStatementRequest with one shared response type.
 */
package service;

import com.v9.app.data.services.model.base.V9Request;
import com.v9.app.data.services.model.base.V9Response;
import com.v9.app.data.services.model.request.statement.BankingStatementRequest;
import com.v9.app.data.services.model.request.statement.BetDetailRequest;
import com.v9.app.data.services.model.request.statement.GetStatementAvailableDateRequest;
import com.v9.app.data.services.model.request.statement.SettleAndUnsettleStatementRequest;
import com.v9.app.data.services.model.request.statement.StatementRequest;
import com.v9.app.data.services.model.request.statement.StatementWithFlagRequest;
import com.v9.app.data.services.model.response.statement.BankingStatementResponse;
import com.v9.app.data.services.model.response.statement.BetDetailResponse;
import com.v9.app.data.services.model.response.statement.GetAccountJalroToResponse;
import com.v9.app.data.services.model.response.statement.GetBetJalroToResponse;
import com.v9.app.data.services.model.response.statement.GetStatementAvailableDateResponse;
import com.v9.app.data.services.model.response.statement.GetStatementResponse;
import com.v9.app.data.services.model.response.statement.SettleAndUnsettleStatementResponse;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StatementApi {
    /**
     * Promotion and adjustment statements share StatementWithFlagRequest and GetStatementResponse,
     * so the path alone picks the statement kind.
     */
    @POST("Statement/getpromotionstatement")
    Object getPromotionStatement(@Body V9Request<StatementWithFlagRequest> v9Request, Continuation<? super V9Response<GetStatementResponse>> continuation);

    /**
     * Withdrawals and deposits share BankingStatementRequest and BankingStatementResponse, and
     * getDepositStatement differs only in path.
     */
    @POST("Statement/getwithdrawalstatement")
    Object getWithdrawalStatement(@Body V9Request<BankingStatementRequest> v9Request, Continuation<? super V9Response<BankingStatementResponse>> continuation);

    @POST("Statement/getadjustmentstatement")
    Object getAdjustmentStatement(@Body V9Request<StatementWithFlagRequest> v9Request, Continuation<? super V9Response<GetStatementResponse>> continuation);

    /**
     * The account and bet summary paths both take a StatementRequest but decode into different
     * response types, GetAccountJalroToResponse and GetBetJalroToResponse.
     */
    @POST("Statement/getaccountstatementsummary")
    Object getAccountJalroTo(@Body V9Request<StatementRequest> v9Request, Continuation<? super V9Response<GetAccountJalroToResponse>> continuation);

    @POST("Statement/getbetstatementsummary")
    Object getBetJalroTo(@Body V9Request<StatementRequest> v9Request, Continuation<? super V9Response<GetBetJalroToResponse>> continuation);

    /**
     * Bet detail is declared only for live casino and lottery, and both share BetDetailRequest and
     * BetDetailResponse.
     */
    @POST("Statement/livecasinobetdetail")
    Object getLiveCasinoBetDetail(@Body V9Request<BetDetailRequest> v9Request, Continuation<? super V9Response<BetDetailResponse>> continuation);

    @POST("Statement/lotterybetdetail")
    Object getLotteryBetDetail(@Body V9Request<BetDetailRequest> v9Request, Continuation<? super V9Response<BetDetailResponse>> continuation);

    /**
     * Queries the dates for which statements can be requested, using its own request and response
     * pair.
     */
    @POST("Statement/getstatementavailabledate")
    Object getStatementAvailableDate(@Body V9Request<GetStatementAvailableDateRequest> v9Request, Continuation<? super V9Response<GetStatementAvailableDateResponse>> continuation);

    @POST("Statement/getdepositstatement")
    Object getDepositStatement(@Body V9Request<BankingStatementRequest> v9Request, Continuation<? super V9Response<BankingStatementResponse>> continuation);

    /**
     * From here on, each product has an unsettled and a settled method with identical signatures,
     * so one parser for SettleAndUnsettleStatementResponse handles all of them.
     */
    @POST("Statement/sportbookunsettledbet")
    Object getSportbookUnsettledBet(@Body V9Request<SettleAndUnsettleStatementRequest> v9Request, Continuation<? super V9Response<SettleAndUnsettleStatementResponse>> continuation);

    @POST("Statement/sportbooksettledbet")
    Object getSportbookSettledBet(@Body V9Request<SettleAndUnsettleStatementRequest> v9Request, Continuation<? super V9Response<SettleAndUnsettleStatementResponse>> continuation);

    /**
     * The esport pair mirrors the sportsbook pair in request and response.
     */
    @POST("Statement/esportunsettledbet")
    Object getEsportUnsettledBet(@Body V9Request<SettleAndUnsettleStatementRequest> v9Request, Continuation<? super V9Response<SettleAndUnsettleStatementResponse>> continuation);

    @POST("Statement/esportsettledbet")
    Object getEsportSettledBet(@Body V9Request<SettleAndUnsettleStatementRequest> v9Request, Continuation<? super V9Response<SettleAndUnsettleStatementResponse>> continuation);

    /**
     * The live casino pair, alongside its bet detail call above.
     */
    @POST("Statement/livecasinounsettledbet")
    Object getLiveCasinoUnsettledBet(@Body V9Request<SettleAndUnsettleStatementRequest> v9Request, Continuation<? super V9Response<SettleAndUnsettleStatementResponse>> continuation);

    @POST("Statement/livecasinosettledbet")
    Object getLiveCasinoSettledBet(@Body V9Request<SettleAndUnsettleStatementRequest> v9Request, Continuation<? super V9Response<SettleAndUnsettleStatementResponse>> continuation);

    /**
     * The lottery pair; single lottery bets are expanded through getLotteryBetDetail.
     */
    @POST("Statement/lotteryunsettledbet")
    Object getLotteryUnsettledBet(@Body V9Request<SettleAndUnsettleStatementRequest> v9Request, Continuation<? super V9Response<SettleAndUnsettleStatementResponse>> continuation);

    @POST("Statement/lotterysettledbet")
    Object getLotterySettledBet(@Body V9Request<SettleAndUnsettleStatementRequest> v9Request, Continuation<? super V9Response<SettleAndUnsettleStatementResponse>> continuation);

    /**
     * The slot pair uses the same shared statement request and response.
     */
    @POST("Statement/slotunsettledbet")
    Object getSlotUnsettledBet(@Body V9Request<SettleAndUnsettleStatementRequest> v9Request, Continuation<? super V9Response<SettleAndUnsettleStatementResponse>> continuation);

    @POST("Statement/slotsettledbet")
    Object getSlotSettledBet(@Body V9Request<SettleAndUnsettleStatementRequest> v9Request, Continuation<? super V9Response<SettleAndUnsettleStatementResponse>> continuation);

    /**
     * The virtual sport pair follows the same shape.
     */
    @POST("Statement/virtualsportunsettledbet")
    Object getVirtualSportUnsettledBet(@Body V9Request<SettleAndUnsettleStatementRequest> v9Request, Continuation<? super V9Response<SettleAndUnsettleStatementResponse>> continuation);

    @POST("Statement/virtualsportsettledbet")
    Object getVirtualSportSettledBet(@Body V9Request<SettleAndUnsettleStatementRequest> v9Request, Continuation<? super V9Response<SettleAndUnsettleStatementResponse>> continuation);

    /**
     * The turbogame pair follows the same shape.
     */
    @POST("Statement/turbogameunsettledbet")
    Object getTurbogameUnsettledBet(@Body V9Request<SettleAndUnsettleStatementRequest> v9Request, Continuation<? super V9Response<SettleAndUnsettleStatementResponse>> continuation);

    @POST("Statement/turbogamesettledbet")
    Object getTurbogameSettledBet(@Body V9Request<SettleAndUnsettleStatementRequest> v9Request, Continuation<? super V9Response<SettleAndUnsettleStatementResponse>> continuation);

    /**
     * The card game pair closes the list; a new product would add one unsettled and one settled
     * method of this same shape.
     */
    @POST("Statement/cardgameunsettledbet")
    Object getCardGameUnsettledBet(@Body V9Request<SettleAndUnsettleStatementRequest> v9Request, Continuation<? super V9Response<SettleAndUnsettleStatementResponse>> continuation);

    @POST("Statement/cardgamesettledbet")
    Object getCardGameSettledBet(@Body V9Request<SettleAndUnsettleStatementRequest> v9Request, Continuation<? super V9Response<SettleAndUnsettleStatementResponse>> continuation);

}
