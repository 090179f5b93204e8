/*
 * Maps OTP journeys to integer ids. SettingEditPhone and SettingClaimPromotion both carry 6, so an
 * id alone does not identify a single constant.
 */
package com.v9.app.domain.type;

public enum OTPJourneyType {

    ForgotPassword(1),
    UpdatePassword(2),
    VerifyEmail(3),
    SettingEditEmail(4),
    VerifyPhone(5),
    SettingEditPhone(6),
    SettingClaimPromotion(6),
    ClaimPromotion(7),
    VerifyBankCard(8),
    Login(98),
    SignUp(99);

    private final int id;

    OTPJourneyType(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
