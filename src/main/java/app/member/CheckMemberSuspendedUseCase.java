/*
 * Turns the current member's suspension flag into an ApiResult, reading a snapshot from
 * GetMemberUseCase on each call and making no request of its own.
 */
package app.member;

import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.data.services.model.base.ErrorCode;
import com.v9.app.data.services.model.base.ResponseError;
import com.v9.app.domain.entity.Member;

import kotlin.jvm.internal.Intrinsics;

public final class CheckMemberSuspendedUseCase {
    public final GetMemberUseCase getMemberUseCase;

    public CheckMemberSuspendedUseCase(GetMemberUseCase getMemberUseCase) {
        Intrinsics.checkNotNullParameter(getMemberUseCase, "getMemberUseCase");
        this.getMemberUseCase = getMemberUseCase;
    }

    public final ApiResult checkMemberSuspended() {
        boolean isSuspended;
        Member member = this.getMemberUseCase.getMemberState().getValue();
        // No loaded member counts as not suspended, so a null state gives Success instead of the
        // suspension error.
        if (member != null) {
            isSuspended = member.isSuspend();
        } else {
            isSuspended = false;
        }
        if (isSuspended) {
            // A suspended member gets a Failure carrying ErrorCode.MEMBER_SUSPENDED with an empty
            // message and no further data.
            ResponseError.GeneralError generalError = new ResponseError.GeneralError(null, "", ErrorCode.MEMBER_SUSPENDED);
            return new ApiResult.Failure<>(generalError, null);
        }
        // The Success case carries null data and two empty strings.
        return new ApiResult.Success<>(null, "", "");
    }
}
