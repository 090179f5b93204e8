/*
 * Declares Retrofit suspend endpoints for one-time-password flows and phone checks. Each one POSTs
 * a V9Request and resumes its Continuation with a typed V9Response. Paths come from three
 * controllers: Common for sending and verifying codes, api/v1/APP for registration codes, and
 * Profile for validating a member phone.
 */
package service;

import com.v9.app.data.services.model.base.V9Request;
import com.v9.app.data.services.model.base.V9Response;
import com.v9.app.data.services.model.request.otp.SendOTPRequest;
import com.v9.app.data.services.model.request.otp.SendRegisterOTPRequest;
import com.v9.app.data.services.model.request.otp.UpdateMemberVerifyOTPRequest;
import com.v9.app.data.services.model.request.otp.ValidateMemberPhoneRequest;
import com.v9.app.data.services.model.request.otp.VerifyOTPRequest;
import com.v9.app.data.services.model.response.OTPResponse;
import com.v9.app.data.services.model.response.RegisterOTPResponse;
import com.v9.app.data.services.model.response.ValidateMemberPhoneResponse;
import com.v9.app.data.services.model.response.VerifyOTPResponse;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OtpApi {
    /**
     * sendOtp and verifyOtp form the Common pair, and each takes its own request type.
     */
    @POST("Common/sendotp")
    Object sendOtp(@Body V9Request<SendOTPRequest> v9Request, Continuation<? super V9Response<OTPResponse>> continuation);

    @POST("Common/verifyotp")
    Object verifyOtp(@Body V9Request<VerifyOTPRequest> v9Request, Continuation<? super V9Response<VerifyOTPResponse>> continuation);

    /**
     * The versioned path has no leading slash, so Retrofit appends it to the base URL in the same
     * way as the other relative paths.
     */
    @POST("api/v1/APP/sendregisterotp")
    Object sendRegisterOtp(@Body V9Request<SendRegisterOTPRequest> v9Request, Continuation<? super V9Response<RegisterOTPResponse>> continuation);

    /**
     * Replies with a bare Boolean inside the V9Response instead of a dedicated response class.
     */
    @POST("api/v1/APP/updatememberverifyotp")
    Object updateMemberVerifyOtp(@Body V9Request<UpdateMemberVerifyOTPRequest> v9Request, Continuation<? super V9Response<Boolean>> continuation);

    /**
     * Phone validation lives under Profile, not Common, and uses its own request and response
     * types.
     */
    @POST("Profile/validatememberphone")
    Object validateMemberPhone(@Body V9Request<ValidateMemberPhoneRequest> v9Request, Continuation<? super V9Response<ValidateMemberPhoneResponse>> continuation);
}
