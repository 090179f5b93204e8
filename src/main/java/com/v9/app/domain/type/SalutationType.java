/*
 * Maps salutation codes to display string resources, with a lookup that finds a constant from its
 * name regardless of letter case.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public enum SalutationType {
    Mr(R.string.member_salutation_mr),
    Ms(R.string.member_salutation_mrs);

    public static final Companion Companion = new Companion();
    private final int nameRes;

    SalutationType(int nameRes) {
        this.nameRes = nameRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * Compares each constant's name case-insensitively, so "mr", "MR" and "Mr" all give Mr;
         * text that matches no name returns null.
         */
        public final SalutationType getType(String salutationType) {
            Intrinsics.checkNotNullParameter(salutationType, "salutationType");
            for (SalutationType type : values()) {
                if (StringsKt.equals(type.name(), salutationType, true))
                    return type;
            }
            return null;
        }

    }
}
