/*
 * Declares one Retrofit call per server action; calling a method only builds a Call.
 * DomainLookUpHandler finds the method by name and argument count, sends it with its first
 * argument joined to the current domain, and resends it on the next domain after an IOException.
 * Replies come in three shapes: JsonElement for the envelope whose code RequestHandler checks, a
 * raw ResponseBody for the streamed downloads and attachment, and model objects for the
 * maintenance, version and domain-list lookups.
 */
package com.selvenia.v9.connection;

import com.google.gson.JsonElement;
import com.selvenia.v9.model.DomainListObject;
import com.selvenia.v9.model.VersionObject;
import com.selvenia.v9.model.WholeSiteMaintenanceObject;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The V9 REST API (Retrofit). Every call names its full URL (@Url: the failover domain plus the endpoint path,
 * or an outside URL); the JSON calls POST a map whose "body" entry is the (encrypted) request. V9DataApi
 * implements it and DomainLookUpHandler invokes its methods by name.
 */
public interface V9Api {

    @Streaming @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    /**
     * This is the overload with more parameters, so it wins in DomainLookUpHandler whenever two or
     * more arguments are passed, because the lookup prefers the most parameters that fit.
     */
    @Streaming @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Header("Authorization") String header, @Url String fileUrl);

    /**
     * These three return model objects rather than JsonElement, so Retrofit's converter parses
     * each reply into its type instead of leaving a JsonObject envelope.
     */
    @GET
    Call<WholeSiteMaintenanceObject> getWholeSiteMaintenance(@Url String url);

    @GET
    Call<VersionObject> getVersionInfo(@Url String url);

    @GET
    Call<DomainListObject> getDomainData(@Url String url);

    /**
     * A GET takes only the URL. When DomainLookUpHandler is handed the same two-slot list as a
     * POST, the subList cut to one parameter drops the null, so [endpoint, null] becomes [domain +
     * endpoint].
     */
    @GET
    Call<JsonElement> getServerUtc(@Url String endpoint);

    @GET
    Call<JsonElement> httpGetMethod(@Url String endpoint);

    @GET
    Call<JsonElement> httpGetMethodWithCallback(@Url String url);

    @POST
    Call<JsonElement> httpPostMethodWithCallback(@Url String url, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getPromotionDetail(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getAllPromotion(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getSpecialPromotion(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getUnclaimPromotion(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> isPromotionEligible(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> applyPromotion(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getPromotionStatementDetail(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> applySpecialPromotion(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> checkRedepositForHeroBanner(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getStaticContent(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getAnnouncement(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> registerDeviceID(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getMemberAnnouncement(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getMaintenanceInfo(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> login(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> logout(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> changePassword(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> registerMember(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> checkContactExist(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> checkEmailExist(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getLobbyMenu(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getSBKWidget(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getLDRWidget(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getEuro(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getProfile(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> updateProfile(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getGameLaunchToken(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> forgetPassword(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> loginWithToken(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getAdjustStatement(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getTransferStatement(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getWithdrawalStatement(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getDepositStatement(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getBankingSummaryStatement(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> preCheckForgetPassword(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> checkMemberCodeExisted(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getInboxSearchResult(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getOutboxSearchResult(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getMessageThread(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> sendComposeMessage(@Url String endpoint, @Body Map<String, Object> params);

    /**
     * Takes a prebuilt MultipartBody instead of the body map, so the parts are sent exactly as the
     * caller built them and no map is serialized.
     */
    @POST
    Call<JsonElement> replyMessage(@Url String endpoint, @Body MultipartBody params);

    @Streaming @POST
    Call<ResponseBody> getAttachedFile(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getUnreadCount(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getPromotionStatement(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getSummary(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getStatementSettlebet(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getStatementUnSettlebet(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> bindBankAccount(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getMemberBankAccountData(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getBankList(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getWalletInformation(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> updateMemberBankAccountStatus(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> changeDefaultDeposit(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> changeDefaultWithdrawal(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> transferUserWallet(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> deposit(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> withdrawal(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> cancelwithdrawal(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getHomeMenu(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getPendingTransction(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getTnCUrl(@Url String endpoint, @Body Map<String, Object> params);

    /**
     * DomainLookUpHandler sends the security-question list with keepDomain, so a network failure
     * reaches the caller instead of moving on to the next domain.
     */
    @GET
    Call<JsonElement> getSecurityQuestionList(@Url String endpoint);

    @POST
    Call<JsonElement> getDDLNation(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getKYCStatus(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getSummaryDoc(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> getSOWValue(@Url String endpoint, @Body Map<String, Object> params);

    @POST
    Call<JsonElement> createSOW(@Url String endpoint, @Body Map<String, Object> params);

    /**
     * Uploads are sent with keepDomain too, so a failed upload is not resent on another domain;
     * the MultipartBody goes to Retrofit as it was built.
     */
    @POST
    Call<JsonElement> uploadAMLFile(@Url String endpoint, @Body MultipartBody multiPart);
}
