/*
 * Switch table from OTPType ordinal to case number: EMAIL 1, MOBILE 2, other constants 0. Each
 * store is guarded, so a constant missing at runtime just leaves 0.
 */
package app.member;

import com.v9.app.domain.type.OTPType;

public abstract class OtpTypeMap {
    public static final int[] $SwitchMap$com$v9$app$domain$type$OTPType;

    static {
        int[] map = new int[OTPType.values().length];
        try {
            map[OTPType.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OTPType.MOBILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$v9$app$domain$type$OTPType = map;
    }
}
