/*
 * Three named actions, ShowQuickBet, NotifyExceedMaxSelection and HttpError, for code to dispatch
 * on.
 */
package com.dramenia.sbk.mg.jalvedor.data

enum class JalveDorAction {

    ShowQuickBet, NotifyExceedMaxSelection, HttpError
}
