package com.evdedex.monitoring

/**
 * A monitoring request that can be sent (or sent again once the CSDS domains are known).
 */
interface Command {
    fun execute()
}
