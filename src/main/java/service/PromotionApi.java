/*
 * Declares Retrofit suspend endpoints to read a promotion's detail, list promotions and claim one.
 * Each POSTs a V9Request body and resumes its Continuation with a typed V9Response.
 */
package service;

import com.v9.app.data.services.model.base.V9Request;
import com.v9.app.data.services.model.base.V9Response;
import com.v9.app.data.services.model.request.promotion.ClaimPromotionRequest;
import com.v9.app.data.services.model.request.promotion.GetPromotionDetailRequest;
import com.v9.app.data.services.model.request.promotion.GetPromotionRequest;
import com.v9.app.data.services.model.response.promotion.ClaimPromotionResponse;
import com.v9.app.data.services.model.response.promotion.GetPromotionDetailsResponse;
import com.v9.app.domain.entity.PromotionCategory;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PromotionApi {
    @POST("Promotion/getpromotiondetail")
    Object getPromotionDetail(@Body V9Request<GetPromotionDetailRequest> v9Request, Continuation<? super V9Response<GetPromotionDetailsResponse>> continuation);

    /**
     * The list reply decodes directly into the domain entity PromotionCategory rather than a
     * response model class, so changing that entity changes how this reply is parsed.
     */
    @POST("Promotion/getpromotionlist")
    Object getPromotionList(@Body V9Request<GetPromotionRequest> v9Request, Continuation<? super V9Response<PromotionCategory>> continuation);

    /**
     * Claiming sends a ClaimPromotionRequest and returns ClaimPromotionResponse.
     */
    @POST("Promotion/claimpromotion")
    Object claimPromotion(@Body V9Request<ClaimPromotionRequest> v9Request, Continuation<? super V9Response<ClaimPromotionResponse>> continuation);

}
