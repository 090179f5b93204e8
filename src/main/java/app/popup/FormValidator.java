/*
 * Checks form fields against regular expressions and length limits. Each validate method runs its
 * checks in a fixed order. It returns the localized message from the context's resources for the
 * first check that fails, or null when every check passes. passwordStrength returns a numeric
 * score instead. Patterns are compiled from the string fields on every call.
 */
package app.popup;

import android.content.Context;
import android.util.Patterns;

import app.sbk.util.SbkUtils;
import kotlin.jvm.internal.Intrinsics;
import com.selvenia.v9.R;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class FormValidator {
    /**
     * matches() must cover the whole input, so the missing leading ^ does not matter; only ASCII
     * letters, digits and spaces pass.
     */
    public final String accountIdCharsPattern = "[a-zA-Z0-9 ]*$";
    public final String accountIdLengthPattern = "^.{6,15}$";
    public final String alphabeticNamePrefixPattern = "^[a-zA-Z ]*$";
    public final String bankAccountLengthPattern = "^.{6,20}$";
    public Context context;
    public final String datePattern = "^\\d{2}/\\d{2}/\\d{4}$";
    /**
     * Checks calendar validity for years 1900 to 2999. 31-day months allow 31, months 04/06/09/11
     * allow 30, and February allows 28. 29/02 passes only when the last two year digits are a
     * multiple of 4 other than 00, or the year is 2000, 2400 or 2800. Example: 29/02/2024 passes,
     * while 29/02/2100 and 31/04/2020 fail.
     */
    public final Regex dateRegex = new Regex("^(29/02/((19|2[0-9])(0[48]|[2468][048]|[13579][26])|2000|2400|2800))$|^((0[1-9]|1[0-9]|2[0-8])/02/((19|2[0-9])[0-9]{2}))$|^((0[1-9]|[12][0-9]|3[01])/(0[13578]|10|12)/((19|2[0-9])[0-9]{2}))$|^((0[1-9]|[12][0-9]|30)/(0[469]|11)/((19|2[0-9])[0-9]{2}))$");
    public final DateTimeUtils dateTimeUtils;
    public final String digitsPattern = "^\\d+$";
    public final String nameNoLeadingSpacePattern = "^\\S.*";
    public final String noSpacePattern = "^\\S+$";
    public final String passwordAlphanumericPattern = "^(?=.*[0-9])(?=.*[a-zA-Z]).*$";
    public final String passwordLengthPattern = "^.{6,20}$";
    public final String pinLengthPattern = "^.{6,9}$";
    public final String spacedNamePattern = "^.+\\s.+$";
    /**
     * Used with find(), so a single character outside ASCII letters and digits, including a space,
     * is enough to match.
     */
    public final String specialCharPattern = "[^A-Za-z0-9]";
    public final String thaiNamePattern = "[\\u0E00-\\u0E7Fa-zA-Z ]*$";
    public final String vietnameseNamePattern = "^[a-zA-Z aA\u00e0\u00c0\u1ea3\u1ea2\u00e3\u00c3\u00e1\u00c1\u1ea1\u1ea0\u0103\u0102\u1eb1\u1eb0\u1eb3\u1eb2\u1eb5\u1eb4\u1eaf\u1eae\u1eb7\u1eb6\u00e2\u00c2\u1ea7\u1ea6\u1ea9\u1ea8\u1eab\u1eaa\u1ea5\u1ea4\u1ead\u1eacbBcCdD\u0111\u0110eE\u00e8\u00c8\u1ebb\u1eba\u1ebd\u1ebc\u00e9\u00c9\u1eb9\u1eb8\u00ea\u00ca\u1ec1\u1ec0\u1ec3\u1ec2\u1ec5\u1ec4\u1ebf\u1ebe\u1ec7\u1ec6\nfFgGhHiI\u00ec\u00cc\u1ec9\u1ec8\u0129\u0128\u00ed\u00cd\u1ecb\u1ecajJkKlLmMnNoO\u00f2\u00d2\u1ecf\u1ece\u00f5\u00d5\u00f3\u00d3\u1ecd\u1ecc\u00f4\u00d4\u1ed3\u1ed2\u1ed5\u1ed4\u1ed7\u1ed6\u1ed1\u1ed0\u1ed9\u1ed8\u01a1\u01a0\u1edd\u1edc\u1edf\u1ede\u1ee1\u1ee0\u1edb\u1eda\u1ee3\u1ee2pPqQrRsStTu\nU\u00f9\u00d9\u1ee7\u1ee6\u0169\u0168\u00fa\u00da\u1ee5\u1ee4\u01b0\u01af\u1eeb\u1eea\u1eed\u1eec\u1eef\u1eee\u1ee9\u1ee8\u1ef1\u1ef0vVwWxXyY\u1ef3\u1ef2\u1ef7\u1ef6\u1ef9\u1ef8\u00fd\u00dd\u1ef5\u1ef4zZ]*$";

        public FormValidator(Context context, DateTimeUtils dateTimeUtils) {
        Intrinsics.checkNotNullParameter(dateTimeUtils, "dateTimeUtils");
        this.dateTimeUtils = dateTimeUtils;
        this.context = context;
    }

        /**
         * There are three outcomes in order. Empty input gives the required-field message, a value
         * not shaped dd/dd/dddd gives the format hint, and a well-shaped but impossible date gives
         * the invalid-date message. For example, 1/2/2020 fails the shape check, while 31/04/2020
         * reaches dateRegex and fails there.
         */
        public final String validateDate(String date) {
        String result;
        Intrinsics.checkNotNullParameter(date, "date");
        if (date.length() == 0) {
            return this.context.getResources().getString(R.string.rgx_field_required);
        }
        String formatPattern = this.datePattern;
        Intrinsics.checkNotNullParameter(formatPattern, "pattern");
        Pattern formatRegex = Pattern.compile(formatPattern);
        Intrinsics.checkNotNullExpressionValue(formatRegex, "compile(pattern)");
        if (!formatRegex.matcher(date).matches()) {
            String requirement = this.context.getResources().getString(R.string.rgx_date_format_requirement);
            DateTimeUtils utils = this.dateTimeUtils;
            Date time = Calendar.getInstance().getTime();
            Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
            utils.getClass();
            // The message shows today's date as an example of the expected format
            return requirement + SbkUtils.formatDate("dd/MM/yyyy", time);
        } else if (this.dateRegex.matches(date)) {
            result = null;
        } else {
            result = this.context.getResources().getString(R.string.rgx_invalid_date_format);
        }
        return result;
    }

        /**
         * Uses Android's built-in Patterns.EMAIL_ADDRESS, which an empty string does not match.
         */
        public final String validateEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return this.context.getString(R.string.rgx_invalid_email_address);
        }
        return null;
    }

        /**
         * The no-space check runs on the trimmed value, but the length and character checks run on
         * the original, so surrounding spaces count toward the 6 to 15 limit. For example, '
         * abcde' passes with six characters though only five are non-space. Inner spaces are
         * already rejected by the first check, so the space allowed by the character pattern only
         * matters at the ends.
         */
        public final String validateAccountId(String accountID) {
        Intrinsics.checkNotNullParameter(accountID, "accountID");
        String trimmed = StringsKt.trim(accountID).toString();
        String noSpace = this.noSpacePattern;
        Intrinsics.checkNotNullParameter(noSpace, "pattern");
        Pattern noSpaceRegex = Pattern.compile(noSpace);
        Intrinsics.checkNotNullExpressionValue(noSpaceRegex, "compile(pattern)");
        Intrinsics.checkNotNullParameter(trimmed, "input");
        // Also rejects empty or all-whitespace input, since \S+ needs at least one character.
        if (!noSpaceRegex.matcher(trimmed).matches()) {
            return this.context.getResources().getString(R.string.rgx_no_space_in_between_msg);
        }
        String lengthPattern = this.accountIdLengthPattern;
        Intrinsics.checkNotNullParameter(lengthPattern, "pattern");
        Pattern lengthRegex = Pattern.compile(lengthPattern);
        Intrinsics.checkNotNullExpressionValue(lengthRegex, "compile(pattern)");
        if (!lengthRegex.matcher(accountID).matches()) {
            return this.context.getResources().getString(R.string.rgx_acct_length_exceed_msg);
        }
        String charsPattern = this.accountIdCharsPattern;
        Intrinsics.checkNotNullParameter(charsPattern, "pattern");
        Pattern charsRegex = Pattern.compile(charsPattern);
        Intrinsics.checkNotNullExpressionValue(charsRegex, "compile(pattern)");
        if (!charsRegex.matcher(accountID).matches()) {
            return this.context.getResources().getString(R.string.rgx_account_id_no_special_character_msg);
        }
        return null;
    }

        /**
         * Checks only that the length is 6 to 20; any characters are accepted.
         */
        public final String validateBankAccountNumber(String bankAccountNumber) {
        Intrinsics.checkNotNullParameter(bankAccountNumber, "bankAccountNumber");
        String lengthPattern = this.bankAccountLengthPattern;
        Intrinsics.checkNotNullParameter(lengthPattern, "pattern");
        Pattern lengthRegex = Pattern.compile(lengthPattern);
        Intrinsics.checkNotNullExpressionValue(lengthRegex, "compile(pattern)");
        if (!lengthRegex.matcher(bankAccountNumber).matches()) {
            return this.context.getResources().getString(R.string.rgx_bank_account_number_length_exceed_msg);
        }
        return null;
    }

        /**
         * Needs 6 to 20 characters and at least one digit plus one ASCII letter; both failures
         * return the same message resource.
         */
        public final String validatePassword(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        String lengthPattern = this.passwordLengthPattern;
        Intrinsics.checkNotNullParameter(lengthPattern, "pattern");
        Pattern lengthRegex = Pattern.compile(lengthPattern);
        Intrinsics.checkNotNullExpressionValue(lengthRegex, "compile(pattern)");
        if (!lengthRegex.matcher(password).matches()) {
            return this.context.getResources().getString(R.string.rgx_pwd_length_exceed_msg);
        }
        String alphanumericPattern = this.passwordAlphanumericPattern;
        Intrinsics.checkNotNullParameter(alphanumericPattern, "pattern");
        Pattern alphanumericRegex = Pattern.compile(alphanumericPattern);
        Intrinsics.checkNotNullExpressionValue(alphanumericRegex, "compile(pattern)");
        if (alphanumericRegex.matcher(password).matches()) {
            return null;
        }
        return this.context.getResources().getString(R.string.rgx_pwd_length_exceed_msg);
    }

        /**
         * Scores from 0 to 3, one point each for at least 6 characters (no upper limit here), a
         * digit together with a letter, and any special character. For example, 'abc123!' scores
         * 3, 'abcdef' scores 1 and 'ab1' scores 1.
         */
        public final Integer passwordStrength(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        Pattern specialCharRegex = Pattern.compile(this.specialCharPattern);
        Intrinsics.checkNotNullExpressionValue(specialCharRegex, "compile(pwdSpecialChar)");
        int score = password.length() >= 6 ? 1 : 0;
        String alphanumericPattern = this.passwordAlphanumericPattern;
        Intrinsics.checkNotNullParameter(alphanumericPattern, "pattern");
        Pattern alphanumericRegex = Pattern.compile(alphanumericPattern);
        Intrinsics.checkNotNullExpressionValue(alphanumericRegex, "compile(pattern)");
        if (alphanumericRegex.matcher(password).matches()) {
            score++;
        }
        if (specialCharRegex.matcher(password).find()) {
            score++;
        }
        return Integer.valueOf(score);
    }

        /**
         * Uses an exact, case-sensitive string comparison.
         */
        public final String validatePasswordConfirmation(String password, String confirmPassword) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        if (!Intrinsics.areEqual(password, confirmPassword)) {
            return this.context.getResources().getString(R.string.rgx_confirm_password_different);
        }
        return null;
    }

        /**
         * Checks run in order: allowed characters, no leading whitespace, length 2 to 100, then
         * whitespace between two non-empty parts. Empty input passes the character check but fails
         * the leading-whitespace one. 'An' passes the length check but fails the last one, while
         * 'Le An' passes all.
         */
        public final String validateFullName(String fullName) {
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        StringBuilder builder = new StringBuilder();
        builder.append(this.alphabeticNamePrefixPattern);
        builder.append('|');
        builder.append(this.vietnameseNamePattern);
        builder.append('|');
        builder.append(this.thaiNamePattern);
        // The three patterns are joined as alternatives, so with matches() the name is accepted
        // when any one of them covers the whole string.
        String namePattern = builder.toString();
        Intrinsics.checkNotNullParameter(namePattern, "pattern");
        Pattern nameRegex = Pattern.compile(namePattern);
        Intrinsics.checkNotNullExpressionValue(nameRegex, "compile(pattern)");
        if (!nameRegex.matcher(fullName).matches()) {
            return this.context.getResources().getString(R.string.rgx_must_alphabetic);
        }
        String leadingPattern = this.nameNoLeadingSpacePattern;
        Intrinsics.checkNotNullParameter(leadingPattern, "pattern");
        Pattern leadingRegex = Pattern.compile(leadingPattern);
        Intrinsics.checkNotNullExpressionValue(leadingRegex, "compile(pattern)");
        // The dot here does not match line terminators, so a name containing a line break fails at
        // this check.
        if (!leadingRegex.matcher(fullName).matches()) {
            return this.context.getResources().getString(R.string.rgx_no_space_msg);
        } else if (fullName.length() < 2) {
            return this.context.getResources().getString(R.string.rgx_full_name_length_short_msg);
        } else if (fullName.length() > 100) {
            return this.context.getResources().getString(R.string.rgx_full_name_length_exceed_msg);
        } else {
            String spacedPattern = this.spacedNamePattern;
            Intrinsics.checkNotNullParameter(spacedPattern, "pattern");
            Pattern spacedRegex = Pattern.compile(spacedPattern);
            Intrinsics.checkNotNullExpressionValue(spacedRegex, "compile(pattern)");
            // Needs a whitespace character with at least one character on each side, so a trailing
            // space alone does not satisfy it.
            if (spacedRegex.matcher(fullName).matches()) {
                return null;
            }
            return this.context.getResources().getString(R.string.rgx_must_have_space);
        }
    }
}
