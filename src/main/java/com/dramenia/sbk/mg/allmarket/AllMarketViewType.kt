package com.dramenia.sbk.mg.allmarket

/**
 * Row types for the all-market page list.
 */
enum class AllMarketViewType {
    ALL_MARKET_PAGE_HEADER, //AllMarket页面Header
    SCORE_BOARD, //赛事数据面板
    TIME_LINE, //时间节点模板
    CONTENT_CENTRE, //赛事Hall页面的所有数据集合
    MARKET_FILTERS, //盘口分类
    MARKET_SECTION, //盘口模板
    HOME_ODDS_DATA,
    AWAY_ODDS_DATA
}
