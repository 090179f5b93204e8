/*
 * Maps each result code to the string resources used to show it: a message and a dialog title.
 * Entries built with the five-argument form always pass mask 4, so their title becomes the generic
 * error title and the 0 they pass is dropped. Entries built with three arguments keep a title of
 * their own. The enum holds no lookup by code; it only stores and returns these three values.
 */
package com.v9.app.data.services.model.base;

import com.selvenia.v9.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ErrorCode {
    /**
     * Traced: mask 4 & 4 is 4, not 0, so Success gets alert_error_title as its title and the 0
     * passed is never stored.
     */
    Success("GNR00001", R.string.code_success, 0, 4, null),
    Fail("GNR00002", R.string.code_fail, 0, 4, null),
    ExceptionError("GNR00003", R.string.code_exception_error, 0, 4, null),
    UnexpectedParam("GNR00004", R.string.code_unexpected_param, 0, 4, null),
    /**
     * Three-argument entries like this one skip the mask and store the given title as is.
     */
    ForbiddenAccess("GNR00005", R.string.code_forbidden_access_desc, R.string.code_forbidden_access_title),
    DataAccessError("GNR00006", R.string.code_data_access_error, 0, 4, null),
    DataReferenceNotFound("GNR00007", R.string.code_data_reference_not_found, 0, 4, null),
    DataConflict("GNR00008", R.string.code_data_conflict, 0, 4, null),
    LanguageNotSupported("GNR00009", R.string.code_language_not_supported, 0, 4, null),
    DecryptFail("GNR00010", R.string.code_decrypt_fail, 0, 4, null),
    GeneralIntegrationError("GNR00011", R.string.code_general_integration_error, 0, 4, null),
    /**
     * The leading letters of each code group the entries by area, and every code string in this
     * enum is distinct.
     */
    SsoTokenInvalid("SSO00001", R.string.code_sso_token_invalid, 0, 4, null),
    SsoTokenKickedOut("SSO00002", R.string.code_sso_token_kicked_out, 0, 4, null),
    SsoTokenExpired("SSO00003", R.string.code_sso_token_expired_desc, R.string.code_sso_token_expired_title),
    InvalidLoginName("RGT00001", R.string.code_invalid_login_name, 0, 4, null),
    InvalidPassword("RGT00002", R.string.code_invalid_password, 0, 4, null),
    InvalidReferralCode("RGT00003", R.string.code_invalid_referral_code, 0, 4, null),
    InvalidCaptchaToken("RGT00004", R.string.code_invalid_captcha_token, 0, 4, null),
    InvalidLoginNameOrPassword("LGN00001", R.string.code_invalid_login_name_or_password, R.string.code_incorrect_username_or_password_title),
    RequiredChangePassword("LGN00002", R.string.code_required_change_password, 0, 4, null),
    LoginAttemptOver("LGN00003", R.string.code_login_attempt_over, 0, 4, null),
    InvalidLoginAttempt("LGN00004", R.string.code_invalid_login_attempt, 0, 4, null),
    PasswordNotMatch("MEM00001", R.string.code_password_not_match, 0, 4, null),
    InvalidNewPassword("MEM00002", R.string.code_invalid_new_password, 0, 4, null),
    InvalidContactNumber("MEM00003", R.string.code_invalid_contact_number, 0, 4, null),
    InvalidEmail("MEM00004", R.string.code_invalid_email, 0, 4, null),
    InvalidOrExpiredForceToken("MEM00005", R.string.code_invalid_or_expired_force_token, 0, 4, null),
    SuspendedMember("MEM00006", R.string.code_suspended_member, 0, 4, null),
    OTPNotMatch("OTP00001", R.string.code_otpnot_match, 0, 4, null),
    /**
     * OTPExpired and OTPNotMatch share the OTP prefix but differ in title: this entry keeps
     * code_invalid_otp_title, while the previous one falls back to the generic title.
     */
    OTPExpired("OTP00002", R.string.code_otpexpired, R.string.code_invalid_otp_title),
    OTPMaxTrigger("OTP00003", R.string.code_otpmax_trigger, R.string.code_alert_title),
    OTPResendCooldown("OTP00004", R.string.code_otp_resend_cooldown, R.string.code_alert_title),
    OTPProviderInMaintenance("OTP00005", R.string.code_provider_in_maintenance, 0, 4, null),
    OTPVerificationMaxAttempt("OTP00006", R.string.code_verification_max_attempt, R.string.code_alert_title),
    /**
     * Passing alert_error_title directly gives the same title that the mask form would give.
     */
    OTPExpiredInIdleTime("OTP00007", R.string.code_expired_in_idle_time, R.string.alert_error_title),
    AtLeastOneActiveBankAcc("BNK00001", R.string.code_at_least_one_active_bank_acc, R.string.code_changes_not_saved_title),
    BankAccExist("BNK00002", R.string.code_bank_acc_exist, 0, 4, null),
    BankAccInvalidFormat("BNK00003", R.string.code_bank_acc_invalid_format, 0, 4, null),
    ProfileNotComplete("BNK00004", R.string.code_profile_not_complete, 0, 4, null),
    BankAccCountLimit("BNK00005", R.string.code_bank_acc_count_limit, 0, 4, null),
    InvalidTransactionAmount("PAY00001", R.string.code_invalid_transaction_amount, 0, 4, null),
    /**
     * Several entries share one title resource, such as code_alert_title, while keeping separate
     * messages.
     */
    ReachedDailyLimitCount("PAY00002", R.string.code_reached_daily_limit_count, R.string.code_alert_title),
    ReachedDailyLimitAmount("PAY00003", R.string.code_reached_daily_limit_amount, R.string.code_alert_title),
    PaymentOptionNotAvailable("PAY00004", R.string.code_payment_option_not_available, 0, 4, null),
    PaymentOptionInMaintenance("PAY00005", R.string.code_payment_option_in_maintenance, R.string.code_alert_title),
    PaymentTypeBankInMaintenance("PAY00006", R.string.code_payment_type_bank_in_maintenance, R.string.code_bank_maintenance_title),
    DepositFail("PAY10000", R.string.code_deposit_fail, 0, 4, null),
    WithdrawalFail("PAY20000", R.string.code_withdrawal_fail, 0, 4, null),
    /**
     * InsufficientBalance is one of the PAY entries with its own title; its neighbours
     * WithdrawalFail and WithdrawalInProcessing fall back to the generic one.
     */
    InsufficientBalance("PAY20001", R.string.code_insufficient_balance, R.string.code_insufficient_balance_title),
    WithdrawalInProcessing("PAY20002", R.string.code_withdrawal_in_processing, 0, 4, null),
    ChurnAmountNotFulfill("PAY20003", R.string.code_churn_amount_not_fulfill, R.string.code_note_title),
    BonusChurnAmountNotFulfill("PAY20004", R.string.code_bonus_churn_amount_not_fulfill, R.string.code_note_title),
    InvalidWithdrawalStatus("PAY20005", R.string.code_invalid_withdrawal_status, R.string.code_fund_in_progress_title),
    MemberCurrencyNotSupport("PRM00001", R.string.code_member_currency_not_support, 0, 4, null),
    PromotionNotFoundOrExpired("PRM00002", R.string.code_promotion_not_found_or_expired, 0, 4, null),
    NotAllowUnverifiedMemberToClaim("PRM00003", R.string.code_not_allow_unverified_member_to_claim, 0, 4, null),
    IncompletePromotionRequirement("PRM00004", R.string.code_incomplete_promotion_requirement, 0, 4, null),
    LoginRequired("PRD00001", R.string.code_login_required, 0, 4, null),
    FreeToPlayNotSupport("PRD00002", R.string.code_free_to_play_not_support, 0, 4, null),
    InactiveGame("PRD00003", R.string.code_inactive_game, 0, 4, null),
    ReachedMaximumMessageSentPerDay("MSG00001", R.string.code_reached_maximum_message_sent_per_day, 0, 4, null),
    MinutesBeforeSendingNewMessage("MSG00002", R.string.code_minutes_before_sending_new_message, 0, 4, null),
    MessageClosed("MSG00004", R.string.alert_message_closed_desc, R.string.alert_message_closed_title),
    /**
     * This entry and the next use the LOCAL prefix rather than a three-letter area.
     */
    NEED_VERIFY_BANK_CARD("LOCAL0001", R.string.empty_string, 0, 4, null),
    /**
     * Shares code_suspended_member with SuspendedMember but carries its own code, so the two stay
     * distinct entries.
     */
    MEMBER_SUSPENDED("LOCAL0002", R.string.code_suspended_member, 0, 4, null),
    /*
     * The withdrawal submit's own cases (app.ui.support.WithdrawalErrorHandler). Their server codes
     * and texts are lost: not in the tree (README, "Lost values"). Each code names the case as lost, so
     * no server code (nor a reply without one) selects them.
     */
    OVER_MAX_SINGLE_WITHDRAWAL("lost:OVER_MAX_SINGLE_WITHDRAWAL", R.string.empty_string, 0, 4, null),
    SECURITY_CODE_INVALID("lost:SECURITY_CODE_INVALID", R.string.empty_string, 0, 4, null),
    BETWEEN_MIN_AND_3_SINGLE_WITHDRAWAL_DOUBLE_LIMIT("lost:BETWEEN_MIN_AND_3_SINGLE_WITHDRAWAL_DOUBLE_LIMIT", R.string.empty_string, 0, 4, null),
    OVER_MAX_SINGLE_WITHDRAWAL_DOUBLE_LIMIT("lost:OVER_MAX_SINGLE_WITHDRAWAL_DOUBLE_LIMIT", R.string.empty_string, 0, 4, null),
    CHURN_WITHIN_TIME("lost:CHURN_WITHIN_TIME", R.string.empty_string, 0, 4, null);
    
    /**
     * Code string, for example GNR00001 for Success.
     */
    private final String code;
    private final int messageRes;
    /**
     * Title resource id; every entry ends up with one, either its own or alert_error_title.
     */
    private final int titleRes;

    /**
     * Stores the three values unchanged; entries that name their own title use it directly.
     */
    ErrorCode(String code, int messageRes, int titleRes) {
        this.code = code;
        this.messageRes = messageRes;
        this.titleRes = titleRes;
    }

    // When bit 4 of the mask is set, the title falls back to the generic error title.
    ErrorCode(String code, int messageRes, int titleRes, int mask, DefaultConstructorMarker marker) {
        // With mask 4 the titleRes argument is ignored entirely; with a mask lacking that bit it
        // would be stored as given.
        this(code, messageRes, (mask & 4) != 0 ? R.string.alert_error_title : titleRes);
    }

    /**
     * Success returns the same GNR00001 string as ResponseCode.SUCCESS, though the two enums are
     * separate types.
     */
    public final String getCode() {
        return this.code;
    }

    /**
     * Message resource id, for example code_invalid_login_name_or_password for LGN00001.
     */
    public final int getMessageRes() {
        return this.messageRes;
    }

    /**
     * Returns the resolved title, never the 0 that mask-form entries pass.
     */
    public final int getTitleRes() {
        return this.titleRes;
    }
}
