/*
 * Singleton for promotion requests: redeposit status, all and unclaimed promotions, eligibility,
 * special application forms, details, and plain or special applications. It keeps its own static
 * context, replaced on every getInstance call, and each method builds a new helper bound to the
 * caller's callback, so results go straight to that callback. Only applySpecialPromotion
 * transforms its input, turning the form bean into JSON trees before sending.
 */
package com.selvenia.v9.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvenia.v9.bean.ApplyFormBean;
import com.selvenia.v9.callback.IApiCallback;
import com.selvenia.v9.connection.ApiRequestHelper;

public class PromotionRepository  {

    private static Context mContext;
    private static PromotionRepository mPromotionRepository;

    public static synchronized PromotionRepository getInstance(Context context) {
        mContext = context;
        if (mPromotionRepository == null) {
            mPromotionRepository = new PromotionRepository();
        }

        return mPromotionRepository;
    }

    public void getRedeposit(IApiCallback callback){
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        apiRequestHelper.requestCheckRedepositStatus(mContext);
    }

    public void getAllPromotionList(IApiCallback callback) {
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        apiRequestHelper.requestGetAllPromotion(mContext);
    }

    public void getUnclaimPromotion(IApiCallback callback) {
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        apiRequestHelper.requestGetUnclaimPromotion(mContext);
    }

    public void getIsEligible(IApiCallback callback, String promocationId) {
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        // The promotion ID is passed through unchanged, with no null or empty check.
        apiRequestHelper.requestIsPromotionEligible(mContext, promocationId);
    }

    public void getApplyForm(IApiCallback callback, String promotionId){
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        apiRequestHelper.requestGetSpecialPromotionForm(mContext, promotionId);
    }

    public void getPromotionDetail(IApiCallback callback, String promotionId){
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        apiRequestHelper.requestGetPromotionDetail(mContext, promotionId);
    }

    public void applyPromotion(IApiCallback callback, String promotionId){
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        apiRequestHelper.requestApplyPromotion(mContext, promotionId);
    }

    public void applySpecialPromotion(IApiCallback callback, ApplyFormBean bean, String promotionId){
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);

        // Each bean part is serialized to a JSON string and parsed back into a Gson tree, because
        // the request takes JsonObject and JsonArray values rather than beans.
        Gson gson = new Gson();
        String streamingAddress = gson.toJson(bean.getShippingAddressForms());
        // The shipping forms must serialize to a JSON object; a null value becomes "null", parses
        // to JsonNull, and getAsJsonObject then throws IllegalStateException.
        JsonObject shippingAddressJsonForm = new JsonParser().parse(streamingAddress).getAsJsonObject();

        String streamingSpecialForms = gson.toJson(bean.getSpecialForms());
        // The special forms must serialize to a JSON array, as a list does; anything else makes
        // getAsJsonArray throw IllegalStateException.
        JsonArray specialFormsJsonArray = new JsonParser().parse(streamingSpecialForms).getAsJsonArray();

        // The form array comes before the address object, followed by the promotion ID.
        apiRequestHelper.requestApplySpecialPromotion(mContext, specialFormsJsonArray, shippingAddressJsonForm, promotionId);
    }
}
