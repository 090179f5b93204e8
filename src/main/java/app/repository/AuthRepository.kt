/*
 * Declares the member account contract: suspend calls that each take one request model and return
 * the server's reply wrapped in ApiResult, next to two live-data holders that observers read for
 * the signed-in member and the last failure. The setters write those holders. Five of the calls,
 * from forgetPassword to updateMemberPhone, share UpdateProfileResponse as their reply type.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.ForgetPasswordRequest
import com.v9.app.data.services.model.request.GetMemberProfileRequest
import com.v9.app.data.services.model.request.member.GetMemberBalanceRequest
import com.v9.app.data.services.model.request.member.MemberLoginRequest
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import com.v9.app.data.services.model.request.member.RegisterMemberRequest
import com.v9.app.data.services.model.request.member.UpdateLanguageRequest
import com.v9.app.data.services.model.request.member.UpdateMemberEmailRequest
import com.v9.app.data.services.model.request.member.UpdateMemberPasswordRequest
import com.v9.app.data.services.model.request.member.UpdateMemberPhoneRequest
import com.v9.app.data.services.model.response.member.GetMemberBalanceResponse
import com.v9.app.data.services.model.response.member.MemberLoginResponse
import com.v9.app.data.services.model.response.member.RegisterMemberResponse
import com.v9.app.data.services.model.response.member.UpdateProfileResponse
import com.v9.app.domain.entity.Member
import service.MemberApi

/**
 * The member's session and account calls, as the use cases of app.member, app.referral, app.session2 and
 * app.coroutine use them; implemented by app.banking2.MemberSessionViewModel.
 */
interface AuthRepository {
    /**
     * The MemberApi client, exposed to callers next to the suspend calls.
     */
    val authService: MemberApi

    /** The signed-in member; null when nobody is signed in. */
    val member: MutableLiveData<Member?>

    /** The last failure shown for the member's session calls; null clears it. */
    val errorData: MutableLiveData<Any?>

    /**
     * Writes member; null means nobody is signed in.
     */
    fun setMember(member: Member?)

    /**
     * Typed Any? like errorData, so any failure value can be stored.
     */
    fun setFailure(failure: Any?)

    /**
     * Returns the login reply wrapped in ApiResult, so callers check the result's state before
     * reading the data.
     */
    suspend fun login(request: MemberLoginRequest): ApiResult<MemberLoginResponse>

    /**
     * Takes the member's token request; a success carries only Unit, no data.
     */
    suspend fun logout(request: MemberTokenRequest): ApiResult<Unit>

    /**
     * Yields the Member entity itself rather than a response model.
     */
    suspend fun getMember(request: GetMemberProfileRequest): ApiResult<Member>

    suspend fun getMemberBalance(request: GetMemberBalanceRequest): ApiResult<GetMemberBalanceResponse>

    suspend fun signup(request: RegisterMemberRequest): ApiResult<RegisterMemberResponse>

    /**
     * First of the five calls whose reply is UpdateProfileResponse.
     */
    suspend fun forgetPassword(request: ForgetPasswordRequest): ApiResult<UpdateProfileResponse>

    suspend fun updateLanguage(request: UpdateLanguageRequest): ApiResult<UpdateProfileResponse>

    suspend fun updateMemberPassword(request: UpdateMemberPasswordRequest): ApiResult<UpdateProfileResponse>

    suspend fun updateMemberEmail(request: UpdateMemberEmailRequest): ApiResult<UpdateProfileResponse>

    suspend fun updateMemberPhone(request: UpdateMemberPhoneRequest): ApiResult<UpdateProfileResponse>
}
