/*
 * Builds, once at class load, a table from PaymentMethodType ordinal to a small case number, so
 * switch statements over the enum branch on the fixed values 1 to 3.
 */
package app.banking.usecase;

import com.v9.app.domain.type.PaymentMethodType;

// Ordinal lookup table used by switches over PaymentMethodType.
public abstract class PaymentMethodTypeMappings {
    public static final int[] $SwitchMap$com$v9$app$domain$type$PaymentMethodType;

    static {
        int[] mapping = new int[PaymentMethodType.values().length];
        try {
            // Each assignment sits in its own try, so a constant absent from the enum at run time
            // throws NoSuchFieldError for that entry alone; its slot stays 0, which matches no
            // case.
            mapping[PaymentMethodType.BankTransfer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PaymentMethodType.DirectBankTransfer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PaymentMethodType.QR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$v9$app$domain$type$PaymentMethodType = mapping;
    }
}
