/*
 * Turns PaymentOption response entries into PaymentMethod objects for a given currency and
 * selectable flag. Each option's bank account requirement code is matched against
 * PaymentMethodType ids, blank text fields become null, and a maintenance end date is reformatted
 * through DateFormats. The results are then packed into one PaymentMethod per option, in input
 * order.
 */
package app.banking.usecase;

import app.popup.DateTimeUtils;

import app.sbk.util.DateFormats;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import com.v9.app.data.services.model.response.PaymentMethod;
import com.v9.app.data.services.model.response.payment.PaymentOption;
import com.v9.app.domain.type.PaymentMethodType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.common.base.UseCase;

public abstract class PaymentOptionMapper extends UseCase {
    /**
     * Returns one entry per option, or an empty list when options is null; the same currencyCode
     * and selectable flag are written into every result.
     */
    public static List toPaymentMethods(String currencyCode, boolean selectable, List options) {
        Object candidate;
        List mapped;
        if (options != null) {
            ArrayList arrayList = new ArrayList(options.size());
            Iterator optionIterator = options.iterator();
            while (optionIterator.hasNext()) {
                PaymentOption paymentOption = (PaymentOption) optionIterator.next();
                // Linear scan over every PaymentMethodType: the first type whose getId equals
                // getBankAccountRequireType wins, and candidate ends as null when none match, so
                // an unknown code gives a null method type.
                Iterator typeIterator = ArraysKt.asIterable(PaymentMethodType.values()).iterator();
                while (true) {
                    if (typeIterator.hasNext()) {
                        candidate = typeIterator.next();
                        if (((PaymentMethodType) candidate).getId() == paymentOption.getBankAccountRequireType()) {
                            break;
                        }
                    } else {
                        candidate = null;
                        break;
                    }
                }
                PaymentMethodType paymentMethodType = (PaymentMethodType) candidate;
                int paymentOptionId = paymentOption.getPaymentOptionId();
                String iconPath = paymentOption.getIconPath();
                double minAmount = paymentOption.getMinAmount();
                boolean recommended = paymentOption.isRecommended();
                String termsAndConditions = paymentOption.getTermsAndConditions();
                // dateEmpty starts true, so maintenanceEnd stays null unless formatting yields a
                // non-empty string.
                boolean dateEmpty = true;
                // An empty terms text or tag message is stored as null rather than as an empty
                // string.
                boolean termsEmpty = termsAndConditions.length() == 0;
                String maintenanceEnd = null;
                if (termsEmpty) {
                    termsAndConditions = null;
                }
                String tagMessage = paymentOption.getTagMessage();
                if (tagMessage.length() == 0) {
                    tagMessage = null;
                }
                // A null maintenanceEndDate skips formatting entirely; a date that formats to an
                // empty string also leaves maintenanceEnd null.
                String maintenanceEndDate = paymentOption.getMaintenanceEndDate();
                if (maintenanceEndDate != null) {
                    String formattedDate = DateFormats.formatDateString(maintenanceEndDate, false, true, false, false);
                    if (formattedDate.length() != 0) {
                        dateEmpty = false;
                    }
                    if (!dateEmpty) {
                        maintenanceEnd = formattedDate;
                    }
                }
                // Positional constructor: an empty string and 0.0 fill the second and fifth slots,
                // null the fifteenth, and the last two take selectable and currencyCode.
                arrayList.add(new PaymentMethod(paymentOptionId, "", iconPath, minAmount, 0.00d, paymentMethodType, recommended, termsAndConditions, tagMessage, maintenanceEnd, paymentOption.isMaintenance(), paymentOption.getAnnouncement(), paymentOption.getSequence(), paymentOption.getDisableReason(), null, selectable, currencyCode));
            }
            // The collected items are copied into a read-only list with Kotlin's toList before
            // returning.
            mapped = CollectionsKt.toList(arrayList);
        } else {
            mapped = null;
        }
        return mapped == null ? EmptyList.INSTANCE : mapped;
    }

    public PaymentOptionMapper() {
    }

    public PaymentOptionMapper(DateTimeUtils dateTimeUtils) {
    }
}
