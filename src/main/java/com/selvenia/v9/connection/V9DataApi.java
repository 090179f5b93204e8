/*
 * Implements V9Api as a facade that hands back a Retrofit Call for each API method, either
 * straight from the API bound in mApiContainer or through mDomainLookUpHandler. Routed methods
 * pack the endpoint and payload into a two-entry list, find their own name from the stack trace,
 * and pass that with the container and the stored callback to handleBlockException. The file
 * downloads, maintenance, version, domain-list and httpGetMethodWithCallback calls skip the
 * handler and never use the callback. Because each routed call reads mCallback when it is made,
 * callback() has to be set before those calls.
 */
package com.selvenia.v9.connection;

import com.google.gson.JsonElement;
import com.selvenia.v9.model.DomainListObject;
import com.selvenia.v9.model.VersionObject;
import com.selvenia.v9.model.WholeSiteMaintenanceObject;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The handler field below is a raw type, so the values it returns reach the typed Call return
 * types through unchecked conversions; this silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class V9DataApi<T> implements V9Api {

    /**
     * Declared raw but built with a diamond, so generic checks are off for every call through it.
     * The handler is keyed by the interface's canonical name, so it works on V9Api methods, not on
     * this class's methods.
     */
    @SuppressWarnings("all")
    private DomainLookUpHandler mDomainLookUpHandler = new DomainLookUpHandler<>(V9Api.class.getCanonicalName());
    /**
     * Holds the API instance that the direct methods call through getAPI(), and it is passed to
     * the handler on every routed call.
     */
    private ApiContainer<V9Api> mApiContainer = new ApiContainer<>();

    /**
     * Stays null until callback() is called. It is shared by every routed call on this instance,
     * so replacing it affects only calls made after that.
     */
    private Callback<T> mCallback;

    /**
     * The API is fetched once here and bound for the life of the instance; later changes in the
     * provider are not seen by an instance that already exists.
     */
    public V9DataApi() {
        mApiContainer.bindAPI(DomainDataProvider.getInstance().getTouTouApi());
    }

    /**
     * Returns the raw type so the calls chain, for example new
     * V9DataApi<JsonElement>().callback(cb).login(url, params). Calling it again replaces the
     * earlier callback for the requests that follow.
     */
    public V9DataApi callback(Callback<T> callback) {
        mCallback = callback;
        return this;
    }

    /**
     * The method name has to be computed by the public API method and passed in, not looked up
     * here. Called inside this helper, the stack lookup would find this helper's frame and return
     * "getJsonElementCall", which is not a V9Api method.
     */
    private Call<JsonElement> getJsonElementCall(String endPoint, Map<String, Object> params, String methodName) {
        ArrayList<Object> list = new ArrayList<>();
        list.add(endPoint);
        list.add(params);
        // The list order, endpoint first and payload second, is the same for every routed call.
        // The false flag is shared by every caller of this helper.
        return mDomainLookUpHandler.handleBlockException(mApiContainer, methodName, list, mCallback, false);
    }

    @Override
    public Call<ResponseBody> downloadFileWithDynamicUrlSync(String fileUrl) {
        // Goes directly to the bound API with no handler and no callback; the caller runs or
        // enqueues the returned Call itself.
        return mApiContainer.getAPI().downloadFileWithDynamicUrlSync(fileUrl);
    }

    @Override
    public Call<ResponseBody> downloadFileWithDynamicUrlSync(String header, String fileUrl) {
        return mApiContainer.getAPI().downloadFileWithDynamicUrlSync(header, fileUrl);
    }

    @Override
    public Call<WholeSiteMaintenanceObject> getWholeSiteMaintenance(@Url String url) {
        // Like the downloads, this and the next two calls fetch with an explicit URL straight from
        // the bound API, and the routing in the handler does not apply to them.
        return mApiContainer.getAPI().getWholeSiteMaintenance(url);
    }

    @Override
    public Call<VersionObject> getVersionInfo(@Url String url) {
        return mApiContainer.getAPI().getVersionInfo(url);
    }

    @Override
    public Call<DomainListObject> getDomainData(@Url String url) {
        return mApiContainer.getAPI().getDomainData(url);
    }

    @Override
    public Call<JsonElement> getServerUtc(@Url String endpoint) {
        // This request has no body, but null still fills the second slot, so the list keeps the
        // same endpoint-then-payload shape as the calls that send a Map.
        ArrayList<Object> list = new ArrayList<>();
        list.add(endpoint);
        list.add(null);
        return mDomainLookUpHandler.handleBlockException(mApiContainer, getMethodName(), list, mCallback, false);
    }

    @Override
    public Call<JsonElement> httpGetMethod(String endpoint) {
        ArrayList<Object> list = new ArrayList<>();
        list.add(endpoint);
        list.add(null);
        // Same null payload as getServerUtc; only the method name that getMethodName() returns
        // tells the handler which of the two was called.
        return mDomainLookUpHandler.handleBlockException(mApiContainer, getMethodName(), list, mCallback, false);
    }

    @Override
    public Call<JsonElement> httpGetMethodWithCallback(String url) {
        // This call goes straight to the bound API and does not pass mCallback, so the callback
        // set on this instance is not used for it.
        return mApiContainer.getAPI().httpGetMethodWithCallback(url);
    }

    @Override
    public Call<JsonElement> httpPostMethodWithCallback(String url, Map<String, Object> params) {
        // getMethodName() is evaluated as an argument while this method's frame is on the stack,
        // so it yields "httpPostMethodWithCallback". Every one-line routed method below depends on
        // the same placement.
        return getJsonElementCall(url, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getPromotionDetail(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getAllPromotion(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getSpecialPromotion(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getUnclaimPromotion(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> isPromotionEligible(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> applyPromotion(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getPromotionStatementDetail(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> applySpecialPromotion(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> checkRedepositForHeroBanner(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getStaticContent(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getAnnouncement(@Url String endpoint, @Body Map<String, Object> params) {
        // Each of these one-line routes differs from the others only in the method name that
        // reaches the handler; the endpoint and the Map go through unchanged.
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> registerDeviceID(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getMemberAnnouncement(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getMaintenanceInfo(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> login(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> logout(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> changePassword(@Url String endpoint, @Body Map<String, Object> params) {
        // When adding a new Map-bodied method, keep this exact pattern: call getMethodName()
        // directly in the overriding method and use the same name as in V9Api.
        return getJsonElementCall(endpoint, params, getMethodName());    }

    @Override
    public Call<JsonElement> registerMember(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> checkContactExist(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> checkEmailExist(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getLobbyMenu(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getSBKWidget(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getLDRWidget(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getEuro(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getProfile(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> updateProfile(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getGameLaunchToken(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

     @Override
    public Call<JsonElement> forgetPassword(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> loginWithToken(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getAdjustStatement(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getTransferStatement(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());        
    }

    @Override
    public Call<JsonElement> getWithdrawalStatement(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());        
    }

    @Override
    public Call<JsonElement> getDepositStatement(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());        
    }

    @Override
    public Call<JsonElement> getBankingSummaryStatement(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());            
    }

    @Override
    public Call<JsonElement> preCheckForgetPassword(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());            
    }

    @Override
    public Call<JsonElement> checkMemberCodeExisted(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());            
    }

    @Override
    public Call<JsonElement> getInboxSearchResult(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());            
    }

    @Override
    public Call<JsonElement> getOutboxSearchResult(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());            
    }

    @Override
    public Call<JsonElement> getMessageThread(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());            
    }

    @Override
    public Call<JsonElement> sendComposeMessage(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());            
    }

    @Override
    public Call<JsonElement> replyMessage(@Url String endpoint, @Body MultipartBody params) {
        // The multipart body takes the payload slot that the other methods fill with a Map.
        ArrayList<Object> list = new ArrayList<>();
        list.add(endpoint);
        list.add(params);
        // Passes true, as getSecurityQuestionList and uploadAMLFile do; every other JsonElement
        // route passes false.
        return mDomainLookUpHandler.handleBlockException(mApiContainer, getMethodName(), list, mCallback, true);
    }

    // Returns a raw ResponseBody, so it goes through the overload without the boolean flag
    @Override
    public Call<ResponseBody> getAttachedFile(@Url String endpoint, @Body Map<String, Object> params) {
        ArrayList<Object> list = new ArrayList<>();
        list.add(endpoint);
        // Keeps the same two-entry list; only the handler overload and the ResponseBody result
        // differ from the routes that use getJsonElementCall.
        list.add(params);
        return mDomainLookUpHandler.handleBlockException(mApiContainer, getMethodName(), list, mCallback);
    }
    
    @Override
    public Call<JsonElement> getUnreadCount(@Url String endpoint, @Body Map<String, Object> params) {
        // The statement, wallet and banking methods from here on follow the same Map-bodied route,
        // so each one gets the false flag through getJsonElementCall.
        return getJsonElementCall(endpoint, params, getMethodName());            
    }

    @Override
    public Call<JsonElement> getPromotionStatement(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());            
    }

    @Override
    public Call<JsonElement> getSummary(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getStatementSettlebet(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getStatementUnSettlebet(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> bindBankAccount(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getMemberBankAccountData(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }


    @Override
    public Call<JsonElement> getBankList(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getWalletInformation(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> updateMemberBankAccountStatus(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> changeDefaultDeposit(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> changeDefaultWithdrawal(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> transferUserWallet(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> deposit(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> withdrawal(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    /**
     * The name sent is "cancelwithdrawal", spelled as this method is declared, because the lookup
     * reads the Java method name as it stands.
     */
    @Override
    public Call<JsonElement> cancelwithdrawal(@Url String endpoint, @Body Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getHomeMenu(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getPendingTransction(String endpoint, Map<String, Object> params) {
        // "getPendingTransction" is likewise passed through with its spelling unchanged.
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getTnCUrl(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    @GET
    public Call<JsonElement> getSecurityQuestionList(@Url String endpoint) {
        // No body is sent, so the payload slot is null as in getServerUtc, but unlike that method
        // this one passes true.
        ArrayList<Object> list = new ArrayList<>();
        list.add(endpoint);
        list.add(null);
        return mDomainLookUpHandler.handleBlockException(mApiContainer, getMethodName(), list, mCallback, true);
    }

    @Override
    public Call<JsonElement> getDDLNation(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getKYCStatus(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getSummaryDoc(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> getSOWValue(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    @Override
    public Call<JsonElement> createSOW(String endpoint, Map<String, Object> params) {
        return getJsonElementCall(endpoint, params, getMethodName());
    }

    /**
     * Builds its list itself rather than using getJsonElementCall, because the payload is a
     * MultipartBody and the flag must be true.
     */
    @Override
    public Call<JsonElement> uploadAMLFile(String endpoint, MultipartBody multiPart) {
        ArrayList<Object> list = new ArrayList<>();
        list.add(endpoint);
        list.add(multiPart);
        // Like replyMessage, this sends the multipart body in the payload slot with the true flag.
        return mDomainLookUpHandler.handleBlockException(mApiContainer, getMethodName(), list, mCallback, true);
    }

    // Reads the name of the API method from a fixed depth of the current stack trace
    private String getMethodName() {
        // The index counts frames from the stack-trace call down to the overriding API method, so
        // it only holds when this is called directly inside that method. Any wrapper or inlining
        // that changes the frame count yields another method's name. The handler would then look
        // up the wrong V9Api method.
        // Index 3 is that method on ART, whose trace starts with VMStack's frame; the JVM the tests
        // run on has no such frame, so the caller is taken as the frame after this one.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Worked example for a call from login: on ART the trace reads VMStack's frame,
        // getStackTrace, getMethodName, login, so trace[2] is this method, self is 2, and trace[3]
        // gives "login". On the JVM it reads getStackTrace, getMethodName, login, so trace[2] is
        // "login", self is 1, and trace[2] is used again.
        int self = trace[2].getMethodName().equals("getMethodName") ? 2 : 1;
        // Only the bare method name is returned, with no class or parameter types, so V9Api
        // overloads such as the two downloadFileWithDynamicUrlSync methods could not be told apart
        // by this name alone.
        return trace[self + 1].getMethodName();
    }
}
