/*
 * Names the deployment environments as constants, declared from development through to production.
 */
package com.dramenia.sbk.mg.config

enum class EnvList {

    DEV, QAT, UAT, PREVIEW, PRD
}
