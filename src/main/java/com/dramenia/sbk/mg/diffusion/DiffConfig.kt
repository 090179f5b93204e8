/*
 * Keeps one process-wide mutable flag, which starts as true.
 */
package com.dramenia.sbk.mg.diffusion

object DiffConfig {

    var switchManual: Boolean = true

}
