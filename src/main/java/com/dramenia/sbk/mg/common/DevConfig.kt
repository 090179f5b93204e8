package com.dramenia.sbk.mg.common

/**
 * Features the member's settings switch on: the CSB70 switch (member setting `csb70Switch`, stored by the launcher)
 * shows the e-sport statistics of the odds pages.
 */
object DevConfig {

    private var csb70Switch = false

    fun setCsb70Switch(enabled: Boolean) {
        csb70Switch = enabled
    }

    fun isEnabled(): Boolean = csb70Switch
}
