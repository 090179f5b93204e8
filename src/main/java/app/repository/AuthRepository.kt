package app.repository

import androidx.lifecycle.MutableLiveData
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.GetMemberProfileRequest
import com.v9.app.data.services.model.request.member.GetMemberBalanceRequest
import com.v9.app.data.services.model.request.member.MemberLoginRequest
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import com.v9.app.data.services.model.response.member.GetMemberBalanceResponse
import com.v9.app.data.services.model.response.member.MemberLoginResponse
import com.v9.app.domain.entity.Member
import service.MemberApi

/**
 * The member's session and account calls, as the use cases of app.member, app.referral, app.session2 and
 * app.coroutine use them; implemented by app.banking2.MemberSessionViewModel.
 */
interface AuthRepository {
    val authService: MemberApi

    /** The signed-in member; null when nobody is signed in. */
    val member: MutableLiveData<Member?>

    fun setMember(member: Member?)

    suspend fun login(request: MemberLoginRequest): ApiResult<MemberLoginResponse>

    suspend fun logout(request: MemberTokenRequest): ApiResult<Unit>

    suspend fun getMember(request: GetMemberProfileRequest): ApiResult<Member>

    suspend fun getMemberBalance(request: GetMemberBalanceRequest): ApiResult<GetMemberBalanceResponse>
}
