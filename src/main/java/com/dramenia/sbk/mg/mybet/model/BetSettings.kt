package com.dramenia.sbk.mg.mybet.model

import com.dramenia.sbk.mg.model.gson.MyBetInfo

/** The "my bets" settings the launcher fetched (MyBetInfo): kept for the my-bets views, e.g. the member's currency. */
object BetSettings {

    private var myBetInfo: MyBetInfo? = null

    fun setMyBetInfo(info: MyBetInfo?) {
        myBetInfo = info
    }

    /** The currency of the member's bets; empty before the settings arrived. */
    val currency: String
        get() = myBetInfo?.currency ?: ""
}
