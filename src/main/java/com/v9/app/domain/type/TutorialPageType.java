/*
 * Names four tutorial pages as constants that carry no data besides name and ordinal.
 */
package com.v9.app.domain.type;

public enum TutorialPageType {
    Profile,
    Sport,
    RAF,
    SBKJalveDor
}
