/*
 * Names the pages the app can navigate between, from Home to MyEvent.
 */
package com.dramenia.sbk.mg.common

enum class NavPage {
    Home,
    Landing,
    MainOdds,
    Outright,
    Programme,
    MyBet,
    Schedule,
    MyEvent
}
