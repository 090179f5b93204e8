/*
 * JobCancellingViewModel subclass whose constructor null-checks its SignupUseCase argument and
 * then discards it, so the class holds no fields.
 */
package register;

import app.common.base.JobCancellingViewModel;
import app.member.SignupUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterMemberViewModel extends JobCancellingViewModel {

    public RegisterMemberViewModel(SignupUseCase registerMemberUseCase) {
        Intrinsics.checkNotNullParameter(registerMemberUseCase, "registerMemberUseCase");
    }
}
