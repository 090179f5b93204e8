/*
 * Maps a MailCategoryType to the name of its enum constant through one shared singleton.
 */
package app.mail;

import com.v9.app.domain.type.MailCategoryType;

import kotlin.jvm.internal.PropertyReference1;

public final class MailCategoryLabelGetter extends PropertyReference1 {
    public static final MailCategoryLabelGetter INSTANCE = new MailCategoryLabelGetter();

    @Override
    public final Object get(Object p) {
        // Any argument that is not a MailCategoryType fails the cast with ClassCastException.
        return ((MailCategoryType) p).name();
    }
}
