/*
 * Int constants that tag header item ids, kept at source level only.
 */
package com.selvenia.portal.brand;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HeaderItemDef {
    int BACK_TO_LOBBY = 1;
}
