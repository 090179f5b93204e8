/*
 * Lookup table from ErrorCode ordinals to small case numbers: the daily sent-message limit maps to
 * 1, the wait before a new message maps to 2, and every other code maps to 0.
 */
package app.compose;

import com.v9.app.data.services.model.base.ErrorCode;

public abstract class ErrorCodeSwitchMap {
    // Maps ErrorCode ordinals to switch case indexes
    public static final int[] $SwitchMap$com$v9$app$data$services$model$base$ErrorCode;

    static {
        int[] ordinals = new int[ErrorCode.values().length];
        // Catching NoSuchFieldError leaves an entry at 0 when that constant is absent at run time,
        // instead of failing class setup.
        try {
            ordinals[ErrorCode.ReachedMaximumMessageSentPerDay.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[ErrorCode.MinutesBeforeSendingNewMessage.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$v9$app$data$services$model$base$ErrorCode = ordinals;
    }
}
