/*
 * Builds the request payloads for the app's server calls and hands each one to the V9DataApi
 * instance held by a RequestHandler created once in the constructor. Most methods build a Gson
 * JsonObject from their arguments and from values read through the DataManager singleton. They
 * store it under the key "body" in a map, often next to a "t" key holding the current time in
 * milliseconds, and pass the map with a fixed path string to one API method. For some requests,
 * setEncryptData replaces that body with the string returned by Utility.encryptFor256, and two
 * methods send multipart forms instead of a map. Methods that return a Retrofit Call only build
 * it, so nothing goes out until the caller executes or enqueues it, while requestDomainData and
 * requestHttpGetWithCallback enqueue at once.
 */
package com.selvenia.v9.connection;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvenia.v9.callback.IApiCallback;
import com.selvenia.v9.fragment.account.APIHelper;
import com.selvenia.v9.model.Constant;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.DomainListObject;
import com.selvenia.v9.tool.Utility;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Holds no state besides one handler, so each public method is independent and can be called in
 * any order once the helper is constructed.
 */
public class ApiRequestHelper {

    /**
     * Assigned once in the constructor and never replaced, so every request built by one helper
     * goes through the API of the same handler, which was made from the context and callback given
     * at construction.
     */
    private final RequestHandler mRequestHandler;

    /**
     * The context and callback go straight into the RequestHandler; this class keeps no other
     * reference to them, and the per-request context parameters below are separate arguments.
     */
    public ApiRequestHelper(Context pContext, IApiCallback pCallback) {
        mRequestHandler = new RequestHandler(pContext, pCallback);
    }

    /**
     * Forwards to the handler's destroy. The field is final, so the helper keeps pointing at the
     * same handler afterwards, and any later request method still reaches that handler's getAPI.
     */
    public void destroy() {
        if (mRequestHandler != null) mRequestHandler.destroy();
    }

    /**
     * Exposes the handler's API so callers can reach endpoints that have no builder here; every
     * builder below also calls getAPI afresh instead of caching its result.
     */
    public V9DataApi getAPI() {
        return mRequestHandler.getAPI();
    }

    /**
     * Both the URL and the destination path are passed through untouched to
     * downloadFileWithDynamicUrlSync, and the Call it returns is handed back unexecuted.
     */
    public Call reqestDownloadFile(String strUrl, String destPath) {
        return mRequestHandler.getAPI().downloadFileWithDynamicUrlSync(strUrl, destPath);
    }

    /**
     * Needs no body, map or context: only the fixed path is given to getServerUtc.
     */
    public Call reqestServerTime() {
        return mRequestHandler.getAPI().getServerUtc("api/General/getservertime");
    }

    /**
     * Unlike most methods, this one enqueues immediately, so the result arrives only through
     * pCallback and no Call is returned for the caller to execute or cancel.
     */
    public void requestDomainData(String pUrl, Callback<DomainListObject> pCallback) {
        mRequestHandler.getAPI().getDomainData(pUrl).enqueue(pCallback);
    }

    /**
     * Serialises the JSON with toString at this moment and stores the encrypted text under "body",
     * so every property must be added to pJson before this call. Anything added afterwards is not
     * part of the encrypted string.
     */
    private void setEncryptData(Map<String, Object> pParams, JsonObject pJson) {
        try {
            // On success, put replaces any "body" entry already in the map. After the login
            // request, for example, the JsonObject placed there earlier becomes this String, so
            // map values can be either a JsonObject or a String.
            String encryptedMsg = Utility.encryptFor256(pJson.toString());
            pParams.put("body", encryptedMsg);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored SSO token as a plain JsonObject body; no "t" entry is added here.
     */
    public Call reqestLogout(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().logout("api/Member/Logout", params);
    }

    /**
     * Adds device and token fields to the caller's own JsonObject before encrypting it, so the
     * object the caller passed in carries those four extra properties after this returns.
     */
    public Call reqestRegisterMemberAccount(Context pContext, JsonObject pJson) {
        Map<String, Object> params = new HashMap<>();
        pJson.addProperty("lightSpeedToken", DataManager.getInstance().getLightSpeed(pContext));
        pJson.addProperty("blackBox", DataManager.getInstance().getBlackbox(pContext));
        pJson.addProperty("deviceID", DataManager.getInstance().getDeviceID(pContext));
        // appOsType is fixed at 1 here and in every other request below that sends it.
        pJson.addProperty("appOsType", 1);
        // Must come after all four addProperty calls, because setEncryptData serialises the object
        // once and later additions would not reach the server.
        setEncryptData(params, pJson);

        // Goes out through getAnnouncement with the registration path, like the announcement and
        // redeposit requests; the path string, not the method name, is what differs.
        return mRequestHandler.getAPI().getAnnouncement("api/Member/registermemberv9", params);
    }

    /**
     * Body carries appOsType, language and SSO token in plain form; reqestGetLobbyMenu builds the
     * same three fields but sends them to a v4 path through getLobbyMenu.
     */
    public Call reqestGetStaticContent(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("appOsType", 1);
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().getStaticContent("api/General/getstaticcontent", params);
    }

    /**
     * Same body as reqestGetStaticContent; only the API method and the versioned path differ.
     */
    public Call reqestGetLobbyMenu(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("appOsType", 1);
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().getLobbyMenu("api/v4/General/getlobbymenu", params);
    }

    /**
     * Sends only the language code, with no SSO token, so it needs no signed-in user, unlike
     * reqestMenberAnnouncement below.
     */
    public Call reqestPublicAnnouncement(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().getAnnouncement("api/General/getpublicannouncement", params);
    }

    /**
     * Adds the SSO token to the language code, which is the only difference from the public
     * announcement request, and uses the same getAnnouncement method.
     */
    public Call reqestMenberAnnouncement(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().getAnnouncement("api/General/getmemberannouncement", params);
    }

    /**
     * The email and language are encrypted into "body", and no "t" is added. If encryption fails,
     * the map stays empty and is still sent to forgetPassword.
     */
    public Call reqestForgetPassword(Context pContext, String pEmail) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("email", pEmail);
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        setEncryptData(params, jbody);

        return mRequestHandler.getAPI().forgetPassword("api/v2/Member/ForgetPassword", params);
    }

    /**
     * The body holds the account and password plus device tokens read from DataManager. It is
     * first stored in plain form and then replaced by its encrypted form.
     */
    public Call reqestLoginByAccount(Context pContext, String pAccount, String pPassword) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("userIndentifier", pAccount);
        jbody.addProperty("password", pPassword);
        jbody.addProperty("lightSpeedToken", DataManager.getInstance().getLightSpeed(pContext));
        jbody.addProperty("blackBox", DataManager.getInstance().getBlackbox(pContext));
        jbody.addProperty("deviceID", DataManager.getInstance().getDeviceID(pContext));
        jbody.addProperty("appOsType", 1);
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        // Putting the plain JsonObject first means that if setEncryptData swallows an exception,
        // "body" still holds this unencrypted object when the Call is made.
        params.put("body", jbody);
        // All properties are already added, so the encrypted text holds every field. On success,
        // the String replaces the plain object put just above.
        setEncryptData(params, jbody);

        return mRequestHandler.getAPI().login("api/v2/Member/Login", params);
    }

    /**
     * Reads the currency from the stored user data object rather than from getCurrencyCode, which
     * the transfer and KYC requests use, so it depends on user data being present in DataManager.
     */
    public Call reqestLoginWithToken(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("currencyCode", DataManager.getInstance().getUserData(pContext).getCurrencyCode());
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().loginWithToken("api/Member/loginwithtoken", params);
    }

    /**
     * pFrom and pTo become fromPartnerCode and toPartnerCode. The amount is sent exactly as the
     * caller's string, so "100.50" goes out as the JSON string "100.50", not as a number.
     */
    public Call reqestTransferWallet(Context pContext, String pFrom, String pTo, String pMount) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("currencyCode", DataManager.getInstance().getCurrencyCode(pContext));
        jbody.addProperty("fromPartnerCode", pFrom);
        jbody.addProperty("toPartnerCode", pTo);
        jbody.addProperty("amount", pMount);
        params.put("body", jbody);

        return mRequestHandler.getAPI().transferUserWallet("api/Banking/transfer", params);
    }

    /**
     * Deposit and withdrawal build the same language-and-token body; they differ only in the API
     * method and the Banking path.
     */
    public Call requestDeposit(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().deposit("api/Banking/deposit", params);
    }

    public Call requestWithdrawal(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().withdrawal("api/Banking/withdrawal", params);
    }

    /**
     * Maps its arguments onto server keys that differ from the parameter names:
     * pMemberBankAccountId to memberAccountID, pTransferType to paymentType and pStatus to
     * oldTransferStatusID. The body is encrypted, and the request goes through the withdrawal API
     * method with the cancel path.
     */
    public Call requestCancelWithdrawal(Context pContext, long pMemberBankAccountId, String pTransactionNo, int pTransferType, int pStatus) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("memberAccountID", pMemberBankAccountId);
        jbody.addProperty("transactionNo", pTransactionNo);
        jbody.addProperty("paymentType", pTransferType);
        jbody.addProperty("oldTransferStatusID", pStatus);
        setEncryptData(params, jbody);

        return mRequestHandler.getAPI().withdrawal("api/Banking/cancelwithdrawal", params);
    }

    /**
     * Plain language and SSO-token body with no "t" entry, sent to the wallet information path.
     */
    public Call reqestGetWalletInfo(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().getWalletInformation("api/Banking/getwalletinformation", params);
    }

    /**
     * Sends the identifier as loginName without any token, so it works before login;
     * reqestCheckEmailExist uses the same checkMemberCodeExisted method with an email key.
     */
    public Call reqestCheckAccountExist(String pId) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("loginName", pId);
        params.put("body", jbody);

        return mRequestHandler.getAPI().checkMemberCodeExisted("api/Member/checkaccountexist", params);
    }

    /**
     * pId is sent under the "email" key, and the path alone separates this request from the
     * account-name check above.
     */
    public Call reqestCheckEmailExist(String pId) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("email", pId);
        params.put("body", jbody);

        return mRequestHandler.getAPI().checkMemberCodeExisted("api/Member/checkemailexist", params);
    }

    /**
     * pId is sent as contactNumber through its own API method, checkContactExist, unlike the
     * account and email checks that share checkMemberCodeExisted.
     */
    public Call reqestCheckContactExist(String pId) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("contactNumber", pId);
        params.put("body", jbody);

        return mRequestHandler.getAPI().checkContactExist("api/Member/checkcontactexist", params);
    }

    /**
     * No body at all: only the path is passed to getSecurityQuestionList.
     */
    public Call getSecurityQuestionList() {
        return mRequestHandler.getAPI().getSecurityQuestionList("api/General/getsecurityquestionlist");
    }

    /**
     * The member id comes from the int argument rather than from DataManager, and the three fields
     * are encrypted together.
     */
    public Call requestChangePWD(int pId, String pOldPwd, String pNewPwd) {
        JsonObject jbody = new JsonObject();
        jbody.addProperty("currentPassword", pOldPwd);
        jbody.addProperty("newPassword", pNewPwd);
        jbody.addProperty("memberID", pId);

        Map<String, Object> params = new HashMap<>();
        // "t" is a separate map entry and is not inside the encrypted body, so it stays readable
        // next to it. It is rebuilt on each call from System.currentTimeMillis.
        params.put("t", String.valueOf(System.currentTimeMillis()));
        // As in reqestLoginByAccount, the plain object goes in first and is replaced only if
        // encryption succeeds.
        params.put("body", jbody);
        setEncryptData(params, jbody);

        return mRequestHandler.getAPI().changePassword("api/Member/ChangePassword", params);
    }

    /**
     * "t" is added before the body; both go in as plain map entries next to each other.
     */
    public Call requestMemberProfile(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        params.put("t", String.valueOf(System.currentTimeMillis()));
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().getProfile("api/Member/GetProfile", params);
    }

    /**
     * Same body as requestMemberProfile, and it goes through the same getProfile method, but to
     * the home-menu path.
     */
    public Call requestGetHomeMenu(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        params.put("t", String.valueOf(System.currentTimeMillis()));
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().getProfile("api/General/GetHomeMenu", params);
    }

    /**
     * Initial capacity 2 matches the two entries, "t" and the encrypted body. The caller's pJson
     * is only serialised, not modified. If encryption fails, only "t" is sent.
     */
    public Call requestUpdateProfile(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        setEncryptData(params, pJson);

        return mRequestHandler.getAPI().updateProfile("api/v2/Member/UpdateProfile", params);
    }

    /**
     * Every statement builder from here to requestPromotionTransaction wraps the caller's
     * JsonObject unchanged under "body" with a fresh "t". Unsettled queries go through
     * getStatementUnSettlebet and settled ones through getStatementSettlebet, and only the path
     * picks the product.
     */
    public Call requestKenoUnsettledStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/v2/Statement/unsettledbetskeno", params);
    }

    /**
     * Settled counterpart of the Keno request above; only the API method and the path change.
     */
    public Call requestKenoSettledStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/v2/Statement/settledbetskeno", params);
    }

    //Lotto
    public Call requestLottoUnsettledStatement(JsonObject pJson) {
        // Lotto pair: same wrapping as the Keno pair, with the lotto paths.
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/v2/Statement/unsettledbetsilotto", params);
    }

    public Call requestLottoSettledStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/v2/Statement/settledbetsilotto", params);
    }

    /**
     * Lucky28 pair, built exactly like the other product statements, with only the path changed.
     */
    public Call requestLucky28UnsettledStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/v2/Statement/unsettledbetslucky28", params);
    }

    public Call requestLucky28SettledStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/v2/Statement/settledbetslucky28", params);
    }

    /**
     * The P3 pair follows the same "t" plus caller-body pattern, with the p3 paths.
     */
    public Call requestP3UnsettledStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/v2/Statement/unsettledbetsp3", params);
    }

    public Call requestP3SettledStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/v2/Statement/settledbetsp3", params);
    }

    /**
     * Despite the TC prefix in the method name, the path sent is the vietlottery one, and the path
     * is what the server receives.
     */
    public Call requestTCUnsettledStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/v2/Statement/unsettledbetsvietlottery", params);
    }

    public Call requestTCSettledStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/v2/Statement/settledbetsvietlottery", params);
    }

    /**
     * Lucky5 pair, again the shared statement pattern with its own paths.
     */
    public Call requestLucky5UnsettledStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/v2/Statement/unsettledbetslucky5", params);
    }

    public Call requestLucky5SettledStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/v2/Statement/settledbetslucky5", params);
    }

    /**
     * Seven-star pair using the v2 Statement prefix, like the other lottery products.
     */
    public Call requestSevenStarUnsettledStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/v2/Statement/unsettledbetssevenstar", params);
    }

    public Call requestSevenStarSettledStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/v2/Statement/settledbetssevenstar", params);
    }

    /**
     * SEA pair, sent to the sealottery paths.
     */
    public Call requestSEAUnsettledStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/v2/Statement/unsettledbetssealottery", params);
    }

    public Call requestSEASettledStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/v2/Statement/settledbetssealottery", params);
    }

    /**
     * Uses its own getSummary method rather than the settled or unsettled statement methods, with
     * the same "t" plus body map.
     */
    public Call requestSummary(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getSummary("api/v2/Statement/getsummary", params);
    }

    /**
     * Has no "settled" in its name but is sent through getStatementSettlebet, and so is
     * requestCasinoMGS; their unsettled forms below use the older non-v2 paths.
     */
    public Call requestCasino(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/v2/Statement/getcasino", params);
    }

    public Call requestCasinoMGS(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/v2/Statement/getmicrogaming", params);
    }

    /**
     * Uses the "api/Statement" prefix without v2, unlike the settled casino request above, so the
     * two halves of the pair sit under different path versions.
     */
    public Call requestCasinoUnsettle(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/Statement/getcasinounsettledbets", params);
    }

    public Call requestCasinoMGSUnsettle(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/Statement/getmicrogamingunsettledbets", params);
    }

    /**
     * Unsettled live casino bets use the older path prefix, while requestLiveCasino below uses the
     * v2 prefix.
     */
    public Call requestLiveCasinoUnsettle(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/Statement/getlivecasinounsettledbets", params);
    }

    /**
     * The GPI pair goes to the clubvogue paths; both are under v2.
     */
    public Call requestGPI(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/v2/Statement/getsettledbetclubvogue", params);
    }

    public Call requestGPIUnsettle(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/v2/Statement/getunsettledbetclubvogue", params);
    }

    /**
     * Settled live casino statement through getStatementSettlebet and the v2 path.
     */
    public Call requestLiveCasino(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/v2/Statement/getlivecasino", params);
    }

    /**
     * The EBet pair goes to the clubvelvet paths under the non-v2 prefix.
     */
    public Call requestEBetUnsettle(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/Statement/getunsettledbetsclubvelvet", params);
    }

    public Call requestEBet(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/Statement/getsettledbetsclubvelvet", params);
    }

    /**
     * Super lottery pair, v2 paths, same wrapping.
     */
    public Call requestSuperLotteryUnsettleStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/v2/Statement/unsettledbetssuperlottery", params);
    }

    public Call requestSuperLotteryStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/v2/Statement/settledbetssuperlottery", params);
    }

    /**
     * The AG live pair goes to the aglive paths under the non-v2 prefix.
     */
    public Call requestAGLiveUnsettleStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/Statement/getunsettledbetsaglive", params);
    }

    public Call requestAGLiveStatement(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/Statement/getsettledbetsaglive", params);
    }

    /**
     * The transfer, banking-summary, deposit, withdrawal and adjustment builders each use a
     * dedicated API method but share the same "t" plus caller-body map.
     */
    public Call requestTransferTransaction(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getTransferStatement("api/Statement/GetTransferStatement", params);
    }

    public Call requestBankingSummaryTransaction(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getBankingSummaryStatement("api/Statement/getbankingsummary", params);
    }

    /**
     * Deposit history statement, separate from requestDeposit, which takes only a context and
     * builds its own body.
     */
    public Call requestDepositTransaction(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getDepositStatement("api/Statement/GetDepositStatement", params);
    }

    public Call requestWithdrawalTransaction(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getWithdrawalStatement("api/Statement/GetWithdrawalStatement", params);
    }

    public Call requestAdjustmentTransaction(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getAdjustStatement("api/Statement/GetAdjustStatement", params);
    }

    /**
     * The path comes from Constant.API_STATEMENT_PROMOTION instead of a literal, so changing that
     * constant moves this request.
     */
    public Call requestPromotionTransaction(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getPromotionStatement(Constant.API_STATEMENT_PROMOTION, params);
    }

    //a.SB
    public Call requestSBKSettledURL(JsonObject pJson) {
        // Returns a settled-bets request for the URL path; whatever the server returns comes back
        // through getStatementSettlebet.
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/Statement/getsettledbetsurl", params);
    }

    /**
     * Unsettled counterpart, sent through getStatementUnSettlebet.
     */
    public Call requestSBKUnsettledURL(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/Statement/getunsettledbetsurl", params);
    }

    // imSB
    public Call requestImSBKSettledURL(JsonObject pJson) {
        // The imSBK pair targets the web-view IMSBK paths with the same map shape.
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/Statement/GetWebViewSettledBetsIMSBK", params);
    }

    public Call requestSImSBKUnsettledURL(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/Statement/GetWebViewUnSettledBetsIMSBK", params);
    }

    // V.S.
    public Call requestVSSettledURL(JsonObject pJson) {
        // Builds exactly the same request as requestVSSettled below: same API method, path and
        // map. The unsettled pair matches in the same way.
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/Statement/getsettledbetsvirtualsports", params);
    }

    public Call requestVSUnsettledURL(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/Statement/getunsettledbetsvirtualsports", params);
    }

    /**
     * Identical to requestVSSettledURL, so either name produces the same request.
     */
    public Call requestVSSettled(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/Statement/getsettledbetsvirtualsports", params);
    }

    public Call requestVSUnsettled(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/Statement/getunsettledbetsvirtualsports", params);
    }

    //-- SSB --
    public Call requestSSBSettled(JsonObject pJson) {
        // The SSB pair goes to the clubviva paths under the non-v2 prefix.
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/Statement/getsettledbetsclubviva", params);
    }

    public Call requestSSBUnsettled(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/Statement/getunsettledbetsclubviva", params);
    }

    /**
     * The CG pair goes to the kingpoker paths.
     */
    public Call requestCGSettled(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementSettlebet("api/Statement/getsettledbetskingpoker", params);
    }

    public Call requestCGUnsettled(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("body", pJson);

        return mRequestHandler.getAPI().getStatementUnSettlebet("api/Statement/getunsettledbetskingpoker", params);
    }

    /**
     * Every field comes from the arguments and none from DataManager, so this can be called
     * without a stored session; the country and currency strings are sent as given.
     */
    public Call requestBankList(int pWebId, int pType, int pStatus, String pCurrency, String pCountry) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        JsonObject jbody = new JsonObject();
        jbody.addProperty("websiteId", pWebId);
        jbody.addProperty("type", pType);
        jbody.addProperty("bankStatus", pStatus);
        jbody.addProperty("countryCode", pCountry);
        jbody.addProperty("currencyCode", pCurrency);
        params.put("body", jbody);

        return mRequestHandler.getAPI().getBankList("api/Banking/getbanklist", params);
    }

    /**
     * pAccount fills bankAccountNo and pAccountN fills bankAccountName, so swapping those two
     * arguments swaps the fields. The SSO token is taken from pToken, not from DataManager, and
     * the whole body is encrypted.
     */
    public Call requestBindAccount(long pId, String pAccount, String pAccountN, int pBank, String pProvince, String pCity, String pBranch,
                                   String pToken, int pStatus) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        JsonObject jbody = new JsonObject();
        jbody.addProperty("accountId", pId);
        jbody.addProperty("bankAccountName", pAccountN);
        jbody.addProperty("bankAccountNo", pAccount);
        jbody.addProperty("bankBranch", pBranch);
        jbody.addProperty("bankCity", pCity);
        jbody.addProperty("bankProvince", pProvince);
        jbody.addProperty("bankId", pBank);
        jbody.addProperty("bankAccountStatus", pStatus);
        jbody.addProperty("ssoToken", pToken);
        setEncryptData(params, jbody);

        return mRequestHandler.getAPI().bindBankAccount("api/Banking/bindbankaccount", params);
    }

    /**
     * Only the stored SSO token and "t" are sent, in plain form.
     */
    public Call requestBindedAccount(Context pContext) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().getMemberBankAccountData("api/Banking/getmemberbankaccountdata", params);
    }

    /**
     * Account id and new status go out encrypted with the SSO token; if encryption fails, only "t"
     * remains in the map.
     */
    public Call requestUpdateAccountStatus(Context pContext, int pId, int pStatus) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("bankAccountID", pId);
        jbody.addProperty("status", pStatus);
        setEncryptData(params, jbody);

        return mRequestHandler.getAPI().updateMemberBankAccountStatus("api/Banking/updatememberbankaccountstatus", params);
    }

    /**
     * Sets the default deposit account. It differs from requestChangeDefaultWithdrawal below only
     * in the API method and path; both encrypt the token and account id.
     */
    public Call requestChangeDefaultDeposit(Context pContext, int pId) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("bankAccountID", pId);
        setEncryptData(params, jbody);

        return mRequestHandler.getAPI().changeDefaultDeposit("api/Banking/updatememberbankaccountdefaultdeposit", params);
    }

    /**
     * Withdrawal counterpart of the request above, with the same encrypted two-field body.
     */
    public Call requestChangeDefaultWithdrawal(Context pContext, int pId) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("bankAccountID", pId);
        setEncryptData(params, jbody);

        return mRequestHandler.getAPI().changeDefaultWithdrawal("api/Banking/updatememberbankaccountdefaultwithdrawal", params);
    }

    /**
     * The page size is fixed at 100, and pPage is passed through without checks, so the caller
     * decides whether numbering starts at 0 or 1.
     */
    public Call requestInbox(String pToken, int pPage) {
        Map<String, Object> params = new HashMap<>(2);
        int maxPageSize = 100;
        params.put("t", String.valueOf(System.currentTimeMillis()));
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", pToken);
        jbody.addProperty("pageNo", pPage);
        jbody.addProperty("pageSize", maxPageSize);
        params.put("body", jbody);

        return mRequestHandler.getAPI().getInboxSearchResult("api/Message/GetInboxSearchResult", params);
    }

    /**
     * Uses the same literal page size of 100 as requestInbox, written inline.
     */
    public Call requestOutbox(String pToken, int pPage) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", pToken);
        jbody.addProperty("pageNo", pPage);
        jbody.addProperty("pageSize", 100);
        params.put("body", jbody);

        return mRequestHandler.getAPI().getOutboxSearchResult("api/Message/GetOutboxSearchResult", params);
    }

    /**
     * The thread id is a long, and the token is passed in by the caller rather than read from
     * DataManager.
     */
    public Call requestMessage(String pToken, long pThreadId) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", pToken);
        jbody.addProperty("threadId", pThreadId);
        params.put("body", jbody);

        return mRequestHandler.getAPI().getMessageThread("api/Message/GetMessageThread", params);
    }

    /**
     * Sends a multipart form instead of a map. It returns null without creating a Call when any
     * upload has null content, so callers must check for null before executing.
     */
    public Call replyMessage(String pToken, long pId, String pContext, List<APIHelper.Upload> files) {
        // message
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", pToken);
        jbody.addProperty("ThreadId", pId);
        jbody.addProperty("Content", pContext);

        // wrap
        JsonObject restData = new JsonObject();
        // "t" and the message are wrapped into one JSON object and sent as a single text field
        // named requestBody, rather than as separate map entries.
        restData.addProperty("t", String.valueOf(System.currentTimeMillis()));
        restData.add("body", jbody);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("requestBody", restData.toString());

        // The loop stops at the first upload with null content. With three files where the second
        // has none, the first part has already been added, but the builder is then discarded.
        boolean isOK = true;
        if (files != null) {
            for (APIHelper.Upload file : files) {
                if (file.content != null) {
                    // MediaType.parse returns null for a malformed type string, in which case the
                    // part is sent without a content type.
                    RequestBody requestFile = RequestBody.create(MediaType.parse(file.type), file.content);
                    // file.name serves as both the form field name and the filename, so two
                    // uploads with the same name produce two parts under one field.
                    builder.addFormDataPart(file.name, file.name, requestFile);
                } else {
                    isOK = false;
                    break;
                }
            }
        }

        // A null files list leaves isOK true, so the message is sent with only the requestBody
        // field.
        if (isOK) {
            builder.setType(MultipartBody.FORM);
            return mRequestHandler.getAPI().replyMessage("api/Message/ReplyMessage", builder.build());
        }
        return null;
    }

    /**
     * Builds the token, thread id and attachment id body and returns the Call from
     * getAttachedFile.
     */
    public Call requestAttachment(String pToken, long pThreadId, long pAttachementID, Callback<ResponseBody> pCallback) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", pToken);
        jbody.addProperty("threadId", pThreadId);
        jbody.addProperty("attachementID", pAttachementID);
        params.put("body", jbody);

        return mRequestHandler.getAPI().getAttachedFile("api/Message/GetAttachedFile", params);
    }

    /**
     * The message text from pContext is sent under the key "context", next to the subject.
     */
    public Call requestSendMessage(String pToken, String pSubject, String pContext) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", pToken);
        jbody.addProperty("subject", pSubject);
        jbody.addProperty("context", pContext);
        params.put("body", jbody);

        return mRequestHandler.getAPI().sendComposeMessage("api/Message/SendComposeMessage", params);
    }

    public Call requestDeleteMessage(String pToken, long pThreadId) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", pToken);
        jbody.addProperty("threadId", pThreadId);
        params.put("body", jbody);

        mRequestHandler.getAPI().getInboxSearchResult("api/Message/GetUnreadCount", params);
        return null;
    }

    public Call requestBatchDelete(String pToken, long... pIds) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", pToken);
        params.put("body", jbody);

        mRequestHandler.getAPI().getInboxSearchResult("api/Message/GetUnreadCount", params);
        return null;
    }

    public Call requestDeleteReply(String pToken, long pThreadId, long pReplyId) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("t", String.valueOf(System.currentTimeMillis()));

        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", pToken);
        jbody.addProperty("threadId", pThreadId);
        params.put("body", jbody);

        return null;
    }

    /**
     * Goes through httpPostMethodWithCallback, the only builder here that uses that method; the
     * body is the usual token and language pair.
     */
    public Call requestAGLiveLaunchURL(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().httpPostMethodWithCallback("api/Product/getaglivelaunchurl", params);
    }

    /**
     * The sportsbook widget, LDR widget and Euro page requests below all send the same
     * token-and-language body and differ only in the API method and path.
     */
    public Call requestSBKWidgetURL(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().getSBKWidget("api/Product/getsportsbookeventwidget", params);
    }

    public Call requestLDRWidgetURL(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().getLDRWidget("api/Product/getldrwidget", params);
    }

    public Call requestEuroURL(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().getEuro("api/Product/geteuropage", params);
    }

    /**
     * Needs no token or context: only the product name and appOsType are sent.
     */
    public Call requestCheckProductMaintenanceStatus(String pProductName) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("productName", pProductName);
        jbody.addProperty("appOsType", 1);
        params.put("body", jbody);

        return mRequestHandler.getAPI().getMaintenanceInfo("api/General/checkproductmaintenancestatus", params);
    }

    /**
     * Sent through getAnnouncement with the redeposit path, like the public and member
     * announcements.
     */
    public Call requestCheckRedepositStatus(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("appOsType", 1);
        params.put("body", jbody);

        return mRequestHandler.getAPI().getAnnouncement("api/General/CheckReDepositForHeroBanner", params);
    }

    /**
     * Fills pId with the current Firebase instance token. FirebaseInstanceId.getToken can return
     * null before a token exists, and Gson then stores firebaseToken as JSON null.
     */
    public Call requestRegisterDeviceID(Context pContext, String pToken) {
        return requestRegisterDeviceID(pContext, pToken, FirebaseInstanceId.getInstance().getToken());
    }

    /**
     * The SSO token comes from the caller, and the language code goes under preferedLanguage
     * rather than langCode.
     */
    public Call requestRegisterDeviceID(Context pContext, String pToken, String pId) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();

        jbody.addProperty("lightSpeedToken", "");
        jbody.addProperty("firebaseToken", pId);
        jbody.addProperty("ssoToken", pToken);
        jbody.addProperty("preferedLanguage", DataManager.getInstance().getLangCode(pContext));
        jbody.addProperty("appOsType", 1);
        params.put("body", jbody);

        return mRequestHandler.getAPI().registerDeviceID("api/Member/RegisterMemberDevice", params);
    }

    /**
     * Page number and page size come from the caller, unlike the inbox, which fixes the size at
     * 100.
     */
    public Call requestPendingTransection(Context pContext, int pPageNum, int pDisplayNum) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("pageNo", pPageNum);
        jbody.addProperty("pageSize", pDisplayNum);
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("appOsType", 1);
        params.put("body", jbody);

        return mRequestHandler.getAPI().getPendingTransction("api/Statement/getpendingtransaction", params);
    }

    /**
     * The path is written with an uppercase "API" prefix, unlike the other paths in this class.
     */
    public Call requestTnCUrl(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        jbody.addProperty("appOsType", 1);
        params.put("body", jbody);

        return mRequestHandler.getAPI().getTnCUrl("API/General/gettermsandconditions", params);
    }

    /**
     * Passes a full URL straight to httpGetMethod with no body or map.
     */
    public Call requestHttpGet(String pUrl) {
        return mRequestHandler.getAPI().httpGetMethod(pUrl);
    }

    /**
     * Enqueues at once and reports only through pCallback, like requestDomainData.
     */
    public void requestHttpGetWithCallback(String pUrl, Callback<JsonElement> pCallback) {
        mRequestHandler.getAPI().httpGetMethodWithCallback(pUrl).enqueue(pCallback);
    }

    /**
     * Lists promotions for the stored session, using the shared token, language and appOsType
     * body.
     */
    public Call requestGetAllPromotion(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        jbody.addProperty("appOsType", 1);
        params.put("body", jbody);

        return mRequestHandler.getAPI().getAllPromotion("api/Promotion/getpromotion", params);
    }

    /**
     * The promotion id is sent as a string under promotionID, without appOsType.
     */
    public Call requestGetPromotionDetail(Context pContext, String pId) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("promotionID", pId);
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().getPromotionDetail("api/Promotion/getpromotiondetail", params);
    }

    /**
     * Same fields as requestIsPromotionEligible; only the API method and path differ.
     */
    public Call requestGetSpecialPromotionForm(Context pContext, String pId) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        jbody.addProperty("promotionID", pId);
        jbody.addProperty("appOsType", 1);
        params.put("body", jbody);

        return mRequestHandler.getAPI().getSpecialPromotion("api/Promotion/getspecialpromotionform", params);
    }

    /**
     * No promotion id: it asks for the session's unclaimed promotions.
     */
    public Call requestGetUnclaimPromotion(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        jbody.addProperty("appOsType", 1);
        params.put("body", jbody);

        return mRequestHandler.getAPI().getUnclaimPromotion("api/Promotion/getunclaimedpromotion", params);
    }

    public Call requestIsPromotionEligible(Context pContext, String pId) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        jbody.addProperty("promotionID", pId);
        jbody.addProperty("appOsType", 1);
        params.put("body", jbody);

        return mRequestHandler.getAPI().isPromotionEligible("api/Promotion/iseligible", params);
    }

    /**
     * pId is sent as applicantID, not promotionID, and no language code is included.
     */
    public Call requestPromotionStatementDetail(Context pContext, String pId) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("applicantID", pId);
        params.put("body", jbody);

        return mRequestHandler.getAPI().getPromotionStatementDetail("api/v2/Statement/getpromotionstatementdetail", params);
    }

    /**
     * Adds the stored device id but no language code, unlike the other promotion requests.
     */
    public Call requestApplyPromotion(Context pContext, String pId) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("deviceID", DataManager.getInstance().getDeviceID(pContext));
        jbody.addProperty("promotionID", pId);
        jbody.addProperty("appOsType", 1);
        params.put("body", jbody);

        return mRequestHandler.getAPI().applyPromotion("api/Promotion/applypromotion", params);
    }

    /**
     * Nests the caller's form array and address object inside the body. If either is null, Gson's
     * add stores a JSON null for that key.
     */
    public Call requestApplySpecialPromotion(Context pContext, JsonArray pForm, JsonObject pShippingAddress, String pId) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        jbody.addProperty("promotionID", pId);
        jbody.addProperty("appOsType", 1);
        jbody.add("shippingAddressForms", pShippingAddress);
        jbody.add("specialForms", pForm);
        params.put("body", jbody);

        return mRequestHandler.getAPI().applySpecialPromotion("api/Promotion/applyspecialpromotion", params);
    }

    /**
     * Goes through the applyPromotion API method with the nation-list path; getKYCStatus below
     * does the same.
     */
    public Call requestGetDDLNation(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("langCode", DataManager.getInstance().getLangCode(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().applyPromotion("api/General/getddlnation", params);
    }

    /**
     * loginName comes from getLoginName here, while requestGetSummearyDoc and requestGetSOWValue
     * take it from getUserName.
     */
    public Call requestGetKYCStatus(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("loginName", DataManager.getInstance().getLoginName(pContext));
        jbody.addProperty("currencyCode", DataManager.getInstance().getCurrencyCode(pContext));
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().applyPromotion("api/General/getkycstatus", params);
    }

    public Call requestGetSummearyDoc(Context pContext) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("loginName", DataManager.getInstance().getUserName(pContext));
        jbody.addProperty("currencyCode", DataManager.getInstance().getCurrencyCode(pContext));
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().getSummaryDoc("api/General/getverificationsummarydoc", params);
    }

    /**
     * pSOW is sent as transactionId next to the user name and token.
     */
    public Call requestGetSOWValue(Context pContext, String pSOW) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jbody = new JsonObject();
        jbody.addProperty("loginName", DataManager.getInstance().getUserName(pContext));
        jbody.addProperty("transactionId", pSOW);
        jbody.addProperty("ssoToken", DataManager.getInstance().getSSOToken(pContext));
        params.put("body", jbody);

        return mRequestHandler.getAPI().getSOWValue("api/General/getsowvalues", params);
    }

    /**
     * Sends the caller's JsonObject as the body through getSOWValue, the same API method as the
     * lookup above.
     */
    public Call requestCreateSOW(JsonObject pJson) {
        Map<String, Object> params = new HashMap<>();
        params.put("body", pJson);

        return mRequestHandler.getAPI().getSOWValue("api/General/createsow", params);
    }

    public Call uploadFileOfAML(Context pContext, int type, File pFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("memberCode", DataManager.getInstance().getUserName(pContext))
                .addFormDataPart("channelID", "3")
                .addFormDataPart("docType", Integer.toString(type))
                .addFormDataPart("fileCollection", pFile.getName(), RequestBody.create(MediaType.parse("image/*"), pFile));
        // Returns the unexecuted Call; the form is built in full before this line, so nothing
        // depends on the order of later calls.
        return mRequestHandler.getAPI().uploadAMLFile("api/General/uploadfile", builder.build());
    }
}
