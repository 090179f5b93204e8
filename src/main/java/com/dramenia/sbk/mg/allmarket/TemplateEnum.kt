package com.dramenia.sbk.mg.allmarket

enum class TemplateEnum {
    T1A,   // 1X2 main market for 3 outcomes
    T1B,   // 1X2 main market for 2 outcomes
    T2,    // normal template for 2 outcome
    T3_2,  // Horizontally ranked normal template for 2 outcome
    T3_3,  // 3 way handicap or 3 way total
    T4_1,  // for corner with 2 outcome and only show year show column
    T4_2,  // for corner 3 way
    T4_3,  // for corner 2 way
    T5,    // special template
    T6_2,  // normal template 2 way with HDP and Total over under
    T6_3,  // normal template 3 way with HDP and Total over under
    T7,    // normal with HDP and TOU in 5 columns
    T8, //Top performer
    T8E, //intial screen
    T9,
    T10,
    HOME_T1,  // 有比较主流的盘口
    HOME_T2,  // 盘口没有主流或者都是主流
    /**
     * Chosen when all markets share the same odd outcome count of 9 or more.
     */
    HOME_EPS, //所有盘口的 outcomes size 相同, 并且是奇数且 ≥9
    ERROR,
}
