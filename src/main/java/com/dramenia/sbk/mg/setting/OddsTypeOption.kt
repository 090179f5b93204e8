/*
 * Gives each odds display format a fixed integer ID, from 1 to 4.
 */
package com.dramenia.sbk.mg.setting

enum class OddsTypeOption(val value : Int){
    //OddsTypeId
    Euro(1),
    HongKong(2),
    Malay(3),
    Indo(4),
}
