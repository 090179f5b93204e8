/*
 * Builds a lookup table from FilterMailMessageType ordinals to switch case numbers: Inbox gives 1,
 * Sent 2, Draft 3, and any other constant keeps the default 0.
 */
package app.mail;

import com.v9.app.domain.type.FilterMailMessageType;

public abstract class FilterMailMessageTypeMapping {

    public static final int[] $SwitchMap$com$v9$app$domain$type$FilterMailMessageType;

    static {
        int[] iArr = new int[FilterMailMessageType.values().length];
        // Each slot is filled in its own try, so if a constant is absent at run time its
        // NoSuchFieldError is caught and only that slot stays 0.
        try {
            iArr[FilterMailMessageType.Inbox.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[FilterMailMessageType.Sent.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            iArr[FilterMailMessageType.Draft.ordinal()] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
        $SwitchMap$com$v9$app$domain$type$FilterMailMessageType = iArr;
    }
}
