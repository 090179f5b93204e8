/*
 * Each public method sends one promotion request through the repository singleton, with the
 * promotion id where one is needed, and on success sets the parsed result on that request's
 * BusLiveData. Screens must observe the LiveData before calling, because earlier values are not
 * replayed. Lists and beans are parsed by APIHelper. Yes/no and free-text replies are read from
 * the body directly, the text ones through bodyText, which ProfileVM also uses.
 */
package com.selvenia.v9.viewmodel;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvenia.v9.bean.ApplyFormBean;
import com.selvenia.v9.bean.PromotionBean;
import com.selvenia.v9.bean.PromotionDetailBean;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.fragment.account.APIHelper;
import com.selvenia.v9.model.Constant;
import com.selvenia.v9.repository.ApiCallback;
import com.selvenia.v9.repository.PromotionRepository;

import java.util.List;

import retrofit2.Call;

/**
 * The promotions: all of them, the member's unclaimed ones, the re-deposit check, eligibility, the special form
 * and applying. Each reply's body goes to its LiveData as the type its observers read.
 */
public class PromotionVM extends BaseVM {

    /**
     * There is one bus per request kind. The getters return these same instances, and each
     * request's callback is given the bus it feeds.
     */
    private final BusLiveData<ApiResponse<List<PromotionBean>>> mPromotionListResponse = new BusLiveData<>();
    private final BusLiveData<ApiResponse<List<PromotionDetailBean>>> mUnClaimPromotionListResponse = new BusLiveData<>();
    private final BusLiveData<ApiResponse<Boolean>> mIsRedepositResponse = new BusLiveData<>();
    private final BusLiveData<ApiResponse<JsonObject>> mIsEligibleResponse = new BusLiveData<>();
    private final BusLiveData<ApiResponse<ApplyFormBean>> mApplyFormResponse = new BusLiveData<>();
    private final BusLiveData<ApiResponse<String>> mApplyPromotionResponse = new BusLiveData<>();
    private final BusLiveData<ApiResponse<String>> mApplySpecialPromotionResponse = new BusLiveData<>();
    private final BusLiveData<ApiResponse<PromotionDetailBean>> mPromotionDetailResponse = new BusLiveData<>();

    public PromotionVM(Context context) {
        super(context);
    }

    public BusLiveData<ApiResponse<List<PromotionBean>>> getPromotionListResponse() {
        return mPromotionListResponse;
    }

    public BusLiveData<ApiResponse<List<PromotionDetailBean>>> getUnClaimPromotionListResponse() {
        return mUnClaimPromotionListResponse;
    }

    public BusLiveData<ApiResponse<Boolean>> getIsRedepositResponse() {
        return mIsRedepositResponse;
    }

    public BusLiveData<ApiResponse<JsonObject>> getIsEligibleResponse() {
        return mIsEligibleResponse;
    }

    public BusLiveData<ApiResponse<ApplyFormBean>> getApplyFormResponse() {
        return mApplyFormResponse;
    }

    public BusLiveData<ApiResponse<String>> getApplyPromotionResponse() {
        return mApplyPromotionResponse;
    }

    public BusLiveData<ApiResponse<String>> getApplySpecialPromotionResponse() {
        return mApplySpecialPromotionResponse;
    }

    public BusLiveData<ApiResponse<PromotionDetailBean>> getPromotionDetailResponse() {
        return mPromotionDetailResponse;
    }

    public void getPromotionDetail(String promotionID) {
        PromotionRepository.getInstance(mContext).getPromotionDetail(new ApiCallback(mPromotionDetailResponse) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                // The reply is parsed into a single detail bean for the promotion id passed in.
                mPromotionDetailResponse.setValue(new ApiResponse<>(APIHelper.jsonToObject(result, PromotionDetailBean.class)));
            }
        }, promotionID);
    }

    public void loadAllPromotion() {
        PromotionRepository.getInstance(mContext).getAllPromotionList(new ApiCallback(mPromotionListResponse) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                // All promotions come as PromotionBean, while the unclaimed ones below use
                // PromotionDetailBean.
                mPromotionListResponse.setValue(new ApiResponse<>(APIHelper.jsonToList(result, PromotionBean.class)));
            }
        });
    }

    public void loadUnclaimPromotion() {
        PromotionRepository.getInstance(mContext).getUnclaimPromotion(new ApiCallback(mUnClaimPromotionListResponse) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                mUnClaimPromotionListResponse.setValue(new ApiResponse<>(APIHelper.jsonToList(result, PromotionDetailBean.class)));
            }
        });
    }

    public void isRedeposit() {
        PromotionRepository.getInstance(mContext).getRedeposit(new ApiCallback(mIsRedepositResponse) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                JsonElement body = result.get(Constant.JSON_NAME_BODY);
                // Only a primitive body counts: true, or the string "true" in any case by Gson's
                // parsing, gives true. An object, array, null or absent body gives false.
                mIsRedepositResponse.setValue(new ApiResponse<>(body != null && body.isJsonPrimitive() && body.getAsBoolean()));
            }
        });
    }

    public void isPromotionEligible(String promotionID) {
        PromotionRepository.getInstance(mContext).getIsEligible(new ApiCallback(mIsEligibleResponse) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                // The body object is passed on unparsed. Gson's getAsJsonObject gives null when
                // there is no body, so observers can receive a null value, and a body that is not
                // an object makes the cast fail.
                mIsEligibleResponse.setValue(new ApiResponse<>(result.getAsJsonObject(Constant.JSON_NAME_BODY)));
            }
        }, promotionID);
    }

    public void getApplyForm(String promotionID) {
        PromotionRepository.getInstance(mContext).getApplyForm(new ApiCallback(mApplyFormResponse) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                // The form comes back as an ApplyFormBean, the same type that
                // applySpecialPromotion sends with its request.
                mApplyFormResponse.setValue(new ApiResponse<>(APIHelper.jsonToObject(result, ApplyFormBean.class)));
            }
        }, promotionID);
    }

    public void applyPromotion(String promotionID) {
        PromotionRepository.getInstance(mContext).applyPromotion(new ApiCallback(mApplyPromotionResponse) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                // Ordinary and special applications report to separate buses, so an observer of
                // one never hears the other's reply.
                mApplyPromotionResponse.setValue(new ApiResponse<>(bodyText(result)));
            }
        }, promotionID);
    }

    public void applySpecialPromotion(ApplyFormBean applyFormBean, String promotionID) {
        PromotionRepository.getInstance(mContext).applySpecialPromotion(new ApiCallback(mApplySpecialPromotionResponse) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                mApplySpecialPromotionResponse.setValue(new ApiResponse<>(bodyText(result)));
            }
        }, applyFormBean, promotionID);
    }

    /** The reply's body as text: a string body as it is, any other body as its JSON; null when there is none. */
    static String bodyText(JsonObject result) {
        // It is package-private and static so ProfileVM can apply the same rule without an
        // instance. A body of "OK" gives OK and a body of 5 gives "5". A body of {"id":1} gives
        // its JSON text {"id":1}, and a missing or JSON null body gives null.
        JsonElement body = result.get(Constant.JSON_NAME_BODY);
        if (body == null || body.isJsonNull()) return null;
        return body.isJsonPrimitive() ? body.getAsString() : body.toString();
    }
}
