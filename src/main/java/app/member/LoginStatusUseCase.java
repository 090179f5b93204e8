/*
 * Requires a non-null SessionValidator, GetMemberUseCase and IsMemberLoggedInUseCase. A null is
 * reported as checkMemberTokenUseCase, getMemberUseCase or isMemberLoggedInUseCase, and none of
 * the three is kept.
 */
package app.member;

import app.splash.SessionValidator;
import kotlin.jvm.internal.Intrinsics;

public final class LoginStatusUseCase {
    public LoginStatusUseCase(SessionValidator sessionValidator, GetMemberUseCase getMemberUseCase, IsMemberLoggedInUseCase isMemberLoggedInUseCase) {
        Intrinsics.checkNotNullParameter(sessionValidator, "checkMemberTokenUseCase");
        Intrinsics.checkNotNullParameter(getMemberUseCase, "getMemberUseCase");
        Intrinsics.checkNotNullParameter(isMemberLoggedInUseCase, "isMemberLoggedInUseCase");
    }
}
