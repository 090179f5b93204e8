/*
 * Freebet token categories, each paired with an integer code from 0 to 3.
 */
package com.dramenia.sbk.mg.freebet

enum class FreebetTokenType(val value: Int) {
    active(0),
    used(1),
    expired(2),
    conditions(3);
}
