/*
 * Declares the Retrofit endpoints for membership, profile, sessions and referrals. Each method
 * POSTs a V9Request-wrapped body relative to the base URL and resumes its Continuation with a
 * V9Response; login also sets a User-Agent header. Many updates share UpdateProfileResponse, and
 * token-only calls take MemberTokenRequest or GenericTokenRequest, so changing one of those types
 * touches several endpoints.
 */
package service;

import com.v9.app.data.services.model.base.V9Request;
import com.v9.app.data.services.model.base.V9Response;
import com.v9.app.data.services.model.request.ForgetPasswordRequest;
import com.v9.app.data.services.model.request.GenericTokenRequest;
import com.v9.app.data.services.model.request.GetMemberProfileRequest;
import com.v9.app.data.services.model.request.GetReferrerHistoryRequest;
import com.v9.app.data.services.model.request.ResetPasswordRequest;
import com.v9.app.data.services.model.request.SendAMessageRequest;
import com.v9.app.data.services.model.request.activesession.KickOutActiveSessionRequest;
import com.v9.app.data.services.model.request.member.GetMemberBalanceRequest;
import com.v9.app.data.services.model.request.member.MemberLoginRequest;
import com.v9.app.data.services.model.request.member.MemberTokenRequest;
import com.v9.app.data.services.model.request.member.RegisterMemberDeviceRequest;
import com.v9.app.data.services.model.request.member.RegisterMemberRequest;
import com.v9.app.data.services.model.request.member.UpdateLanguageRequest;
import com.v9.app.data.services.model.request.member.UpdateMemberEmailRequest;
import com.v9.app.data.services.model.request.member.UpdateMemberPasswordRequest;
import com.v9.app.data.services.model.request.member.UpdateMemberPhoneRequest;
import com.v9.app.data.services.model.request.member.UpdateProfileRequest;
import com.v9.app.data.services.model.response.ResetPasswordResponse;
import com.v9.app.data.services.model.response.activesession.ActiveSessionListResponse;
import com.v9.app.data.services.model.response.activesession.KickOutActiveSessionResponse;
import com.v9.app.data.services.model.response.member.GetMemberBalanceResponse;
import com.v9.app.data.services.model.response.member.GetVipProfileResponse;
import com.v9.app.data.services.model.response.member.GetWithdrawalBalanceResponse;
import com.v9.app.data.services.model.response.member.MemberLoginResponse;
import com.v9.app.data.services.model.response.member.RegisterMemberDeviceResponse;
import com.v9.app.data.services.model.response.member.RegisterMemberResponse;
import com.v9.app.data.services.model.response.member.SendAMessageResponse;
import com.v9.app.data.services.model.response.member.UpdateProfileResponse;
import com.v9.app.data.services.model.response.referafriend.GetReferrerHistoryResponse;
import com.v9.app.data.services.model.response.referafriend.ReferAFriendRewardsResponse;
import com.v9.app.domain.entity.Member;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface MemberApi {
  
  /**
   * UpdateProfileResponse is shared with five other calls here: updateLanguage,
   * updateMemberPassword, forgetPassword, updateMemberPhone and updateProfile.
   */
  @POST("Profile/updatememberemail")
  Object updateMemberEmail(@Body V9Request<UpdateMemberEmailRequest> body, Continuation<? super V9Response<UpdateProfileResponse>> c);
  
  /**
   * The only member call that takes GenericTokenRequest; logout, getReferrerSummary,
   * getActiveSessions and getWithdrawalBalanceInfo take MemberTokenRequest.
   */
  @POST("Profile/getvipprofile")
  Object getVipProfile(@Body V9Request<GenericTokenRequest> body, Continuation<? super V9Response<GetVipProfileResponse>> c);
  
  /**
   * Any non-2xx reply surfaces as an HttpException thrown through the continuation instead of a
   * V9Response.
   */
  @POST("Profile/updatelanguage")
  Object updateLanguage(@Body V9Request<UpdateLanguageRequest> body, Continuation<? super V9Response<UpdateProfileResponse>> c);
  
  /**
   * Cancelling the calling coroutine also cancels the HTTP call.
   */
  @POST("Profile/updatememberpassword")
  Object updateMemberPassword(@Body V9Request<UpdateMemberPasswordRequest> body, Continuation<? super V9Response<UpdateProfileResponse>> c);
  
  /** Links the device's push token to the member's session. */
  @POST("Member/registermemberdevice")
  Object registerMemberDevice(@Body V9Request<RegisterMemberDeviceRequest> body, Continuation<? super V9Response<RegisterMemberDeviceResponse>> c);

  /**
   * The response type Unit is used only as a placeholder result for logout.
   */
  @POST("Member/logout")
  Object logout(@Body V9Request<MemberTokenRequest> body, Continuation<? super V9Response<Unit>> c);
  
  /**
   * Decodes into ReferAFriendRewardsResponse, a different type from the GetReferrerHistoryResponse
   * that getReferrerHistory returns.
   */
  @POST("RAF/getreferrersummary")
  Object getReferrerSummary(@Body V9Request<MemberTokenRequest> body, Continuation<? super V9Response<ReferAFriendRewardsResponse>> c);
  
  /**
   * A null userAgent makes Retrofit omit the header; otherwise OkHttp keeps this value instead of
   * adding its default User-Agent.
   */
  @POST("Member/login")
  Object login(@Header(value = "User-Agent") String userAgent, @Body V9Request<MemberLoginRequest> body, Continuation<? super V9Response<MemberLoginResponse>> c);

  /**
   * The only call whose V9Response holds a List; Retrofit reads the element type from the
   * Continuation's generic signature, so that type must stay exact.
   */
  @POST("Profile/getactivesessions")
  Object getActiveSessions(@Body V9Request<MemberTokenRequest> body, Continuation<? super V9Response<List<ActiveSessionListResponse>>> c);

  /**
   * Although its path is not under Profile, it also yields UpdateProfileResponse.
   */
  @POST("Member/forgetpassword")
  Object forgetPassword(@Body V9Request<ForgetPasswordRequest> body, Continuation<? super V9Response<UpdateProfileResponse>> c);

  /**
   * Decodes straight into the domain entity Member inside V9Response, so that class must match the
   * reply's shape.
   */
  @POST("Profile/getmemberprofile")
  Object getMemberProfile(@Body V9Request<GetMemberProfileRequest> body, Continuation<? super V9Response<Member>> c);

  @POST("Profile/updatememberphone")
  Object updateMemberPhone(@Body V9Request<UpdateMemberPhoneRequest> body, Continuation<? super V9Response<UpdateProfileResponse>> c);

  /**
   * Takes GetReferrerHistoryRequest, unlike getReferrerSummary, which needs only a
   * MemberTokenRequest.
   */
  @POST("RAF/getreferrerhistory")
  Object getReferrerHistory(@Body V9Request<GetReferrerHistoryRequest> body, Continuation<? super V9Response<GetReferrerHistoryResponse>> c);

  /**
   * Uses GetMemberBalanceRequest, whereas getWithdrawalBalanceInfo takes MemberTokenRequest.
   */
  @POST("Profile/balance")
  Object getMemberBalance(@Body V9Request<GetMemberBalanceRequest> body, Continuation<? super V9Response<GetMemberBalanceResponse>> c);

  /**
   * Has its own ResetPasswordResponse, unlike forgetPassword, which returns UpdateProfileResponse.
   */
  @POST("Member/resetpassword")
  Object resetPassword(@Body V9Request<ResetPasswordRequest> body, Continuation<? super V9Response<ResetPasswordResponse>> c);

  @POST("Profile/leaveamessage")
  Object leaveAMessage(@Body V9Request<SendAMessageRequest> body, Continuation<? super V9Response<SendAMessageResponse>> c);

  /**
   * Returns RegisterMemberResponse, a separate type from the RegisterMemberDeviceResponse of the
   * device registration call.
   */
  @POST("Member/registermember")
  Object registerMember(@Body V9Request<RegisterMemberRequest> body, Continuation<? super V9Response<RegisterMemberResponse>> c);

  /**
   * Its request and response types come from the same activesession packages as getActiveSessions'
   * result.
   */
  @POST("Profile/kickoutsession")
  Object kickOutSession(@Body V9Request<KickOutActiveSessionRequest> body, Continuation<? super V9Response<KickOutActiveSessionResponse>> c);

  @POST("Profile/withdrawalbalanceinfo")
  Object getWithdrawalBalanceInfo(@Body V9Request<MemberTokenRequest> body, Continuation<? super V9Response<GetWithdrawalBalanceResponse>> c);

  /**
   * Shares UpdateProfileResponse with the single-field profile updates above.
   */
  @POST("Profile/updateprofile")
  Object updateProfile(@Body V9Request<UpdateProfileRequest> body, Continuation<? super V9Response<UpdateProfileResponse>> c);

}
