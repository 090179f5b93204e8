/*
 * Names a HashMap from an Int key to mutable lists of MyMarketData records.
 */
package com.dramenia.sbk.mg.allmarket.mymarket

class MyMarketMap : HashMap<Int, MutableList<MyMarketData>>()
