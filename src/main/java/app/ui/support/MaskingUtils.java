/*
 * Masks an email address or a phone number for display, keeping a few characters at each end and
 * putting three asterisks between them. maskPhone first looks for a known country code from the
 * MobileCountry list at the start of the phone, so that the code is kept whole and only the rest
 * is masked.
 */
package app.ui.support;

import androidx.annotation.NonNull;

import com.v9.app.domain.entity.CDNConfig;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

public abstract class MaskingUtils {
    @NonNull
    public static final String maskEmail(@NonNull String maskEmail, @NonNull String email) {
        if (email.length()==0) { return ""; }
        // Splits on every @ with no limit. The text before the first @ is the username, and only
        // the text between the first and second @ is kept as the domain.
        final List parts = StringsKt.split(email, new String[]{"@"}, false, 0);
        String usernamePart = (String)parts.get(0);
        String maskedEmail2 = (String)parts.get(1);
        // Usernames of length 4 or more keep two characters at each end ("abcdefg" gives
        // "ab***fg"). Lengths 2 and 3 keep one at each end ("abc" gives "a***c"), and length 1 is
        // kept whole ("a" gives "a***"). An empty username falls to the default and yields "***@"
        // plus the domain.
        switch(usernamePart.length()) {
            case 1:
                return usernamePart + "***@" + maskedEmail2;
            case 2:
            case 3:
                return StringsKt.take(usernamePart, 1) + "***" + StringsKt.takeLast(usernamePart, 1) + "@" + maskedEmail2;
            default:
                return StringsKt.take(usernamePart, 2) + "***" + StringsKt.takeLast(usernamePart, 2) + "@" + maskedEmail2;
        }
    }

    @NonNull
    public static final String maskPhone(@NonNull String receiver, @NonNull List countries, @NonNull String phone) {
        Object subStr = "";
        if (phone.length()==0) {
            return "";
        }
        Object matchedCountry;
        Iterator countryIterator = countries.iterator();
        // Linear search in which the first country whose "+code" begins the phone wins. If codes 1
        // and 12 are both listed with 1 first, "+1234" matches 1.
        do {
            if (!countryIterator.hasNext()) {
                matchedCountry = null;
                break;
            }
            Object country = countryIterator.next();
            if ( StringsKt.startsWith(phone, "+" + ((CDNConfig.MobileCountry)country).getCountryCode(), false)) {
                matchedCountry = country;
                break;
            }
        } while(true);
        CDNConfig.MobileCountry phoneCountryCode = (CDNConfig.MobileCountry)matchedCountry;
        if (phoneCountryCode != null) {
            subStr = phoneCountryCode.getCountryCode();
        } else if (phone.length() > 1) {
            int end = Math.min(3, phone.length());
            subStr = phone.substring(1, end );
        }
        String prefix = "+" + subStr;
        // Splitting on the prefix and taking the last piece drops the code. If the prefix does not
        // occur, the whole phone comes back as the single piece.
        List phoneParts = StringsKt.split(phone, new String[]{prefix}, false, 0);
        String subPhoneNumber = (String)CollectionsKt.lastOrNull(phoneParts);
        if (subPhoneNumber == null) {
            subPhoneNumber = phone;
        }
        int length = phone.length();
        // The threshold uses the full phone length, code included. For example, "+4412345" with no
        // listed country has 8 characters, so three digits are kept at each end, giving
        // "+44123***345".
        int numberToHide = length < 7 ? 2 : 3;

        StringBuilder sb = new StringBuilder();

        String visibleStart = StringsKt.take(subPhoneNumber, numberToHide);
        String formattedPhoneNumber = sb.append(prefix)
                .append(visibleStart)
                .append( "***")
                .append( StringsKt.takeLast(subPhoneNumber, numberToHide))
                .toString();
        return formattedPhoneNumber;
    }
}
