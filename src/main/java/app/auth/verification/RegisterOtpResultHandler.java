/*
 * Three shared instances differ only in kind. invoke checks the first argument under the name
 * "msg" for kind 0 and under "<anonymous parameter 0>" for every other kind, so a null first
 * argument throws with that name in the message. The result is always Unit.
 */
package app.auth.verification;

/**
 * Four-argument callback where kind picks a branch. Every branch only passes the first string to
 * Intrinsics.checkNotNullParameter and ignores the other three arguments.
 */
public final class RegisterOtpResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public static final RegisterOtpResultHandler SUCCESS_HANDLER = new RegisterOtpResultHandler(0);
    public static final RegisterOtpResultHandler ERROR_HANDLER = new RegisterOtpResultHandler(1);
    public static final RegisterOtpResultHandler FALLBACK_HANDLER = new RegisterOtpResultHandler(2);

    /**
     * Fixed at construction. The shared instances use 0, 1 and 2, and any value other than 0 or 1
     * takes the default branch.
     */
    public final int kind;

    public RegisterOtpResultHandler(int i) {
        super(4);
        this.kind = i;
    }

    @Override
    public final kotlin.Unit invoke(Object str, Object str2, Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "msg");
                return kotlin.Unit.INSTANCE;
            case 1:
                switch (i) {
                    case 1:
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                        break;
                    default:
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                        break;
                }
                return kotlin.Unit.INSTANCE;
            default:
                switch (i) {
                    case 1:
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                        break;
                    default:
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                        break;
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
