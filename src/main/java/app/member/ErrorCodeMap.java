/*
 * Switch table from ErrorCode ordinal to case number: RequiredChangePassword 1, LoginAttemptOver
 * 2, InvalidLoginAttempt 3, all others 0.
 */
package app.member;

import com.v9.app.data.services.model.base.ErrorCode;

public abstract class ErrorCodeMap {
    public static final int[] $SwitchMap$com$v9$app$data$services$model$base$ErrorCode;

    static {
        int[] map = new int[ErrorCode.values().length];
        // Separate try blocks let a missing enum constant leave its slot at 0 instead of failing
        // class initialization.
        try {
            map[ErrorCode.RequiredChangePassword.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.LoginAttemptOver.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.InvalidLoginAttempt.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$v9$app$data$services$model$base$ErrorCode = map;
    }
}
