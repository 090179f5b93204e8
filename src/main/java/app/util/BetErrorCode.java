/*
 * Pairs each bet error number with an Android string resource for its user-facing text. getCode
 * returns the number and getMessage resolves the text.
 */
package app.util;

import com.selvenia.v9.R;

/**
 * The constants are not declared in code order: 380 and 381 follow 710. So ordinal() does not
 * track code, and any lookup by number must compare the code field.
 */
public enum BetErrorCode {
    SUCCESS(100, R.string.n8sbk_text_success),
    INVALID_TIMESTAMP(101, R.string.n8sbk_invalid_timestamp),
    INVALID_TOKEN(102, R.string.n8sbk_invalid_token),
    INVALID_MEMBER_CODE(202, R.string.n8sbk_invalid_member_code),
    INVALID_SPORT_ID(313, R.string.n8sbk_invalid_sport_id),
    INVALID_EVENT_ID(334, R.string.n8sbk_invalid_event_id),
    INVALID_WAGER_TYPE(335, R.string.n8sbk_invalid_wager_type),
    INVALID_BET_TYPE_ID(336, R.string.n8sbk_invalid_bet_type_id),
    INVALID_WAGER_SELECTION_ID(337, R.string.n8sbk_invalid_wager_selection_id),
    INVALID_MARKETLINE_ID(338, R.string.n8sbk_invalid_marketline_id),
    INVALID_ODDS_TYPE(344, R.string.n8sbk_invalid_odds_type),
    INVALID_ODDS(346, R.string.n8sbk_invalid_odds),
    RETRIEVE_BET_INFO_ERROR(350, R.string.n8sbk_retrieve_bet_info_error),
    EXCEEDED_THE_MAXIMUM_NUMBER_OF_WAGERS_ALLOWED(355, R.string.n8sbk_exceeded_the_maximum_number_of_wagers_allowed),
    SYSTEM_ERROR(400, R.string.n8sbk_system_error),
    INVALID_REFERENCE_ID(415, R.string.n8sbk_invalid_reference_id),
    DUPLICATE_REFERENCE_ID(416, R.string.n8sbk_duplicate_reference_id),
    MEMBER_DOES_NOT_HAVE_PERMISSION_TO_ACCESS(501, R.string.n8sbk_member_does_not_have_permission_to_access),
    MAINTENANCE(700, R.string.n8sbk_maintenance),
    RESTRICTED_COUNTRY_ACCESS(710, R.string.n8sbk_restricted_country_access),
    MARKET_NOT_AVAILABLE(380, R.string.n8sbk_market_not_available),
    ODDS_HANDICAP_IS_DIFFERENT_FROM_SUBMITTED_VALUE(381, R.string.n8sbk_odds_handicap_is_different_from_submitted_value),
    ODDS_CHANGED(1107, R.string.n8sbk_odds_has_changed);

    /**
     * The numeric code, different for every constant; 100 is the success value.
     */
    public final int code;
    /**
     * The string resource id, resolved to text only when getMessage runs.
     */
    public final int messageId;

    BetErrorCode(int codeRes, int messageRes) {
        this.code = codeRes;
        this.messageId = messageRes;
    }

    public final int getCode() {
        return code;
    }

    /**
     * The text is looked up through UiHelper on each call, not cached here.
     */
    public final String getMessage() {
        return UiHelper.getString(messageId);
    }
}
