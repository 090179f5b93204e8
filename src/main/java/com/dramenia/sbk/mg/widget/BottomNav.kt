package com.dramenia.sbk.mg.widget

/**
 * Tabs of the bottom navigation bar; JalveDor has no selectable item and is never highlighted.
 */
enum class BottomNav {
    Lobby,
    Schedule,
    JalveDor,
    MyEvents,
    MyBets
}
